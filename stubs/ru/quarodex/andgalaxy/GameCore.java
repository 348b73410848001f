// Stand-in for the native game engine's core (GameCore) that the old GalaxyScreen drives; the engine itself is not part of this build.
package ru.quarodex.andgalaxy;

/**
 * The engine the screen hands keys, touches and text to. This stand-in does nothing with them;
 * creating it makes it the running engine.
 */
public class GameCore {
    public static GameCore engine;

    public GameCore() {
        engine = this;
    }

    public void resume() {
    }

    public static void pause() {
    }

    public void keyDown(int key) {
    }

    public void keyUp(int key) {
    }

    public void menu() {
    }

    public void touchDown(int x, int y) {
    }

    public void touchMove(int x, int y) {
    }

    public void touchUp() {
    }

    public void insertText(String text) {
    }

    public void setText(String text) {
    }

    public void smsSent(int resultCode) {
    }
}
