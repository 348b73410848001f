package unnamed;

/** Holds the latest value of an observed state (the app update's InstallState in MultiRoleHolder kind 23). */
public final class PrefsHolder {
    /**
     * volatile makes a value written on one thread visible to reads on other threads.
     */
    public volatile Object value;

    public PrefsHolder(Object value) {
        this.value = value;
    }
}
