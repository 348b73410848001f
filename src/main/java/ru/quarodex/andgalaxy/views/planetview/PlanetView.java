/*
 * Shows planets in one horizontally scrolling strip, keeps one of them selected and scrolls the
 * visible window so the selected planet sits at its centre. Touch events go to a gesture detector
 * and a touch listener. computeScroll then drives the Scroller, moves visibleRect through
 * setViewOffset and may hand the selection to a neighbour while the window passes it.
 * updateAnimations reposts itself every 20 ms to move animating planets, advance per-holder wave
 * effects and start queued data loads. onDraw paints the background, the decorative items and then
 * four layer passes over the planets, with the selected planet drawn last in each pass.
 * selectedId, selectedIndex and selectedPlanet are shared selection state, and every selection
 * method keeps the three in step and reports changes to chatPanel.
 */
package ru.quarodex.andgalaxy.views.planetview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Executor;

import unnamed.AnimationCallback;
import unnamed.BaseOverlay;
import unnamed.BitmapHolder;
import unnamed.ColorStop;
import unnamed.ContentRouter;
import unnamed.DataHolder;
import unnamed.EmptyItemUpdateListener;
import unnamed.GradientShaderFactory;
import unnamed.ImageItem;
import unnamed.ItemData;
import unnamed.ItemGroup;
import unnamed.ItemUpdateListener;
import unnamed.ItemUpdater;
import unnamed.MenuView;
import unnamed.Overlay;
import unnamed.PaintLayer;
import unnamed.PlanetChatPanel;
import unnamed.PlanetComparator;
import unnamed.PlanetFragment;
import unnamed.PlanetOverlay;
import unnamed.ProbePlanet;
import unnamed.RankBadge;
import unnamed.RenderAsyncTask;
import unnamed.RenderTask;
import unnamed.TickHandler;
import unnamed.TouchListener2;
import unnamed.ViewGestureCallback;

public class PlanetView extends View implements Handler.Callback {
    /**
     * The what code updateAnimations posts to tickHandler. Any pending copy is removed before each
     * post, so at most one tick is queued.
     */
    public static final int MSG_TICK = 707040;
    // message that requests a snapshot of the next frame
    private static final int TICK_MSG = 33;
    /**
     * Static, so every PlanetView shares one tiled image. onSizeChanged calls setScale on it
     * unconditionally, so it has to be assigned before the view is first sized.
     */
    public static ImageItem sharedBackground;
    /**
     * The ItemGroup list last passed to setItems. It is kept so onSizeChanged can rebuild the
     * drawables against the new visibleRect.
     */
    public ArrayList items;
    /**
     * When non-null, it receives showPlanetInfo on selection changes and updatePlanetButtons from
     * every updateSelection call.
     */
    public PlanetChatPanel chatPanel;
    public PlanetChatPanel secondaryListener;
    public PlanetOverlay overlay;
    public long lastTime;
    /**
     * Reallocated at the full view size on each snapshot frame. It receives the background, the
     * tiled image and the items, but never the planet layers, which go only to the screen canvas.
     */
    public Bitmap cacheBitmap;
    public long lastTickTime;
    public int defaultPlanetId;
    /**
     * Id of the selected planet. It may name an entry in pendingPlanets that is not in the planets
     * list.
     */
    public int selectedId;
    /**
     * Position of selectedPlanet in planets as sorted by planetComparator. updateSelection falls
     * back to 0 when the planet is not in the list.
     */
    public int selectedIndex;
    public BaseOverlay selectedPlanet;
    public boolean dirty;
    /**
     * While true, computeScroll may move the selection to neighbours as the window passes them.
     * When the scroller stops, the flag is cleared and a settling scroll to the selection begins.
     */
    public boolean autoScrolling;
    /**
     * Receives item load messages from setItems and the requestLoad calls made for visible planets
     * in onDraw and onSizeChanged.
     */
    public Handler drawHandler;
    public int[] gradientColors;
    /**
     * Padded content area in view coordinates, set in onSizeChanged.
     */
    public final Rect viewRect = new Rect();
    /**
     * Window onto the planet strip in content coordinates. It has the same size as viewRect, and
     * setViewOffset moves only its origin.
     */
    public final Rect visibleRect = new Rect();
    public final Rect tempRect = new Rect();
    /**
     * Integer ratio of viewRect to visibleRect per axis, recomputed before scrolling. The two
     * rects share a size, so the ratio is normally 1.
     */
    public final Point scale = new Point();
    /**
     * Drawn between the front and top planet passes when overlayMode is 1. setViewOffset keeps its
     * centerX on the window centre.
     */
    public final PaintLayer overlayLayer;
    /**
     * Height divided by 172, set in onSizeChanged and passed as the scale to items, planets and
     * overlays.
     */
    public float density;
    /**
     * A non-zero value makes onDraw tile sharedBackground.
     */
    public int gradientStyle;
    public int overlayMode;
    public boolean drawEnabled;
    /**
     * When non-null, each snapshot bitmap goes to a background task built for its fragment.
     */
    public RenderTask renderTask;
    /**
     * Set by a TICK_MSG message or by scheduleTick(0), and consumed by the next onDraw, so each
     * request yields one snapshot.
     */
    public boolean needsSnapshot;
    public PaintDrawable background;
    public ItemUpdateListener updateCallback;
    public final TouchListener2 touchListener;
    public int pendingSelect;
    public final int maxPlanets;
    /**
     * Reusable search key for selectPlanetAt. Its bounds are reset to a 2x2 box around the probed
     * point before every search.
     */
    public final ProbePlanet probePlanet;
    /**
     * updateAnimations removes and reposts MSG_TICK on it every 20 ms, forming a single repeating
     * chain.
     */
    public final TickHandler tickHandler;
    /**
     * Until true, onDraw draws nothing beyond the View's own background, and setGradient does not
     * schedule a snapshot.
     */
    public boolean ready;
    /**
     * Scratch set that updateAnimations fills with finished loadingMap keys. The keys are removed
     * afterwards, so the map is not changed while its key iterator is live.
     */
    public final HashSet expiredKeys;
    public final MenuView gestureHelper;
    public final Scroller scroller;
    public final Paint paint;
    /**
     * ImageItems built by setItems, drawn in list order.
     */
    public final ArrayList drawables;
    public final ContentRouter gestures;
    /**
     * Kept sorted by planetComparator, which the binary search in selectPlanetAt depends on.
     * onDraw and the per-planet update loop both lock on this list.
     */
    public final LinkedList planets;
    public final PlanetComparator planetComparator;
    /**
     * Maps planet id to its RankBadge for planets currently in the list. removePlanet drops
     * entries from both this map and the list.
     */
    public final SparseArray planetsById;
    /**
     * Consulted by updateSelection when selectedId is not found in planetsById.
     */
    public final SparseArray pendingPlanets;
    /**
     * Planets with a running position animation. Each one is removed once its progress reaches 1.
     */
    public final HashSet animatingPlanets;
    /**
     * RankBadge holders with a running wave effect. Each one is removed once its overlay reaches
     * phase 3.
     */
    public final HashSet dirtyPlanets;
    /**
     * Maps each DataHolder being loaded to the holders waiting on it. It is only touched inside
     * synchronized(loadingMap) here.
     */
    public final HashMap loadingMap;
    /**
     * Per holder, further DataHolders to load one at a time after the current one finishes.
     */
    public final HashMap queuedMap;
    /** Listener groups (ArrayList of ListenerGroup) by PlanetEventType. */
    public final HashMap listenerGroups = new HashMap();
    /**
     * Dispatches to this view's handleMessage, which is where TICK_MSG arrives.
     */
    public final Handler animationHandler;

