/*
 * Builds two shared frozen attribute sets: EMPTY, with no parent or values, and SAMPLED, a child
 * of EMPTY whose sampled key is true.
 */
package unnamed;

public final class TraceAttributes extends TraceAttributesBase {
  public static final TraceAttributesBase EMPTY = new TraceAttributes(null, new IdentityMap(0)).freeze();
  public static final TraceAttributesBase SAMPLED;
  static {
    TraceAttributesBase newAttrs = new TraceAttributes(EMPTY, new IdentityMap(0));
    boolean b = !newAttrs.frozen;
    Boolean v = Boolean.TRUE;
    Preconditions.checkArgument("Can't mutate after handing to trace", b);
    Preconditions.checkArgument("Key already present", !newAttrs.hasSampledKey());
    newAttrs.values.put(TraceAttributesBase.SAMPLED_KEY, v);
    SAMPLED = newAttrs.freeze();
  }

  public TraceAttributes(TraceAttributesBase parent, IdentityMap vals) {
    super(parent, vals);
  }
}
