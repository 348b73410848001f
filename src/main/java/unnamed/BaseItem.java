package unnamed;

/** An item of a list; some items are groups (GroupItem). */
public class BaseItem {
}
