/*
 * Builds the list of output streams to write through, starting from the caller's stream and adding
 * wrappers according to the encoders and pipeline lists held in its fields.
 */
package unnamed;

import android.net.Uri;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class OutputStreamChain {
    public Object config;
    public java.util.List pipeline;
    public ArrayList encoders;
    public Uri uri;
    public FileBackend handler;

    /**
     * The list starts with the raw stream, and a tracking wrapper is added only when the collected
     * group is non-empty. With an empty pipeline the list comes back reversed, so the last-added
     * stream comes first. With no encoders and no pipeline steps the result is just [out].
     */
    public ArrayList wrapOutput(OutputStream out) {
        ArrayList streamList = new ArrayList<>();
        streamList.add(out);
        ArrayList encoders = this.encoders;
        if (!encoders.isEmpty()) {
            ArrayList group = new ArrayList<>();
            Iterator iterator = encoders.iterator();
            if (iterator.hasNext()) {
                throw IteratorErrors.unexpected(iterator);
            }
            TrackingOutputStream trackingStream;
            if (!group.isEmpty()) {
                trackingStream = new TrackingOutputStream(out, group);
            } else {
                trackingStream = null;
            }
            if (trackingStream != null) {
                streamList.add(trackingStream);
            }
        }
        Iterator steps = this.pipeline.iterator();
        if (!steps.hasNext()) {
            Collections.reverse(streamList);
            return streamList;
        }
        if (steps.next() == null) {
            OutputStream last = (OutputStream) kotlin.collections.CollectionsKt.last(streamList);
            throw null;
        }
        FatalErrors.unreachable();
        return null;
    }

}
