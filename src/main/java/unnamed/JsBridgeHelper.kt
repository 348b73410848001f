/*
 * Gathers many unrelated callback interfaces into one class, and its integer variant selects the
 * behaviour of the media-source, stack-trace and model-loader methods. The main logic builds
 * AppSettings from a JSON settings object, shortens or de-duplicates stack traces, and turns
 * bridge command strings into Action objects through createAction. createAction calls itself for
 * nested menu and confirm actions, and it returns one shared fallback object whenever a required
 * key is missing. Many overrides are empty. The companion object takes a whole-file lock with
 * retries and maps protocol names to OkHttp Protocol values.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.channels.FileLock
import java.security.MessageDigest
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import okhttp3.Protocol
import org.json.JSONObject

/**
 * variant is fixed at construction. Only setRetrieverSource, setExtractorSource, filter and
 * createModelLoader branch on it; every other method behaves the same for all variants.
 */
class JsBridgeHelper(@JvmField val variant: Int) : Lifecycle2, Loader, Callback2, StackTraceFilter, ContentSaver, ProfileResultLogger, RequestManagerFactory, ScrollLimitListener, ScrollProgressListener, ItemRangeListener, EventSink, ResourceReleaser, DataSourceListener, SettingsTransform, ModelLoaderSource {

    /**
     * The view is not stored; this constructor only records variant 19.
     */
    constructor(view: View) : this(19)

    /**
     * Neither argument is stored; this constructor only records variant 2.
     */
    constructor(setupContext: SetupContext, setupOptions: SetupOptions) : this(2)

    /**
     * Optional keys fall back to defaults, but "features" is read with getJSONObject, so a
     * settings object without it throws JSONException. The timeSource parameter is not read.
     */
    override fun parseSettings(timeSource: JsBridgeHelper, obj: JSONObject): AppSettings {
        obj.optInt("settings_version", 0)
        val cacheDuration = obj.optInt("cache_duration", 3600)
        val onDemandRate = obj.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBase = obj.optDouble("on_demand_backoff_base", 1.2)
        val onDemandStep = obj.optInt("on_demand_backoff_step_duration_seconds", 60)

        // When "session" is absent, the default is read from an empty JSONObject, so both branches
        // end up with at most 8 custom exception events unless the key overrides it.
        val eventStream = if (obj.has("session")) {
            val sessionJson = obj.getJSONObject("session")
            val maxEvents = sessionJson.optInt("max_custom_exception_events", 8)
            SessionConfig(maxEvents)
        } else {
            val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
            SessionConfig(maxEvents)
        }

        val featuresJson = obj.getJSONObject("features")
        val reports = featuresJson.optBoolean("collect_reports", true)
        val anrs = featuresJson.optBoolean("collect_anrs", false)
        val buildIds = featuresJson.optBoolean("collect_build_ids", false)
        val features = CrashFeatureFlags(reports, anrs, buildIds)

        // A present expires_at is used as given. Otherwise it is now plus cacheDuration seconds in
        // milliseconds; the 1000L keeps the product in Long, e.g. the default 3600 gives now +
        // 3,600,000 ms.
        val expiresAt = if (obj.has("expires_at")) {
            obj.optLong("expires_at")
        } else {
            System.currentTimeMillis() + (cacheDuration * 1000L)
        }

        return AppSettings(
            expiresAt,
            eventStream,
            features,
            onDemandRate,
            onDemandBase,
            onDemandStep
        )
    }

    override fun getIdentifier(): String? = null

