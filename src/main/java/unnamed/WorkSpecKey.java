/*
 * Key of parent path, child path and transition id with value equality over all three.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class WorkSpecKey {
  public final NodePath parent;
  public final NodePath child;
  public final UUID transitionId;

  public WorkSpecKey(NodePath parent, NodePath child, UUID transitionId) {
    this.parent = parent;
    this.child = child;
    this.transitionId = transitionId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WorkSpecKey) {
      WorkSpecKey other = (WorkSpecKey) o;
      if (parent.equals(other.parent)
          && child.equals(other.child)
          && transitionId.equals(other.transitionId)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 equals 1000003, the same multiplier used at each step to mix in every field's hash.
    int hash = ((parent.hashCode() ^ 0xf4243) * 1000003 ^ child.hashCode()) * 1000003;
    return (transitionId.hashCode() ^ hash) * 1000003;
  }

  @Override
  public final String toString() {
    // Joins the parent path's elements with " -> "; the child and id are not shown.
    return TextUtils.join(" -> ", parent);
  }
}
