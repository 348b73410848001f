/*
 * Stateless encoder, shared through INSTANCE, that writes the prequest of a PrequestSourceImpl
 * into an EncoderContext under the key "prequest"; the casts throw ClassCastException for other
 * argument types.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements ObjectEncoder {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final FieldDescriptor prequestKey =
            FieldDescriptor.of("prequest");

    @Override
    public final void encode(Object obj, Object objectEncoderContext)
            throws IOException {
        ((EncoderContext) objectEncoderContext).add(prequestKey,
                ((PrequestSourceImpl) ((PrequestSource) obj)).prequest);
    }
}