    /**
     * Variant 28 expects a ByteBuffer and wraps it in ByteBufferDataSource; every other variant
     * expects a ParcelFileDescriptor. A source of the other type, or null, fails at the cast.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?): Unit = when (variant) {
        28 -> retriever.setDataSource(ByteBufferDataSource(source as ByteBuffer))
        else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any?): Unit = when (variant) {
        28 -> extractor.setDataSource(ByteBufferDataSource(source as ByteBuffer))
        else -> extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun filter(elements: Array<StackTraceElement>): Array<StackTraceElement> = when (variant) {
        // Keeps the first and the last 512 frames of an overly long trace
        6 -> if (elements.size > 1024) {
       // copyOf sets the result length to 1024, and the two copies fill both halves. For example,
       // 3000 frames keep indices 0–511 and 2488–2999. Traces of 1024 frames or fewer are returned
       // unchanged.
       val array = Arrays.copyOf(elements, 1024)
   System.arraycopy(elements, 0, array, 0, 512)
   System.arraycopy(elements, elements.size - 512, array, 512, 512)
   array
}
else elements
        else -> {
            // Records the index where each frame was last seen, so the distance back from i gives
            // the length of a candidate repeating block.
            val dedupIndexMap: MutableMap<StackTraceElement, Int> = HashMap()
            // The working copy has the input's length, and it is always large enough. A lone frame
            // writes one slot per frame read, and a kept repeat writes exactly as many frames as
            // it consumes.
            val dedupeArray = Arrays.copyOf(elements, elements.size)
            var dedupeSize = 0
            // Starts at 1 because the first occurrence of a block already counts toward the limit
            // of ten.
            var patternRepeatCount = 1
            var i = 0
            while (i < elements.size) {
                val element = elements[i]
                val dedupIndex = dedupIndexMap[element]
                var next = i
                var duplicate = false
                if (dedupIndex != null) {
                    // The block runs from the earlier occurrence up to just before i. It counts
                    // only if the same number of frames, starting at i, fits in the array and
                    // matches frame by frame.
                    val patternLength = i - dedupIndex
                    if (i + patternLength <= elements.size) {
                        var matches = true
                        for (j in 0 until patternLength) {
                            if (elements[dedupIndex + j] != elements[i + j]) {
                                matches = false
                                break
                            }
                        }
                        if (matches) {
                            duplicate = true
                            // A repeated frame sequence is kept at most ten times in a row
                            if (patternRepeatCount < 10) {
                                System.arraycopy(elements, i, dedupeArray, dedupeSize, patternLength)
                                dedupeSize += patternLength
                                patternRepeatCount++
                            }
                            // next points at the last frame of the matched block, and the loop
                            // then moves one past it. From the eleventh repeat on, blocks are
                            // skipped without being copied, so a two-frame loop repeated 15 times
                            // keeps 20 frames.
                            next = i + patternLength - 1
                        }
                    }
                }

                if (!duplicate) {
                    dedupeArray[dedupeSize++] = elements[i]
                    // Any frame that does not start a repeat resets the run, so a block that
                    // recurs later begins counting from 1 again.
                    patternRepeatCount = 1
                }

                // Only the frame at i is recorded; frames inside a skipped block keep their older
                // indices.
                dedupIndexMap[element] = i
                i = next + 1
            }

            val result = Arrays.copyOf(dedupeArray, dedupeSize)
            // Returns the original array object when nothing was removed.
            if (dedupeSize < elements.size) result else elements
        }
    }

    override fun logEvent(value: Long, text: String) {}

    override fun onClose() {}

    override fun release() {}

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest) {}

    /**
     * Parses s with JsonParser and switches on the lowercased "action" value. A missing action is
     * null, matches no branch, and gives the fallback. A missing required key returns the shared
     * ActionFactory2 fallback, but a present non-numeric value for delay, ttl, mask, focus,
     * animationtime or the page sizes throws NumberFormatException.
     */
    override fun createAction(s: String): Action {
        val listParser = JsonArrayParser
        val mapParser = JsonParser
        val fallback = ActionFactory2
        val map = mapParser(s)
        val first = map["action"]
        val action = first?.lowercase(Locale.ROOT)
        return when(action) {
            "exit" -> ExitAction.INSTANCE
            "quit" -> QuitAction
            "recover" -> RecoverAction
            "sms" -> {
                val num = map["phone"] ?: return fallback
                val cmd = map["code"] ?: return fallback
                SmsAction(num, cmd)
            }
            "msgbox" -> {
                val text = map["content"] ?: return fallback
                val title = map["title"] ?: ""
                ShowUrlAction(title, text)
            }
            "register" -> {
                val param = map["param"] ?: ""
                val postParams = map["postparam"]
                val href = map["href"] ?: return fallback
                // A blank or absent postparam gives RegisterAction with param, which defaults to
                // empty. Otherwise the parsed post parameters are sent with history fixed to
                // false.
                if(postParams.isNullOrBlank()) RegisterAction(href, param) else
                    RegisterPostAction(href, parsePostParams(postParams), false)
            }
            "menu" -> {
                val title = map["title"]
                val menu = map["menu"] ?: return fallback
                // Each menu entry is parsed as its own map. Entries lacking itemtext or action
                // become the fallback and are then dropped by filterIsInstance. A nested action is
                // built by calling createAction again. An empty array returns the fallback, but an
                // array whose entries are all dropped still yields an ItemsAction with an empty
                // list.
                val aslist = listParser(menu)
                if (aslist.isEmpty()) return fallback
                val datalist = aslist.map {
                    val map2 = mapParser(it)
                    val itemtext = map2["itemtext"]
                    if(itemtext != null) {
                        val itemicon = map2["itemicon"]
                        val action2 = map2["action"]
                        if(action2 != null) {
                            when (val cq = createAction(action2)  ) {
                                else -> RawMenuItem(itemtext, itemicon, cq)
                            }
                        }
                        else fallback
                    } else fallback
                }.filterIsInstance<RawMenuItem>()
                ItemsAction(ArrayList(datalist), title)
            }
            "note" -> {
                val px = map["text"] ?: return fallback
                val image = map["image"]
                val noteaction = map["noteaction"]
                val bgcolor = map["bgcolor"]
                // delay defaults to -1 when absent.
                val delay = (map["delay"] ?: "-1").toInt()
                NoteAction(
                    PlanetArgs(
                        delay,
                        if(bgcolor != null && bgcolor.startsWith("#")) bgcolor.substring(1).toIntOrNull(16)?.or(-0x1000000) else null,
                        px,
                        image,
                        noteaction
                    )
                )
            }
            "get" -> {
                // history defaults to "1" here, so a get keeps history unless told otherwise;
                // post, photo and extlinkpost default to "0".
                val history = (map["history"] ?: "1") == "1"
                val px = map["href"] ?: return fallback
                StringFlagOption(px, history)
            }
            "" -> RepeatAction
            "refresh" -> RepeatAction
            "post" -> {
                val history = (map["history"] ?: "0") == "1"
                val postParams = map["postparam"] ?: ""
                val href = map["href"] ?: return fallback
                if (postParams.isNotBlank()) RegisterPostAction(href, parsePostParams(postParams), history) else
                    PostAction(href, history)
            }
            "hidepageloader" -> HidePageLoaderAction
            "onbackpressedresult" -> {
                // toBoolean is true only for "true" in any letter case; any other present value
                // gives false.
                val success = (map["success"] ?: return fallback).toBoolean()
                OnBackPressedResultAction(success)
            }
            "endpageloading" -> {
                // All three keys are required. offsetHeight and scrollTop must also be integers or
                // parsing throws, and refresh-on-back counts as set only when it equals "1".
                val offsetHeight = map["body-offset-height"] ?: return fallback
                val scrollTop = map["body-scroll-top"] ?: return fallback
                val refresh = map["refresh-on-back"] ?: return fallback
                val history = refresh == "1"
                val hlinks = map["hlinks"]
                val hlinksTable: MutableMap<String, HeaderPair> = ConcurrentHashMap()
                if(hlinks != null) {
                    // Each hlinks key k is paired with the pattern "#k#" and its value, and the
                    // entry is stored under k.
                    for ((k, v) in mapParser(hlinks)) {
                        val linkTarget = LinkPattern("#$k#")
                        hlinksTable[k] = HeaderPair(linkTarget, v)
                    }
                }
                val direction = offsetHeight.toInt()
                scrollTop.toInt()
                val pageLoadParams = PageLoadParams(direction, history, hlinksTable)
                EndPageLoadingAction(pageLoadParams)
            }
            "planetfocus" -> {
                // Unlike the other numeric fields, a missing or non-integer focus returns the
                // fallback instead of throwing.
                val focus = (map["focus"] ?: return fallback).toIntOrNull() ?: return fallback
                PlanetFocusAction(focus)
            }
            "osappnotificationsettings" -> OsAppNotificationSettingsAction
            "osappsettings" -> OsAppSettingsAction
            "clientsettings" -> NullOption.INSTANCE
            "persistentgcstorageget" -> {
                // The persistent storage actions map to the Primary classes and the session
                // storage actions to the Secondary ones.
                val key = map["key"] ?: return fallback
                GetCachedPrimaryAction(key)
            }
            "persistentgcstorageset" -> {
                val key = map["key"] ?: return fallback
                val value = map["value"] ?: return fallback
                // ttl defaults to 0 when absent.
                val ttl = (map["ttl"] ?: "0").toLong()
                CachePrimaryValueAction(key, value, ttl)
            }
            "persistentgcstorageremove" -> {
                val key = map["key"] ?: return fallback
                RemovePrimaryKeyAction(key)
            }
            "sessiongcstorageget" -> {
                val key = map["key"] ?: return fallback
                GetCachedSecondaryAction(key)
            }
            "sessiongcstorageset" -> {
                val key = map["key"] ?: return fallback
                val value = map["value"] ?: return fallback
                val ttl = (map["ttl"] ?: "0").toLong()
                CacheSecondaryValueAction(key, value, ttl)
            }
            "sessiongcstorageremove" -> {
                val key = map["key"] ?: return fallback
                RemoveSecondaryKeyAction(key)
            }
            "reportevent" -> {
                val name = map["name"] ?: return fallback
                // mask defaults to 0, and params defaults to "{}" so the parser receives an empty
                // object.
                val mask = (map["mask"] ?: "0").toInt()
                val params = map["params"] ?: "{}"
                val xk = BridgeEvent(name, mask, mapParser(params))
                ReportEventAction(xk)
            }
            "sendcommand" -> {
                // Builds a line of the form ":prefix name p1 p2 :trailing", with each optional
                // part left out when blank. For example, prefix "srv", name "PING", params
                // ["a","b"] and trailing "hi" give ":srv PING a b :hi".
                val sb = StringBuffer()
                val name = map["name"] ?: return fallback
                if(name.isBlank()) return fallback
                val prefix = map["prefix"]
                if(!prefix.isNullOrBlank()) sb.append(":$prefix ")
                sb.append(name)
                val params = map["params"]
                if(!params.isNullOrBlank()) {
                    val lst = listParser(params)
                    sb.append(" ")
                    sb.append(lst.joinToString(" "))
                }
                val trailing = map["trailing"]
                if(!trailing.isNullOrBlank()) {
                    sb.append(" :")
                    sb.append(trailing)
                }
                val data = sb.toString()
                SendCommandAction(data)
            }
            "escapektml" -> {
                EscapeTextAction(map["data"] ?: return fallback)
            }
            "copytoclipboard" -> {
                CopyTextAction(map["data"] ?: return fallback)
            }
            "getsign" -> {
                GetSignAction(map["data"] ?: return fallback)
            }
            "bottomsheet" -> fallback
            "getkeyboardinfo" -> GetKeyboardInfoAction
            "getnavbarheight" -> GetNavBarHeightAction
            "getsysteminsets" -> GetSystemInsetsAction
            "getcurrentinsets" -> GetCurrentInsetsAction
            "getdisplaycutout" -> GetDisplayCutoutAction
            "setnavbarbackgroundcolor" -> {
                val color = map["color"] ?: return fallback
                // animationtime is 0 when absent; a non-numeric value throws.
                val animationTime = map["animationtime"]?.toInt() ?: 0
                SetNavBarBackgroundColorAction(color, animationTime)
            }
            "setnavbarmaskcolor" -> {
                val color = map["color"] ?: return fallback
                val animationTime = map["animationtime"]?.toInt() ?: 0
                SetNavBarMaskColorAction(color, animationTime)
            }
            "setnavbartextcolor" -> {
                val color = map["color"] ?: return fallback
                val animationTime = map["animationtime"]?.toInt() ?: 0
                SetNavBarTextColorAction(color, animationTime)
            }
            "setnavbarvisibility" -> {
                // Same toBoolean rule as onbackpressedresult.
                val visible = (map["visible"] ?: return fallback).toBoolean()
                SetNavBarVisibilityAction(visible)
            }
            "shownotifier" -> ShowNotifierAction
            "billing" -> {
                val param = map["param"] ?: ""
                BillingAction(param)
            }
            "showsmiles" -> {
                val elementId = map["elementid"] ?: return fallback
                val cursorPosition = map["cursorposition"] ?: return fallback
                ShowSmilesAction(elementId, cursorPosition)
            }
            "photo" -> {
                val postParams = map["postparam"] ?: ""
                val href = map["href"] ?: return fallback
                val history = (map["history"] ?: "0") == "1"
                // postparam defaults to empty and is still passed through parsePostParams.
                ProviderGroup(href, parsePostParams(postParams), history)
            }
            "pickphoto" -> {
                val postParams = map["postparam"] ?: ""
                val href = map["href"] ?: return fallback
                val history = (map["history"] ?: "0") == "1"
                PickPhotoAction(href, parsePostParams(postParams), history)
            }
            "share" -> {
                val str = map["text"] ?: return fallback
                // link defaults to an empty string.
                val image = map["link"] ?: ""
                ShareAction(str, image)
            }
            "confirm" -> {
                val text = map["text"] ?: return fallback
                val title = map["title"]
                val buttontextaccept = map["buttontextaccept"]
                val buttontextdecline = map["buttontextdecline"]
                val confirmaction = map["confirmaction"] ?: return fallback
                // The confirm action is built recursively, so a nested key that is missing yields
                // the fallback as the confirmed action. title and buttontextaccept may be null.
                ConfirmedAction(text, title, buttontextaccept, createAction(confirmaction))
            }
            "back" -> BackAction.INSTANCE
            "rateapp" -> RateAppAction
            "rateapp2" -> RateApp2Action
            "extlink" -> {
                val href = map["href"] ?: return fallback
                ExternalLinkAction(href)
            }
            "extlinkpost" -> {
                val href = map["href"] ?: return fallback
                val postParams = map["postparam"]
                val history = (map["history"] ?: "0") == "1"
                // history is used only when there are no post parameters.
                if(postParams.isNullOrBlank()) ExtLinkPostAction(href, history)
                else ExternalLinkPostAction(href, parsePostParams(postParams))
            }
            "join" -> {
                val text = map["planet"] ?: return fallback
                // focus defaults to 0; the first two constructor values are fixed.
                val focus = (map["focus"] ?: "0").toInt()
                JoinAction(false, focus, 4, text)
            }

            else -> fallback
        }
    }

