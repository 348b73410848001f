/*
 * Bundles many unrelated helper roles into one class: crash-report platform detection and
 * cached-report handling, ConstraintSet XML loading, keyed lock release with a small reuse pool,
 * seek bar drawable rounding, emoji span, key listener and input connection wrapping, HTML
 * escaping for web pages, a two-file SharedPreferences cache index, and forwarding of listeners,
 * requests and flows. Each constructor fixes `type` and fills the two untyped slots `primary` and
 * `secondary`. Each method casts those slots to the types it needs, so a method used on an
 * instance built for another role typically fails at its first cast. Only toString, collectInto
 * and applyAttributes branch on `type`. The HTML helpers run as one pipeline: escapeQuotes, then
 * wrapBody, then the converter stored in `secondary`, then escapeLineBreaks, then an apostrophe
 * scan.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.content.SharedPreferences
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.AbsSeekBar
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.TintTypedArray
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.constraintlayout.widget.ConstraintSet
import androidx.emoji2.text.EmojiCompat

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.AsyncCallable
import com.google.common.util.concurrent.ListenableFuture

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReadWriteLock

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import org.xmlpull.v1.XmlPullParserException

import ru.quarodex.andgalaxy.GalaxyApplication
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet

/**
 * The interface methods carry no type check of their own, so the caller must pair each method with
 * an instance made by the matching constructor.
 */
