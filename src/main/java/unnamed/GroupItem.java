package unnamed;

/** An item that is a group of items. */
public class GroupItem extends BaseItem {
}
