package unnamed;

public interface ComponentAccessor {
    ComponentRegistry getCallbacks();

    MultiRoleHolder getPolicy();

    ComponentRegistry getRegistry();

    ServiceHolder getCache();

    ViewDismisser getDispatcher();
}