class ReportManagerHolder : LoaderFactory, KeyValueStore, ResourceWriter, ViewDismisser, SuccessContinuation<Any?, Any?>,
    OverlayListener, EmojiSpanCallback, AsyncCallable<Any?>, ValueStream, ResultListener, StatusListener, PageRepository {
    /**
     * Role code set once by the constructor; several constructors share a code, such as 24 for
     * both the Animation and the Animator form, and three constructors take it from the caller.
     */
    val type: Int
    /**
     * First role slot; its runtime type depends on the constructor, for example SharedPreferences
     * for type 29, an AbsSeekBar for type 1, a lock map for type 19 or a SparseIntArray for type
     * 26.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second role slot paired with primary, for example the converter function for type 28, the
     * spare-lock pool for type 19 or the onSent callback for type 10.
     */
    @JvmField
    var secondary: Any? = null
    /** The crash report controller, for a holder that hears the settings at startup. */
    @JvmField
    var controller: Any? = null

    /**
     * Detects the development platform for crash reports. A Unity version string resource wins;
     * otherwise a bundled Flutter asset marks Flutter; otherwise both slots stay null.
     */
    constructor(request: RequestTask) {
        this.type = 18
        val context = request.owner as Context
        // A nonzero id means the app ships the Unity version string, and its text becomes
        // secondary.
        val identifier = ResourceUtils.getResourceId(
            context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        if (identifier != 0) {
            this.primary = "Unity"
            val string = context.resources.getString(identifier)
            this.secondary = string
            val concat = StringUtils2.concat("Unity Editor version is: ", string)
            // Level 2 is Log.VERBOSE, so these messages only appear when verbose logging is
            // enabled for the FirebaseCrashlytics tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", concat, null)
            }
        } else {
            var isFlutter = false
            if (context.assets != null) {
                try {
                    // The stream is opened only to prove the asset exists and is closed at once;
                    // an IOException leaves isFlutter false.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    isFlutter = true
                } catch (e: IOException) {
                    // no bundled Flutter assets
                }
            }
            if (isFlutter) {
                this.primary = "Flutter"
                // No version is read for Flutter, so secondary is cleared.
                this.secondary = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                this.primary = null
                this.secondary = null
            }
        }
    }

    /**
     * Generic form that stores the slots as given; the argument order puts secondary before type
     * and primary.
     */
    constructor(secondary: Any?, type: Int, primary: Any?) {
        this.type = type
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Generic form with primary first and the type as the third argument.
     */
    constructor(primary: Any?, secondary: Any?, type: Int, flag: Boolean) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * A browser's page chains for its command dispatcher, primary opening urls and secondary
     * opening them with a title and flags. The page store is not kept.
     */
    constructor(first: PageChain?, second: PageChain?, options: StorageHolder?) {
        this.type = 16
        this.primary = first
        this.secondary = second
    }

    /**
     * Type 28 pairs a registry with a two-argument converter; escapeForHtml and buildScriptPage
     * pass the registry's snapshot as the converter's second argument.
     */
    constructor(request: ComponentRegistry, converter: Function2<Any?, Any?, Any?>?) {
        this.type = 28
        this.primary = request
        this.secondary = converter
    }

    /**
     * Type 29 backs put, lookup, remove and keySet: primary stores each entry's creation time and
     * secondary its time to live.
     */
    constructor(context: Context) {
        this.type = 29
        // Mode 0 is Context.MODE_PRIVATE. put, remove and lookup use the same key in both
        // files.
        val sharedPreferences = context.getSharedPreferences("local.storage.extra.date", 0)
        this.primary = sharedPreferences
        val sharedPreferences1 = context.getSharedPreferences("local.storage.extra.ttl", 0)
        this.secondary = sharedPreferences1
    }

    /**
     * Type 2 keeps the store in primary and the companion DEFAULT_HOLDER in secondary, so every
     * type 2 instance sees the same holder object.
     */
    constructor(store: FileStore?) {
        this.type = 2
        this.primary = store
        this.secondary = DEFAULT_HOLDER
    }

    /**
     * Type 1 serves applyAttributes and roundDrawable; secondary starts null until roundDrawable
     * caches a bitmap in it.
     */
    constructor(seekBar: AbsSeekBar) {
        this.type = 1
        this.primary = seekBar
    }

    /**
     * Type 7 serves the EditText emoji helpers: wrapKeyListener, the non-seek-bar branch of
     * applyAttributes and createInputConnection all read the PrefsHolder in secondary.
     */
    constructor(editText: EditText) {
        this.type = 7
        this.primary = editText
        this.secondary = PrefsHolder(editText)
    }

    /**
     * Both slots stay null, so any method that casts a slot to a non-null type fails on this
     * instance.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * The Animation and Animator forms share type 24 but use opposite slots, so exactly one of the
     * two is non-null.
     */
    constructor(animation: Animation) {
        this.type = 24
        this.primary = animation
        this.secondary = null
    }

    constructor(animator: Animator) {
        this.type = 24
        this.primary = null
        this.secondary = animator
    }

    /**
     * Picks slot contents by code: 6 gives two empty Rects, 19 the lock map and release pool used
     * by releaseLock, 26 the two arrays used by clearArray. Any other code takes the Choreographer
     * and Looper of the calling thread.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> {
                this.primary = Rect()
                this.secondary = Rect()
            }
            19 -> {
                this.primary = HashMap<String, Lock2?>()
                // releaseLock reads this holder's value as the ArrayDeque pool of spare locks.
                this.secondary = PrefsHolder(21)
            }
            26 -> {
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }
            else -> {
                // Choreographer.getInstance throws on a thread without a Looper, so this default
                // branch must run on a looper thread; both values belong to the constructing
                // thread.
                this.primary = Choreographer.getInstance()
                this.secondary = Looper.myLooper()
            }
        }
    }

    /**
     * Type 13 leaves primary null; setCardPadding reads the card from secondary.
     */
    constructor(cardView: CardView) {
        this.type = 13
        this.secondary = cardView
    }

    /**
     * Type 10: onSent runs after every forwarded send or sendWithList call returns.
     */
    constructor(sender: RequestSender, onSent: Function0<*>?) {
        this.type = 10
        this.primary = sender
        this.secondary = onSent
    }

    /**
     * Reads one ConstraintSet from the parser, starting at a tag whose id attribute names the set,
     * and stores it in the SparseArray held in secondary under that id. Only the first id
     * attribute is used; a tag without one stores nothing.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSet = ConstraintSet()
        val attributeCount = parser.attributeCount
        for (i in 0 until attributeCount) {
            val attributeName = parser.getAttributeName(i)
            val attributeValue = parser.getAttributeValue(i)
            if (attributeName != null && attributeValue != null && "id" == attributeName) {
                var identifier: Int
                // A reference such as "@+id/main" is resolved by the name after the slash.
                // Resources.getIdentifier gives 0, not -1, for an unknown name, so such a set is
                // stored under 0.
                if (attributeValue.contains("/")) {
                    val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                    identifier = context.resources.getIdentifier(name, "id", context.packageName)
                } else {
                    identifier = -1
                }
                // Only a value without a slash reaches this fallback: the first character is
                // dropped and the rest parsed, so "@42" gives 42. A non-numeric rest throws
                // NumberFormatException, which the try below does not cover.
                if (identifier == -1) {
                    if (attributeValue.length > 1) {
                        identifier = attributeValue.substring(1).toInt()
                    } else {
                        // A one-character value leaves identifier at -1, and the set is still
                        // stored under -1.
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                try {
                    // Event codes are XmlPullParser's: 0 START_DOCUMENT, 1 END_DOCUMENT, 2
                    // START_TAG, 3 END_TAG; other events such as text are skipped by advancing.
                    var eventType = parser.eventType
                    var constraint: ConstraintSet.Constraint? = null
                    outer_loop@ while (eventType != 1) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // End tags are compared in lower case, while start tags below
                                    // match case-sensitively. Closing a guideline, constraint or
                                    // override commits the open Constraint into the set's
                                    // mConstraints map under its view id and clears it; closing
                                    // constraintset ends the loop. Such a closing tag with no open
                                    // Constraint fails at the !!.
                                    when (parser.name.lowercase(Locale.ROOT)) {
                                        "guideline", "constraint", "constraintoverride" -> {
                                            (LibraryAccess.get(constraintSet, "mConstraints") as HashMap<Int, ConstraintSet.Constraint>).put(LibraryAccess.get(constraint!!, "mViewId") as Int, constraint)
                                            constraint = null
                                        }
                                        "constraintset" -> break@outer_loop
                                    }
                                }
                            } else {
                                // Constraint, Guideline, Barrier and ConstraintOverride open a new
                                // Constraint through the set's fillFromAttributeList, with the
                                // boolean true only for overrides; the other tags fill a block of
                                // the open Constraint and throw if none is open.
                                when (parser.name) {
                                    "Layout" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        LibraryAccess.call(constraint.layout, "fillFromAttributeList", arrayOf(Context::class.java, AttributeSet::class.java), context, Xml.asAttributeSet(parser))
                                    }
                                    "Motion" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        LibraryAccess.call(constraint.motion, "fillFromAttributeList", arrayOf(Context::class.java, AttributeSet::class.java), context, Xml.asAttributeSet(parser))
                                    }
                                    "ConstraintOverride" -> {
                                        constraint = LibraryAccess.call(constraintSet, "fillFromAttributeList", arrayOf(Context::class.java, AttributeSet::class.java, Boolean::class.javaPrimitiveType), context, Xml.asAttributeSet(parser), true) as ConstraintSet.Constraint
                                    }
                                    "PropertySet" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        LibraryAccess.call(constraint.propertySet, "fillFromAttributeList", arrayOf(Context::class.java, AttributeSet::class.java), context, Xml.asAttributeSet(parser))
                                    }
                                    "Transform" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        LibraryAccess.call(constraint.transform, "fillFromAttributeList", arrayOf(Context::class.java, AttributeSet::class.java), context, Xml.asAttributeSet(parser))
                                    }
                                    "Guideline" -> {
                                        constraint = LibraryAccess.call(constraintSet, "fillFromAttributeList", arrayOf(Context::class.java, AttributeSet::class.java, Boolean::class.javaPrimitiveType), context, Xml.asAttributeSet(parser), false) as ConstraintSet.Constraint
                                        // A Guideline's new constraint gets its layout block
                                        // flagged as a guideline; Barrier below sets helper type 1
                                        // on its layout block instead.
                                        constraint.layout.mIsGuideline = true
                                    }
                                    "Barrier" -> {
                                        constraint = LibraryAccess.call(constraintSet, "fillFromAttributeList", arrayOf(Context::class.java, AttributeSet::class.java, Boolean::class.javaPrimitiveType), context, Xml.asAttributeSet(parser), false) as ConstraintSet.Constraint
                                        constraint.layout.mHelperType = 1
                                    }
                                    "Constraint" -> {
                                        constraint = LibraryAccess.call(constraintSet, "fillFromAttributeList", arrayOf(Context::class.java, AttributeSet::class.java, Boolean::class.javaPrimitiveType), context, Xml.asAttributeSet(parser), false) as ConstraintSet.Constraint
                                    }
                                    "CustomMethod", "CustomAttribute" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        // Custom attributes and methods are parsed straight from
                                        // the parser into the open constraint's mCustomConstraints
                                        // map.
                                        ConstraintAttribute.parse(context, parser, constraint.mCustomConstraints)
                                    }
                                }
                            }
                        } else {
                            parser.name
                        }
                        eventType = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    // Parse errors are logged and not rethrown; whatever was filled before the
                    // error is still stored below.
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                } catch (e2: IOException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e2)
                }
                // secondary must already hold a SparseArray of ConstraintSet; put replaces any set
                // stored earlier under the same id.
                val field: SparseArray<ConstraintSet> = this.secondary as SparseArray<ConstraintSet>
                field.put(identifier, constraintSet)
                return
            }
        }
    }

    /**
     * Drops one holder of the lock for cacheKey. The count is lowered under this instance's
     * monitor, and the entry is removed and pooled once nobody is left. The lock itself is
     * unlocked only after the monitor is released. Needs a type 19 instance and a key that still
     * has a map entry.
     */
    fun releaseLock(cacheKey: String) {
        val lockInfo = synchronized(this) {
            val lock = (this.primary as HashMap<String, Lock2?>)[cacheKey]
            Checks.checkNotNull("Argument must not be null", lock)

            val interestedThreads = lock!!.interestedThreads

            // A count below 1 means more releases than acquisitions for this key, so the call
            // throws before changing anything.
            if (interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + cacheKey + ", interestedThreads: " + lock.interestedThreads)
            }

            lock.interestedThreads = interestedThreads - 1

            // At zero the entry leaves the map; a nonzero count keeps it for the threads still
            // interested.
            if (lock.interestedThreads == 0) {
                val removed = (this.primary as HashMap<String, Lock2?>).remove(cacheKey)

                if (removed!! != lock) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $lock, but actually removed: $removed, safeKey: $cacheKey")
                }

                val pool = this.secondary as PrefsHolder
                val arrayDeque = pool.value as ArrayDeque<Lock2>
                // The same deque serves as the pool and as its own monitor, so any other code
                // touching the pool must lock that deque too.
                val monitor = pool.value as ArrayDeque<Lock2>

                synchronized(monitor) {
                    // keep at most 10 released locks for reuse
                    if (arrayDeque.size < 10) {
                        arrayDeque.offer(removed)
                    }
                }
            }
            lock
        }

        // The unlock happens outside the synchronized block, after the map and pool are updated,
        // so the lock may already sit in the pool at this point.
        lockInfo.lock.unlock()
    }

    /**
     * Stores the requested content padding on the card, then calls the card's padding setter with
     * each side enlarged by the matching shadow bound. For left 8 with a shadow bound left of 4,
     * the card gets 12 on the left.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = this.secondary as CardView
        (LibraryAccess.get(cardView, "mContentPadding") as Rect).set(left, top, right, bottom)
        val rect = LibraryAccess.get(cardView, "mShadowBounds") as Rect
        LibraryAccess.call(cardView, "access\$001", arrayOf(CardView::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom)
    }

    /**
     * Rebuilds a progress drawable so that bitmap layers are drawn inside rounded rectangles,
     * recursing through layer lists. Layers whose id is progress or secondaryProgress are clipped,
     * so the level controls how much of them shows. Null and drawables that are neither bitmaps
     * nor layer lists come back unchanged.
     */
    fun roundDrawable(
        drawable: Drawable?,
        isInnerProgressBar: Boolean
    ): Drawable? {
        if (drawable is LayerDrawable) {
            val numberOfLayers = drawable.numberOfLayers
            val drawables = arrayOfNulls<Drawable>(numberOfLayers)
            for (i in 0 until numberOfLayers) {
                val id = drawable.getId(i)
                // A nested layer list ignores this flag and judges its own children by their ids
                // again.
                drawables[i] = roundDrawable(
                    drawable.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            // The new list is built from the converted layers. Then each layer's id, gravity, size
            // and insets are copied by index, so lookups by id and layer geometry match the source
            // list.
            val drawable2 = LayerDrawable(drawables)
            for (i2 in 0 until numberOfLayers) {
                drawable2.setId(i2, drawable.getId(i2))
                drawable2.setLayerGravity(i2, drawable.getLayerGravity(i2))
                drawable2.setLayerWidth(i2, drawable.getLayerWidth(i2))
                drawable2.setLayerHeight(i2, drawable.getLayerHeight(i2))
                drawable2.setLayerInsetLeft(i2, drawable.getLayerInsetLeft(i2))
                drawable2.setLayerInsetRight(i2, drawable.getLayerInsetRight(i2))
                drawable2.setLayerInsetTop(i2, drawable.getLayerInsetTop(i2))
                drawable2.setLayerInsetBottom(i2, drawable.getLayerInsetBottom(i2))
                drawable2.setLayerInsetStart(i2, drawable.getLayerInsetStart(i2))
                drawable2.setLayerInsetEnd(i2, drawable.getLayerInsetEnd(i2))
            }
            return drawable2
        } else if (drawable !is BitmapDrawable) {
            return drawable
        } else {
            val bitmap = drawable.bitmap
            // Only the first bitmap is cached in secondary; later bitmaps do not replace it.
            if ((this.secondary as Bitmap?) == null) {
                this.secondary = bitmap
            }
            // Eight radii give x and y for each of the four corners, all 5 pixels; null inset and
            // inner radii make a filled shape.
            val shapeDrawable =
                ShapeDrawable(RoundRectShape(floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f), null, null))
            // REPEAT tiles the bitmap across the width, and CLAMP extends its edge pixels down the
            // height, so a narrow bitmap fills a wide bar.
            val bitmapShader = BitmapShader(
                bitmap,
                Shader.TileMode.REPEAT,
                Shader.TileMode.CLAMP
            )
            shapeDrawable.paint.shader = bitmapShader
            // The original color filter is carried over so tinting still applies.
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            if (isInnerProgressBar) {
                // Gravity 3 is Gravity.LEFT and 1 is ClipDrawable.HORIZONTAL, so the visible part
                // grows from the left as the level rises from 0 to 10000.
                return ClipDrawable(shapeDrawable, 3, 1)
            }
            return shapeDrawable
        }
    }

    /**
     * Returns the wrapper built up by handleEmoji, or null when no span has been added yet.
     */
    override fun getResult(): Any? {
        return this.primary as SpannableWrapper?
    }

    override fun onStatus(status: StatusEvent?) {}

    /**
     * When bit 4 of the glyph flags is set, the glyph is passed over without a span; either way
     * true lets processing continue.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: GlyphInfo): Boolean {
        if ((glyph.flags and 4) > 0) {
            return true
        }
        if ((this.primary as SpannableWrapper?) == null) {
            // The wrapper is made lazily on the first span. A Spannable input is wrapped as is,
            // and anything else is first copied into a SpannableString, so later spans land on the
            // same wrapper.
            this.primary = SpannableWrapper(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        this.secondary as SpanFactory
        val span = GlyphSpan(glyph)
        (this.primary as SpannableWrapper).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Runs the wrapped AsyncCallable at most once: only the call that moves the state from NOT_RUN
     * to STARTED delegates, and every later call gets an already-done future instead.
     */
    @Throws(ExecutionException::class)
    override fun call(): ListenableFuture<Any?> {
        val runState = this.primary as AtomicReference<RunPhase>
        if (!runState.compareAndSet(RunPhase.NOT_RUN, RunPhase.STARTED)) {
            val shared = DoneFuture.shared
            if (shared != null) {
                return shared
            }
            return DoneFuture()
        }
        return (this.secondary as AsyncCallable<Any?>).call()
    }

    /**
     * Turns a drawable resource back into a bitmap resource backed by the pool in primary, and
     * lets the BitmapEncoder in secondary write it. The resource must hold a BitmapDrawable, and
     * file and options must not be null.
     */
    override fun encode(data: Any?, file: File?, options: Options?): Boolean {
        val resource = data as Resource<*>
        val writer = this.secondary as BitmapEncoder
        val bitmap = (resource.get() as BitmapDrawable).bitmap
        val recycler = this.primary as BitmapPool
        return writer.encode(BitmapResource(bitmap, recycler), file!!, options!!)
    }

    override fun onOpened() {
        (this.primary as OverlayListener).onOpened()
    }

    override fun encodeStrategy(options: Options?): Int {
        return 2
    }

    override fun onClosed() {
        (this.primary as OverlayListener).onClosed()
    }

    override fun onMessage(message: String?) {
        (this.primary as OverlayListener).onMessage(message)
    }

    /**
     * Only the creation-time file is listed, so a key present only in the time-to-live file does
     * not appear.
     */
    override fun keySet(): Set<String> {
        return (this.primary as SharedPreferences).all.keys
    }

    /**
     * After forwarding, shows a one-time tutorial overlay on the window's decor view, placed
     * relative to the activity's highlight bounds; secondary must hold the hosting AcGalaxyPlanet.
     */
    override fun onFinished() {
        (this.primary as OverlayListener).onFinished()
        val activity = this.secondary as AcGalaxyPlanet
        val rect = activity.highlightBounds
        val state = activity.planetInfo
        // show the tutorial overlay once, when the flag allows it
        if (state != null && !state.tutorialShown && (state.flags and 1) != 0) {
            val view = activity.layoutInflater.inflate(2131558591, null)
            // Layer type 2 is View.LAYER_TYPE_HARDWARE.
            view.setLayerType(2, null)
            view.setOnTouchListener(TouchInterceptor(0))
            val backgroundView = view.findViewById<View>(2131362423)!!
            val spotlight = SpotlightDrawable(rect, Color.parseColor("#C2000000"))
            backgroundView.background = spotlight
            val hintView = view.findViewById<View>(2131362421)!!
            val layoutParams = hintView.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                // Places the hint at the vertical centre of rect: with top 100 and bottom 300, the
                // margin is 300 - 100 = 200. Both parts are truncated to Int separately.
                layoutParams.topMargin = rect.bottom.toInt() - (rect.height() / 2.0f).toInt()
                hintView.layoutParams = layoutParams
            }
            if (view.parent != null) {
                (activity.window.decorView as ViewGroup).removeView(view)
            }
            val messageView = view.findViewById<View>(2131362420)!!
            val layoutParams1 = messageView.layoutParams
            if (layoutParams1 is LinearLayout.LayoutParams) {
                // Both the message and the close row get a right margin equal to rect's width
                // truncated to Int, so 120.7 gives 120.
                layoutParams1.rightMargin = rect.width().toInt()
                messageView.layoutParams = layoutParams1
            }
            val closeView = view.findViewById<View>(2131362422)!!
            val layoutParams2 = closeView.layoutParams
            if (layoutParams2 is LinearLayout.LayoutParams) {
                layoutParams2.rightMargin = rect.width().toInt()
                closeView.layoutParams = layoutParams2
            }
            closeView.setOnClickListener(OverlayClickListener(activity, view, 0))
            (activity.window.decorView as ViewGroup).addView(view)
            // planetInfo is read again rather than reusing state; setting tutorialShown keeps
            // later onFinished calls from adding the overlay again.
            val currentState = activity.planetInfo
            if (currentState != null) {
                currentState.tutorialShown = true
            }
        }
    }

    /**
     * Writes one entry into both files under the same key. commit writes synchronously and its
     * success result is ignored, so if only one commit fails the files hold different key sets.
     */
    override fun put(key: String, o: Any?) {
        val entry = o as CacheEntry
        val edit = (this.primary as SharedPreferences).edit()
        edit.putLong(key, entry.createdAt)
        edit.commit()
        val edit2 = (this.secondary as SharedPreferences).edit()
        edit2.putLong(key, entry.ttlSeconds)
        edit2.commit()
    }

    /**
     * Prepares HTML for a page. Quotes in tag attributes become &quot;, and the text is wrapped in
     * body tags. It then passes through the converter in secondary with the registry snapshot from
     * primary, line breaks are stripped, and the scan below rewrites single quotes. converted[0]
     * needs the converter to return non-empty text.
     */
    fun escapeForHtml(html: String): String {
        val wrapped = wrapBody(escapeQuotes(html))
        val converted = escapeLineBreaks(
            ((this.secondary as Function2<Any?, Any?, Any?>).invoke(wrapped, (this.primary as ComponentRegistry).snapshot()) as ConversionResult).text
        )
        val buffer = StringBuffer(converted)
        var previous = converted[0]
        // inTag starts at a '<' not followed by a space and ends at '>'; inQuotes toggles on
        // double quotes inside a tag, and '>' cannot end the tag while it is set.
        var inTag = false
        var inQuotes = false
        var index = 0
        // single quotes become &apos;, lone backslashes outside tags are doubled
        while (index < buffer.length) {
            var current = buffer[index]
            // step is how far an apostrophe replacement advances before the loop's own increment,
            // so scanning resumes inside the inserted entity, whose remaining letters change no
            // state.
            var step = 2
            if (current != '"') {
                if (current != '\'') {
                    if (current == '<') {
                        if (!inQuotes && index < buffer.length - 1 && buffer[index + 1] != ' ') {
                            inTag = true
                        }
                    } else if (current == '>') {
                        if (!inQuotes) {
                            inTag = false
                        }
                    } else if (current == '\\' && !inTag && !inQuotes) {
                        val next = index + 1
                        if (next < buffer.length && buffer[next] == '\'') {
                            index = next
                            current = buffer[next]
                        } else {
                            buffer.deleteCharAt(index)
                            buffer.insert(index, "\\\\")
                            index++
                        }
                    }
                } else if (previous == '\\') {
                    var start = index - 1
                    while (previous == '\\' && start >= 0) {
                        start--
                        previous = buffer[start]
                    }
                    start++
                    if ((index - start) % 2 != 0) {
                        buffer.deleteCharAt(index)
                        buffer.insert(index, "\\&apos;")
                    } else {
                        buffer.deleteCharAt(index)
                        buffer.insert(index, "&apos;")
                        step = 1
                    }
                    index += step
                } else {
                    // An apostrophe with no backslash before it becomes &apos;, so it's becomes
                    // it&apos;s.
                    buffer.deleteCharAt(index)
                    buffer.insert(index, "&apos;")
                    index++
                }
            } else {
                // Backslashes before a double quote in a tag are counted back. With none or an
                // even number the quote opens or closes an attribute value; with an odd number it
                // is treated as escaped.
                var start = index - 1
                if (inTag) {
                    while (previous == '\\' && start >= 0) {
                        start--
                        previous = buffer[start]
                    }
                }
                if (inTag && (index - start) % 2 != 0) {
                    inQuotes = !inQuotes
                }
            }
            // previous holds the original character just scanned, not what replaced it.
            previous = current
            index++
        }
        return buffer.toString()
    }

    /**
     * Forwards to the sender, then runs onSent once the forwarding call returns.
     */
    override fun sendWithList(name: String?, items: ArrayList<*>?, params: Map<*, *>, callback: ResponseCallback?) {
        (this.primary as RequestSender).sendWithList(name, items, params, callback)
        (this.secondary as Function0<*>).invoke()
    }

    override fun onError(e: Throwable) {}

    /**
     * Schedules a WebPanelTask on the tab's back timer and loads the html string from secondary
     * into its web view. The base URL points into the app's asset folder so relative links resolve
     * there, and the current time in the query gives each load a distinct base URL.
     */
    override fun onSuccess(result: Any?) {
        val panel = this.primary as BrowserTab
        panel.backTimer.schedule(60000, WebPanelTask(panel, 2))
        panel.webView.loadDataWithBaseURL(
            "file:///android_asset/?" + System.currentTimeMillis(),
            this.secondary as String,
            "text/html",
            "utf-8",
            null
        )
    }

    /**
     * Same order as sendWithList: the request is forwarded first and onSent runs after send
     * returns.
     */
    override fun send(name: String?, params: Map<*, *>, callback: ResponseCallback?) {
        (this.primary as RequestSender).send(name, params, callback)
        (this.secondary as Function0<*>).invoke()
    }

    /**
     * Number key listeners, null and EmojiKeyListener listeners come back unchanged, and anything
     * else is wrapped once. The cast only checks the helper's type.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        if (keyListener !is NumberKeyListener) {
            (this.secondary as PrefsHolder).value as RequestTask
            return if (keyListener is EmojiKeyListener) keyListener else if (keyListener == null) null else EmojiKeyListener(
                keyListener
            )
        }
        return keyListener
    }

    override fun remove(key: String) {
        val edit = (this.primary as SharedPreferences).edit()
        edit.remove(key)
        edit.commit()
        val edit2 = (this.secondary as SharedPreferences).edit()
        edit2.remove(key)
        edit2.commit()
    }

    /**
     * Creates a fresh ComponentRegistry delegate wired to the application's device info and
     * request factory, installs it on the registry in primary, and returns a loader around the
     * adapter it wraps. Each call replaces the previous delegate, and the application context must
     * be a GalaxyApplication.
     */
    override fun build(registry: Any?): ModelDataLoader {
        val context = this.secondary as Context
        val client = (context.applicationContext as GalaxyApplication).getDeviceInfo()
        val dispatcher = (context.applicationContext as GalaxyApplication).getRequestFactory()
        val request = this.primary as ComponentRegistry
        val delegate = ComponentRegistry(ContextFactory(context, 1), 18, MultiServiceAdapter(client, dispatcher))
        request.delegate = delegate
        return ModelDataLoader(3, (delegate.holder as MultiServiceAdapter).wrapped)
    }

    /**
     * Clears only primary; for type 26 the second array in secondary keeps its entries.
     */
    fun clearArray() {
        val array = this.primary as SparseIntArray
        array.clear()
    }

    /**
     * Type 21 holders return the wrapped callable's text; all others use the default Object form.
     */
    override fun toString(): String {
        return when (this.type) {
            21 -> (this.secondary as AsyncCallable<*>).toString()
            else -> super.toString()
        }
    }

    /**
     * Continues the crash-report startup once the send decision is known. false deletes the cached
     * crash files and reports, resolves the unsent decision and finishes at once. true releases
     * the data-collection signal and chains the next step onto the task in primary, on the
     * controller's worker executor.
     */
    override fun then(value: Any?): Task<Any?> {
        val enabled = value as Boolean
        val controller = this.secondary as CrashController
        if (!enabled) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val store = controller.fileStore
            // Only files matching crashFileFilter are deleted from the files directory; the three
            // report directories are emptied completely.
            val filter = CrashController.crashFileFilter
            for (file in FileStore.toList((store.filesDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val reportStore = (controller.sessionReporter.storeRef as ReportStore).fileStore
            ReportStore.deleteAll(FileStore.toList((reportStore.openReportsDir as File).listFiles()))
            ReportStore.deleteAll(FileStore.toList((reportStore.priorityReportsDir as File).listFiles()))
            ReportStore.deleteAll(FileStore.toList((reportStore.nativeReportsDir as File).listFiles()))
            // trySetResult completes the decision only once; a later attempt returns false without
            // effect.
            controller.unsentDecision.trySetResult(null)
            return Tasks.forResult(null)
        }
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val dataCollection = controller.dataCollection
        if (enabled) {
            (dataCollection.collectionSignal as TaskCompletionSource<Any?>).trySetResult(null)
            return (this.primary as Task<Any?>).onSuccessTask(
                controller.worker.executor as Executor,
                ContinuationAdapter(20, this)
            )
        }
        error("An invalid data collection token was used.")
        return Tasks.forResult(null)
    }

    /**
     * Same pipeline and scan as escapeForHtml, but single quotes become \' instead of &apos;, so
     * "it's" yields "it\'s". The converter's extras and source.attachment are carried into the
     * page.
     */
    fun buildScriptPage(source: PageSource): RenderedPage {
        val wrapped = wrapBody(escapeQuotes(source.html))
        // result is kept whole because its extras go into the returned page alongside the escaped
        // text.
        val result = (this.secondary as Function2<Any?, Any?, Any?>).invoke(wrapped, (this.primary as ComponentRegistry).snapshot()) as ConversionResult
        val converted = escapeLineBreaks(result.text)
        val buffer = StringBuffer(converted)
        // As in escapeForHtml, the converted text must be non-empty.
        var previous = converted[0]
        var inTag = false
        var inQuotes = false
        var index = 0
        // single quotes become \', lone backslashes outside tags are doubled
        while (index < buffer.length) {
            var current = buffer[index]
            // Replacements here are two or three characters, so step plus the loop's increment
            // lands just past them. Inside a tag or quotes, both x\' and x\\' become x\\\'.
            var step = 2
            if (current != '"') {
                if (current != '\'') {
                    if (current == '<') {
                        if (!inQuotes && index < buffer.length - 1 && buffer[index + 1] != ' ') {
                            inTag = true
                        }
                    } else if (current == '>') {
                        if (!inQuotes) {
                            inTag = false
                        }
                    } else if (current == '\\' && !inTag && !inQuotes) {
                        val next = index + 1
                        if (next < buffer.length && buffer[next] == '\'') {
                            index = next
                            current = buffer[next]
                        } else {
                            buffer.deleteCharAt(index)
                            buffer.insert(index, "\\\\")
                            index++
                        }
                    }
                } else if (previous == '\\') {
                    var start = index - 1
                    while (previous == '\\' && start >= 0) {
                        start--
                        previous = buffer[start]
                    }
                    start++
                    if ((index - start) % 2 != 0) {
                        buffer.deleteCharAt(index)
                        buffer.insert(index, "\\\\'")
                    } else {
                        buffer.deleteCharAt(index)
                        buffer.insert(index, "\\'")
                        step = 1
                    }
                    index += step
                } else {
                    buffer.deleteCharAt(index)
                    buffer.insert(index, "\\'")
                    index++
                }
            } else {
                var start = index - 1
                if (inTag) {
                    while (previous == '\\' && start >= 0) {
                        start--
                        previous = buffer[start]
                    }
                }
                if (inTag && (index - start) % 2 != 0) {
                    inQuotes = !inQuotes
                }
            }
            previous = current
            index++
        }
        return RenderedPage(buffer.toString(), source.attachment, result.extras, null, 56)
    }

    /**
     * For type 22, the block in primary runs first against a SafeSink bound to the current
     * coroutine context. Then the flow in secondary is collected straight into the same collector,
     * so its values follow the block's. If the block throws, the sink is still released and the
     * second flow is not collected. Other types hand the RequestTask a ForwardingSink over the
     * collector and the predicate in secondary.
     */
    override suspend fun collectInto(collector: FlowCollector<Any?>) {
        when (this.type) {
            22 -> {
                val safeSink = SafeSink(collector, coroutineContext)
                try {
                    (this.primary as suspend (FlowCollector<Any?>) -> Unit).invoke(safeSink)
                } finally {
                    safeSink.release()
                }
                (this.secondary as ValueStream).collectInto(collector)
            }
            else -> {
                // ref starts null and is shared with the sink for this one collection only.
                val ref = Ref.ObjectRef<Any?>()
                (this.primary as RequestTask).collectInto(ForwardingSink(ref, collector, this.secondary as Function2<Any?, Any?, Boolean>))
            }
        }
    }

    /**
     * Never returns null: a missing key reads 0 from both files and yields CacheEntry(0, 0), so
     * callers cannot tell an absent key from one stored with zeros.
     */
    override fun lookup(key: String): CacheEntry? {
        val lastModified = (this.primary as SharedPreferences).getLong(key, 0)
        val ttl = (this.secondary as SharedPreferences).getLong(key, 0)
        val entry = CacheEntry(lastModified, ttl)
        return entry
    }

    /**
     * Applies XML attributes for the wrapped widget: type 1 rounds the seek bar's drawables, and
     * every other type reads emojiCompatEnabled for the EditText.
     */
    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val i = this.type
        var enabled = true
        when (i) {
            1 -> {
                val appCompatSeekBar = (this.primary as AbsSeekBar)
                val tintArray =
                    TintTypedArray.obtainStyledAttributes(appCompatSeekBar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr, 0)
                // Index 0 is indeterminateDrawable and index 1 is progressDrawable, following the
                // order of PROGRESS_ATTRS.
                var drawable: Drawable? = tintArray.getDrawableIfKnown(0)
                if (drawable != null) {
                    // Each animation frame is rounded as a clipped layer and set to level 10000,
                    // the maximum drawable level, so every frame is drawn in full; a non-animated
                    // indeterminate drawable is used unchanged.
                    if (drawable is AnimationDrawable) {
                        val numberOfFrames = drawable.getNumberOfFrames()
                        val animationDrawable = AnimationDrawable()
                        animationDrawable.setOneShot(drawable.isOneShot)
                        for (i2 in 0 until numberOfFrames) {
                            val roundDrawable =
                                roundDrawable(drawable.getFrame(i2), true)
                            roundDrawable!!.setLevel(10000)
                            animationDrawable.addFrame(roundDrawable, drawable.getDuration(i2))
                        }
                        animationDrawable.setLevel(10000)
                        drawable = animationDrawable
                    }
                    appCompatSeekBar.indeterminateDrawable = drawable
                }
                val progressDrawable = tintArray.getDrawableIfKnown(1)
                if (progressDrawable != null) {
                    // The top-level progress drawable is not clipped itself; roundDrawable clips
                    // only its progress and secondaryProgress layers.
                    appCompatSeekBar.progressDrawable = roundDrawable(progressDrawable, false)
                }
                tintArray.recycle()
                return
            }
            else -> {
                val appCompatText = this.primary as EditText
                val obtainStyledAttributes = appCompatText.context.obtainStyledAttributes(
                    attrs,
                    androidx.appcompat.R.styleable.AppCompatTextView,
                    defStyleAttr,
                    0
                )
                try {
                    // The emojiCompatEnabled attribute; when it is absent the value stays
                    // true.
                    if (obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                        enabled = obtainStyledAttributes.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true)
                    }
                } finally {
                    obtainStyledAttributes.recycle()
                }
                // The helper stored in the PrefsHolder's task must be an EmojiToggleState; nothing
                // changes when its flag already matches.
                val toggleState =
                    ((this.secondary as PrefsHolder).value as RequestTask).helper as EmojiToggleState
                if (toggleState.enabled != enabled) {
                    // Changing the flag either way first withdraws a registered init callback from
                    // EmojiCompat's callback set under its init write lock. EmojiCompat.get()
                    // requires EmojiCompat to be initialized.
                    if (toggleState.initCallback != null) {
                        val loader = EmojiCompat.get()
                        val callback = toggleState.initCallback
                        Checks.checkNotNull("initCallback cannot be null", callback)
                        val lock = LibraryAccess.get(loader, "mInitLock") as ReadWriteLock
                        lock.writeLock().lock()
                        try {
                            (LibraryAccess.get(loader, "mInitCallbacks") as MutableSet<Any?>).remove(callback)
                        } finally {
                            lock.writeLock().unlock()
                        }
                    }
                    toggleState.enabled = enabled
                    // Only enabling pushes EmojiCompat's current load state to the target;
                    // disabling just stores the flag.
                    if (enabled) {
                        EmojiToggleState.applyState(toggleState.target, EmojiCompat.get().loadState)
                    }
                }
                return
            }
        }
    }

    /**
     * Null in gives null out, and an EmojiInputConnection is returned as is so it is never wrapped
     * twice. Any other connection is wrapped around the EditText owned by the PrefsHolder's task.
     */
    fun createInputConnection(
        connection: InputConnection?,
        editorInfo: EditorInfo?
    ): EmojiInputConnection? {
        val holder = this.secondary as PrefsHolder
        val result: InputConnection?
        if (connection == null) {
            result = null
        } else {
            val task = holder.value as RequestTask
            result = if (connection !is EmojiInputConnection) {
                EmojiInputConnection(editorInfo, connection, task.owner as EditText)
            } else {
                connection
            }
        }
        return result as EmojiInputConnection?
    }

    companion object {
        @Volatile
        @JvmField
        var defaultRegistry: ComponentRegistry? = null
        /**
         * Order matters: applyAttributes reads index 0 as the indeterminate drawable and index 1
         * as the progress drawable.
         */
        val PROGRESS_ATTRS =
            intArrayOf(android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable)
        /**
         * One instance shared by every type 2 holder.
         */
        val DEFAULT_HOLDER = DefaultHolder(4)

        /**
         * A quoted tag attribute can only be open inside a tag, since '>' does not close the tag
         * while quoted. There, a double quote preceded by an odd backslash run loses one backslash
         * and becomes &quot;, so title="say \"hi\"" becomes title="say &quot;hi&quot;". Blank
         * input, including whitespace only, returns "".
         */
        fun escapeQuotes(toEscape: String): String {
            if (toEscape.isBlank()) {
                return ""
            }
            var previous = toEscape.get(0)
            val stringBuffer = StringBuffer(toEscape)
            var i = 0
            var inTag = false
            var inQuotes = false
            // double quotes inside quoted tag attributes become &quot;
            while (i < stringBuffer.length) {
                val current = stringBuffer.get(i)
                if (current != '\"') {
                    if (current != '<') {
                        if (current == '>' && !inQuotes) {
                            inTag = false
                        }
                    } else if (!inQuotes && i < stringBuffer.length - 1 && stringBuffer.get(i + 1) != ' ') {
                        inTag = true
                    }
                } else {
                    val i2 = i - 1
                    var i3 = i2
                    if (inTag) {
                        while (previous == '\\' && i3 >= 0) {
                            i3--
                            previous = stringBuffer.get(i3)
                        }
                    }
                    if (inTag && (i - i3) % 2 != 0) {
                        inQuotes = !inQuotes
                    } else if (inQuotes) {
                        if (stringBuffer.get(i2) == '\\') {
                            stringBuffer.deleteCharAt(i2)
                            // Deleting the backslash shifts the quote left by one, so i moves back
                            // to keep pointing at it.
                            i--
                        }
                        stringBuffer.deleteCharAt(i)
                        stringBuffer.insert(i, "&quot;")
                        // &quot; is six characters; adding 3 here and 1 below resumes scanning
                        // inside the entity, whose letters change no state.
                        i += 3
                    }
                }
                i++
                previous = current
            }
            return stringBuffer.toString()
        }

        fun escapeLineBreaks(toEscape: String): String {
            if (toEscape.isEmpty()) {
                return toEscape
            }
            val items = arrayOf(
                "\n",
                "\r",
                "<meta",
                "\u2028",
                "\u2029"
            )
            val replacements = arrayOf(
                "",
                "",
                "<meta2",
                "\\u2028",
                "\\u2029"
            )
            val builder = StringBuffer(toEscape)

            for (i in items.indices) {
                var indexOf = builder.indexOf(items[i], 0)

                while (indexOf != -1) {
                    if (replacements[i].isEmpty()) {

                        if (items[i].length == 1) {
                            builder.deleteCharAt(indexOf)

                            // Stepping back one lets the next search start at the same position,
                            // so two newlines in a row are both removed.
                            --indexOf
                        } else {
                            builder.delete(indexOf, items[i].length + indexOf)

                            indexOf -= items[i].length
                        }
                    } else {
                        builder.replace(indexOf, items[i].length + indexOf, replacements[i])

                        // Moving past the replacement keeps the search from finding "<meta" again
                        // inside "<meta2", which would otherwise repeat without end.
                        indexOf += replacements[i].length - items[i].length
                    }
                    indexOf = builder.indexOf(items[i], indexOf + 1)
                }
            }
            return builder.toString()
        }

        /**
         * Adds body tags unless the text starts exactly with "<body": "<p>x</p>" becomes
         * "<body><p>x</p></body>", and an empty string becomes "<body></body>". Text with leading
         * whitespace or a body tag further in gets wrapped as well.
         */
        fun wrapBody(body: String): String {
            val stringBuffer = StringBuffer(body)
            if (stringBuffer.indexOf("<body", 0) != 0) {
                stringBuffer.insert(0, "<body>")
                stringBuffer.append("</body>")
            }
            return stringBuffer.toString()
        }

        /**
         * Decodes with ImageDecoder, letting DefaultOnHeaderDecodedListener apply the requested
         * size and options, and accepts only an AnimatedImageDrawable; any other result, such as a
         * still image, throws IOException.
         */
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: Options
        ): DrawableResource? {
            val decodeDrawable = ImageDecoder.decodeDrawable(source, DefaultOnHeaderDecodedListener(width, height, options))
            if (decodeDrawable is AnimatedImageDrawable) {
                return DrawableResource(0, decodeDrawable)
            }
            throw IOException(
                "Received unexpected drawable type for animated image, failing: " +
                decodeDrawable
            )
            return null
        }

        /**
         * For maxPerLine of 1 or more, the result equals lineLength / maxPerLine rounded down, so
         * 5 and 2 give 2, and 4 and 3 give 1. For maxPerLine of 0 or less every step counts,
         * giving lineLength + 1, or 1 when lineLength is not positive.
         */
        fun countLines(
            lineLength: Int,
            maxPerLine: Int
        ): Int {
            var lines = 0
            var totalLines = 0
            var i = 0

            while (i < lineLength) {
                totalLines++
                if (totalLines == maxPerLine) {
                    lines++
                    totalLines = 0
                } else if (totalLines > maxPerLine) {
                    totalLines = 1
                    lines++
                }
                i++
            }
            // After the loop totalLines is the remainder below maxPerLine, so this extra count
            // only fires when maxPerLine is 0 or less.
            if (++totalLines > maxPerLine) {
                ++lines
            }
            return lines
        }
    }
}
