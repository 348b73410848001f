/*
 * Serializes protocol-buffer style values into a fixed byte array and passes that array to an
 * OutputStream whenever it fills. Public write methods call ensureSpace first, which flushes the
 * buffer when too few bytes are left. Then the unchecked helpers writeVarint32, writeVarint64,
 * writeFixed32Le and writeFixed64Le write straight into the buffer and advance position. Strings,
 * byte arrays and messages are written with a varint length prefix. Byte runs larger than the
 * buffer go straight to the stream. Data stays in the buffer until flushBuffer runs.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacy;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedCodedOutputStream extends CodedOutput {
    public final OutputStream output;
    public final byte[] buffer;
    /**
     * Always equals buffer.length. position is the next free index and stays between 0 and limit.
     */
    public final int limit;
    public int position;

    /**
     * A null stream or a negative size is reported and then ends in a NullPointerException from
     * throw null. The buffer is at least 20 bytes, so after a flush the largest ensureSpace(20)
     * used here always fits.
     */
    public BufferedCodedOutputStream(OutputStream output, int bufferSize) {
        if(output == null) {
            NullChecks.reportNullParameter("out");
            throw null;
        }
        this.output = output;
        if(bufferSize < 0) {
            Logger3.reportIllegalArgument("bufferSize must be >= 0");
            throw null;
        }

        this.buffer = new byte[Math.max(bufferSize, 20)];
        this.limit = this.buffer.length;
    }

    /**
     * Only flushes and never grows the buffer, so minimumSize must not exceed limit or the
     * following unchecked write runs past the end.
     */
    public final void ensureSpace(int minimumSize) throws IOException {
        if(this.limit - this.position < minimumSize) {
            this.flushBuffer();
        }
    }

    /**
     * Sends bytes 0..position-1 to the stream and rewinds to 0. It does not call flush on the
     * OutputStream itself.
     */
    public final void flushBuffer() throws IOException {
        OutputStream outputStream = this.output;
        byte[] array = this.buffer;
        int bytesToFlush = this.position;
        outputStream.write(array, 0, bytesToFlush);
        this.position = 0;
    }

    /**
     * Does no bounds check, so the caller must first reserve 5 bytes. Bytes go out low 7 bits
     * first, with the high bit set on each byte except the last. For example, 300 becomes 0xAC
     * 0x02: 300 & 0x7F = 0x2C, plus 0x80 gives 0xAC, and 300 >>> 7 = 2. The unsigned shift makes a
     * negative int always take 5 bytes.
     */
    public final void writeVarint32(int value) {
        byte[] bytes;
        boolean unsafeSupported = CodedOutput.UNSAFE_ARRAYS_SUPPORTED;
        int index = this.position;
        // Each byte slot is claimed by bumping position before it is filled, so position already
        // points past the final byte when the loop ends.
        this.position = index + 1;
        if(unsafeSupported) {
            while(true) {
                bytes = this.buffer;
                if((value & 0xFFFFFF80) == 0) {
                    break;
                }

                UnsafeAccess.putByte(bytes, index, ((byte)(value | 0x80)));
                index = this.position;
                this.position = index + 1;
                value >>>= 7;
            }

            UnsafeAccess.putByte(bytes, index, ((byte)value));
            return;
        }

        while(true) {
            bytes = this.buffer;
            if((value & 0xFFFFFF80) == 0) {
                break;
            }

            bytes[index] = (byte)(value | 0x80);
            index = this.position;
            this.position = index + 1;
            value >>>= 7;
        }

        bytes[index] = (byte)value;
    }

    /**
     * Same encoding as writeVarint32 for a long. A value takes at most 10 bytes, and any negative
     * value takes exactly 10, so callers reserve 10.
     */
    public final void writeVarint64(long value) {
        byte[] bytes;
        boolean unsafeSupported = CodedOutput.UNSAFE_ARRAYS_SUPPORTED;
        int index = this.position;
        this.position = index + 1;
        if(unsafeSupported) {
            while(true) {
                bytes = this.buffer;
                if((value & 0xFFFFFFFFFFFFFF80L) == 0L) {
                    break;
                }

                UnsafeAccess.putByte(bytes, index, ((byte)((((int)value) & 0x7F) | 0x80)));
                index = this.position;
                this.position = index + 1;
                value >>>= 7;
            }

            UnsafeAccess.putByte(bytes, index, ((byte)(((int)value))));
            return;
        }

        while(true) {
            bytes = this.buffer;
            if((value & 0xFFFFFFFFFFFFFF80L) == 0L) {
                break;
            }

            bytes[index] = (byte)((((int)value) & 0x7F) | 0x80);
            index = this.position;
            this.position = index + 1;
            value >>>= 7;
        }

        bytes[index] = (byte)(((int)value));
    }

    /**
     * Little-endian with no bounds check. For example, 0x01020304 is stored as 04 03 02 01.
     */
    public final void writeFixed32Le(int value) {
        int position = this.position;
        byte[] bytes = this.buffer;
        bytes[position] = (byte)value;
        bytes[position + 1] = (byte)(value >> 8);
        bytes[position + 2] = (byte)(value >> 16);
        bytes[position + 3] = (byte)(value >> 24);
        this.position = position + 4;
    }

    /**
     * Little-endian 8-byte form, lowest byte first. The caller must have reserved 8 bytes.
     */
    public final void writeFixed64Le(long value) {
        int position = this.position;
        byte[] bytes = this.buffer;
        bytes[position] = (byte)(((int)value));
        bytes[position + 1] = (byte)(((int)(value >> 8)));
        bytes[position + 2] = (byte)(((int)(value >> 16)));
        bytes[position + 3] = (byte)(((int)(value >> 24)));
        bytes[position + 4] = (byte)(((int)(value >> 32)));
        bytes[position + 5] = (byte)(((int)(value >> 40)));
        bytes[position + 6] = (byte)(((int)(value >> 48)));
        bytes[position + 7] = (byte)(((int)(value >> 56)));
        this.position = position + 8;
    }

    @Override
    public final void write(byte[] value, int offset, int length) throws IOException {
        this.writeRawBytes(value, offset, length);
    }

    /**
     * The tag packs the field number above a 3-bit wire type. For example, field 1 with wire type
     * 2 gives 1<<3|2 = 10, written as the single byte 0x0A.
     */
    @Override
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    /**
     * Reserves 20 bytes, enough for a 5-byte tag plus a 10-byte varint. The tag is written with
     * wire type 0.
     */
    @Override
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        this.ensureSpace(20);
        this.writeVarint32(fieldNumber << 3);
        if(value >= 0) {
            this.writeVarint32(value);
            return;
        }

        // A negative int is sign-extended to a long, so -1 is written as 10 bytes rather than 5.
        this.writeVarint64(value);
    }

    @Override
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        this.ensureSpace(20);
        this.writeVarint32(fieldNumber << 3);
        this.writeVarint32(value);
    }

    /**
     * Wire type 5 marks a 4-byte little-endian value after the tag.
     */
    @Override
    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        this.ensureSpace(14);
        this.writeVarint32(fieldNumber << 3 | 5);
        this.writeFixed32Le(value);
    }

    @Override
    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        this.ensureSpace(20);
        this.writeVarint32(fieldNumber << 3);
        this.writeVarint64(value);
    }

    /**
     * Wire type 1 marks an 8-byte little-endian value after the tag.
     */
    @Override
    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        this.ensureSpace(18);
        this.writeVarint32(fieldNumber << 3 | 1);
        this.writeFixed64Le(value);
    }

    @Override
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        // The value is stored as one raw byte, 1 or 0, directly after the wire-type-0 tag.
        this.ensureSpace(11);
        this.writeVarint32(fieldNumber << 3);
        int position = this.position;
        this.position = position + 1;
        this.buffer[position] = (byte)(value ? 1 : 0);
    }

    @Override
    public final void writeString(int fieldNumber, String value) throws IOException {
        // Wire type 2 marks a length-delimited field. The length and bytes are produced by
        // writeStringNoTag.
        this.writeUInt32NoTag(fieldNumber << 3 | 2);
        this.writeStringNoTag(value);
    }

    @Override
    public final void writeBytes(int fieldNumber, ByteSequence value) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | 2);
        this.writeBytesNoTag(value);
    }

    /**
     * Writes the size prefix first. The value then writes its own bytes through this stream.
     */
    @Override
    public final void writeBytesNoTag(ByteSequence value) throws IOException {
        this.writeUInt32NoTag(value.size());
        value.writeTo(this);
    }

    @Override
    public final void writeByteArrayNoTag(int length, byte[] value) throws IOException {
        this.writeUInt32NoTag(length);
        this.writeRawBytes(value, 0, length);
    }

    /**
     * Only LiteMessage values are accepted. The size from getSerializedSize is written before the
     * body, so it must match what writeTo produces.
     */
    @Override
    public final void writeMessageNoTag(ProtoMessage value) throws IOException {
        LiteMessage message = (LiteMessage)value;
        this.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    @Override
    public final void write(byte value) throws IOException {
        if(this.position == this.limit) {
            this.flushBuffer();
        }

        int position = this.position;
        this.position = position + 1;
        this.buffer[position] = value;
    }

    /**
     * Negative values go through the 64-bit path and take 10 bytes, matching writeInt32.
     */
    @Override
    public final void writeInt32NoTag(int value) throws IOException {
        if(value >= 0) {
            this.writeUInt32NoTag(value);
            return;
        }

        this.writeUInt64NoTag(((long)value));
    }

    @Override
    public final void writeUInt32NoTag(int value) throws IOException {
        this.ensureSpace(5);
        this.writeVarint32(value);
    }

    @Override
    public final void writeFixed32NoTag(int value) throws IOException {
        this.ensureSpace(4);
        this.writeFixed32Le(value);
    }

    @Override
    public final void writeUInt64NoTag(long value) throws IOException {
        this.ensureSpace(10);
        this.writeVarint64(value);
    }

    @Override
    public final void writeFixed64NoTag(long value) throws IOException {
        this.ensureSpace(8);
        this.writeFixed64Le(value);
    }

    /**
     * The length prefix must be written before the UTF-8 bytes, but the byte count is unknown
     * until the string is encoded. The code bounds the count by 3 bytes per char and picks one of
     * three ways to write it.
     */
    @Override
    public final void writeStringNoTag(String s) throws IOException {
        byte[] bytes;
        int maxLength = s.length() * 3;
        int maxLengthVarintSize = CodedOutput.computeVarint32Size(maxLength);
        int required = maxLength + maxLengthVarintSize;
        int capacity = this.limit;
        // If even an empty buffer cannot hold the bound, the string is encoded into a temporary
        // array and copied out. For example, with limit 4096 a 2000-char string has a bound of
        // 6000 plus 2 prefix bytes, so it takes this path.
        if(required > capacity) {
            bytes = new byte[maxLength];
            int encodedLength = Utf8Encoder.encode(s, bytes, 0, maxLength);
            this.writeUInt32NoTag(encodedLength);
            this.writeRawBytes(bytes, 0, encodedLength);
            return;
        }

        // The string fits in the buffer, so flushing once makes enough room for the worst case.
        if(required > capacity - this.position) {
            this.flushBuffer();
        }

        int minLengthVarintSize = CodedOutput.computeVarint32Size(s.length());
        int oldPosition = this.position;
        try {
            // When both length estimates need the same varint size, encode in place and write the length afterwards
            if(minLengthVarintSize == maxLengthVarintSize) {
                bytes = this.buffer;
                // For example, 10 chars give a bound of 30, and both 10 and 30 need a 1-byte
                // prefix. One byte is left free at oldPosition and the text is encoded after it.
                int start = oldPosition + minLengthVarintSize;
                this.position = start;
                int end = Utf8Encoder.encode(s, bytes, start, capacity - start);
                this.position = oldPosition;
                // Utf8Encoder.encode returned the end index, so the real byte count is the
                // distance from the reserved prefix to that end. It is written back into the
                // prefix slot.
                this.writeVarint32(end - oldPosition - minLengthVarintSize);
                this.position = end;
                return;
            }

            // Here the prefix size depends on the real count. For example, 50 chars need 1 byte
            // for 50 but 2 bytes for 150. The exact length is computed first, at the cost of a
            // second pass over the string.
            int encodedLength = Utf8Encoder.encodedLength(s);
            this.writeVarint32(encodedLength);
            this.position = Utf8Encoder.encode(s, this.buffer, this.position, encodedLength);
        }
        catch(ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            // An encoder overrun shows up as an index exception, which is rethrown wrapped in
            // zzacy.
            throw new zzacy(arrayIndexOutOfBoundsException);
        }
    }

    /**
     * Fills the buffer first. If the rest still does not fit after a flush, it is written straight
     * to the stream.
     */
    public final void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        int copied;
        byte[] bytes = this.buffer;
        int position = this.position;
        int capacity = this.limit;
        if(capacity - position >= length) {
            System.arraycopy(value, offset, bytes, position, length);
            this.position += length;
            return;
        }

        // For example, with limit 20, position 15 and length 30: 5 bytes are copied and 20
        // flushed. The remaining 25 exceed 20, so they bypass the buffer and position stays 0.
        copied = capacity - position;
        System.arraycopy(value, offset, bytes, position, copied);
        int nextOffset = offset + copied;
        length -= copied;
        this.position = capacity;
        this.flushBuffer();
        if(length <= capacity) {
            System.arraycopy(value, nextOffset, bytes, 0, length);
            this.position = length;
            return;
        }

        this.output.write(value, nextOffset, length);
    }
}
