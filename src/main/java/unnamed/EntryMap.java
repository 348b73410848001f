package unnamed;

/** What a MultiServiceAdapter made with a kind other than 6 or 23 holds; no caller reads it yet. */
public final class EntryMap {
}