    /**
     * Removes a single trailing "&" before handing the text to ListParser, e.g. "a=1&b=2&" becomes
     * "a=1&b=2". A null result from the parser becomes an empty list.
     */
    fun parsePostParams(rawPostParams: String): List<Any?> {
        val listParser = ListParser
        val idx = rawPostParams
        val sb = StringBuilder(idx)
        if(idx.endsWith("&")) sb.deleteCharAt(sb.length-1)
        return listParser(sb.toString()) ?: emptyList()
    }

    override fun build(glide: Glide, lifecycle: LifecycleObserver, treeNode: Loader, context: Context): ImageLoader =
        ImageLoader(glide, lifecycle, treeNode, context)

    override fun onResult(code: Int, result: Any?) {}

    override fun onScrollLimit(int1: Int, int2: Int, int3: Int, bool: Boolean) {}

    /**
     * Variant 20 loads Uri into AssetFileDescriptor and 21 loads Uri into InputStream, both with 0
     * as the second argument. Every other variant loads ModelSource into InputStream with 1.
     */
    override fun createModelLoader(rt: FontRequest): ResourceLoader = when (variant) {
        20 -> UriLoaderAdapter(rt.loaderFor(Uri::class.java, AssetFileDescriptor::class.java), 0)
        21 -> UriLoaderAdapter(rt.loaderFor(Uri::class.java, InputStream::class.java), 0)
        else -> UriLoaderAdapter(rt.loaderFor(ModelSource::class.java, InputStream::class.java), 1)
    }

