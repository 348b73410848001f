package unnamed;

/** Saves a preview of each page a browser shows (BrowserTab.savePreview). */
public interface ThumbnailSaver {
}
