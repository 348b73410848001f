package unnamed;

/** The slot array a HashedCache built from a SourceHolder keeps beside it. */
public final class SlotArray {
}
