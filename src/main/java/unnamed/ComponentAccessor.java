package unnamed;

public interface ComponentAccessor {
    ComponentRegistry getCallbacks();

    MultiRoleHolder getPolicy();

    ComponentRegistry getRegistry();

    ServiceHolder getCache();

    ViewDismisser getDispatcher();

    /** The loading cover's timing for a browser the screen hosts (null: the default timing). */
    FoldState getTipsSource();
}
