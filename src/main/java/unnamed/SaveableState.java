package unnamed;

public interface SaveableState {
    void onRestoreState(Object state);
}
