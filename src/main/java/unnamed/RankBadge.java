/*
 * Draws one badge on a Canvas in layers: a back layer, the loaded element layers (or a shared
 * placeholder until they load), a crown or star icon, a smile icon, three rising sparkles, a front
 * layer, a shared burst sprite and an optional scan-line overlay. The constructor builds the
 * sparkles and then calls loadLayers, setRankIcon and setSmile in that order. update swaps in
 * pendingLayers once they have loaded and moves state from 3 to 4. updateBounds then fills bounds
 * and totalBounds, testing the same hideFlags bits as the draw methods. The static images,
 * baseLayer and burstAnimation are shared by every instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public final class RankBadge extends BaseOverlay implements LayerListener {

    /**
     * Placeholder shared by all badges. It is drawn in place of the element layers until state is
     * 4, and its bounds seed bounds and totalBounds in the constructor, so it must be set before
     * any badge is built.
     */
    public static ImageLayer baseLayer;

    /**
     * Assigned to levelImage by loadLayers for every level at or below -100.
     */
    public static ImageItem fallbackImage;
    /**
     * Replacement element layers. update moves them into elements only after each has status 2,
     * then sets this field back to null.
     */
    public ArrayList pendingLayers;
    /**
     * Built by startBurstAnimation and shared by all badges. drawForeground and resumeAnimations
     * use it whenever sparkleEnabled is true, so it must exist by then.
     */
    public static SpriteAnimation burstAnimation;
    /**
     * Image shared by all three sparkle groups built in the constructor.
     */
    public static ImageItem sparkleImage;
    /**
     * Image of the first entry of layers; it is drawn under the sparkles while animating.
     */
    public static ImageItem backgroundImage;

    // background and sparkle layers
    public final ArrayList layers;

    /**
     * Drawn after everything except the burst sprite. update restarts it when it is a
     * SpriteAnimation in state 0 or 2.
     */
    public Layer frontLayer;
    /**
     * Drawn alone in drawBackground unless hideFlags bit 8 is set. loadLayers installs it through
     * setBackLayer or clears it.
     */
    public Layer backLayer;

    public ImageItem rankIcon;
    public ImageItem smileIcon;
    /**
     * When non-null, drawForeground draws it in place of layers of kind 1 and skips layers of kind
     * -1, and updateBounds takes its bounds instead of the union of the layers.
     */
    public ImageItem levelImage;

    public DataHolder extraData;

    /**
     * Set by setAnimating(true); resumeAnimations switches the sparkles off 10000 ms after this
     * time.
     */
    public long animStartTime;

    public boolean hideForStyle1; // hidden while the overlay style is 1
    public boolean hideForStyle2; // hidden while the overlay style is 2
    public boolean sparkleEnabled = false;
    public boolean animating = false; // whether the sparkle layers are playing
    public int rankType = RANK_NONE; // crown, star, or nothing at all
    public float crownOffset = 0; // how much to move crown by y position
    public float starOffset = 0; // how much to move star by y position

    /**
     * Created by createOverlay and drawn by drawOverlay. Its style, together with hideForStyle1
     * and hideForStyle2, suppresses both drawBackground and drawForeground.
     */
    public Overlay overlay;

    /**
     * Bit mask tested by the drawing and bounds code. Bit 4 hides the element layers and the
     * placeholder, 8 the back layer, 0x40 the smile and 0x80 the burst. The rank icon is hidden
     * only when both 0x10 and 0x20 are set.
     */
    public int hideFlags;

    // set by the planet while a leaving badge plays its wave effect
    public boolean removeWhenDone;
    public boolean effectPending;
    public ArrayList colorStops = new ArrayList();
    public int cardState;

    /**
     * Covers the element layers (or the level image), plus the front layer when bit 4 hides the
     * elements; totalBounds also adds the back layer and both icons. setRankIcon and updateBounds
     * use its height to lift the rank icon.
     */
    public final RectF bounds; // bounds of the badge layers
    public final Paint paint;

    public RankBadge(BadgeConfig config){
        // Flag 6 is FILTER_BITMAP_FLAG plus DITHER_FLAG; this paint is used for the icons drawn
        // with drawImage.
        paint = new Paint(6);

        // id and name are inherited fields. id is also sent as arg1 by postToHandler.
        id = config.id;
        name = config.name;

        layers = new ArrayList();

        // draw background
        ImageLayer backgroundLayer = new ImageLayer();
        // First in layers, so drawForeground paints the background below the three sparkles while
        // animating.
        backgroundLayer.add(backgroundImage);
        backgroundLayer.updateBounds();
        layers.add(backgroundLayer);

        // three sparkles moving up, started 150 ms apart and repeated every 1700 ms
        AnimatedGroup sparkle1 = new AnimatedGroup();
        // Each sparkle takes the badge's current scale before its image is added. The three sit at
        // x 0, 8 and 16 and rise from y 0 to -3, and each move lasts 150 ms.
        sparkle1.scale(scale);
        sparkle1.add(sparkleImage);
        sparkle1.startX = 0F;
        sparkle1.startY = 0F;
        sparkle1.endX = 0F;
        sparkle1.endY = -3F;
        sparkle1.delay = 0L;
        sparkle1.repeatDelay = 1700L;
        sparkle1.duration = 150L;
        sparkle1.repeatMode = 5;
        sparkle1.updateBounds();
        layers.add(sparkle1);

        AnimatedGroup sparkle2 = new AnimatedGroup();
        sparkle2.scale(scale);
        sparkle2.add(sparkleImage);
        sparkle2.setOffset(8F, 0F);
        sparkle2.startX = 8F;
        sparkle2.startY = 0F;
        sparkle2.endX = 8F;
        sparkle2.endY = -3F;
        sparkle2.delay = 150L;
        sparkle2.repeatDelay = 1700L;
        sparkle2.duration = 150L;
        sparkle2.repeatMode = 5;
        sparkle2.updateBounds();
        layers.add(sparkle2);

        AnimatedGroup sparkle3 = new AnimatedGroup();
        sparkle3.scale(scale);
        sparkle3.add(sparkleImage);
        sparkle3.setOffset(16F, 0F);
        sparkle3.startX = 16F;
        sparkle3.startY = 0F;
        sparkle3.endX = 16F;
        sparkle3.endY = -3F;
        sparkle3.delay = 300L;
        sparkle3.repeatDelay = 1700L;
        sparkle3.duration = 150L;
        sparkle3.repeatMode = 5;
        sparkle3.updateBounds();
        layers.add(sparkle3);

        offsetX = config.offsetX;
        // The vertical offset always starts at zero; only the horizontal offset comes from config.
        offsetY = 0;

        // config.flags becomes hideFlags directly; see that field for the meaning of each bit.
        hideFlags = config.flags;

        crownOffset = config.crownY;
        starOffset = config.starY;
        sparkleEnabled = config.sparkle;

        new HashMap<>();

        bounds = new RectF();
        bounds.setEmpty();
        // Both rectangles start as the placeholder's bounds, so setRankIcon below can lift the
        // icon by the placeholder's height before any element layer has loaded.
        bounds.set(baseLayer.bounds);

        totalBounds.setEmpty();
        totalBounds.set(baseLayer.bounds);

        // loadLayers runs first because setBackLayer merges the back layer into totalBounds;
        // setRankIcon reads bounds afterwards.
        loadLayers(config.level, config.levelData);
        setRankIcon(config.iconType, config.iconPath);
        setSmile(config.smile);
    }

    /**
     * Replaces the burst sprite shared by every badge, built from two bitmaps, so cachedBitmaps
     * needs at least two entries. Frames 6 to 9 show the second bitmap and the other nine show the
     * first. Each frame sits at its frameOffsetsX and frameOffsetsY entry, so one pass of 13
     * frames takes 13 × 50 = 650 ms; loopCount is set to 2.
     */
    public static void startBurstAnimation(Bitmap[] cachedBitmaps) {
        SpriteAnimation animation = new SpriteAnimation();
        animation.frameDurations = new int[13];
        animation.loopCount = 2;

        for(int idx = 0; idx < 13; ++idx) {
            Bitmap frame;
            if (idx >= 6 && idx <= 9) {
                frame = cachedBitmaps[1];
            } else {
                frame = cachedBitmaps[0];
            }

            animation.addFrame(frame, frameOffsetsX[idx], frameOffsetsY[idx], 3);
            animation.frameDurations[idx] = 50; // 50ms per sprite
        }

        animation.start();
        burstAnimation = animation;
    }

    /**
     * Called repeatedly. A call may finish a pending swap, advance state and restart the front and
     * back sprites, and it always recomputes bounds.
     */
    @Override
    public final void update(){
        // preprocess pending layers
        if(pendingLayers != null){
            // Counts pending layers whose status is not yet 2: with three pending and two at
            // status 2 the count is 1, and the old layers stay. An empty list counts 0, so the
            // swap then only drops old layers of kind 1 and -1.
            int gifLayerCount = pendingLayers.size();

            for(int i = 0; i < pendingLayers.size(); i++) {
                Layer stop = (Layer) pendingLayers.get(i);
                if (stop.status == 2) {
                    gifLayerCount--;
                }
            }

            // if the new layers didn't finish loading yet, don't remove the old ones
            if(gifLayerCount == 0){
                // drop old layers replaced by a pending one, and old layers of kind 1 or -1
                Iterator<Layer> oldLayerIter = elements.iterator();
                while(oldLayerIter.hasNext()){
                    Layer oldLayer = oldLayerIter.next();

                    Layer newLayer = null;

                    boolean newLayerFound = false;

                    // Each old layer is matched by kind. The first pending layer with that kind
                    // takes over its visibility, and the old layer leaves elements and, if it has
                    // a lifecycle, runningAnimations.
                    for(int i = 0; i < pendingLayers.size(); i++) {
                        newLayer = (Layer) pendingLayers.get(i);
                        if (oldLayer.kind == newLayer.kind) {
                            newLayerFound = true;
                            break;
                        }
                    }

                    if(newLayerFound){
                        newLayer.visible = oldLayer.visible;
                        oldLayerIter.remove();

                        if(oldLayer instanceof Lifecycle)
                            runningAnimations.remove(oldLayer);
                    }
                    else if(oldLayer.kind == 1 || oldLayer.kind == -1) {
                        oldLayerIter.remove();
                    }
                }

                // append new list
                elements.addAll(pendingLayers);

                // Every SpriteAnimation now in elements, old ones included, is added to
                // runningAnimations and started.
                for(int i = 0; i < elements.size(); i++) {
                    Layer stop = (Layer) elements.get(i);

                    if (stop instanceof SpriteAnimation) {
                        Lifecycle animation = (Lifecycle) stop;
                        runningAnimations.add(animation);
                        animation.start();
                    }
                }

                // Clearing the list ends the swap, so later calls go straight to the state check.
                pendingLayers = null;
            }
        }

        // switch to state 4 once every layer has loaded
        if(pendingLayers == null && state != 4) {
            // The same count is taken over elements. State moves to 4 only from 3, and only when
            // elements is non-empty and every layer has status 2.
            int gifLayerCount = elements.size();
            for(int i = 0; i < elements.size(); ++i) {
                Layer stop = (Layer) elements.get(i);
                if (stop.status == 2) {
                    --gifLayerCount;
                }
            }

            if(gifLayerCount == 0) {
                if (elements.size() != 0) {
                    if(state == 3)
                    {
                        state = 4;
                        updateBounds();
                    }
                }
            }
        }

        // restart stopped or finished sprite animations
        if(frontLayer != null && frontLayer instanceof SpriteAnimation) {
            SpriteAnimation animation = (SpriteAnimation) frontLayer;
            if (animation.state == 0 || animation.state == 2) {
                animation.start();
            }
        }

        if(backLayer != null && backLayer instanceof SpriteAnimation) {
            SpriteAnimation animation = (SpriteAnimation) backLayer;
            if (animation.state == 0 || animation.state == 2) {
                animation.start();
            }
        }

        // Runs on every call, even when nothing changed, so the icon positions follow bounds.
        updateBounds();
    }

    @Override
    public final void drawBackground(Canvas canvas)
    {
        // skip drawing while the overlay style hides this badge
        if(overlay != null)
            if ((hideForStyle1 && overlay.style == 1) || (hideForStyle2 && overlay.style == 2))
                return;

        // Bit 8 in hideFlags hides the back layer. save and restore keep the badge offset from
        // leaking into later drawing.
        if (backLayer != null && (hideFlags & 8) == 0){
            canvas.save();

            canvas.translate(offsetX, offsetY);
            backLayer.draw(canvas);

            canvas.restore();
        }
    }

    /**
     * Draws, in order, the element layers or placeholder, rank icon, smile, sparkles, front layer
     * and burst sprite, all shifted by the badge offset.
     */
    @Override
    public final void drawForeground(Canvas canvas){
        // skip drawing while the overlay style hides this badge
        if(overlay != null)
            if ((hideForStyle1 && overlay.style == 1) || (hideForStyle2 && overlay.style == 2))
                return;

        canvas.save();

        canvas.translate(offsetX, offsetY);

        // Element layers are drawn only once loaded (state 4) and only with bit 4 clear. They
        // follow the order set by the sort in updateBounds.
        if(state == 4 && (hideFlags & 4) == 0) {
            for(int i = 0; i < elements.size(); i++){
                Layer stop = (Layer) elements.get(i);
                if(stop.visible) {
                    // with a level image, layers of kind 1 and -1 are replaced by it
                    if(levelImage != null && (stop.kind == -1 || stop.kind == 1)){
                        // The level image is drawn once for each visible kind-1 layer, while kind
                        // -1 layers draw nothing.
                        if(stop.kind == 1)
                            levelImage.drawImage(canvas, paint);
                        continue;
                    }
                    stop.draw(canvas);
                }
            }
        }
        else{
            // Until loading finishes, the shared placeholder stands in; bit 4 still hides it.
            if((hideFlags & 4) == 0)
                baseLayer.drawWithPaint(canvas, baseLayer.paint);
        }

        // The icon is hidden only when both bits are set, so hideFlags 0x10 alone still draws it.
        if(rankIcon != null && ((hideFlags & 0x10) == 0 || (hideFlags & 0x20) == 0))
            rankIcon.drawImage(canvas, paint);

        // The smile gives way to the sparkles while they animate.
        if(smileIcon != null && (hideFlags & 0x40) == 0 && !animating)
            smileIcon.drawImage(canvas, paint);

        if(animating){
            for(int i = 0; i < layers.size(); i++){
                Layer stop = (Layer) layers.get(i);
                stop.draw(canvas);
            }
        }

        if(frontLayer != null)
            frontLayer.draw(canvas);

        // burstAnimation must be non-null here whenever sparkleEnabled is true and bit 0x80 is
        // clear.
        if (sparkleEnabled && (hideFlags & 0x80) == 0)
            burstAnimation.drawWithPaint(canvas, burstAnimation.paint);

        canvas.restore();
    }

    /**
     * Draws the overlay background first. Without an icon it then draws line segments; with an
     * icon and tiling it draws the icon at each visible position; with an icon and no tiling only
     * the background shows. Unlike the other draw methods, this one ignores the overlay style.
     */
    @Override
    public final void drawOverlay(Canvas canvas){
        if(overlay != null) {
            canvas.save();

            canvas.translate(offsetX, offsetY);

            overlay.background.draw(canvas);

            if(overlay.icon == null)
                canvas.drawLines(overlay.lines, overlay.linePaint);
            else if(overlay.tiled){
                // iconX, iconY and iconVisible are read with the same index, so iconY and
                // iconVisible must be at least as long as iconX.
                for(int i = 0; i < overlay.iconX.length; i++){
                    if (overlay.iconVisible[i]) {
                        canvas.save();
                        canvas.translate(overlay.iconX[i], overlay.iconY[i]);
                        overlay.icon.drawImage(canvas, overlay.linePaint);
                        canvas.restore();
                    }
                }
            }

            canvas.restore();
        }
    }

    @Override
    public final int getType(){
        return 1;
    }

    @Override
    public final void postToHandler(Handler handler){
        // State 2 is set before the message is sent, so it already holds when the handler receives
        // the message.
        state = 2;

        // The message carries the badge id as arg1 and the badge itself as obj; the what value is
        // fixed.
        Message msg = Message.obtain(handler, 19101987, id, 0, this);
        msg.sendToTarget();
    }

    /**
     * Sorts elements, then rebuilds bounds and totalBounds from the loaded layers, the front and
     * back layers and the icons, and repositions the rank icon.
     */
    @Override
    public final void updateBounds(){
        // reset full bounds
        totalBounds.setEmpty();

        // Sorting here also fixes the draw order used by drawForeground.
        Collections.sort(elements, comparator);

        // Outside state 4, bounds is not reset, so it keeps the placeholder's bounds from the
        // constructor.
        if(state == 4)
            bounds.setEmpty();

        if((hideFlags & 4) == 0 && state == 4) {
            for(int i = 0; i < elements.size(); i++){
                Layer stop = (Layer) elements.get(i);
                stop.updateBounds();

                RectF stopBounds = stop.bounds;

                // The first layer sets each rectangle and the rest extend it by union.
                if(totalBounds.isEmpty())
                    totalBounds.set(stopBounds);
                else
                    totalBounds.union(stopBounds);

                if(bounds.isEmpty())
                    bounds.set(stopBounds);
                else
                    bounds.union(stopBounds);
            }

            // the level image replaces the computed bounds
            if(levelImage != null){
                totalBounds.set(levelImage.bounds);
                bounds.set(levelImage.bounds);
            }
        }

        // The front layer counts toward bounds only when bit 4 hides the element layers.
        if(frontLayer != null && (hideFlags & 4) != 0) {
            frontLayer.updateBounds();
            bounds.union(frontLayer.bounds);
            totalBounds.union(frontLayer.bounds);
        }

        // The back layer widens only totalBounds, never bounds.
        if(backLayer != null && (hideFlags & 8) == 0)
            totalBounds.union(backLayer.bounds);

        if(rankIcon != null && ((hideFlags & 0x10) == 0 || (hideFlags & 0x20) == 0) && state == 4){
            // The lift is crownOffset or starOffset, chosen by rank type, and is forced to 0 when
            // there is a level image. A lift of 0 falls back to the badge height: crown offset 0
            // with bounds 40 high gives offsetVertically(-40).
            float icoOffset = rankType == RANK_CROWN ? crownOffset : starOffset;
            if(levelImage != null) icoOffset = 0f;

            if(icoOffset == 0)
                icoOffset = bounds.height(); // without an offset, place the icon right above the badge
            rankIcon.offsetVertically((int) -icoOffset);
            totalBounds.union(new RectF(rankIcon.bounds));
        }
        else{ // until the layers have loaded, place the icon at the top of the base layer
            if(rankIcon != null && ((hideFlags & 0x10) == 0 || (hideFlags & 0x20) == 0))
                rankIcon.offsetVertically((int) baseLayer.bounds.top);
        }

        // The smile adds to totalBounds only.
        if(smileIcon != null && (hideFlags & 0x40) == 0)
            totalBounds.union(new RectF(smileIcon.bounds));
    }

    /**
     * Converts bounds and both offsets by the ratio of new to old scale, while child layers and
     * icons get the new scale directly. this.scale must still hold the old, non-zero factor during
     * this, so super.rescale comes last. With bounds.top 20 at scale 2, rescale(3) makes it 20 × 3
     * / 2 = 30.
     */
    @Override
    public final void rescale(float scale){
        bounds.set(bounds.left * scale / this.scale,
                bounds.top * scale / this.scale,
                bounds.right * scale / this.scale,
                bounds.bottom * scale / this.scale);

        // scale the crown and star offsets by the same factor
        crownOffset = crownOffset * scale / this.scale;
        starOffset = starOffset * scale / this.scale;

        if(backLayer != null)
            backLayer.scale(scale);

        if(rankIcon != null)
            rankIcon.setScale(scale);

        if(smileIcon != null)
            smileIcon.setScale(scale);

        if(layers != null)
            for(int i = 0; i < layers.size(); i++)
                ((Layer) layers.get(i)).scale(scale);

        super.rescale(scale);
    }

    /**
     * After the superclass step, stops the shared burst when sparkleEnabled is true. It then
     * either switches the sparkles off once ten seconds have passed or stops each sparkle layer
     * that has a lifecycle. Finally it stops the front and back layers if they have one.
     */
    @Override
    public final void resumeAnimations() {
        super.resumeAnimations();

        if(sparkleEnabled)
            burstAnimation.stop();

        // turn the sparkles off once ten seconds have passed
        if(animating){
            // Sparkles played for ten seconds or more are switched off here; otherwise each layer
            // takes its step and keeps the animating flag.
            long endTime = animStartTime + 10000, currentTime = System.currentTimeMillis();
            // With animStartTime 1000, endTime is 11000, so from time 11000 on setAnimating(false)
            // runs instead of stopping each layer.
            if(endTime <= currentTime)
                setAnimating(false);
            else {
                for(int i = 0; i < layers.size(); i++){
                    Layer stop = (Layer) layers.get(i);
                    if(stop instanceof Lifecycle)
                        ((Lifecycle)stop).stop();
                }
            }
        }

        if(frontLayer != null && frontLayer instanceof Lifecycle)
            ((Lifecycle)frontLayer).stop();

        if(backLayer != null && backLayer instanceof Lifecycle)
            ((Lifecycle)backLayer).stop();
    }

    /**
     * Builds and stores a new overlay, replacing any earlier one. Null colors fall back to four
     * defaults and force scanType to 0; null opacities fall back to 0, 50, 0, 50. Entries must be
     * Integer, or the unboxing casts throw.
     */
    public final Overlay createOverlay(int scanType, String scanName, ArrayList lineColors, ArrayList lineOpacities){
        Overlay ov = new Overlay();
        // 180 floats hold 45 segments, since Canvas.drawLines reads four floats per line.
        ov.lines = new float[180];
        ov.tiled = false;

        if (lineColors == null) {
            lineColors = new ArrayList();
            lineColors.add(0x6262FF);
            lineColors.add(0xFFFFFF);
            lineColors.add(0xFFFFFF);
            lineColors.add(0x6262FF);
            scanType = 0;
        }

        if (lineOpacities == null) {
            lineOpacities = new ArrayList();
            lineOpacities.add(0);
            lineOpacities.add(50);
            lineOpacities.add(0);
            lineOpacities.add(50);
        }


        int[] colors = new int[lineColors.size()];
        int[] alphas = new int[lineOpacities.size()];

        // Alphas are filled only where both lists have an entry. With 4 colors and 6 opacities the
        // last two alphas stay 0; with 2 opacities the alphas array has length 2.
        for(int i = 0; i < lineColors.size(); i++){
            colors[i] = (int) lineColors.get(i);
            if (i < lineOpacities.size())
                alphas[i] = (int) lineOpacities.get(i);
        }

        ov.setColors(colors, alphas);

        ov.setStyle(scanType, scanName);

        this.overlay = ov;
        return ov;
    }

    /**
     * A null front layer is accepted and simply clears it. Otherwise the layer is attached, scaled
     * and started if it has a lifecycle; in both cases bounds are recomputed.
     */
    public final void setFrontLayer(Layer front){
        frontLayer = front;

        if(frontLayer != null) {
            frontLayer.attach(this);
            frontLayer.scale(scale);
        }

        if(frontLayer instanceof Lifecycle)
            ((Lifecycle) frontLayer).start();

        updateBounds();
    }

    /**
     * back must be non-null. Its bounds are merged into totalBounds at once, but bounds waits for
     * the next updateBounds.
     */
    public final void setBackLayer(Layer back) {
        backLayer = back;
        backLayer.attach(this);
        backLayer.scale(scale);

        if (totalBounds.isEmpty())
            totalBounds.set(backLayer.bounds);
        else
            totalBounds.union(backLayer.bounds);
    }

    /**
     * Chooses the back layer and fallback image from the level. Levels at or below -100 clamp to
     * -100, and animLevel is the highest levelThresholds index the absolute level reaches, or -1.
     * Level 1200 gives animLevel 2; level 50 and any level from -99 to -1 give -1.
     */
    public final void loadLayers(int level, String levelData) {
        int tpLvl = level;
        if(level <= -100)
            tpLvl = -100;

        level = Math.abs(tpLvl);
        int animLevel = -1;

        for(int i = 0; i < levelThresholds.length; i++)
            if(level >= levelThresholds[i]) animLevel = i;

        Layer front = null;

        // Only non-negative levels of at least 100 get a back layer. When levelData is present,
        // its first field picks the layer type.
        if(animLevel >= 0 && tpLvl >= 0) {
            if(levelData != null && !levelData.isEmpty()){
                String[] split = levelData.split(";");
                int type = Integer.parseInt(split[0]);

                if(type == 1){ // images
                    ImageLayer imagesFront = new ImageLayer(0);

                    // Type 1 data after the type is groups of id, x, y and z, with x and y
                    // doubled: "1;a;3;4;5" yields ImageItem("a_", 6, 8, 5). Every id gets a
                    // trailing underscore if it lacks one.
                    for(int i = 1; i < split.length - 1; i += 4){
                        String id = split[i];

                        if(!id.endsWith("_"))
                            id += "_";

                        int x = Integer.parseInt(split[i + 1]) * 2, y = Integer.parseInt(split[i + 2]) * 2, z = Integer.parseInt(split[i + 3]);
                        imagesFront.add(new ImageItem(id, x, y, z));
                    }

                    front = imagesFront;
                }
                else if(type == 2){ // sprite animation
                    // Type 2 data is loop count, image count, that many id/x/y/z groups, then a
                    // comma list of frame durations and a comma list of loop delays. With 2
                    // images, the two lists sit at indexes 11 and 12.
                    SpriteAnimation spriteAnimFront = new SpriteAnimation(0);

                    spriteAnimFront.loopCount = Integer.parseInt(split[1]);

                    int imgCount = Integer.parseInt(split[2]), i = 3;

                    for(; i < 3 + imgCount * 4; i += 4){
                        String id = split[i];

                        if(!id.endsWith("_"))
                            id += "_";

                        int x = Integer.parseInt(split[i + 1]) * 2, y = Integer.parseInt(split[i + 2]) * 2, z = Integer.parseInt(split[i + 3]);

                        // a leading '-' marks a disabled frame
                        ImageItem img = null;

                        // The underscore is appended before this test, so "-a" becomes "a_" and
                        // goes into disabledItems as well as into the frames.
                        if(id.startsWith("-")){
                            img = new ImageItem(id.substring(1), x, y, z);

                            spriteAnimFront.disabledItems.add(img);
                        }
                        else img = new ImageItem(id, x, y, z);

                        spriteAnimFront.add(img);
                    }

                    String[] animData = split[imgCount * 4 + 3].split(",");
                    int[] frameDurations = new int[animData.length];

                    for(int j = 0; j < animData.length; j++)
                        frameDurations[j] = Integer.parseInt(animData[j]);

                    spriteAnimFront.frameDurations = frameDurations;

                    String[] delayData = split[imgCount * 4 + 4].split(",");
                    int[] loopDelays = new int[delayData.length];

                    for(int j = 0; j < delayData.length; j++)
                        loopDelays[j] = Integer.parseInt(delayData[j]);

                    spriteAnimFront.loopDelays = loopDelays;

                    front = spriteAnimFront;
                }

                // Malformed numbers or too few fields throw NumberFormatException or
                // ArrayIndexOutOfBoundsException before this line.
                setBackLayer(front);
            }
            else{ // default aura layer
                front = new ImageLayer(0);

                ImageItem bg = new ImageItem("file:///android_asset/aura/0_" + (animLevel + 1) + "_", 0, 0, 33);
                front.add(bg);

                setBackLayer(front);
            }
        }
        else{
            // Cleared directly rather than through setBackLayer, so totalBounds keeps the old back
            // layer until updateBounds runs.
            backLayer = null;
        }

        // levels at or below -100 use the fallback image
        if(animLevel == 0 && tpLvl <= -100){
            levelImage = fallbackImage;
        }
    }

    /**
     * Zero removes the smile. Other values load the asset numbered smile - 1000 in at least two
     * digits, so 1007 gives "smile_07" and 1123 gives "smile_123".
     */
    public final void setSmile(int smile) {
        if(smile == 0){
            smileIcon = null;
            return;
        }

        String formatted = String.format(Locale.ROOT, "%02d", smile - 1000);
        String smilePath = "file:///android_asset/smiles/smile_".concat(formatted);

        // The icon sits at 20, 120 with a fixed 24 by 24 size. It registers this badge so that
        // onLayerChanged recomputes bounds when it loads.
        smileIcon = new ImageItem(smilePath, 20, 120, 0);
        smileIcon.overrideWidth = 24;
        smileIcon.overrideHeight = 24;
        smileIcon.updateBounds();
        smileIcon.pendingCallbacks.add(this);

        smileIcon.offsetVertically(0);

        smileIcon.setScale(scale);
    }

    /**
     * 0 removes the icon, 1 makes a crown and 2 a star, each from customPath when one is given.
     * Any other value leaves the icon and rankType unchanged. New icons are lifted by the current
     * bounds height until updateBounds repositions them.
     */
    public final void setRankIcon(int iconType, String customPath) {
        switch(iconType){
            case 0 -> {
                rankType = RANK_NONE;

                if(rankIcon != null)
                    rankIcon = null;
            }
            case 1 -> {
                String rankImage = customPath == null ? "file:///android_asset/default_crown" : customPath;

                rankType = RANK_CROWN;
                rankIcon = new ImageItem(rankImage, 0, 0, 33);
                rankIcon.pendingCallbacks.add(this);

                rankIcon.offsetVertically((int) -bounds.height());
                rankIcon.setScale(scale);
            }
            case 2 -> {
                String rankImage = customPath == null ? "file:///android_asset/default_star" : customPath;

                rankType = RANK_STAR;
                rankIcon = new ImageItem(rankImage, 0, 0, 33);
                rankIcon.pendingCallbacks.add(this);

                rankIcon.offsetVertically((int) -bounds.height());
                rankIcon.setScale(scale);
            }
        }
    }

    /**
     * Only AnimatedGroup entries are touched, so the background layer is unaffected. Turning on
     * records the start time and starts groups in phase 0 or 3. Turning off sends groups in phase
     * 1 or 2 to phase 3 at their initial position.
     */
    public final void setAnimating(boolean shouldAnimate){
        animating = shouldAnimate;

        int i = 0;
        if(animating){
            animStartTime = System.currentTimeMillis();

            for(; i < layers.size(); i++){
                Layer stop = (Layer) layers.get(i);
                if(stop instanceof AnimatedGroup){
                    AnimatedGroup ghost = (AnimatedGroup) stop;
                    if(ghost.phase == 0 || ghost.phase == 3)
                        ghost.start();
                }
            }
        }
        else{
            for(; i < layers.size(); i++){
                Layer stop = (Layer) layers.get(i);
                if(stop instanceof AnimatedGroup){
                    AnimatedGroup ghost = (AnimatedGroup) stop;
                    if(ghost.phase == 1 || ghost.phase == 2){
                        ghost.phase = 3; // return home
                        ghost.posX = ghost.initialX;
                        ghost.posY = ghost.initialY;
                    }
                }
            }
        }
    }

    // a layer of this badge finished loading
    @Override
    public final void onLayerChanged(Layer layer) {
        // A loaded image changes its size, so bounds and icon positions are rebuilt.
        updateBounds();
    }

    private static final int RANK_NONE = 0, RANK_CROWN = 1, RANK_STAR = 2;

    /**
     * Levels 100, 500, 1000, 5000 and 10000 start aura steps 0 to 4.
     */
    public static final int[] levelThresholds;

    /**
     * One entry per burst frame, thirteen in each array, indexed by startBurstAnimation.
     */
    public static final int[] frameOffsetsX;
    public static final int[] frameOffsetsY;

    static {
        levelThresholds = new int[] {100, 500, 1000, 5000, 10000};

        frameOffsetsX = new int[] {0, 0, -40, -43, -50, -48, -38, -20, 10, 26, 35, 33, 30};
        frameOffsetsY = new int[] {1000, 1000, 54, 52, 44, 36, 26, 22, 26, 34, 44, 50, 52};
    }
}
