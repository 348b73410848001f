/*
 * Serializes a Map as a flat run of alternating key and value fields, with keys going through
 * CodecRegistry.instance and values through the supplied codec. Decoding rebuilds the entries into
 * a LinkedHashMap, so the map keeps the order in which the stream lists them.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapSerializer implements ValueCodec {
    public final ValueCodec valueCodec;
    public final MapKeyDescriptor keyDescriptor;

    public MapSerializer(ValueCodec valueCodec) {
        CodecRegistry myDefaultSerializer = CodecRegistry.instance;
        this.valueCodec = valueCodec;
        // The map descriptor pairs the registry's key descriptor with the value codec's
        // descriptor.
        this.keyDescriptor = new MapKeyDescriptor(CodecRegistry.descriptor, valueCodec.getDescriptor());
    }

    @Override
    public final void encode(Writer writer, Object value) {
        ((Map) value).size();
        MapKeyDescriptor keyDescriptor = this.keyDescriptor;
        Writer mapWriter = writer.beginMap(keyDescriptor);
        int index = 0;
        for (Map.Entry e : (Set<Map.Entry>) ((Map) value).entrySet()) {
            Object key = e.getKey();
            Object value2 = e.getValue();
            // Each entry takes two indices, the key at an even one and the value at the next odd
            // one, so two entries use 0, 1, 2 and 3.
            int i2 = index + 1;
            mapWriter.writeField(keyDescriptor, index, CodecRegistry.instance, key);
            index = i2 + 1;
            mapWriter.writeField(keyDescriptor, i2, this.valueCodec, value2);
        }
        mapWriter.endMap(keyDescriptor);
    }

    @Override
    public Object decode(Reader2 reader) {
        LinkedHashMap map;
        map = new LinkedHashMap();
        int size = map.size() * 2;
        Reader2 mapReader = reader.beginMap(getDescriptor());
        while (true) {
            // A returned index of -1 means no entries remain and ends the loop.
            int nextIndex = mapReader.nextIndex(getDescriptor());
            if (nextIndex != -1) {
                int i2 = size + nextIndex;
                Object field = mapReader.readField(this.keyDescriptor, i2, CodecRegistry.instance, null);
                int nextIndex2 = mapReader.nextIndex(this.keyDescriptor);
                // The value must sit right after its key: for key index 4 the value must come back
                // as 5, otherwise decoding fails with the built message.
                if (nextIndex2 == i2 + 1) {
                    // For a repeated key whose value is not primitive, the stored value is handed
                    // to readField as the existing value; otherwise the value is read fresh and
                    // replaces any old entry.
                    if (map.containsKey(field) && !(this.valueCodec.getDescriptor().getType() instanceof PrimitiveKind)) {
                        Object primitiveDescriptor = MapUtils.getOrNull(map, field);
                        Object field2 = mapReader.readField(this.keyDescriptor, nextIndex2, this.valueCodec, primitiveDescriptor);
                        map.put(field, field2);
                    } else {
                        Object field3 = mapReader.readField(this.keyDescriptor, nextIndex2, this.valueCodec, null);
                        map.put(field, field3);
                    }
                } else {
                    Logger3.fail(ProtoBuilder.buildMessage("Value must follow key in a map, index for key: ", i2, nextIndex2, ", returned index for value: "));
                }
            } else {
                break;
            }
        }
        mapReader.endMap(getDescriptor());
        return map;
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.keyDescriptor;
    }
}
