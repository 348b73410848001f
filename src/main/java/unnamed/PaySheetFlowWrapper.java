/*
 * Holds a ByteString through the shared request container base.
 */
package unnamed;

public final class PaySheetFlowWrapper extends SharedRequestContainer {
    public PaySheetFlowWrapper(ByteString value) {
        super(value);
    }
}
