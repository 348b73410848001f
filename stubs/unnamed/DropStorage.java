// Stands for the tracer SDK's file store of drop records (one JSON object a line).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DropStorage {
    public final Object lock = new Object();
    public final File activeFile;
    public final File sentFile;
    public BaseState state = new UnloadedDrops();

    public DropStorage(File activeFile, File sentFile) {
        this.activeFile = activeFile;
        this.sentFile = sentFile;
    }

    /** The records of the active file; none when it is missing or unreadable. */
    public List readAll() {
        List<DropRecord> records = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(activeFile.toPath(), StandardCharsets.UTF_8)) {
                JSONObject json = new JSONObject(line);
                records.add(new DropRecord(json.optString("event"), json.optString("reason"), json.optInt("count")));
            }
        } catch (IOException | JSONException e) {
            return new ArrayList<>();
        }
        return records;
    }

    /** Puts records that could not be sent back into the active file. */
    public void restore(Collection drops) {
        synchronized (lock) {
            try (FileWriter writer = new FileWriter(activeFile, true)) {
                for (Object drop : drops) {
                    DropRecord record = (DropRecord) drop;
                    JSONObject json = new JSONObject();
                    json.put("event", record.event);
                    json.put("reason", record.reason);
                    json.put("count", record.count);
                    writer.write(json + "\n");
                }
            } catch (IOException | JSONException e) {
                return;
            }
            state = new UnloadedDrops();
        }
    }
}
