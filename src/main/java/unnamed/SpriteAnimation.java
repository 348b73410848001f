package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * A layer that shows its images one at a time as frames. Each frame lasts its entry of
 * frameDurations; sequence, when set, gives the order of the frames. loopCount limits the number
 * of loops (0 loops for ever), and loopDelays adds a pause after each loop. state: 0 stopped,
 * 1 running, 2 finished.
 */
public class SpriteAnimation extends Layer implements Lifecycle {
    public int[] frameDurations;
    public int[] sequence;
    public int[] loopDelays;
    public int[] frames;
    public int frameDelay;
    public int loopCount;
    public int animationType;
    public int state;
    public long startTime;
    public final ArrayList keyFrames = new ArrayList();
    public final ArrayList disabledItems = new ArrayList();

    public SpriteAnimation() {
    }

    public SpriteAnimation(int id) {
        super(id);
    }

    public SpriteAnimation(String name) {
        tag = name;
    }

    public SpriteAnimation(ItemGroup data) {
        super(data.id);
        this.data = data;
    }

    public void addFrame(Bitmap bitmap, int x, int y, int gravity) {
        add(new ImageItem(bitmap, x, y, gravity));
    }

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
        state = 1;
    }

    // the step that an overlay's resumeAnimations takes on each running animation, as AnimatedGroup's
    // stop is: the frame follows the clock, so the step only notes the end of the last loop
    @Override
    public void stop() {
        currentFrame();
    }

    @Override
    public void destroy() {
        state = 0;
    }

    public int frameCount() {
        return sequence != null ? sequence.length : children.size();
    }

    public int frameDuration(int frame) {
        if (frameDurations != null && frameDurations.length > 0) {
            return frameDurations[frame < frameDurations.length ? frame : frameDurations.length - 1];
        }
        return frameDelay > 0 ? frameDelay : 200;
    }

    // the frame shown now, or -1 once the last loop has finished
    public int currentFrame() {
        int count = frameCount();
        if (count == 0) {
            return -1;
        }
        if (state != 1) {
            return 0;
        }
        long loopLength = 0;
        for (int i = 0; i < count; i++) {
            loopLength += frameDuration(i);
        }
        if (loopDelays != null && loopDelays.length > 0) {
            loopLength += loopDelays[0];
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (loopLength <= 0) {
            return 0;
        }
        if (loopCount > 0 && elapsed >= loopLength * loopCount) {
            state = 2;
            return count - 1;
        }
        long inLoop = elapsed % loopLength;
        for (int i = 0; i < count; i++) {
            inLoop -= frameDuration(i);
            if (inLoop < 0) {
                return i;
            }
        }
        return count - 1;
    }

    @Override
    public void drawWithPaint(Canvas canvas, Paint paint) {
        int frame = currentFrame();
        if (frame < 0) {
            return;
        }
        int index = sequence != null ? sequence[frame] : frame;
        if (index < 0 || index >= children.size()) {
            return;
        }
        ImageItem item = (ImageItem) children.get(index);
        if (disabledItems.contains(item)) {
            return;
        }
        canvas.save();
        canvas.translate(posX, posY);
        item.drawImage(canvas, paint);
        canvas.restore();
    }
}
