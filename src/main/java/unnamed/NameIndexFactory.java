/*
 * On each invoke, builds a fresh map from each element name of the descriptor to its position;
 * elements "id" and "name" give {id=0, name=1}.
 */
package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;

// Builds the map from each element name of the descriptor to its index.
public final class NameIndexFactory implements Function0 {
    public final SerialDescriptor descriptor;
    public final int kind;
    public final kotlinx.serialization.json.Json codec;

    public NameIndexFactory(SerialDescriptor descriptor, int kind, kotlinx.serialization.json.Json codec) {
        this.descriptor = descriptor;
        this.kind = kind;
        this.codec = codec;
    }

    @Override
    public Object invoke() {
        HashMap<String, Integer> names = new HashMap<>();
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            // If a name repeats, it keeps the index of its last occurrence, because put
            // overwrites.
            names.put(descriptor.getElementName(i), i);
        }
        return names;
    }
}
