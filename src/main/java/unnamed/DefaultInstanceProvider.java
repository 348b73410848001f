/*
 * A stateless ProviderFactory4 shared through the single INSTANCE field.
 */
package unnamed;

public final class DefaultInstanceProvider implements ProviderFactory4 {
    public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();
}