    override fun onScrollProgress(int1: Int, int2: Int, int3: Int, int4: Int) {}

    /**
     * The bundle is ignored. Only a debug message is written, and only when that tag is loggable
     * at level 3, which is Log.DEBUG.
     */
    override fun logToAnalytics(bundle: Bundle) {
        if(Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        @JvmField
        var instance: JsBridgeHelper? = null

        // Retries with a doubling delay while locking reports a deadlock
        @JvmStatic
        suspend fun lockWithRetry(d : FileOutputStream): FileLock  {
            // Waits 10, 20, 40 … 40960 ms, which is 13 waits and about 81.9 s in total, then stops
            // once the delay doubles past 60000. The final lock call is not caught, so its
            // IOException propagates. Any other IOException is rethrown at once, and delay
            // suspends instead of blocking the thread.
            var retryDelay = 10L
            while(retryDelay <= 60000L) {
                try {
                    // Requests an exclusive lock from offset 0 over the largest possible length,
                    // which covers the whole file.
                    return d.channel.lock(0, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    val message = e.message
                    if (message == null || !message.contains("Resource deadlock would occur")) {
                        throw e
                    }
                    delay(retryDelay)
                    retryDelay *= 2L
                }
            }

            return d.channel.lock(0, Long.MAX_VALUE, false)
        }

        @JvmStatic
        fun parseProtocol(protocol: String): Protocol? {
            // Matching is exact and case-sensitive, so "HTTP/1.1" returns null. Any other name
            // beginning with "h3" maps to QUIC, and unknown names are logged before null is
            // returned.
            return when (protocol) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> if (protocol.startsWith("h3")) {
                    Protocol.QUIC
                } else {
                    ErrorLogger.logError("Unexpected protocol: ".plus(protocol))
                    null
                }
            }
        }
    }
}
