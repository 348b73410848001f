/*
 * Exposes one boolean flag, measurement.edpb.service, which defaults to false.
 */
package unnamed;

public final class EdpbServiceFlag {
    public static final BooleanFlag ENABLED = FlagFactoryHolder.FACTORY.booleanFlag("measurement.edpb.service", false);
}
