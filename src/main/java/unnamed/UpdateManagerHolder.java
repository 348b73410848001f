package unnamed;

/** Holds the app update manager, made on first use (GalaxyApplication.updateManagerHolder). */
public final class UpdateManagerHolder {
    public final Object lazy = new LazyValue(UpdateManager::new);
}
