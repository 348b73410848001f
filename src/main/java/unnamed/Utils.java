/*
 * Static helpers used across the app. handleCoroutineException passes a coroutine failure to
 * registered handlers and then to the thread's uncaught handler. Several MD5 helpers hash strings,
 * streams, files and byte arrays to lowercase hex and compare without regard to case; checkFileMd5
 * builds on computeMd5. getDeviceId keeps a persistent id in a file under the app's files
 * directory. parseFontFamily reads a font-family XML resource into provider requests or local font
 * entries, using readCertificates and skipSubtree, while truncateTag and toAndroidLogLevel adapt
 * names and levels for Android logging.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.UUID;
import java.util.logging.Level;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ru.quarodex.andgalaxy.R;

public abstract class Utils {
    public static volatile String cachedValue;
    public static final Object lock = new Object();
    public static final ParcelStringWriter NONE_STATE = new ParcelStringWriter("NONE", 2);
    public static final ParcelStringWriter PENDING_STATE = new ParcelStringWriter("PENDING", 2);

    /**
     * Offers the exception to each registered ExceptionHandlerService in turn. A handler throwing
     * ExceptionSuccessfullyProcessed ends all processing at once; any other throw is reported to
     * the thread's uncaught handler, and the loop moves on to the next handler.
     */
    public static final void handleCoroutineException(Operation operation, Throwable exception) {
        for (ExceptionHandlerService handler : (Collection<ExceptionHandlerService>) ExceptionHandlers.services) {
            try {
                handler.handleException(exception);
            } catch (Throwable th) {
                if (th instanceof ExceptionSuccessfullyProcessed) {
                    return;
                }
                Throwable firstFailure;
                // A handler that rethrows the same exception is reported as it is; otherwise the
                // handler's own failure is wrapped, with the original added as suppressed.
                if (exception == th) {
                    firstFailure = exception;
                } else {
                    firstFailure = new RuntimeException("Exception while trying to handle coroutine exception", th);
                    CollectionUtils.addSuppressed(firstFailure, exception);
                }
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtHandler = currentThread.getUncaughtExceptionHandler();
                // A failure in the uncaught handler itself is swallowed so the remaining handlers
                // still run.
                try {
                    uncaughtHandler.uncaughtException(currentThread, firstFailure);
                } catch (Throwable ignored) {
                }
            }
        }
        try {
            // Attaches the coroutine context as a suppressed diagnostic so the final report shows
            // where the exception arose; a failure to attach is ignored.
            CollectionUtils.addSuppressed(exception, new DiagnosticCoroutineContextException((kotlin.coroutines.CoroutineContext) (Object) operation));
        } catch (Throwable ignored) {
        }
        Thread currentThread2 = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtHandler2 = currentThread2.getUncaughtExceptionHandler();
        try {
            // Unless a handler signalled ExceptionSuccessfullyProcessed, the exception reaches the
            // thread's uncaught handler last, after every registered handler has seen it.
            uncaughtHandler2.uncaughtException(currentThread2, exception);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits, or null if MD5 is unavailable.
     */
    public static final String md5Hex(String normadeSource) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(normadeSource.getBytes());
            byte[] digest = messagedigest.digest();
            StringBuffer hexString = new StringBuffer();
            for (byte anArray : digest) {
                // Masking with 255 turns a negative byte such as -1 into 255, giving 'ff'; the
                // loop pads values below 16, so 10 becomes '0a'.
                String hex = Integer.toHexString(255 & anArray);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Digests the stream in 8 KB chunks and returns lowercase hex, or null if MD5 is unavailable,
     * in which case the stream is not read or closed; once reading starts, the finally block
     * closes it on every path.
     */
    public static String computeMd5(FileInputStream fileInputStream) {
        MessageDigest messagedigest;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        byte[] buffer = new byte[8192];
        try {
            int i;
            // read returns -1 at the end of the stream; the loop also stops on a zero-byte read.
            while ((i = fileInputStream.read(buffer)) > 0) {
                messagedigest.update(buffer, 0, i);
            }
            // BigInteger drops leading zero digits, so %32s left-pads with spaces that then become
            // zeros; a digest starting with byte 0x0a gives a 31-digit 'a…' string, which is
            // restored to '0a…'.
            return String.format(Locale.ROOT, "%32s", new BigInteger(1, messagedigest.digest()).toString(16)).replace(' ', '0');
        } catch (IOException e2) {
            // I/O failures surface as an unchecked exception rather than a null result.
            throw new RuntimeException("Unable to process file for MD5", e2);
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Walks the views produced by DescendantViewsBlock one at a time through a coroutine-backed
     * iterator, giving each a ListenerHolder tag under remove_x_listener_tag_key if it has none.
     */
    public static final void clearViewTags(View view) {
        DescendantViewsBlock viewsBlock = new DescendantViewsBlock(view, null);
        SequenceIterator sequenceIterator = new SequenceIterator();
        sequenceIterator.nextStep = ContinuationFactory.createCoroutine(sequenceIterator, sequenceIterator, viewsBlock);
        while (sequenceIterator.hasNext()) {
            View view2 = (View) sequenceIterator.next();
            ListenerHolder listenerHolder = (ListenerHolder) view2.getTag(R.id.remove_x_listener_tag_key);
            if (listenerHolder == null) {
                listenerHolder = new ListenerHolder();
                view2.setTag(R.id.remove_x_listener_tag_key, listenerHolder);
            }
            ArrayList arrayList = listenerHolder.listeners;
            int lastIndex = arrayList.size() - 1;
            if (-1 < lastIndex) {
                throw StringUtils2.elementAccessError(arrayList, lastIndex);
            }
        }
    }

    /**
     * An absent or empty expected hash counts as a match, while a file that cannot be opened, or
     * an unavailable MD5, counts as a mismatch.
     */
    public static boolean checkFileMd5(File file, String expectedMd5) {
        String md5;
        if (expectedMd5 == null || expectedMd5.isEmpty()) {
            return true;
        }
        try {
            md5 = computeMd5(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            md5 = null;
        }
        if (md5 == null) {
            return false;
        }
        return md5.equalsIgnoreCase(expectedMd5);
    }

    /**
     * Unlike checkFileMd5, an empty expected hash or null data is a mismatch, and expectedMd5 must
     * not be null.
     */
    public static boolean checkBytesMd5(String expectedMd5, byte[] data) {
        String md5 = "";
        if (expectedMd5.isEmpty() || data == null) {
            return false;
        }
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(data);
            md5 = String.format(Locale.ROOT, "%32s", new BigInteger(1, messagedigest.digest()).toString(16)).replace(' ', '0');
        } catch (NoSuchAlgorithmException e) {
        }
        // If MD5 is unavailable, md5 stays empty, and the check fails because expectedMd5 is known
        // to be non-empty here.
        return md5.equalsIgnoreCase(expectedMd5);
    }

    /**
     * Looks up a string resource by name in the app's own package; getIdentifier returns 0 for an
     * unknown name, which gives null.
     */
    public static String getStringResource(Context context, String resourceName) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(resourceName, "string", context.getPackageName());
        if (resId == 0) {
            return null;
        }
        return resources.getString(resId);
    }

    /**
     * True only when the collection is sorted by a comparator equal to the given one; a SortedSet
     * with a null comparator is treated as natural order, and unsorted collections give false.
     */
    public static boolean hasComparator(Comparator comparator, Collection collection) {
        if (collection instanceof SortedSet) {
            Comparator sortedComparator = ((SortedSet) collection).comparator();
            if (sortedComparator == null) {
                sortedComparator = kotlin.comparisons.ComparisonsKt.naturalOrder();
            }
            return comparator.equals(sortedComparator);
        }
        if (collection instanceof SortedCollection) {
            return comparator.equals(((SortedCollection) collection).comparator);
        }
        return false;
    }

    /**
     * As signed bytes, continuation bytes 0x80–0xBF are -128..-65, so any byte above -65 starts a
     * character: 0xC3 (-61) does, 0xA9 (-87) does not.
     */
    public static boolean isUtf8Start(byte input) {
        return input > -65;
    }

    /**
     * Returns a stable id stored in files/tracer/device_id.txt. A trimmed, non-empty file wins;
     * otherwise an id left in the 'tracer' preferences is written to the file, or a new random
     * UUID when there is none.
     */
    public static final String getDeviceId(Context context) {
        SharedPreferences trackerPrefs = context.getSharedPreferences("tracer", 0);
        String legacyId = trackerPrefs.getString("device_id", null);
        // fallbackId is returned whenever the directory or file cannot be written: the legacy id
        // if present, otherwise a fixed placeholder UUID.
        String fallbackId = legacyId == null ? "00000000-0000-0000-0000-000000000000" : legacyId;
        File dir;
        try {
            dir = kotlin.io.FilesKt.resolve(context.getFilesDir(), "tracer");
            FileChecks.ensureDirectory(dir);
        } catch (IOException e) {
            return fallbackId;
        }
        File file = kotlin.io.FilesKt.resolve(dir, "device_id.txt");
        String persistedId = null;
        if (file.exists()) {
            try {
                // Content is trimmed, and an empty or unreadable file counts as having no stored
                // id, so a new one is written over it.
                String line = kotlin.text.StringsKt.trim(kotlin.io.FilesKt.readText(file, Utf8Charsets.CHARSET)).toString();
                if (line.length() > 0) {
                    persistedId = line;
                }
            } catch (Exception unused) {
            }
        }
        if (persistedId != null) {
            return persistedId;
        }
        String newId = legacyId != null ? legacyId : UUID.randomUUID().toString();
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
        } catch (IOException e2) {
            return fallbackId;
        }
        try {
            byte[] bytes = newId.getBytes(Utf8Charsets.CHARSET);
            fos.write(bytes);
            // sync() forces the bytes to storage before the preference copy can be removed.
            fos.getFD().sync();
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                try {
                    Logger2.closeSuppressed(fos, th);
                    throw th2;
                } catch (IOException e) {
                    return fallbackId;
                }
            }
        }
        try {
            fos.close();
        } catch (IOException e) {
            return fallbackId;
        }
        // The old preference is dropped only after a successful write and close, so a failed write
        // keeps the legacy id for the next call.
        if (legacyId != null) {
            trackerPrefs.edit().remove("device_id").apply();
        }
        return newId;
    }

    /**
     * Reads certificate sets from an array resource: id 0 or an empty array gives an empty list.
     * If the first entry is a reference (TypedValue type 1), each entry names a string array
     * forming one set; otherwise the array itself is one set. Each string is Base64-decoded with
     * default flags.
     */
    public static List<List<byte[]>> readCertificates(Resources resources, int i) {
        if (i == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray typedarray = resources.obtainTypedArray(i);
        try {
            if (typedarray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            List<List<byte[]>> certs = new ArrayList<>();
            if (typedarray.getType(0) == 1) {
                for (int j = 0; j < typedarray.length(); j++) {
                    int certId = typedarray.getResourceId(j, 0);
                    // Entries that resolve to id 0 are skipped rather than added as empty sets.
                    if (certId != 0) {
                        String[] data = resources.getStringArray(certId);
                        List<byte[]> listOfData = new ArrayList<>();
                        for (String str : data) {
                            listOfData.add(Base64.decode(str, 0));
                        }
                        certs.add(listOfData);
                    }
                }
            } else {
                String[] data = resources.getStringArray(i);
                List<byte[]> listOfData = new ArrayList<>();
                for (String str : data) {
                    listOfData.add(Base64.decode(str, 0));
                }
                certs.add(listOfData);
            }
            return certs;
        } finally {
            // Recycling in finally releases the TypedArray even on the early empty return or a
            // decode failure.
            typedarray.recycle();
        }
    }

    /**
     * With both a provider authority and a package it returns a ProviderFontFamilyEntry of font
     * requests; otherwise it returns a FontFilesEntry built from font children, or null when
     * nothing usable is found.
     */
    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int next;
        // Advances to the first START_TAG (2); reaching END_DOCUMENT (1) first means there is no
        // root element.
        do {
            next = parser.next();
            if (next == 2) break;
        } while(next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        // require throws XmlPullParserException unless the current event is a font-family start
        // tag.
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray typedarray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY);
            String authority = typedarray.getString(0);
            String pkg = typedarray.getString(5);
            String query = typedarray.getString(6);
            String secondaryQuery = typedarray.getString(2);
            int certs = typedarray.getResourceId(1, 0);
            // Missing attributes default to fetch strategy 1 and timeout 500.
            int fetchStrategy = typedarray.getInteger(3, 1);
            int timeout = typedarray.getInteger(4, 500);
            String variation = typedarray.getString(7);
            typedarray.recycle();
            if (authority != null && pkg != null) {
                // The certificates are read once and shared by every request built below.
                List<List<byte[]>> readCertificates = readCertificates(resources, certs);
                ArrayList requests = new ArrayList();
                // Reads children up to the font-family END_TAG (3); other events are passed over,
                // and unknown child elements are skipped whole.
                while (parser.next() != 3) { // 3 = end tag
                    if (parser.getEventType() != 2) continue;
                    if (parser.getName().equals("fallback")) {
                        TypedArray fallbackArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FALLBACK);
                        FontRequestInfo request;
                        try {
                            String fallbackQuery = fallbackArray.getString(0);
                            String fallbackFamilyName = fallbackArray.getString(1);
                            String fallbackSettings = fallbackArray.getString(2);
                            if (fallbackQuery == null) {
                                throw new XmlPullParserException("query attribute must be set in fallback element");
                            }
                            while (parser.next() != 3) skipSubtree(parser); // 3 = end tag
                            request = new FontRequestInfo(authority, pkg, fallbackQuery, readCertificates, fallbackFamilyName, fallbackSettings);
                        } finally {
                            fallbackArray.recycle();
                        }
                        requests.add(request);
                    } else skipSubtree(parser);
                }
                // Fallback children take precedence; the query attributes are used only when there
                // are none.
                if (!requests.isEmpty()) {
                    return new ProviderFontFamilyEntry(requests, fetchStrategy, timeout, variation);
                }
                // With query and secondaryQuery both set and no fallbacks, two requests are built,
                // in that order.
                if (query != null) {
                    requests.add(new FontRequestInfo(authority, pkg, query, readCertificates, null, null));
                    if (secondaryQuery != null) {
                        requests.add(new FontRequestInfo(authority, pkg, secondaryQuery, readCertificates, null, null));
                    }
                    return new ProviderFontFamilyEntry(requests, fetchStrategy, timeout, variation);
                }
                // With neither a query nor fallbacks, the problem is reported through
                // Logger3.illegalArgument.
                Logger3.illegalArgument("The provider font XML requires query attribute or fallback children.");
                return null;
            }
            // Without both authority and package, the family lists local font files.
            ArrayList result = new ArrayList();
            while(parser.next() != 3) { // 3 = end tag
                if (parser.getEventType() != 2) continue;
                if (parser.getName().equals("font")) {
                    // Each value prefers one attribute index and falls back to another when it is
                    // absent: weight 8 else 1, italic 6 else 2, ttc index 9 else 3, file name 7
                    // else 4.
                    int index = 8;
                    typedarray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT);
                    if (!typedarray.hasValue(8)) {
                        index = 1;
                    }
                    // Weight defaults to 400 when neither weight attribute is set.
                    int weight = typedarray.getInt(index, 400);
                    // Italic only when the value is exactly 1; the default 0 means upright.
                    boolean isItalic = typedarray.getInt(typedarray.hasValue(6) ? 6 : 2, 0) == 1;
                    int ttcIndex = 9;
                    if (!typedarray.hasValue(9)) {
                        ttcIndex = 3;
                    }
                    String filename = typedarray.getString(typedarray.hasValue(7) ? 7 : 4);
                    int ttcIntValue = typedarray.getInt(ttcIndex, 0);
                    // Index 5 when present, else 0; the same index is read both as a resource id
                    // and as a string.
                    int resIndex = 0;
                    resIndex = typedarray.hasValue(5) ? 5 : resIndex;
                    int resId = typedarray.getResourceId(resIndex, 0);
                    String varSettings = typedarray.getString(resIndex);
                    typedarray.recycle();
                    while (parser.next() != 3) skipSubtree(parser); // 3 = end tag
                    result.add(new FontFileEntry(weight, ttcIntValue, resId, varSettings, filename, isItalic));
                } else skipSubtree(parser);
            }
            // A family with no font children yields null rather than an empty entry.
            if (result.isEmpty()) return null;

            return new FontFilesEntry((FontFileEntry[]) result.toArray(new FontFileEntry[0]));
        }

        skipSubtree(parser);
        return null;
    }

    /**
     * Keeps Android log tags within 23 characters: a longer tag is cut to the part after its last
     * '.' or '$', then to its first 23 characters, so
     * 'com.example.app.VeryLongClassNameForLogging' becomes 'VeryLongClassNameForLog'.
     */
    public static String truncateTag(String tag) {
        if (tag.length() > 23) {
            int idx = -1;
            for (int i = tag.length() - 1; i >= 0; i--) {
                char c = tag.charAt(i);
                if (c == '.' || c == '$') {
                    idx = i;
                    break;
                }
            }
            // With no separator, idx stays -1, so substring(0) keeps the whole tag before the
            // length cut.
            tag = tag.substring(idx + 1);
        }
        return ("" + tag).substring(0, Math.min(tag.length(), 23));
    }

    /**
     * Maps java.util.logging levels to android.util.Log priorities by threshold: SEVERE to ERROR
     * (6), WARNING to WARN (5), INFO to INFO (4), FINE to DEBUG (3), and anything lower, such as
     * FINER, to VERBOSE (2); CONFIG (700) lies between FINE (500) and INFO (800), so it maps to 3.
     */
    public static int toAndroidLogLevel(Level level) {
        if (level.intValue() >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (level.intValue() >= Level.WARNING.intValue()) {
            return 5;
        }
        if (level.intValue() >= Level.INFO.intValue()) {
            return 4;
        }
        if (level.intValue() >= Level.FINE.intValue()) {
            return 3;
        }
        return 2;
    }

    /**
     * Must be called just after a start tag is read; it consumes events until that element closes.
     * Depth starts at 1, each START_TAG (2) adds one and each END_TAG (3) removes one, so after
     * reading <a> in <a><b/></a> it sees start b (2), end b (1), end a (0) and stops.
     */
    public static void skipSubtree(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case 2:
                    ++depth;
                    break;
                case 3:
                    --depth;
                    break;
            }
        }
    }
}
