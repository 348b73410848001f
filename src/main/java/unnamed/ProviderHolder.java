/*
 * Holds one TaskProvider in a final field set at construction.
 */
package unnamed;

public final class ProviderHolder {
    public final TaskProvider provider;

    public ProviderHolder(TaskProvider taskProvider) {
        this.provider = taskProvider;
    }
}
