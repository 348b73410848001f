/*
 * Holds one object in wrapped and implements many unrelated library callbacks, each of which casts
 * wrapped to the type it needs. A call therefore succeeds only when wrapped holds the type that
 * method expects, and the constructor used decides that type. The method groups cover
 * swipe-to-dismiss, telemetry over a binder, nested-scroll flings, stream-to-file encoding,
 * WebView provider boundaries, profile-installer results, a disk-backed key store, HTTP posts,
 * gets and schema fetches, a flow collection and a settable pending result. The methods here never
 * reassign wrapped, so one instance serves only the group matching its object.
 */
package unnamed

import android.os.Parcel
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.OverScroller
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig
import androidx.webkit.internal.WebViewProviderFactory
import androidx.webkit.internal.WebViewProviderFactoryAdapter
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.util.LruCache
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.GmsClient
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zai
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface
import org.chromium.support_lib_boundary.WebViewBuilderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Adapter whose behaviour depends on the object held in [wrapped].
 */
class MultiServiceAdapter : AccessibilityViewCommand, RemoteCall<Any, Any>, DifferentialMotionFlingTarget, BoundsCallback, Query, Encoder<Any?>,
    ValueStream, WebViewProviderFactory, ProfileInstaller.DiagnosticsCallback, KeyValueStore, Option.CacheKeyUpdater<Any?>, HttpTransport {

    /**
     * Assigned only in constructors here; its runtime type fixes which methods of this class can
     * run without a cast failure.
     */
    @JvmField
    var wrapped: Any? = null

    /**
     * The code picks what wrapped holds: 6 gives an LruCache of 500 entries, 23 a 4-byte ByteBuffer
     * used by update, anything else an EntryMap.
     */
    constructor(value: Int) {
        when (value) {
            6 -> LruCache<Any, Any>(500L)
            23 -> ByteBuffer.allocate(4)
            else -> EntryMap()
        }.also { wrapped = it }
    }

    /**
     * Completes the pending result once. Under the pending object's lock, the first call stores an
     * Outcome and notifies both listener lists; a later call, including one after setError, finds
     * an outcome and does nothing.
     */
    fun setResult(value: Any?) {
        val pending = wrapped as PendingResult
        synchronized(pending) {
            if (pending.outcome == null) {
                pending.outcome = Outcome(value)
                // Success listeners receive the value with flag 1 and failure listeners receive
                // null with flag 0, each wrapped in a ListenerCall.
                Listeners.dispatch(pending.successListeners as ArrayList<*>, ListenerCall(pending, value, 1))
                Listeners.dispatch(pending.failureListeners as ArrayList<*>, ListenerCall(pending, null, 0))
                return
            }
        }
    }

    /**
     * When the behavior allows it, slides the view a full width off screen, makes it transparent
     * and tells the listener, returning true. Otherwise it returns false and leaves the view
     * untouched.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = wrapped as SwipeDismissBehavior<*>
        val canDismiss = behavior.canSwipeDismissView(view)
        if (canDismiss) {
            // Layout direction 1 is right-to-left.
            val rtl = view.layoutDirection == 1
            val direction = LibraryAccess.get(behavior, "swipeDirection") as Int
            // Direction 0 in right-to-left or direction 1 in left-to-right moves the view left.
            // For example, a 300-pixel view with direction 1 in left-to-right shifts by -300, and
            // every other combination shifts by +300.
            val offset = if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            val listener = behavior.listener
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    /**
     * Writes the telemetry record into a parcel after the service's interface token, sends it over
     * the service binder, then completes the task with null.
     */
    override fun accept(client: Any, completion: Any) {
        val task = completion as TaskCompletionSource<Any?>
        val service: zaa = (client as GmsClient<*>).getService() as zai
        val data = wrapped as TelemetryData
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(LibraryAccess.get(service, "zab") as String)
        // Writes a non-null marker ahead of the record, the usual layout for a parcelable
        // argument.
        parcel.writeInt(1)
        data.writeToParcel(parcel, 0)
        try {
            // Flag 1 makes the call one-way, so no reply parcel is passed. The finally recycles
            // the parcel even if transact throws, and in that case the task is never completed.
            service.asBinder().transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        task.setResult(null)
    }

    /**
     * A zero velocity returns false. Otherwise any running scroller animation is aborted so the
     * new fling starts from rest, and the velocity is truncated to an Int; for example, 0.6
     * becomes 0 yet the method still returns true.
     */
    override fun startDifferentialMotionFling(f: Float): Boolean {
        if (f == 0f) return false
        stopDifferentialMotionFling()
        (wrapped as NestedScrollView).fling(f.toInt())
        return true
    }

    /**
     * Returns the layout manager's width minus its right padding, the x at which children must
     * end.
     */
    override fun getRemainingScroll(): Int {
        val state = wrapped as RecyclerView.LayoutManager
        return state.width - state.getPaddingRight()
    }

    /**
     * Copies the stream to the file through a 64 KiB array borrowed from the pool. It returns true
     * only when the loop reached end of stream and the file stream closed without an IOException.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val input = data as InputStream
        val pool = wrapped as ArrayPool
        // The buffer is put back in the finally, so the pool gets it back on success and failure
        // alike.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            val fileOutput = FileOutputStream(file)
            output = fileOutput
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                fileOutput.write(buffer, 0, read)
            }
            // Closing inside the try lets an error on close count as a failed encode; the second
            // close in the finally then has no further effect.
            fileOutput.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG. The failure is only logged, never rethrown, and the method
            // returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }

    override fun getWebViewFeatures(): Array<String> {
        return (wrapped as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Start edge including left decoration and margin; for example, left 100, decoration 8 and
     * margin 4 give 88.
     */
    override fun getChildStart(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return view.left - (wrapped as RecyclerView.LayoutManager).getLeftDecorationWidth(view) - params.leftMargin
    }

    /**
     * These three getters each pass the boundary object's raw value to castToSuppLibClass along
     * with the interface type to expose.
     */
    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            DropDataContentProviderBoundaryInterface::class.java,
            (wrapped as WebViewProviderFactoryBoundaryInterface).dropDataProvider
        ) as DropDataContentProviderBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (wrapped as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (wrapped as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    // The factory's other members are the library's own adapter over the same boundary object.
    override fun getWebViewBuilder(): WebViewBuilderBoundaryInterface {
        return WebViewProviderFactoryAdapter(wrapped as WebViewProviderFactoryBoundaryInterface).webViewBuilder
    }

    /**
     * A new WebViewProviderFactoryAdapter is built on every call, so these delegating methods keep
     * nothing between calls.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return WebViewProviderFactoryAdapter(wrapped as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
    }

    override fun getServiceWorkerController(): ServiceWorkerControllerBoundaryInterface {
        return WebViewProviderFactoryAdapter(wrapped as WebViewProviderFactoryBoundaryInterface).serviceWorkerController
    }

    override fun getTracingController(): TracingControllerBoundaryInterface {
        return WebViewProviderFactoryAdapter(wrapped as WebViewProviderFactoryBoundaryInterface).tracingController
    }

    override fun getProxyController(): ProxyControllerBoundaryInterface {
        return WebViewProviderFactoryAdapter(wrapped as WebViewProviderFactoryBoundaryInterface).proxyController
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return WebViewProviderFactoryAdapter(wrapped as WebViewProviderFactoryBoundaryInterface).profileStore
    }

    override fun startUpWebView(config: WebViewStartUpConfig, callback: WebViewCompat.WebViewStartUpCallback) {
        WebViewProviderFactoryAdapter(wrapped as WebViewProviderFactoryBoundaryInterface).startUpWebView(config, callback)
    }

    /**
     * Logs one fixed message and ignores the code and data.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the result code to its name, logs it, and records the code on the receiver. A code with
     * no name, such as 9, logs an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 go to the error log with data as the throwable. For example, code 7
        // logs RESULT_IO_EXCEPTION with the passed exception, while code 2 gives a debug line.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (wrapped as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Calls the view's getVerticalScrollFactorCompat by reflection and negates the result, so a
     * factor of 64.0 is returned as -64.0.
     */
    override fun getScaledScrollFactor(): Float {
        return -(LibraryAccess.call(wrapped as NestedScrollView, "getVerticalScrollFactorCompat", arrayOf<Class<*>>()) as Float)
    }

    /**
     * Returns a copy of the current keys, so later puts and removes leave the returned set
     * unchanged.
     */
    override fun keySet(): Set<String> {
        return HashSet((wrapped as DiskCache).entries.keys)
    }

    /**
     * Feeds the key bytes, then the integer's four big-endian bytes, into the digest. A null value
     * adds nothing, not even the key.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        val number = value as Int? ?: return
        digest.update(keyBytes)
        // The lock serializes use of the one shared four-byte buffer. Rewinding to position 0 lets
        // each putInt overwrite the same bytes; for example, 258 yields 00 00 01 02.
        synchronized(wrapped as ByteBuffer) {
            ((wrapped as ByteBuffer) as Buffer).position(0)
            digest.update((wrapped as ByteBuffer).putInt(number).array())
            return
        }
    }

    /**
     * Stores the string under the key in value slot 0, commits or drops the edit, then flushes. An
     * IOException at any step is swallowed, so the caller gets no sign of a failed write.
     */
    override fun put(key: String, newValue: Any?) {
        val text = newValue as String?
        val store = wrapped as DiskCache
        try {
            val editor = store.edit(key)
            // Index 0 is the only value slot this store uses, matching getString(0) in lookup.
            editor.set(0, text)
            val failed = editor.failed
            val owner = editor.cache as DiskCache
            if (failed) {
                // A failed edit drops the entry instead of keeping partial data.
                DiskCache.completeEdit(owner, editor, false)
                owner.removeKey((editor.record as CacheRecord).key)
            } else {
                DiskCache.completeEdit(owner, editor, true)
            }
            // The flush runs after both the committed and the dropped edit.
            store.flush()
        } catch (e: IOException) {
        }
    }

    /**
     * Reads the NestedScrollView's mScroller field by reflection and stops its animation at once.
     */
    override fun stopDifferentialMotionFling() {
        (LibraryAccess.get(wrapped as NestedScrollView, "mScroller") as OverScroller).abortAnimation()
    }

    /**
     * Builds a POST body from the parts and enqueues it on the wrapped client, reporting through a
     * ResponseHandler of kind 1.
     */
    override fun post(url: String, parts: ArrayList<*>, headers: Map<*, *>, callback: ResponseCallback) {
        val images = ArrayList<Any?>()
        val size = parts.size
        var index = 0
        var imageIndex = 0
        // The first pass only collects image parts; whether any were found picks the body format
        // below.
        while (imageIndex < size) {
            val part = parts[imageIndex]
            imageIndex++
            if (part is ImageParam) {
                images.add(part)
            }
        }
        val body: RequestBody
        // Without image parts the fields go out as a URL-encoded form, otherwise as multipart data.
        if (images.size == 0) {
            val form = FormBody.Builder()
            val count = parts.size
            // Parts that are not name-value pairs are skipped here, but every element must still
            // be a RequestParam or the cast throws.
            while (index < count) {
                val item = parts[index]
                index++
                val part = item as RequestParam
                if (part is NameValuePair) {
                    val name = part.name
                    val text = part.value
                    // Names and values are percent-encoded (the form encode set) before going into
                    // the form body.
                    form.add(name, text)
                }
            }
            body = form.build()
        } else {
            // A random UUID string serves as the boundary, so each request gets a fresh one.
            val boundaryText = UUID.randomUUID().toString()
            val boundary = MultipartBody.Builder(boundaryText)
            val bodyParts = ArrayList<Any?>()
            val count = parts.size
            while (index < count) {
                val item = parts[index]
                index++
                val part = item as RequestParam
                if (part is NameValuePair) {
                    val name = part.name
                    val text = part.value
                    // Text fields go out as UTF-8 bytes with no content type and no file name.
                    val bytes = text.toByteArray(Charsets.UTF_8)
                    val length = bytes.size
                    bodyParts.add(MultipartBody.Part.createFormData(name, null, bytes.toRequestBody(null, 0, length)))
                    continue
                }
                // A part of neither kind goes to noWhenBranchMatched, and the request is not sent.
                if (part !is ImageParam) {
                    FatalErrors.noWhenBranchMatched()
                    return
                }
                val name = part.name
                val mimeType = part.mimeType
                val type = if (mimeType != null) {
                    mimeType.toMediaType()
                } else {
                    "image/*".toMediaType()
                }
                // Each image is wrapped in a StreamBody carrying its media type and stream, and is
                // added under the field name image with the part's name as file name.
                val stream = part.stream
                val content = StreamBody()
                content.contentType = type
                content.stream = stream
                bodyParts.add(MultipartBody.Part.createFormData("image", name, content))
            }
            val formType = "multipart/form-data".toMediaType()
            // Since this branch runs only after at least one image part was found, bodyParts has
            // an entry by the time these checks run.
            if (!formType.type.equals("multipart")) {
                throw IllegalArgumentException("multipart != $formType")
            }
            if (bodyParts.isEmpty()) {
                throw IllegalStateException("Multipart body must have at least one part.")
            }
            boundary.setType(formType)
            for (bodyPart in bodyParts) {
                boundary.addPart(bodyPart as MultipartBody.Part)
            }
            body = boundary.build()
        }
        val request = Request.Builder()
        request.url(url)
        request.method("POST", body)
        request.headers((headers as Map<String, String>).toHeaders())
        // The built request is enqueued rather than executed, so post returns before any response,
        // and results reach callback only through the ResponseHandler.
        val call = request.build()
        (wrapped as OkHttpClient).newCall(call).enqueue(ResponseHandler(1, callback))
    }

    /**
     * Same path as post but with no method or body set, so the builder's default GET is used.
     */
    override fun get(url: String, headers: Map<*, *>, callback: ResponseCallback) {
        val request = Request.Builder()
        request.url(url)
        request.headers((headers as Map<String, String>).toHeaders())
        val call = request.build()
        (wrapped as OkHttpClient).newCall(call).enqueue(ResponseHandler(1, callback))
    }

    override fun handleRequest(input: QueryInput): Action {
        return (wrapped as Query).handleRequest(input)
    }

    override fun getChildView(i: Int): View? {
        return (wrapped as RecyclerView.LayoutManager).getChildAt(i)
    }

    /**
     * Removes the key and flushes the store. I/O errors are dropped as in put.
     */
    override fun remove(key: String) {
        val store = wrapped as DiskCache
        try {
            store.removeKey(key)
            store.flush()
        } catch (e: IOException) {
        }
    }

    // Tries each host in turn and returns the first schema it serves.
    fun fetchConfig(list: List<*>): ServerConfig? {
        // Each host is tried in list order with https, its default port 443 and the path
        // v1/schema. An IOException, a non-success status, bad JSON or ok set to false moves on to
        // the next host.
        for (host in list as List<String>) {
            val url = HttpUrl.Builder()
            url.scheme("https")
            url.host(host)
            url.port(HttpUrl.defaultPort("https"))
            url.addPathSegment("v1")
            url.addPathSegment("schema")
            try {
                val client = wrapped as OkHttpClient
                val request = Request.Builder()
                request.url(url.build())
                val call = request.build()
                // execute blocks the calling thread until the response arrives.
                val response = client.newCall(call).execute()
                if (response.isSuccessful) {
                    val body = response.body!!
                    val text = body.string()
                    val json = JSONObject(text)
                    if (json.getBoolean("ok")) {
                        val data = json.getJSONObject("data")
                        // parseServerConfig throws JSONException on a missing or mistyped field,
                        // which the catch turns into trying the next host.
                        val config = parseServerConfig(data)
                        config.host = host
                        return config
                    }
                }
            } catch (e: IOException) {
            } catch (e: JSONException) {
            }
        }
        // If no host yields a schema, or the list is empty, there is no config.
        return null
    }

    /**
     * When a child exists at i, it is detached through RecyclerView's dispatchChildDetached by
     * reflection and its animation is cleared. removeViewAt runs for the index either way.
     */
    fun removeChildAt(i: Int) {
        val recyclerView = wrapped as RecyclerView
        val child = recyclerView.getChildAt(i)
        if (child != null) {
            LibraryAccess.call(recyclerView, "dispatchChildDetached", arrayOf<Class<*>>(View::class.java), child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    override fun getChildCount(): Int {
        return (wrapped as RecyclerView.LayoutManager).getPaddingLeft()
    }

    /**
     * Mirror of getChildStart; for example, right 400, decoration 8 and margin 4 give 412.
     */
    override fun getChildEnd(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return view.right + (wrapped as RecyclerView.LayoutManager).getRightDecorationWidth(view) + params.rightMargin
    }

    /**
     * Hands the current continuation to runWithCoroutine, which returns either Unit or the
     * suspension marker.
     */
    override suspend fun collectInto(collector: FlowCollector<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { runWithCoroutine(collector, it) }
    }

    /**
     * Calls the wrapped two-argument function with a SafeSink around the collector and releases
     * the sink once the function finishes, either at once or on resume. On any failure the sink is
     * released before the exception is rethrown.
     */
    fun runWithCoroutine(collector: FlowCollector<Any?>, continuation: Continuation<*>?): Any? {
        val frame: CollectFrame
        if (continuation is CollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CollectFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val unit = Unit
        val active: SafeSink
        // Label 1 means the function suspended earlier, so the sink saved in the frame is the one
        // to release.
        if (label != 0) {
            if (label != 1) {
                Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            active = frame.collector
            try {
                result?.getOrThrow()
            } catch (e: Throwable) {
                active.release()
                throw e
            }
        } else {
            result?.getOrThrow()
            val checked = SafeSink(collector, frame.context)
            var outcome: Any? = null
            try {
                // The sink and label are stored before the call so that a resume after suspension
                // finds them.
                frame.collector = checked
                frame.label = 1
                outcome = (wrapped as Function2<Any?, Any?, Any?>).invoke(checked, frame)
            } catch (e: Throwable) {
                checked.release()
                throw e
            }
            val suspended = COROUTINE_SUSPENDED
            // Only a suspension marker returns early, leaving the sink unreleased until the frame
            // resumes.
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
            active = checked
        }
        active.release()
        return unit
    }

    /**
     * Reads value slot 0 of the key's snapshot, the same slot put writes; I/O errors give null.
     */
    override fun lookup(s: String): Any? {
        return try {
            (wrapped as DiskCache).snapshot(s).getString(0)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Mirror of setResult for failure: the first completion wins, stores the error wrapped in a
     * Failure, and passes the error to both listener lists.
     */
    fun setError(error: Throwable) {
        val pending = wrapped as PendingResult
        synchronized(pending) {
            if (pending.outcome == null) {
                val failure = Failure(error)
                pending.outcome = Outcome(failure)
                Listeners.dispatch(pending.successListeners as ArrayList<*>, ListenerCall(pending, error, 1))
                Listeners.dispatch(pending.failureListeners as ArrayList<*>, ListenerCall(pending, error, 0))
                return
            }
        }
    }

    /**
     * Stores the given object as is; its type decides which methods can run.
     */
    constructor(wrapped: Any?) {
        this.wrapped = wrapped
    }

    /**
     * Builds the client used by post, get and fetchConfig: no retry on connection failure, the
     * header interceptor, and 10-second connect, read and write timeouts.
     */
    constructor(entry: AppInfo, account: RequestContext) {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(false)
        val item = GalaxyHeaderInterceptor(entry, account)
        builder.interceptors().add(item)
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.readTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(10L, TimeUnit.SECONDS)
        wrapped = builder.build()
    }

    /**
     * Leaves wrapped null, so methods that cast it to a non-null type throw until it is set.
     */
    constructor()

    companion object {
        // Reads version, the API provider names, chat servers with their ports, and reserved
        // servers keyed by alias. Every one of these fields is required, and a missing one throws
        // JSONException.
        @JvmStatic
        @Throws(JSONException::class)
        fun parseServerConfig(json: JSONObject): ServerConfig {
            val chat = ArrayList<ChatServer>()
            val reserved = LinkedHashMap<String, ReservedServer>()
            val providers = ArrayList<String>()
            val version = json.getInt("version")
            val providerArray = json.getJSONArray("apiProviders")
            val providerCount = providerArray.length()
            for (index in 0 until providerCount) {
                val provider = providerArray.getString(index)
                providers.add(provider)
            }
            val chatArray = json.getJSONArray("chat")
            val chatCount = chatArray.length()
            for (index in 0 until chatCount) {
                val entry = chatArray.getJSONObject(index)
                val server = ChatServer(entry.getString("addr"))
                val ports = entry.getJSONArray("ports")
                val portCount = ports.length()
                for (portIndex in 0 until portCount) {
                    val portEntry = ports.getJSONObject(portIndex)
                    val port = portEntry.getInt("port")
                    val tls = portEntry.getInt("tls")
                    // Only tls equal to 1 marks a port secure; 0, 2 or any other number leaves it
                    // plain.
                    var secure = true
                    if (tls != 1) {
                        secure = false
                    }
                    server.addPort(port, secure)
                }
                chat.add(server)
            }
            val reservedArray = json.getJSONArray("reservedServers")
            val reservedCount = reservedArray.length()
            for (index in 0 until reservedCount) {
                val entry = reservedArray.getJSONObject(index)
                val reservedServer = ReservedServer(entry.getString("alias"))
                val servers = entry.getJSONArray("servers")
                val serverCount = servers.length()
                for (serverIndex in 0 until serverCount) {
                    val address = ServerEntry(servers.getString(serverIndex))
                    reservedServer.servers.add(address)
                }
                // Aliases are map keys, so a repeated alias keeps the later entry while holding
                // the position of the first one.
                reserved.put(reservedServer.alias, reservedServer)
            }
            // The parsed items are copied into fresh collections owned by the config, so the
            // temporary ones built above are not shared with it.
            val config = ServerConfig()
            config.version = version
            val chatList = ArrayList<ChatServer>()
            config.chatServers = chatList
            val reservedMap = LinkedHashMap<String, ReservedServer>()
            config.reservedServers = reservedMap
            val providerList = ArrayList<String>()
            config.apiProviders = providerList
            chatList.addAll(chat)
            reservedMap.putAll(reserved)
            providerList.addAll(providers)
            return config
        }
    }
}
