// Stands for a datatransport upload worker (not public in transport-runtime): the transport context to upload.
package unnamed;

public final class UploadWorker {
    public final ObjectTriple contextHolder;

    public UploadWorker(ObjectTriple contextHolder) {
        this.contextHolder = contextHolder;
    }
}
