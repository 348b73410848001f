package unnamed;

public interface UserActionListener {
    void onUserAction(int userId, boolean ban);
}
