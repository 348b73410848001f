/*
 * Integer range node with a start no greater than its end, checked at construction, plus a link to
 * a next node that starts null and a map for extra data; toString names the node by its identity
 * hash code.
 */
package unnamed;

import java.util.HashMap;

public final class IntervalNode {
   public int start;
   public final int end;
   public IntervalNode next;
   public final HashMap extras = new HashMap(0);

   public IntervalNode(int start, int end) {
      super();
      if (start > end) {
         throw new IllegalArgumentException();
      } else {
         this.start = start;
         this.end = end;
         this.next = null;
      }
   }

   public final String toString() {
      return StringUtils2.appendMessage(System.identityHashCode(this), "Node", new StringBuilder(String.valueOf(System.identityHashCode(this)).length() + 4));
   }
}
