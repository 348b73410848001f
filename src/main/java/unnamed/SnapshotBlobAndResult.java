/*
 * Pair of a snapshot blob and its result, compared by reference on both parts rather than through
 * their own equals.
 */
package unnamed;

public final class SnapshotBlobAndResult {
    public final SnapshotBlob snapshotBlob;
    public final SnapshotResult snapshotResult;

    public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, SnapshotResult snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SnapshotBlobAndResult) {
            SnapshotBlobAndResult finalizedSnapshot = (SnapshotBlobAndResult) obj;
            SnapshotBlob otherBlob = finalizedSnapshot.snapshotBlob;
            SnapshotBlob blob = this.snapshotBlob;
            // Two nulls count as equal; otherwise the blobs must be the same object.
            if (blob == null ? otherBlob == null : blob == otherBlob) {
                if (this.snapshotResult == finalizedSnapshot.snapshotResult) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        SnapshotBlob blob = this.snapshotBlob;
        // A null blob hashes as 0; with blob hash b and result hash r the value is ((b ^ 1000003)
        // * 1000003) ^ r. snapshotResult is dereferenced here and in toString, so it must be
        // non-null.
        return (((blob == null ? 0 : blob.hashCode()) ^ 1000003) * 1000003) ^ this.snapshotResult.hashCode();
    }

    public final String toString() {
        String valueOf = String.valueOf(this.snapshotBlob);
        String obj = this.snapshotResult.toString();
        // The capacity is the two value lengths plus 52 + 1 for the literal text, so the builder
        // never has to grow.
        StringBuilder sb = new StringBuilder(obj.length() + valueOf.length() + 52 + 1);
        sb.append("SnapshotBlobAndResult{snapshotBlob=");
        sb.append(valueOf);
        sb.append(", snapshotResult=");
        sb.append(obj);
        sb.append("}");
        return sb.toString();
    }
}
