package unnamed;

/** An item a ViewerPanel shows, turned into text by the panel's formatter. */
public interface DisplayItem {
}
