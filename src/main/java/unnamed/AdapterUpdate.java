/*
 * Value object for one change to adapter contents: a type code (toString names 1 add, 2 rm, 4 up
 * and 8 mv, anything else ??), a start position, a count and an optional payload, with equality
 * and hashing based on those fields.
 */
package unnamed;

public final class AdapterUpdate {
    public int type;
    public int startPosition;
    public Object payload;
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdapterUpdate)) {
            return false;
        }
        AdapterUpdate other = (AdapterUpdate) obj;
        if (this.type != other.type) {
            return false;
        }
        // Two type-8 updates whose start and count differ by exactly one are equal when their
        // start and count are swapped, and payload is not compared; e.g. s=3,c=4 equals s=4,c=3.
        if (this.type == 8 && Math.abs(this.count - this.startPosition) == 1 && this.count == other.startPosition && this.startPosition == other.count) {
            return true;
        }
        if (this.count != other.count) {
            return false;
        }
        if (this.startPosition != other.startPosition) {
            return false;
        }
        Object payload = this.payload;
        Object otherPayload = other.payload;
        return payload != null ? payload.equals(otherPayload) : otherPayload == null;
    }

    @Override
    public final int hashCode() {
        // Mixes type, start and count but not payload, so updates that differ only in payload
        // share a hash.
        return (31 * ((31 * this.type) + this.startPosition)) + this.count;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix is the identity hash in hex, so two equal updates still print differently.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        int i = this.type;
        String str = "??";
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i == 8) {
                        str = "mv";
                    }
                } else {
                    str = "up";
                }
            } else {
                str = "rm";
            }
        } else {
            str = "add";
        }
        sb.append(str);
        sb.append(",s:");
        sb.append(this.startPosition);
        sb.append("c:");
        sb.append(this.count);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
