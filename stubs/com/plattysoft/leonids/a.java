// Stand-in for the Leonids particle library's ParticleSystem (com.plattysoft.leonids, not served): keeps its settings, draws nothing.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public class a {
    /** The modifiers applied to each particle. */
    public final ArrayList m = new ArrayList();
    /** Pixels per dp. */
    public final float p;
    public final int maxParticles;
    public final int drawableId;
    public final long timeToLive;
    public float speedMin, speedMax;
    public int angleMin, angleMax;
    public View emitter;
    public int particlesPerSecond;
    public boolean emitting;

    public a(Activity activity, int maxParticles, int drawableId, long timeToLive) {
        this.maxParticles = maxParticles;
        this.drawableId = drawableId;
        this.timeToLive = timeToLive;
        this.p = activity.getResources().getDisplayMetrics().xdpi / 160.0f;
    }

    /** setSpeedRange */
    public a f(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    /** setSpeedModuleAndAngleRange */
    public a g(float speedMin, float speedMax, int angleMin, int angleMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = angleMin;
        this.angleMax = angleMax;
        return this;
    }

    /** emit(emitter, particlesPerSecond) */
    public void b(View emitter, int particlesPerSecond) {
        this.emitter = emitter;
        this.particlesPerSecond = particlesPerSecond;
        // Only records the emitter and rate. The library's emit starts spawning and drawing
        // particles, which never happens here.
        this.emitting = true;
    }

    public void stopEmitting() {
        this.emitting = false;
    }
}
