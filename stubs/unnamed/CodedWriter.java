// Stands for protobuf-lite's CodedOutputStream (not served here): only what ContentRouter's message writer calls.
package unnamed;

import java.io.ByteArrayOutputStream;

/** Writes protobuf tags into a byte buffer; writerAdapter is the message writer over it. */
public final class CodedWriter {
    /**
     * Protobuf's CodedOutputStream is abstract; this stub writes its own buffer.
     */
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public ContentRouter writerAdapter;

    /** Writes the tag of a field: its number and wire type, as a varint. */
    public void writeTag(int fieldNumber, int wireType) {
        int value = (fieldNumber << 3) | wireType;
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
