/*
 * Pairs each consent category with its storage types: STORAGE two, DMA one.
 */
package unnamed;

public enum ConsentType {
    STORAGE(StorageType.AD_STORAGE, StorageType.ANALYTICS_STORAGE),
    DMA(StorageType.AD_USER_DATA);

    public final StorageType[] storageTypes;

    ConsentType(StorageType... types) {
        this.storageTypes = types;
    }
}
