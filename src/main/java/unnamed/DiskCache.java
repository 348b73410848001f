/*
 * Keys map to records in an in-memory LinkedHashMap that open rebuilds from the files found on
 * disk; the files hold the data. A write goes through edit, which hands out a CacheEditor for the
 * key, then completeEdit, which writes every value to a .tmp file, renames it over the real file
 * and only then registers the key. snapshot opens one stream per value and removeKey deletes the
 * files. The instance methods are synchronized on the cache and completeEdit locks the same
 * object, so these steps never interleave.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * A cache of string values on disk, in its own directory: each key holds valueCount values, one
 * file each, named after the key's hex form and the value's index. An edit is written when it is
 * completed, through a temporary file per value, so a reader never sees half a value.
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;
    /**
     * Holds only keys whose every value file existed at open or whose edit completed.
     */
    public final LinkedHashMap<String, CacheRecord> entries = new LinkedHashMap<>();

    private DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** Opens the cache in directory, creating it if needed, and finds the keys it already holds. */
    public static DiskCache open(File directory, int valueCount) throws IOException {
        // An existing directory skips mkdirs; mkdirs returning false with no directory there means
        // it couldn't be made.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create cache directory " + directory);
        }
        DiskCache cache = new DiskCache(directory, valueCount);
        // listFiles gives null on an I/O error, and then the cache opens with no keys.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // A leftover temporary file comes from a write that never reached its rename, so
                // it is deleted.
                if (name.endsWith(".tmp")) {
                    file.delete();
                } else if (name.endsWith(".0")) {
                    String key = fromHex(name.substring(0, name.length() - 2));
                    // Names that aren't even-length hex give null and are skipped, as are keys
                    // with a missing value file.
                    if (key != null && cache.complete(key)) {
                        cache.entries.put(key, new CacheRecord(key));
                    }
                }
            }
        }
        return cache;
    }

    public synchronized CacheEditor edit(String key) {
        CacheRecord record = entries.get(key);
        // An unknown key gets a fresh record that isn't stored until completeEdit succeeds.
        return new CacheEditor(this, record != null ? record : new CacheRecord(key));
    }

    /** Writes the edit's values when success is true; drops them otherwise. */
    public static void completeEdit(DiskCache cache, CacheEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            String key = editor.record.key;
            // A failed edit writes nothing and leaves the previous values and entry as they were.
            if (!success) {
                return;
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File file = cache.file(key, i);
                File tmp = new File(file.getPath() + ".tmp");
                // A value the editor never set is written as an empty file.
                String value = editor.values[i] == null ? "" : editor.values[i];
                // try-with-resources closes the temporary file before the rename.
                try (OutputStream out = new FileOutputStream(tmp)) {
                    out.write(value.getBytes(StandardCharsets.UTF_8));
                }
                // A failed rename stops the edit with values below index i already replaced, and a
                // new key is not added.
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                    throw new IOException("cannot write " + file);
                }
            }
            // Registered only after all values are in place, so snapshot never finds a new key
            // with files still missing.
            cache.entries.put(key, editor.record);
        }
    }

    /** The key's values as streams, or null when the key isn't held. */
    public synchronized StreamHolder snapshot(String key) throws IOException {
        // Only the map is checked here; a file removed behind the cache's back surfaces as the
        // IOException below.
        if (!entries.containsKey(key)) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new FileInputStream(file(key, i));
            }
        } catch (IOException e) {
            // Streams opened before the failure are closed, and returning null makes the key look
            // absent.
            for (InputStream stream : streams) {
                if (stream != null) {
                    stream.close();
                }
            }
            return null;
        }
        // The caller owns the open streams from here on.
        return new StreamHolder(streams);
    }

    public synchronized void removeKey(String key) throws IOException {
        for (int i = 0; i < valueCount; i++) {
            File file = file(key, i);
            // Missing files are fine; only a file that exists but won't delete throws, and then
            // the key stays in entries.
            if (file.exists() && !file.delete()) {
                throw new IOException("cannot delete " + file);
            }
        }
        entries.remove(key);
    }

    /** Values are written when their edit completes, so there is nothing left to write. */
    public synchronized void flush() throws IOException {
    }

    private boolean complete(String key) {
        // True only when every index from 0 to valueCount-1 has a regular file; with valueCount 0
        // it is always true.
        for (int i = 0; i < valueCount; i++) {
            if (!file(key, i).isFile()) {
                return false;
            }
        }
        return true;
    }

    private File file(String key, int index) {
        // Example: key "ab" with index 2 gives the file "6162.2" inside directory.
        return new File(directory, toHex(key) + "." + index);
    }

    private static String toHex(String key) {
        StringBuilder sb = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            // Two lowercase hex digits per UTF-8 byte; masking with 0xF keeps negative bytes in 0
            // to 15. Example: 'a' is 0x61, giving "61".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    private static String fromHex(String hex) {
        // An odd length can't form whole bytes.
        if (hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            // Character.digit gives -1 for a non-hex character, so such names are not keys.
            if (hi < 0 || lo < 0) {
                return null;
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        // Reverses toHex, so fromHex(toHex(k)) gives back k for any key.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
