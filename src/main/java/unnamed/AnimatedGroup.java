/*
 * Moves a group of image children between a start point and an end point over time, and draws them
 * at the current offset. start records the resting position, sets phase 1 and sets a start time
 * shifted by delay. Each later call to stop measures elapsed time, interpolates posX/posY for
 * phase 1 or 2, and hands over to advancePhase once duration has passed. advancePhase uses
 * repeatMode to either finish (phase 3, position restored, running cleared), run one return leg,
 * or go back and forth without end. scale rescales every stored coordinate by the change in scale
 * factor.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class AnimatedGroup extends Layer implements Lifecycle {
    public long duration;

    public long delay;

    public float initialX;

    public float initialY;

    public float startX;

    public float startY;

    public float endX;

    public float endY;

    public int repeatMode;

    public long repeatDelay;


    public long startTime;


    /**
     * 1 and 2 are the two legs and 3 means finished; any other value makes stop return without
     * doing anything.
     */
    public int phase;

    @Override
    public void stop() {
        long now = System.currentTimeMillis();

        int i = this.phase;

        if (i == 1) {
            long elapsed = now - this.startTime;
            // A negative elapsed time means the delay or repeatDelay has not passed yet, so the
            // position is left as it is.
            if (elapsed < 0) return;

            if (elapsed > this.duration) {
                advancePhase(now);
                return;
            }

            // elapsed lies between 0 and duration here, so t runs from 0 to 1; for example, 250 ms
            // into a 1000 ms leg gives t = 0.25.
            float t = (float) elapsed / (float) this.duration;
            // Leg 1 passes the end and start coordinates to interpolate in the opposite order from
            // leg 2 below.
            posX = MathHelper.interpolate(this.endX, this.startX, t, this.startX);
            posY = MathHelper.interpolate(this.endY, this.startY, t, this.startY);
            return;
        }

        if (i != 2) {
            return;
        }

        long elapsed = now - this.startTime;
        if (elapsed < 0) return;

        if (elapsed > this.duration) {
            advancePhase(now);
            return;
        }

        float t = (float) elapsed / (float) this.duration;
        posX = MathHelper.interpolate(this.startX, this.endX, t, this.endX);
        posY = MathHelper.interpolate(this.startY, this.endY, t, this.endY);
    }

    // Called when the current phase has run its duration; what follows depends on repeatMode
    public void advancePhase(long now) {
        // Mode 1 ends after one leg and mode 4 after two legs. Mode 5 alternates without end and
        // waits repeatDelay before each new leg 1. Any other value changes nothing.
        int m = this.repeatMode;

        switch (m) {
            case 1:
                posX = initialX;

                posY = initialY;
                running = false;
                phase = 3;
                break;
            case 4:
                if (phase == 1) {
                    phase = 2;
                    posX = endX;
                    posY = endY;
                    startTime = now;

                } else {
                    posX = initialX;

                    posY = initialY;
                    running = false;

                    phase = 3;
                }
                break;
            case 5:
                if (phase == 1) {
                    phase = 2;
                    posX = endX;
                    posY = endY;
                    startTime = now;
                } else {
                    phase = 1;
                    posX = startX;
                    posY = startY;
                    // Putting startTime in the future makes stop see a negative elapsed time until
                    // repeatDelay has passed.
                    startTime = now + repeatDelay;
                }
                break;
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public Layer copy() {
        AnimatedGroup cgs = new AnimatedGroup();

        cgs.posX = posX;
        cgs.posY = posY;
        // The copy shares the same children list reference. initialX, initialY and phase are not
        // copied, so the copy needs start before it moves.
        cgs.children = children;
        cgs.scaleFactor = scaleFactor;
        cgs.repeatMode = repeatMode;
        cgs.tag = tag;
        cgs.repeatDelay = repeatDelay;
        cgs.duration = duration;
        cgs.startTime = startTime;
        cgs.delay = delay;

        cgs.startX = startX;
        cgs.startY = startY;
        cgs.endX = endX;
        cgs.endY = endY;

        return cgs;
    }

    @Override
    public void draw(Canvas canvas) {
        drawWithPaint(canvas, paint);
    }

    @Override
    public void drawWithPaint(Canvas canvas, Paint paint) {
        // save/restore keeps the translation from carrying over to whatever draws on the canvas
        // afterwards.
        canvas.save();

        canvas.translate(posX, posY);


        for (Object obj : children) {
            // Every child must be an ImageItem, or this cast throws.
            ImageItem child = (ImageItem) obj;
            child.drawImage(canvas, paint);
        }
        canvas.restore();

    }

    @Override
    public void scale(float scale) {
        // localH is read before super.scale runs, and each coordinate is multiplied by scale /
        // localH; for example, localH 2 and scale 3 turn startX 40 into 60.
        float localH = scaleFactor;

        super.scale(scale);

        initialX = initialX * scale / localH;
        initialY = initialY * scale / localH;
        startX = startX * scale / localH;
        startY = startY * scale / localH;
        endX = endX * scale / localH;
        endY = endY * scale / localH;
    }


    @Override
    public void start() {
        // Remembered so that modes 1 and 4 can put the group back where it stood when started.
        initialX = posX;

        initialY = posY;
        running = true;

        startTime = System.currentTimeMillis() + this.delay;
        phase = 1;
        // With a positive delay this first tick returns early; with zero delay it places the group
        // at or near t = 0.
        stop();
    }
}