    /**
     * Uses a default style attribute of 0.
     */
    public PlanetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates every helper object and collection up front, so the final fields are never null once
     * construction returns.
     */
    public PlanetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PaintLayer layer = new PaintLayer();
        (layer.paint = new Paint(7)).setAlpha(192);
        this.overlayLayer = layer;
        this.density = 1.0f;
        this.gradientStyle = 0;
        this.overlayMode = 0;
        this.drawEnabled = true;
        this.renderTask = null;
        this.needsSnapshot = false;
        this.background = null;
        // A no-op listener until setItems installs an ItemUpdater over the new drawables.
        this.updateCallback = new EmptyItemUpdateListener();
        ViewGestureCallback gestureCallback = new ViewGestureCallback(this);
        this.touchListener = new TouchListener2(1, this);
        this.pendingSelect = 0;
        this.maxPlanets = 10;
        this.probePlanet = new ProbePlanet();
        this.tickHandler = new TickHandler(2, this);
        this.ready = false;
        this.expiredKeys = new HashSet();
        this.gestureHelper = new MenuView(this);
        this.scroller = new Scroller(context);
        // Flag 6 combines bitmap filtering and dither, without anti-aliasing.
        Paint textPaint = new Paint(6);
        this.paint = textPaint;
        textPaint.setTextSize(16.0f);
        // -16777216 is 0xFF000000, opaque black.
        textPaint.setColor(-16777216);
        this.drawables = new ArrayList(6);
        this.gestures = new ContentRouter(context, gestureCallback);
        this.planets = new LinkedList();
        this.planetComparator = new PlanetComparator(9);
        this.planetsById = new SparseArray();
        this.pendingPlanets = new SparseArray();
        this.animatingPlanets = new HashSet();
        this.dirtyPlanets = new HashSet();
        this.loadingMap = new HashMap();
        this.queuedMap = new HashMap();
        new Path();
        context.getResources().getColor(2131099649);
        this.animationHandler = new Handler(this);
    }

    /**
     * Later items paint over earlier ones. onDraw calls this once for the screen canvas and once
     * more for the snapshot canvas.
     */
    public final void drawItems(Canvas canvas) {
        int drawablesCount = this.drawables.size();
        if (drawablesCount > 0) {
            for (int i = 0; i < drawablesCount; i++) {
                ((ImageItem) this.drawables.get(i)).drawImage(canvas, this.paint);
            }
        }
    }

    // tiles the shared background image across the visible width
    public final void drawBackground(Canvas canvas) {
        // Tiles start at the canvas origin and repeat until the summed tile widths reach the
        // window width. For example, a 1080 wide window with 400 wide tiles draws tiles at 0, 400
        // and 800, then stops at 1200.
        if (sharedBackground != null) {
            int offset = 0;
            // Saving and restoring undoes the accumulated translations, so later drawing is not
            // shifted.
            canvas.save();
            while (true) {
                int offset2 = offset;
                if (offset2 >= this.visibleRect.width()) {
                    break;
                }
                sharedBackground.drawImage(canvas, this.paint);
                canvas.translate(sharedBackground.dstRectF.width(), 0.0f);
                offset = (int) (sharedBackground.dstRectF.width() + offset2);
            }
            canvas.restore();
        }
    }

    /**
     * Returns null when no planet with that id is in planetsById.
     */
    public final RankBadge getPlanetHolder(int pid) {
        return (RankBadge) this.planetsById.get(pid);
    }

    /**
     * Called each frame during a scroll. It applies the scroller position and, while
     * autoScrolling, decides whether the selection should move to the neighbour in the scroll
     * direction.
     */
    @Override
    public final void computeScroll() {
        super.computeScroll();
        if (this.scroller.computeScrollOffset()) {
            this.scale.set(this.viewRect.width() / this.visibleRect.width(), this.viewRect.height() / this.visibleRect.height());
            int currX = this.scroller.getCurrX();
            int currY = this.scroller.getCurrY();
            int vwLeft = this.visibleRect.left;
            int vwCenter = this.visibleRect.centerX();
            // This frame's horizontal step, measured before setViewOffset moves the window.
            int cdw = currX - vwLeft;
            // Only the sign is used: positive means scrolling right, so the next planet in the
            // list is the candidate.
            int dir = this.scroller.getFinalX() - this.scroller.getStartX();
            setViewOffset(currX, currY);
            if (this.autoScrolling) {
                int nextIndex = this.selectedIndex;
                if (dir > 0) {
                    nextIndex++;
                } else {
                    nextIndex--;
                }
                // No candidate exists past either end of the list, and then the selection is left
                // alone.
                BaseOverlay nextPlanet = (nextIndex < 0 || nextIndex >= this.planets.size()) ? null : (BaseOverlay) this.planets.get(nextIndex);
                if (nextPlanet != null) {
                    // vwCenter is the centre before this frame's move. If the neighbour lay closer
                    // to it than the step size, the window jumped past it, so the selection is
                    // recomputed from the new centre instead.
                    if (Math.abs(nextPlanet.x - vwCenter) < Math.abs(cdw)) {
                        this.selectedId = selectPlanetAt(this.visibleRect.centerX());
                    } else if (Math.abs(this.selectedPlanet.x - this.visibleRect.centerX()) > Math.abs(nextPlanet.x - this.visibleRect.centerX())) {
                        if (dir > 0) {
                            selectNext();
                        } else {
                            selectPrevious();
                        }
                    } else if (!this.visibleRect.intersects((int) this.selectedPlanet.leftEdge(), this.visibleRect.top, (int) this.selectedPlanet.rightEdge(), this.visibleRect.bottom) && !this.visibleRect.intersects((int) nextPlanet.leftEdge(), this.visibleRect.top, (int) nextPlanet.rightEdge(), this.visibleRect.bottom)) {
                        if (dir > 0) {
                            selectNext();
                        } else {
                            selectPrevious();
                        }
                        this.scroller.forceFinished(false);
                        this.autoScrolling = false;
                        startScrollToSelected();
                    }
                }
            }
        } else {
            // Once the scroller has stopped and no settling is pending, the method returns without
            // invalidating, which ends the per-frame loop.
            if (!this.autoScrolling || !this.scroller.isFinished()) {
                return;
            }
            this.autoScrolling = false;
            startScrollToSelected();
        }
        // Requests the next frame, so computeScroll keeps running while the scroll is active.
        postInvalidateOnAnimation();
    }

    /**
     * If the removed planet is selected, the selection first moves to the next index, clamped to
     * the last index. With 5 planets, index 2 becomes 3, while index 4 stays 4.
     */
    public final void removePlanet(int planetId) {
        if (this.selectedId == planetId && this.planets.size() > 0) {
            this.selectedIndex = this.planets.indexOf(this.selectedPlanet);
            this.selectedIndex = this.selectedIndex + 1 >= this.planets.size() ? this.planets.size() - 1 : this.selectedIndex + 1;
            this.selectedId = ((BaseOverlay) this.planets.get(this.selectedIndex)).id;
            this.selectedPlanet = (BaseOverlay) this.planets.get(this.selectedIndex);
            if (this.chatPanel != null) {
                this.chatPanel.showPlanetInfo(this.selectedId, this.selectedPlanet.getType());
            }
        }
        // An unknown id removes nothing, but the selection is still recomputed and a scroll
        // started.
        RankBadge ph = getPlanetHolder(planetId);
        if (ph != null) {
            this.planets.remove(ph);
            this.planetsById.remove(planetId);
        }
        // Re-sorts the list and re-derives selectedIndex after the removal, then scrolls the
        // window to whatever ends up selected.
        updateSelection();
        startScrollToSelected();
    }

    /**
     * Rebuilds selectedPlanet and selectedIndex from selectedId. The re-sort keeps the list
     * ordered after positions change.
     */
    public final void updateSelection() {
        BaseOverlay prev = this.selectedPlanet;
        // Active planets take precedence over pending ones with the same id.
        this.selectedPlanet = (BaseOverlay) this.planetsById.get(this.selectedId);
        if (this.selectedPlanet == null) {
            this.selectedPlanet = (BaseOverlay) this.pendingPlanets.get(this.selectedId);
        }
        Collections.sort(this.planets, this.planetComparator);
        // indexOf gives -1 for a pending planet that is not in the list, and that becomes 0 below.
        this.selectedIndex = this.planets.indexOf(this.selectedPlanet);
        if (this.selectedIndex < 0) {
            this.selectedIndex = 0;
        }
        // Only notifies when the selected object actually changed, so repeated calls stay quiet.
        if (this.chatPanel != null && this.selectedPlanet != null && prev != this.selectedPlanet) {
            this.chatPanel.showPlanetInfo(this.selectedId, this.selectedPlanet.getType());
        }
        // updatePlanetButtons is called on every invocation, whether or not the selection changed.
        if (this.chatPanel != null) {
            this.chatPanel.hostActivity.chatPanel.updatePlanetButtons();
        }
    }

    /**
     * Animates the window so its centre moves to the selected planet, falling back to
     * defaultPlanetId when nothing is selected.
     */
    public final void startScrollToSelected() {
        if (this.selectedPlanet == null) {
            selectPlanet(this.defaultPlanetId);
            if (this.selectedPlanet == null) {
                return;
            }
        }
        // Before layout both sizes are zero. Skipping here avoids a division by zero in the scale,
        // and onSizeChanged centres the selection later.
        if (this.visibleRect.width() != 0 && this.visibleRect.height() != 0) {
            this.scale.set(this.viewRect.width() / this.visibleRect.width(), this.viewRect.height() / this.visibleRect.height());
            this.tempRect.set(this.visibleRect);
            int dx = (int) (this.selectedPlanet.x - this.visibleRect.centerX());
            // With no padding, a window at left 500 and width 1000 (centre 1000) and a planet at x
            // 1300 give start 500 and dx 300. The scroll ends at 800, where setViewOffset puts the
            // centre on 1300. dy is 0, so only x animates.
            this.scroller.startScroll((this.tempRect.left - this.viewRect.left) * this.scale.x, (this.viewRect.bottom - this.tempRect.bottom) * this.scale.y, dx, 0);
        }
    }

    /**
     * Does nothing at the last index. It trusts selectedIndex and the current list order without
     * re-sorting.
     */
    public final void selectNext() {
        if (this.planets.size() > this.selectedIndex + 1) {
            this.selectedIndex++;
            this.selectedPlanet = (BaseOverlay) this.planets.get(this.selectedIndex);
            this.selectedId = this.selectedPlanet.id;
            if (this.chatPanel != null) {
                this.chatPanel.showPlanetInfo(this.selectedId, this.selectedPlanet.getType());
            }
        }
    }

    /**
     * Does nothing at index 0. Otherwise it mirrors selectNext.
     */
    public final void selectPrevious() {
        if (this.selectedIndex - 1 >= 0) {
            this.selectedIndex--;
            this.selectedPlanet = (BaseOverlay) this.planets.get(this.selectedIndex);
            this.selectedId = this.selectedPlanet.id;
            if (this.chatPanel != null) {
                this.chatPanel.showPlanetInfo(this.selectedId, this.selectedPlanet.getType());
            }
        }
    }

    /**
     * TICK_MSG only raises the snapshot flag for the next onDraw. All messages are reported as
     * handled.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == TICK_MSG) {
            this.needsSnapshot = true;
            return true;
        }
        return true;
    }

    // selects the planet closest to the given horizontal position
    public final int selectPlanetAt(int x) {
        this.probePlanet.x = x;
        this.probePlanet.y = this.visibleRect.centerY();
        this.probePlanet.bounds.left = -1.0f;
        this.probePlanet.bounds.right = 1.0f;
        this.probePlanet.bounds.top = -1.0f;
        this.probePlanet.bounds.bottom = 1.0f;
        // Only valid while planets is sorted by the same comparator, which updateSelection
        // maintains.
        int res = Collections.binarySearch(this.planets, this.probePlanet, this.planetComparator);
        if (res < 0) {
            // A miss returns -(insertion point) - 1, so -3 becomes insertion point 2.
            res = (-res) - 1;
        }
        // With an empty list the insertion point is 0 and getFirst throws, so callers need at
        // least one planet.
        if (res == 0) {
            this.selectedPlanet = (BaseOverlay) this.planets.getFirst();
        } else if (res == this.planets.size()) {
            this.selectedPlanet = (BaseOverlay) this.planets.getLast();
        } else {
            // x 510 between planets at 400 and 600 gives distances 110 and 90, so the right-hand
            // planet wins. A tie also goes right.
            int lres = res - 1;
            float vll = ((BaseOverlay) this.planets.get(lres)).x;
            float vgg = ((BaseOverlay) this.planets.get(res)).x;
            if (Math.abs(((float) x) - vll) < Math.abs(((float) x) - vgg)) {
                res = lres;
            }
            this.selectedPlanet = (BaseOverlay) this.planets.get(res);
        }
        this.selectedIndex = res;
        if (this.chatPanel != null) {
            this.chatPanel.showPlanetInfo(this.selectedPlanet.id, this.selectedPlanet.getType());
        }
        return this.selectedPlanet.id;
    }

    /**
     * Installs a shader-filled rectangle as the View background. The reference is also kept so
     * onDraw can paint it into snapshots, which the View does not do itself.
     */
    public final void setGradient(int[] colors, float[] positions, int style) {
        this.gradientStyle = style;
        this.gradientColors = colors;
        GradientShaderFactory shaderFactory = new GradientShaderFactory(colors, positions, 0);
        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(shaderFactory);
        this.background = drawable;
        setBackground(drawable);
        // Once ready, a gradient change requests a snapshot one second later. A further call
        // within that second restarts the delay.
        if (this.ready) {
            scheduleTick(1000);
        }
    }

    /**
     * Converts each group's first picture from percentage coordinates into an ImageItem positioned
     * within the current visibleRect. It then queues a load message for every item.
     */
    public final void setItems(ArrayList items2) {
        this.drawables.clear();
        this.items = items2;
        for (int j = 0; j < items2.size(); j++) {
            ItemData data = (ItemData) ((ItemGroup) items2.get(j)).pics.get(0);
            // x is a percentage of the window width. After clamping, y is mapped onto a 0..91
            // range.
            int left = data.x;
            int top = data.y;
            // vertical position is kept within 7..98 percent
            if (top < 7) {
                top = 7;
            }
            if (top > 98) {
                top = 98;
            }
            // Shifts the clamped 7..98 range down to 0..91, which matches the divisor below.
            top -= 7;
            // Width 1000, density 2 and x 50 give 1000 * 50 / 100 / 2 = 250.
            int vRectWidth = (int) (this.visibleRect.width() * left / 100.0f / this.density);
            if (data.x == 100) {
                vRectWidth++;
            }
            // Height 344, density 2 and y 52 (45 after the shift) give 344 * 45 / 91 / 2 = 85.
            // That is passed as -85, so larger percentages sit further above the origin.
            int top2 = (int) (this.visibleRect.height() * top / 91.0f / this.density);
            ImageItem image = new ImageItem(data.key, vRectWidth, -top2, data.anchor);
            image.setScale(this.density);
            this.drawables.add(image);
        }
        // Created after the loop so the updater sees the complete drawables list.
        this.updateCallback = new ItemUpdater(this, this.drawables);
        int size = this.drawables.size();
        for (int i = 0; i < size; i++) {
            ImageItem item = (ImageItem) this.drawables.get(i);
            item.pendingCallbacks.add(this.updateCallback);
            // drawHandler must already be set, because sendToTarget dispatches to it.
            Message.obtain(this.drawHandler, 18101987, 0, 0, item).sendToTarget();
        }
    }

    /**
     * Before layout the scroll is skipped, and onSizeChanged later centres the window on the
     * selection.
     */
    public final void scrollToPlanet(int planetId) {
        selectPlanet(planetId);
        if (!this.visibleRect.isEmpty()) {
            startScrollToSelected();
        }
    }

    /**
     * Notifies chatPanel even when the selection did not change, so showPlanetInfo can run twice
     * for one change.
     */
    public final void selectPlanet(int planetId) {
        this.selectedId = planetId;
        updateSelection();
        if (this.chatPanel != null && this.selectedPlanet != null) {
            this.chatPanel.showPlanetInfo(this.selectedId, this.selectedPlanet.getType());
        }
    }

    /**
     * Keeps the window size and moves its origin. For example, width 1000 and x 800 give the rect
     * 800..1800, with the overlay centre at 1300.
     */
    public final void setViewOffset(int x, int y) {
        this.visibleRect.set(x, y, this.visibleRect.width() + x, this.visibleRect.height() + y);
        this.overlayLayer.centerX = (this.visibleRect.width() / 2) + x;
        postInvalidateOnAnimation();
    }

    /**
     * Replaces any pending snapshot request. A delay of 0 flags the very next onDraw instead of
     * posting a message.
     */
    public final void scheduleTick(int delay) {
        if (this.animationHandler.hasMessages(TICK_MSG)) {
            this.animationHandler.removeMessages(TICK_MSG);
        }
        if (delay != 0) {
            this.animationHandler.sendMessageDelayed(this.animationHandler.obtainMessage(TICK_MSG), delay);
        } else {
            this.needsSnapshot = true;
        }
    }

    /**
     * Draws the background, tiled image and items to the screen and, on snapshot frames, to a
     * fresh bitmap. Planets are then drawn in four layer passes and the next frame is requested.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Canvas ifc;
        // A snapshot canvas exists only on frames that requested one. Null means every snapshot
        // branch is skipped.
        if (this.needsSnapshot) {
            this.cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            ifc = new Canvas(this.cacheBitmap);
        } else {
            ifc = null;
        }
        super.onDraw(canvas);
        // Returns before any drawing. needsSnapshot is left unchanged, so the request survives
        // until the view is ready.
        if (!this.ready) {
            return;
        }
        // The View draws its background only to the screen canvas, so the gradient is painted into
        // the snapshot explicitly.
        if (!(this.background == null || ifc == null)) {
            this.background.draw(ifc);
        }
        if (this.gradientStyle != 0) {
            drawBackground(canvas);
            if (ifc != null) {
                drawBackground(ifc);
            }
        }
        drawItems(canvas);
        if (ifc != null) {
            drawItems(ifc);
        }
        // Cleared here so a single request produces a single bitmap.
        if (this.needsSnapshot) {
            this.needsSnapshot = false;
            if (this.renderTask != null) {
                // the snapshot is processed in the background
                Bitmap[] bitmaps = new Bitmap[1];
                // The bitmap is wrapped in a holder and passed as the task's only parameter, with
                // a new RenderTask for the same fragment receiving the result.
                Bitmap bitmap = this.cacheBitmap;
                PlanetFragment fragment = this.renderTask.fragment;
                BitmapHolder holder = new BitmapHolder(bitmap);
                RenderTask callback = new RenderTask(fragment);
                AsyncTask task = new RenderAsyncTask(holder, callback);
                Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                bitmaps[0] = (Bitmap) holder.bitmap;
                task.executeOnExecutor(executor, bitmaps);
            }
        }
        // Returning here also skips postInvalidateOnAnimation, so continuous redrawing stops until
        // something else invalidates.
        if (this.planets.size() == 0 || this.selectedPlanet == null) {
            return;
        }
        PlanetOverlay overlay = this.overlay;
        if (overlay != null) {
            overlay.drawPlanet(canvas);
        }
        // Holds the same lock as the per-planet update loop, so updates and drawing do not
        // interleave on the list.
        synchronized (this.planets) {
            BaseOverlay selected = this.selectedPlanet;
            canvas.save();
            int sId = this.selectedPlanet.id;
            // Maps content x to the screen by the window's left edge and moves the origin to the
            // window's bottom edge.
            canvas.translate(-this.visibleRect.left, this.visibleRect.height());
            // each layer is drawn for all visible planets, the selected one on top
            for (int i = 0; i < this.planets.size(); i++) {
                BaseOverlay planhet = (BaseOverlay) this.planets.get(i);
                // Only horizontal overlap with the window is tested. Planets wholly off-screen are
                // skipped in every pass.
                if (planhet.id != this.selectedId && planhet.rightEdge() >= this.visibleRect.left && planhet.leftEdge() <= this.visibleRect.right) {
                    planhet.drawBack(canvas);
                    // A state of 1 asks drawHandler to load that planet's content while it is
                    // visible.
                    if (planhet.state == 1) {
                        planhet.requestLoad(this.drawHandler);
                    }
                }
            }
            // The selected planet is drawn last in each pass, whether or not it is on screen, so
            // it covers its neighbours.
            selected.drawBack(canvas);
            if (selected.state == 1) {
                selected.requestLoad(this.drawHandler);
            }
            for (int i2 = 0; i2 < this.planets.size(); i2++) {
                BaseOverlay planhet2 = (BaseOverlay) this.planets.get(i2);
                if (planhet2.id != this.selectedId && planhet2.rightEdge() >= this.visibleRect.left && planhet2.leftEdge() <= this.visibleRect.right) {
                    planhet2.drawBody(canvas);
                }
            }
            selected.drawBody(canvas);
            for (int i3 = 0; i3 < this.planets.size(); i3++) {
                BaseOverlay planhet3 = (BaseOverlay) this.planets.get(i3);
                if (planhet3.id != this.selectedId && planhet3.rightEdge() >= this.visibleRect.left && planhet3.leftEdge() <= this.visibleRect.right) {
                    planhet3.drawFront(canvas);
                }
            }
            selected.drawFront(canvas);
            // The translucent layer falls between the front and top passes, so top layers stay
            // above it.
            if (this.overlayMode == 1) {
                this.overlayLayer.draw(canvas);
            }
            for (int i4 = 0; i4 < this.planets.size(); i4++) {
                BaseOverlay planhet4 = (BaseOverlay) this.planets.get(i4);
                if (planhet4.id != this.selectedId && planhet4.rightEdge() >= this.visibleRect.left && planhet4.leftEdge() <= this.visibleRect.right) {
                    planhet4.drawTop(canvas);
                }
            }
            selected.drawTop(canvas);
            canvas.restore();
        }
        // The overlay is drawn outside the translation, in view coordinates, on top of everything.
        if (overlay != null) {
            overlay.drawOverlay(canvas);
        }
        // Keeps redrawing every frame while planets and a selection exist.
        postInvalidateOnAnimation();
    }

    /**
     * resolveSize(0, spec) yields the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so
     * the view fills the space offered, bounded below by its suggested minimum.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), View.resolveSize(0, widthMeasureSpec)), Math.max(getSuggestedMinimumHeight(), View.resolveSize(0, heightMeasureSpec)));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // A zero height is treated as 172, which gives a scale of exactly 1.
        if (h == 0) {
            h = 172;
        }
        // everything is scaled relative to a height of 172
        float scaleFactor = h / 172.0f;
        // Height 344 gives 2.0. The Overlay and RankBadge scales are static, so the most recently
        // resized view sets them for all instances.
        this.density = scaleFactor;
        Overlay.scale = scaleFactor;
        Overlay.viewHeight = h;
        RankBadge.baseLayer.scale(scaleFactor);
        RankBadge.fallbackImage.setScale(this.density);
        RankBadge.burstAnimation.scale(this.density);
        RankBadge.sparkleImage.setScale(this.density);
        RankBadge.backgroundImage.setScale(this.density);
        sharedBackground.setScale(this.density);
        for (int i = 0; i < this.planets.size(); i++) {
            ((BaseOverlay) this.planets.get(i)).setScale(this.density);
        }
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        // The view rect excludes padding, and the window starts out as a copy of it.
        this.viewRect.set(paddingLeft, paddingTop, right, bottom);
        // Any running scroll uses offsets from the old size, so it is stopped before the window is
        // reset.
        this.scroller.forceFinished(true);
        this.visibleRect.set(this.viewRect);
        // Centres the window on the selection. x 1300 and width 1000 give an offset of 800.
        if (this.planets.size() > 0) {
            if (this.selectedPlanet == null) {
                selectPlanet(this.defaultPlanetId);
                if (this.selectedPlanet == null) {
                    return;
                }
            }
            setViewOffset((int) (this.selectedPlanet.x - this.visibleRect.width() / 2.0f), 0);
        }
        // Requests content for every planet that now overlaps the window.
        for (int i = 0; i < this.planets.size(); i++) {
            BaseOverlay planet = (BaseOverlay) this.planets.get(i);
            if (planet.rightEdge() >= this.visibleRect.left && planet.leftEdge() <= this.visibleRect.right) {
                planet.requestLoad(this.drawHandler);
            }
        }
        // Item positions depend on the window size, so previously set items are rebuilt from the
        // stored groups.
        if (this.drawables.size() > 0) {
            setItems(this.items);
        }
        // The overlay learns the new window size and density.
        PlanetOverlay overlay = this.overlay;
        if (overlay != null) {
            overlay.onSurfaceChanged(this.visibleRect.width(), this.visibleRect.height());
            this.overlay.setScale(this.density);
        }
    }

    /**
     * The gesture detector and the touch listener both see every event.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ((GestureDetector) this.gestures.delegate).onTouchEvent(event);
        this.touchListener.onTouch(this, event);
        // Returning true claims the whole gesture stream, so later events of a touch sequence keep
        // arriving.
        return true;
    }

    /**
     * Runs at most one update every 20 ms and always reposts itself. Skipped ticks therefore just
     * wait for the next post.
     */
    public final void updateAnimations() {
        long elapsed = System.currentTimeMillis();
        // Work runs only after more than 20 ms. Otherwise the method only reposts the tick.
        if (elapsed - this.lastTickTime > 20L) {
            if (!this.animatingPlanets.isEmpty()) {
                Iterator itr = this.animatingPlanets.iterator();
                boolean finished = false;
                while (itr.hasNext()) {
                    BaseOverlay planet = (BaseOverlay) itr.next();
                    double passed = elapsed - planet.startTime;
                    double duration = planet.duration;
                    // t is linear progress. vt uses the planet's own time scale for the jump
                    // curve. Duration 400 and 100 ms elapsed give t = 0.25, putting x a quarter of
                    // the way from startX to endX.
                    double t = passed / duration;
                    double vt = planet.timeScale * passed / duration;
                    if (t < 1.0d) {
                        float startX = planet.startX;
                        planet.x = (float) ((planet.endX - startX) * t + startX);
                        float startY = planet.startY;
                        switch (planet.animationType) {
                            case 1:
                                // jump along a parabola
                                planet.y = startY - (float) (planet.jumpSpeed * vt + planet.jumpAccel * vt * vt);
                                break;
                            default:
                                planet.y = (float) (startY + t * (planet.endY - startY));
                                break;
                        }
                    } else {
                        planet.x = planet.endX;
                        planet.y = planet.endY;
                        planet.animationType = 0;
                        itr.remove();
                        finished = true;
                    }
                    // The window follows the selected planet while it moves.
                    if (planet == this.selectedPlanet) {
                        setViewOffset(((int) planet.x) - (this.visibleRect.width() / 2), 0);
                    }
                }
                // Positions changed, so the list is re-sorted and the selected index recomputed
                // once after the loop.
                if (finished) {
                    updateSelection();
                }
            }
            // Advances each holder's wave effect by one step and retires it at phase 3.
            if (!this.dirtyPlanets.isEmpty()) {
                Iterator itr2 = this.dirtyPlanets.iterator();
                while (itr2.hasNext()) {
                    RankBadge holder = (RankBadge) itr2.next();
                    Overlay peaWaves = holder.overlay;
                    ImageItem image = peaWaves.image;
                    effect:
                    {
                        if (image != null) {
                            // nothing moves until the image is loaded
                            if (image.bitmap == null) {
                                break effect;
                            }
                            // Once in phase 2 and narrower than a third of the width, the effect
                            // freezes, and rows are no longer reset.
                            if (peaWaves.initialized) {
                                if (peaWaves.phase == 2 && peaWaves.right * 2.0f < (peaWaves.width * 2) / 3) {
                                    peaWaves.frozen = true;
                                }
                                // Active drops fall 18 units per tick. Any row with a drop past 0
                                // is reset unless the effect is frozen.
                                for (int i = 0; i < peaWaves.rows; i++) {
                                    boolean waveHasDrops = false;
                                    for (int j = 0; j < peaWaves.columns; j++) {
                                        int k = (peaWaves.columns * i) + j;
                                        if (peaWaves.dropActive[k]) {
                                            peaWaves.dropY[k] = (int) (peaWaves.dropY[k] + 18.0f);
                                            if (peaWaves.dropY[k] > 0) {
                                                waveHasDrops = true;
                                            }
                                        }
                                    }
                                    if (waveHasDrops && !peaWaves.frozen) {
                                        peaWaves.resetRow(i, false);
                                    }
                                }
                            } else {
                                // The first tick with a loaded image sizes the grid from the
                                // scaled image. Two columns are used, and enough rows to cover the
                                // view height plus one.
                                peaWaves.frozen = false;
                                peaWaves.image.setScale(Overlay.scale);
                                peaWaves.imageWidth = (int) peaWaves.image.dstRectF.width();
                                peaWaves.imageHeight = (int) peaWaves.image.dstRectF.height();
                                int height = (int) peaWaves.image.dstRectF.height();
                                peaWaves.columns = 2;
                                // viewHeight 344 and image height 60 give 5 + 1 = 6 rows. Height
                                // 120 gives 3 rows, which is rounded up to 4.
                                peaWaves.rows = (Overlay.viewHeight / height) + 1;
                                // the row count is kept even
                                if (peaWaves.rows % 2 > 0) {
                                    peaWaves.rows = peaWaves.rows + 1;
                                }
                                // Grid arrays are sized rows * columns. rowOffsets gets one entry
                                // per row.
                                peaWaves.totalHeight = peaWaves.rows * height;
                                peaWaves.dropX = new int[peaWaves.rows * peaWaves.columns];
                                peaWaves.dropY = new int[peaWaves.rows * peaWaves.columns];
                                peaWaves.rowOffsets = new int[peaWaves.rows];
                                peaWaves.dropActive = new boolean[peaWaves.rows * peaWaves.columns];
                                for (int i2 = 0; i2 < peaWaves.rows; i2++) {
                                    peaWaves.resetRow(i2, true);
                                }
                                peaWaves.initialized = true;
                            }
                        }
                        // the effect widens to full width, then shrinks back (phase 2) and ends (phase 3)
                        if (peaWaves.width / 2 > peaWaves.right && peaWaves.speed > 0.0f) {
                            // Width 600 and speed 10 widen each side by 10 per tick until right
                            // reaches 300.
                            peaWaves.left -= peaWaves.speed;
                            peaWaves.right += peaWaves.speed;
                        } else if (peaWaves.width / 2 <= peaWaves.right && peaWaves.speed > 0.0f) {
                            // The extent is clamped to exactly half the width. Reversing the speed
                            // starts the shrink.
                            peaWaves.left = (-peaWaves.width) / 2;
                            peaWaves.right = peaWaves.width / 2;
                            peaWaves.speed = -peaWaves.speed;
                            peaWaves.phase = 2;
                        } else if (peaWaves.left < -1.0f && peaWaves.speed < 0.0f) {
                            // speed is negative here, so each side moves inward.
                            peaWaves.left -= peaWaves.speed;
                            peaWaves.right += peaWaves.speed;
                        } else if (peaWaves.left >= -1.0f && peaWaves.speed < 0.0f) {
                            // Reaching a half width of 1 ends the effect. Phase 3 makes the check
                            // below retire it.
                            peaWaves.left = -1.0f;
                            peaWaves.right = 1.0f;
                            peaWaves.speed = -peaWaves.speed;
                            peaWaves.phase = 3;
                        }
                        // The drawable spans from the current top up to y 0, across the current
                        // extent.
                        peaWaves.drawable.setBounds((int) peaWaves.left, (int) peaWaves.top, (int) peaWaves.right, 0);
                        int i3 = 0;
                        // Fills lines with vertical segments of four values each (x, y, x, y + 5 *
                        // scale). Steps of 4 below 45 give 12 segments.
                        while (i3 < 45) {
                            try {
                                int halfWidth = (int) peaWaves.right;
                                // x is random within the current extent, from -right up to just
                                // below right. A zero extent pins it to 0.
                                int rand = halfWidth > 0 ? peaWaves.random.nextInt(halfWidth * 2) - (((int) peaWaves.right) * 2) / 2 : 0;
                                int viewHeight = Overlay.viewHeight;
                                // y is random from -viewHeight up to -1, so segments sit above the
                                // bottom edge.
                                int i4 = viewHeight > 0 ? peaWaves.random.nextInt(viewHeight) - Overlay.viewHeight : 0;
                                peaWaves.lines[i3] = rand;
                                peaWaves.lines[i3 + 1] = i4;
                                peaWaves.lines[i3 + 2] = rand;
                                peaWaves.lines[i3 + 3] = Overlay.scale * 5.0f + i4;
                                i3 += 4;
                            } catch (Exception e) {
                                break;
                            }
                        }
                    }
                    // The finished effect is detached and its holder leaves the set. A holder
                    // marked for removal also takes its planet out of the strip.
                    if (holder.overlay.phase == 3) {
                        holder.overlay = null;
                        itr2.remove();
                        if (holder.removeWhenDone) {
                            removePlanet(holder.id);
                            holder.removeWhenDone = false;
                        }
                        if (holder.effectPending) {
                            holder.effectPending = false;
                        }
                    }
                }
            }
            // Other code can add entries, so the map is only read and changed under its own lock.
            synchronized (this.loadingMap) {
                if (!this.loadingMap.isEmpty()) {
                    // The first pass only collects finished keys, so the map is not changed while
                    // its keys are iterated.
                    Iterator itr3 = this.loadingMap.keySet().iterator();
                    while (itr3.hasNext()) {
                        DataHolder dataHolder = (DataHolder) itr3.next();
                        if (dataHolder.isFinished()) {
                            this.expiredKeys.add(dataHolder);
                        }
                    }
                    if (!this.expiredKeys.isEmpty()) {
                        Iterator itr4 = this.expiredKeys.iterator();
                        while (itr4.hasNext()) {
                            DataHolder key = (DataHolder) itr4.next();
                            // Every holder that waited on a finished load is released, and each
                            // then starts its next queued request if it has one.
                            ArrayList holders = (ArrayList) this.loadingMap.remove(key);
                            for (int i5 = 0; i5 < holders.size(); i5++) {
                                RankBadge holder2 = (RankBadge) holders.get(i5);
                                holder2.extraData = null;
                                // start the next queued request for this holder
                                if (this.queuedMap.containsKey(holder2)) {
                                    // The oldest queued request becomes the holder's current one,
                                    // with the holder as its sole waiter.
                                    holder2.extraData = (DataHolder) ((ArrayList) this.queuedMap.get(holder2)).remove(0);
                                    for (int i6 = 0; i6 < holder2.colorStops.size(); i6++) {
                                        ColorStop stop = (ColorStop) holder2.colorStops.get(i6);
                                        int c = stop.color;
                                    }
                                    ArrayList list = new ArrayList();
                                    list.add(holder2);
                                    this.loadingMap.put(holder2.extraData, list);
                                    // An empty queue is dropped, so containsKey stays a true test
                                    // for pending work.
                                    if (((ArrayList) this.queuedMap.get(holder2)).size() == 0) {
                                        this.queuedMap.remove(holder2);
                                    }
                                }
                            }
                        }
                        this.expiredKeys.clear();
                    }
                }
            }
            // Per-planet updates hold the list lock, so onDraw never sees a planet mid-update.
            synchronized (this.planets) {
                for (int i7 = 0; i7 < this.planets.size(); i7++) {
                    BaseOverlay planet = (BaseOverlay) this.planets.get(i7);
                    planet.update();
                }
            }
            // The overlay advances on the same 20 ms cadence as the planets.
            AnimationCallback callback = this.overlay;
            if (callback != null) {
                callback.onTick();
            }
            // Only updated when work actually ran, so the 20 ms gap is measured from the last real
            // update.
            this.lastTickTime = elapsed;
        }
        Handler handler = this.tickHandler;
        // Removing any pending tick first keeps a single repeating chain even if this method is
        // called from elsewhere.
        handler.removeMessages(MSG_TICK);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), 20L);
    }
}
