/*
 * Stateless encoder, shared through INSTANCE, that writes the content of a ContentSourceImpl into
 * an EncoderContext under the key "content"; the casts throw ClassCastException for other argument
 * types.
 */
package unnamed;

import java.io.IOException;

public final class ContentEncoder implements ObjectEncoder {
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final FieldDescriptor contentKey =
            FieldDescriptor.of("content");

    @Override
    public final void encode(Object obj, Object objectEncoderContext)
            throws IOException {
        ((EncoderContext) objectEncoderContext).add(contentKey,
                ((ContentSourceImpl) ((ContentSource) obj)).content);
    }
}
