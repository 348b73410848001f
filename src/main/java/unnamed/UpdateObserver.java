package unnamed;

/** Hears of updates. */
public interface UpdateObserver {
    void onUpdate(UpdateEvent event);
}
