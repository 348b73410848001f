/*
 * Carries a provider list to the command dispatcher.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ProviderListAction extends Action {
    public final ProviderList providers;

    public ProviderListAction(ProviderList providers) {
        this.providers = providers;
    }
}
