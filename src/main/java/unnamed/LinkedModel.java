package unnamed;

/** The goal row that owns a variable accessor (MultiRoleHolder kind 4). */
public class LinkedModel {
}
