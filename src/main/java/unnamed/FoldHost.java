/*
 * Driven by FoldController and FoldTask: reset calls stop, and a FoldTask calls show for kind 0
 * and tick for any other kind.
 */
package unnamed;

/**
 * The loading cover of a browser web view: start when a page starts loading, show once the load
 * has taken a moment, tick while it goes on, and pause/resume while the browser is folded.
 */
public interface FoldHost {
    void start();

    void show();

    void tick();

    void pause();

    void resume();

    void stop();
}
