/*
 * Abstract TraceNode that also carries a SpanDescriptor. Both constructors dereference the
 * descriptor and pass its name to ArgumentChecks.checkPresent before storing it. getDescriptor
 * never returns the stored descriptor directly; it passes it through SpanDescriptor.relabel with
 * the node's current label.
 */
package unnamed;

import java.util.UUID;

public abstract class KeyedEntry extends TraceNode {
   public final SpanDescriptor descriptor;

   /**
    * Builds the node from an explicit id, parent UUID and suggested name. The other constructor
    * takes a parent node instead.
    */
   public KeyedEntry(String id, UUID parentUUID, String suggestedName, SpanDescriptor descriptor, TraceContext target) {
      super(id, parentUUID, suggestedName, target);
      ArgumentChecks.checkPresent(descriptor.name);
      this.descriptor = descriptor;
   }

   public KeyedEntry(String id, TraceNode parent, SpanDescriptor descriptor, TraceContext target) {
      super(id, parent, target);
      ArgumentChecks.checkPresent(descriptor.name);
      this.descriptor = descriptor;
   }

   @Override
   public final SpanDescriptor getDescriptor() {
      return SpanDescriptor.relabel(this.descriptor, this.getLabel());
   }
}
