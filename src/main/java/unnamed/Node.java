/*
 * Holds only a mutable link to its parent, which starts out null.
 */
package unnamed;

/** A node of a tree; it knows its parent. */
public class Node {
    public Node parent;
}
