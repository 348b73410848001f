/*
 * Turns typed emoticon codes into inline image spans. emojiCodes and emojiResIds are parallel
 * arrays, combined on first use into a code-to-drawable map and one alternation regex. The emojify
 * functions work out a pixel size from screen density, copy the text and cover each regex match
 * with an ImageSpan. Alongside sit general helpers: two binary searches, draining a channel into a
 * flow collector, single-element coroutine context operations, replacing a response body,
 * reporting missing serialized fields, and subscribing an observer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.widget.ResourceManagerInternal
import com.google.common.collect.Lists
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Response
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmojiUtils {

    /**
     * Filled by getEmojiMap on its first call; if something else assigns it first, that map is
     * used as is.
     */
    var emojiIdMap: HashMap<String, Int>? = null
    private var emojiPattern: Pattern? = null

    val emptyIntArray = IntArray(0)
    val emptyObjectArray = arrayOfNulls<Any>(0)

    /**
     * Index i pairs with emojiResIds[i], and several codes share one drawable, e.g. "0:)" and
     * "0:-)" both map to 2131231363. Order matters in the regex, because an alternation takes the
     * first alternative that matches at a position: ":tired:" is listed before ":t", so the text
     * ":tired:" becomes one span rather than ":t" plus leftover text.
     */
    val emojiCodes = arrayOf(
        ":pheart:", ":pray:", ":poop:", ":power:", ":plus:", ":omg:", ":ok:", ":tired:", ":think:",
        ":ouch:", ":tada:", ":pmpkn:", ":smiletear:", ":skull:", ":gift:", ":posy:", ":star:",
        ":snwflk:", ":relax:", ":lmao:", ":kheart:", ":plz:", "0:)", "0:-)", "{:)", "<:)", "<:-)",
        ":)", ":-)", ":]", ";)", ";-)", ":D", ":p", ":\u0440", ":\u0420", ":P", "\u041e:}", "O:}", ":(", ":\u043e", ":o",
        ":|", ":-/", ":\\", "\u043e_\u041e", "o_O", ":[", "\u0425(", "X(", ":\u041e", ":O", "()", "(-)", "\\_/", "]:->",
        "^_^", ":-.", ":-*", ":-!", "8-)", "%)", "%D", "(*)", "(|)", "(I)", "@}", "(d=)", "(q=)",
        "8(", "8-(", "(:@", "(.)(.)", "@=", "..|..", ":fp:", ":lol:", ":ffuu:", ":-j", ":-J", ":-3",
        ":=|", ":troll:", ":T", ":\u0422", ":\u0442", ":t", "\u0443.\u0435.", "u.c.", "c.u.", "y.e.", ":blush:", ":rage:",
        ":joy:", ":haha:", ":eww:", ":wow:", ":sob:", ":worried:", ":mmm:", ":love:", ":kiss:",
        ":susp:", ":grumpy:", ":sungl:", ":sun:", ":rocket:", ":ruby:", ":fire:", ":seeno:", ":jail:",
        ":boom:", ":roll:", ":wall:", ":yum:", ":broken:", ":zzz:", ":fball:", ":flwr:", ":clown:",
        ":100:", ":zap:", ":exc:", ":disap:", ":corn:", ":spr:", ":gho:", ":xmas:", ":sex:", ":baby:",
        ":nerd:"
    )

    /**
     * The map and pattern read indices 0 through 130 of this array and of emojiCodes, so both must
     * keep at least that many entries in matching order.
     */
    val emojiResIds = intArrayOf(
        2131231392, 2131231403, 2131231400, 2131231410, 2131231293, 2131231291, 2131231292,
        2131231289, 2131231297, 2131231298, 2131231308, 2131231313, 2131231314, 2131231315, 2131231316, 2131231317,
        2131231318, 2131231319, 2131231320, 2131231322, 2131231323, 2131231382, 2131231363, 2131231363, 2131231364,
        2131231364, 2131231364, 2131231278, 2131231278, 2131231279, 2131231281, 2131231281, 2131231282, 2131231283,
        2131231283, 2131231283, 2131231283, 2131231285, 2131231285, 2131231286, 2131231287, 2131231287, 2131231288,
        2131231299, 2131231310, 2131231321, 2131231321, 2131231325, 2131231326, 2131231326, 2131231327, 2131231327,
        2131231328, 2131231329, 2131231330, 2131231331, 2131231332, 2131231333, 2131231334, 2131231351, 2131231352,
        2131231353, 2131231356, 2131231358, 2131231359, 2131231359, 2131231360, 2131231361, 2131231362, 2131231365,
        2131231365, 2131231366, 2131231368, 2131231367, 2131231370, 2131231378, 2131231379, 2131231380, 2131231383,
        2131231383, 2131231384, 2131231385, 2131231381, 2131231386, 2131231386, 2131231386, 2131231386, 2131231280,
        2131231280, 2131231280, 2131231280, 2131231387, 2131231388, 2131231389, 2131231390, 2131231391, 2131231393,
        2131231394, 2131231395, 2131231396, 2131231397, 2131231398, 2131231399, 2131231401, 2131231402, 2131231404,
        2131231405, 2131231406, 2131231407, 2131231408, 2131231409, 2131231290, 2131231294, 2131231295, 2131231296,
        2131231377, 2131231342, 2131231300, 2131231301, 2131231302, 2131231303, 2131231304, 2131231305, 2131231306,
        2131231307, 2131231309, 2131231311, 2131231312, 2131231346, 2131231366, 2131231344
    )

    // Returns the index of value among the first size entries, or the inverted insertion point.
    fun binarySearch(size: Int, value: Int, array: IntArray): Int {
        // The first size entries must be sorted ascending; with duplicates, any one matching index
        // may be returned.
        var high = size - 1
        var low = 0
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
                continue
            }
            // This is reached only when midValue >= value, so passing the test means they are
            // equal.
            if (midValue <= value) {
                return mid
            }
            high = mid - 1
        }
        // Example: searching 5 in [1, 3, 7] moves low to 2, then high to 1, and returns -3; inv()
        // of that gives back insertion index 2.
        return low.inv()
    }

    // Returns the index of value among the first size entries, or the inverted insertion point.
    fun binarySearch(array: LongArray, size: Int, value: Long): Int {
        var high = size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
                continue
            }
            if (midValue <= value) {
                return mid
            }
            high = mid - 1
        }
        return low.inv()
    }

    /**
     * A code listed twice would keep the id of its later index, since later puts overwrite.
     */
    fun getEmojiMap(): HashMap<String, Int> {
        if (emojiIdMap == null) {
            emojiIdMap = HashMap<String, Int>().apply {
                for (i in 0..130) {
                    this[emojiCodes[i]] = emojiResIds[i]
                }
            }
        }
        return emojiIdMap!!
    }

    fun getEmojiPattern(): Pattern {
        if (emojiPattern == null) {
            val sb = StringBuilder("(")
            for (i in 0..130) {
                // Quoting makes characters such as "(", "|", "^" and "." in the codes match
                // literally.
                sb.append(Pattern.quote(emojiCodes[i])).append("|")
            }
            // Drops the trailing "|" so the alternation has no empty branch, which would match
            // everywhere.
            sb.deleteCharAt(sb.length - 1)
            sb.append(")")
            emojiPattern = Pattern.compile(sb.toString())
        }
        return emojiPattern!!
    }

    fun emojifyPlanet(spannable: SpannableString, activity: AcGalaxyPlanet): SpannableString {
        val metrics = DisplayMetrics()
        (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getMetrics(metrics)
        // Converts 20 dp to pixels, e.g. densityDpi 480 gives 480 / 160 * 20 = 60.
        val targetDp = metrics.densityDpi / 160f * 20f
        // Spans go on a new SpannableString, so the argument keeps its own spans.
        val result = SpannableString(spannable)
        addEmojiSpans(result, activity, targetDp)
        return result
    }

    fun addEmojiSpans(spannable: SpannableString, activity: AcGalaxyPlanet, targetDp: Float) {
        val matcher = getEmojiPattern().matcher(spannable)
        // The padding dimension is truncated to whole pixels.
        val pad = activity.resources.getDimension(2131166422).toInt()
        while (matcher.find()) {
            // group(1) spans the whole alternation, so it is exactly the matched code. Because the
            // pattern and the map come from the same codes, every match is a key and the !! holds.
            val resId = getEmojiMap()[matcher.group(1)]!!
            val drawable: Drawable = activity.resources.getDrawable(resId) as BitmapDrawable
            val size = targetDp.toInt() - pad
            // With targetDp 60 and pad 4, the bounds are (4, 4, 56, 56), a 52-pixel square inset
            // by the padding.
            drawable.setBounds(pad, pad, size, size)
            spannable.setSpan(ImageSpan(drawable, 0), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Same steps as the AcGalaxyPlanet overloads, but for any Context.
     */
    @JvmStatic
    fun emojifyContext(spannable: SpannableString, context: Context): SpannableString {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getMetrics(metrics)
        val targetDp = metrics.densityDpi / 160f * 20f
        val result = SpannableString(spannable)
        addEmojiSpans(result, context, targetDp)
        return result
    }

    @JvmStatic
    fun addEmojiSpans(spannable: SpannableString, context: Context, targetDp: Float) {
        val matcher = getEmojiPattern().matcher(spannable)
        val pad = context.resources.getDimension(2131166422).toInt()
        while (matcher.find()) {
            val resId = getEmojiMap()[matcher.group(1)]!!
            val drawable: Drawable = context.resources.getDrawable(resId) as BitmapDrawable
            val size = targetDp.toInt() - pad
            drawable.setBounds(pad, pad, size, size)
            spannable.setSpan(ImageSpan(drawable, 0), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Emits every element received from the producer's channel into the collector;
    // when consume is set, the producer is cancelled afterwards.
    suspend fun consumeEach(collector: FlowCollector<Any?>, producer: ReceiveChannel<Any?>, consume: Boolean) {
        // A ThrowingCollector rethrows its stored exception before the channel is read at all.
        if (collector is ThrowingCollector) {
            throw collector.e
        }
        val source: ReceiveChannel<Any?> = producer
        var failure: Throwable? = null
        try {
            val iterator = producer.iterator()
            while (iterator.hasNext()) {
                // next() checks that hasNext() came first and rethrows the close cause of a
                // closed channel.
                val element = iterator.next()
                collector.emit(element)
            }
        } catch (e: Throwable) {
            // The failure is kept so the finally block can pass it on when cancelling the
            // producer.
            failure = e
            throw e
        } finally {
            if (consume) {
                val cause = failure
                if (cause == null) {
                    // On normal completion the producer is cancelled without a cause.
                    source.cancel(null)
                } else {
                    var cancellation = cause as? CancellationException
                    if (cancellation == null) {
                        // cancel takes a CancellationException, so any other failure is wrapped,
                        // with the original attached as the cause.
                        cancellation = CancellationException("Channel was consumed, consumer had failed")
                        cancellation.initCause(cause)
                    }
                    source.cancel(cancellation)
                }
            }
        }
    }

    /**
     * Acts as get on a context holding one element: the element if its key matches, otherwise
     * null.
     */
    fun getElementIfKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (element.key == key) element else null

    fun loadDrawable(context: Context, drawableId: Int): Drawable =
        ResourceManagerInternal.get().getDrawable(context, drawableId)

    fun identityHashHex(any: Any?): String =
        Integer.toHexString(System.identityHashCode(any))

    /**
     * Removing the element's own key leaves an empty context; any other key leaves the element
     * unchanged.
     */
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyCoroutineContext else element

    /**
     * Adding to an empty context yields the element alone; otherwise the element is the receiver
     * of plus.
     */
    fun plusElement(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) element
        else element.plus(context)

    // Returns a reversed view of the list.
    fun unwrapList(asList: List<Any?>): List<Any?> = Lists.reverse(asList)

    /**
     * The new body is built only from the original's content type and length, so the returned
     * response carries that metadata without the original body instance. The !! requires the
     * response to have a body.
     */
    fun withDefaults(dataset: Response): Response {
        val builder = dataset.newBuilder()
        val body = dataset.body!!
        builder.body(DetachedBody(body.contentType(), body.contentLength()))
        return builder.build()
    }

    /**
     * Uses DefaultCallbacks.fallback as the third callback.
     */
    @JvmStatic
    fun collectWith(collect: Single, consumer: Function1<Any?, Any?>): MultiModeObserver =
        collectWith(collect, DefaultCallbacks.fallback, consumer)

    /**
     * A field is reported when its bit is set in allSetFields but clear in missingFields. For
     * example, 0b101 and 0b111 give 0b010, so only the name at index 1 is listed. Only the first
     * 32 elements are checked, and the call always throws.
     */
    fun throwMissingFields(missingFields: Int, allSetFields: Int, descriptor: SerialDescriptor) {
        val remaining = missingFields.inv() and allSetFields
        val missing = ArrayList<String>()
        for (d in 0..31) {
            if ((remaining.ushr(d) and 1) != 0) {
                missing.add(descriptor.getElementName(d))
            }
        }
        throw MissingFieldException(missing, descriptor.serialName)
    }

    /**
     * A DispatchedContinuation uses its own toString. Others render as "text@hex identity", and if
     * their toString throws, the class name replaces the text.
     */
    fun safeToString(any: Continuation<*>): String = when (any) {
        is DispatchedContinuation -> any.toString()
        else -> runCatching { "$any@${identityHashHex(any)}" }
            .getOrElse { "${any::class.java.name}@${identityHashHex(any)}" }
    }

    /**
     * Returns the subscribed observer so the caller keeps a handle to it.
     */
    @JvmStatic
    fun collectWith(collect: Single, consumer: Function1<Any?, Any?>, reduce: Function1<Any?, Any?>): MultiModeObserver {
        val collected = MultiModeObserver(consumer, reduce)
        collect.subscribe(collected)
        return collected
    }
}
