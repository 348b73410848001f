package unnamed;

import java.security.MessageDigest;

public final class HashingSink implements BufferedTarget {
    public final DataBuffer buffer = new DataBuffer();
    public final MessageDigest digest;

    public HashingSink(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final DataBuffer buffer() {
        return this.buffer;
    }
}
