/*
 * Creates a new record object per call, with its class chosen by type.
 */
package unnamed;

public final class ProviderFactory3 extends MemoryAccessor {
    public final int type;

    public ProviderFactory3(int i14) {
        // Every instance passes the same constant to MemoryAccessor, whatever its type.
        super(7);
        this.type = i14;
    }

    @Override
    public final Object create() {
        switch (this.type) {
            case 0:
                return new BasicRecord();
            case 1:
                return new EventRecord();
            case 2:
                return new ValueRecord();
            // Any type other than 0, 1 or 2 produces an ExtraRecord.
            default:
                return new ExtraRecord();
        }
    }
}
