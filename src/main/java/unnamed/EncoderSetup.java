/*
 * Stateless EncoderConfigurator shared through its single INSTANCE, adding no members.
 */
package unnamed;

public final class EncoderSetup implements EncoderConfigurator {
    public static final EncoderSetup INSTANCE = new EncoderSetup();
}
