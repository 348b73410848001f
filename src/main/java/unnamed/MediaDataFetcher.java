/*
 * Glide DataFetcher that serves three kinds of load, chosen by mode. Mode 0 queries a content Uri
 * through a Context for its "_data" file path and delivers a File. Mode 1 converts a byte array
 * with a ByteArrayLoader.Converter. Mode 2 decodes a string through a DataUrlLoader.DataDecoder.
 * In mode 2, loadData stores the decoded stream in data so that cleanup can close it afterward.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.DataUrlLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class MediaDataFetcher implements DataFetcher {
    public static final String[] PROJECTION = {"_data"};
    /**
     * Selects the branch in every override: 0 is the Uri path lookup, 1 is the byte conversion,
     * and any other value is the string decode (the second constructor sets 2).
     */
    public final int mode;
    public final Object source;
    /**
     * Its meaning depends on mode: a Uri in mode 0, a Converter in mode 1, and in mode 2 the
     * decoded stream that loadData stores.
     */
    public Object data;
    public DataUrlLoader.DataDecoder decoder;

    public MediaDataFetcher(Object source, int mode, Object data) {
        super();
        this.mode = mode;
        this.source = source;
        this.data = data;
    }

    private final void cancelFileLoad() {}

    private final void cancelByteLoad() {}

    private final void cancelStringLoad() {}

    private final void cleanupFileLoad() {}

    private final void cleanupByteLoad() {}

    @Override
    public final Class getDataClass() {
        // Mode 1 defers to the converter's own data class; every other mode except 0 reports
        // InputStream.
        switch(this.mode) {
            case 0:
                return File.class;
            case 1:
                return ((ByteArrayLoader.Converter)this.data).getDataClass();
        }

        return InputStream.class;
    }

    @Override
    public final void cancel() {
        switch(this.mode) {
        }
    }

    @Override
    public final void cleanup() {
        // Only the string-decode mode holds something to release; an IOException thrown by close
        // is swallowed.
        switch(this.mode) {
            case 0:
                break;
            case 1:
                break;
            default: {
                try {
                    ((ByteArrayInputStream)this.data).close();
                    return;
                }
                catch(IOException e) {
                    return;
                }
            }
        }
    }

    @Override
    public final DataSource getDataSource() {
        switch(this.mode) {
            case 0:
                break;
            case 1:
                break;
            default: {
                return DataSource.LOCAL;
            }
        }

        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        switch(this.mode) {
            case 0: {
                // The query fetches just the "_data" column; a null cursor leaves path null, which
                // is reported as a failure below.
                Cursor cursor = ((Context)this.source).getContentResolver().query(((Uri)this.data), MediaDataFetcher.PROJECTION, null, null, null);
                String path = null;
                if(cursor != null) {
                    try {
                        if(cursor.moveToFirst()) {
                            // Only the first row is read. getColumnIndexOrThrow throws
                            // IllegalArgumentException if the column is absent, and the finally
                            // block still closes the cursor.
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    }
                    finally {
                        cursor.close();
                    }
                }

                // A missing row, a null column value or an empty string all end as a
                // FileNotFoundException naming the Uri, never as a File.
                if(TextUtils.isEmpty(path)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + (Uri)this.data));
                }
                else {
                    callback.onDataReady(new File(path));
                }
                return;
            }
            case 1:
                callback.onDataReady(((ByteArrayLoader.Converter)this.data).convert(((byte[])this.source)));
                return;
            default: {
                try {
                    // The result is kept in data before it is delivered, so cleanup can close it.
                    // An IllegalArgumentException from decode goes to onLoadFailed instead.
                    this.data = this.decoder.decode(((String)this.source));
                    callback.onDataReady(this.data);
                }
                catch(IllegalArgumentException e) {
                    callback.onLoadFailed(((Exception)e));
                }
            }
        }
    }

    /**
     * Constructor for the string-decode mode; data stays null until loadData runs.
     */
    public MediaDataFetcher(String source, DataUrlLoader.DataDecoder loader) {
        this.mode = 2;
        this.source = source;
        this.decoder = loader;
    }
}
