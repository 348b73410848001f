package unnamed;

public interface ComponentAccessor {
    ComponentRegistry getCallbacks();

    MultiRoleHolder getPolicy();

    EntryRegistry getRegistry();

    CacheHolder getCache();

    ViewDismisser getDispatcher();
}
