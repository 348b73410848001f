/*
 * Records one download: its file name, path, total and downloaded byte counts, resumability and
 * last-modified value. Every field is final except paused, which starts false in both constructors
 * and can be changed later.
 */
package unnamed;

public final class DownloadEntry {
    public final long downloadedBytes;
    public final String fileName;
    public final String filePath;

    public boolean paused;
    public final boolean resumable;
    public final long totalBytes;
    public final long lastModified;

    /**
     * Used for a new entry: it is not resumable, has zero bytes downloaded and has lastModified 0.
     */
    public DownloadEntry(String fileName, String filePath, long totalBytes) {
        this(fileName, filePath, totalBytes, false, 0L, 0L);
    }

    public DownloadEntry(String fileName, String filePath, long totalBytes, boolean resumable, long downloadedBytes, long lastModified) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.totalBytes = totalBytes;
        this.paused = false;
        this.resumable = resumable;
        this.downloadedBytes = downloadedBytes;
        this.lastModified = lastModified;
    }
}
