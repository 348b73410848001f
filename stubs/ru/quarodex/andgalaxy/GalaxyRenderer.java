// Stand-in for the native game engine's OpenGL renderer (GalaxyRenderer); it clears the surface and draws nothing of the game.
package ru.quarodex.andgalaxy;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GalaxyRenderer implements GLSurfaceView.Renderer {
    /** Set when the picture must be drawn again (a dialog covered the surface). */
    public boolean needsRedraw;

    public GalaxyRenderer(GalaxyScreen screen) {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        needsRedraw = false;
    }
}
