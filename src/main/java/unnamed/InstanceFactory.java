package unnamed;

/** Supplies an instance on request; the same contract as ObjectSupplier. */
public interface InstanceFactory extends ObjectSupplier {
}
