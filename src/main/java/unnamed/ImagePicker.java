/*
 * Each entry point stores the target URL and post data on the instance. The chosen image then
 * reaches handleResult, which reads it on a new thread, posts it as a multipart form and gives the
 * callback the answer text or the exception on the UI thread. A later start or takePhoto replaces
 * the values an earlier one stored.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Picks a photo (request 668) or takes one with the camera (request 666, written to cameraUri)
 * for a browser page, then posts it with the page's post data (NameValuePairs) to postUrl.
 * Reading images needs a permission first (request 671); a denial goes to onDenied.
 */
public final class ImagePicker {
    public static final Object LOCK = new Object();

    public final Activity activity;
    public final Function1 onDenied;
    public final ImageResultCallback resultCallback;
    /**
     * Each takePhoto replaces this with the new media entry the camera writes to.
     */
    public Uri cameraUri;
    public String postUrl;
    public boolean toHistory;
    /**
     * Starts empty, so an upload before any start posts the image alone.
     */
    public List postData = EmptyItems.INSTANCE;

    public ImagePicker(Activity activity, Function1 onDenied, ImageResultCallback resultCallback) {
        this.activity = activity;
        this.onDenied = onDenied;
        this.resultCallback = resultCallback;
    }

    private static String readPermission() {
        // API 33 and later need READ_MEDIA_IMAGES for images; earlier releases use
        // READ_EXTERNAL_STORAGE.
        return android.os.Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.READ_EXTERNAL_STORAGE";
    }

    /** Opens the picker for an image to post to url; asks for the read permission first. */
    public final void start(String url, List postData, boolean toHistory) {
        // Stored before the permission check, so the values are already set when the method
        // returns early.
        this.postUrl = url;
        this.postData = postData;
        this.toHistory = toHistory;
        String permission = readPermission();
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // This call opens no picker; the answer to the permission request arrives under code
            // 671.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 671);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), 668);
    }

    /** Opens the camera; the photo is written to a new media entry, kept as cameraUri. */
    public final void takePhoto(String url, List postData, boolean toHistory) {
        this.postUrl = url;
        this.postData = postData;
        this.toHistory = toHistory;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A new, empty JPEG entry in external images, which the camera fills.
        this.cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, 666);
    }

    /** Posts an image shared to the app (uri) to url, as a picked image is posted. */
    public final void upload(Uri uri, String url) {
        this.postUrl = url;
        // Reuses the post data and callback left by the last start or takePhoto.
        handleResult(uri, null, url, this.postData, this.resultCallback);
    }

    /**
     * Posts the image at uri with the post data to postUrl on a background thread; the callback
     * gets the server's answer text, or the error. False when there is no image.
     */
    public final boolean handleResult(final Uri uri, Intent intent, final String postUrl, final List postData,
            final ImageResultCallback callback) {
        // With no image, no thread starts and the caller gets false.
        if (uri == null) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    String type = activity.getContentResolver().getType(uri);
                    byte[] bytes;
                    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        // The whole image is buffered in memory, 8 KB per read, until read reports
                        // the end of the stream.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                        bytes = out.toByteArray();
                    }
                    MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    // A post data entry that is not a NameValuePair throws ClassCastException,
                    // which reaches the callback as the error.
                    for (Object o : postData) {
                        NameValuePair pair = (NameValuePair) o;
                        body.addFormDataPart(pair.name, pair.value);
                    }
                    // When the provider reports no type, the file part is sent as image/jpeg.
                    body.addFormDataPart("file", "image", RequestBody.create(bytes,
                            MediaType.parse(type != null ? type : "image/jpeg")));
                    Request request = new Request.Builder().url(postUrl).post(body.build()).build();
                    // execute blocks this worker thread. Any HTTP status counts as an answer, so
                    // an error page's body arrives as text and a missing body as the empty string.
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        result = response.body() != null ? response.body().string() : "";
                    }
                } catch (Exception e) {
                    // Any failure, from reading the URI to the network call, reaches the callback
                    // as the exception object.
                    result = e;
                }
                final Object outcome = result;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.invoke(outcome);
                    }
                });
            }
        }).start();
        // True means the post was started, not that it succeeded.
        return true;
    }
}
