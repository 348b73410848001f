package unnamed;

/** The planet screen's answer to a ConfirmDialogFragment (its DialogListener): a user id kicks or bans, a negative id asks for that permission. */
public interface UserActionListener extends DialogListener {
    void onUserAction(int userId, boolean ban);

    @Override
    default void requestStoragePermission(int requestCode, boolean block) {
        onUserAction(requestCode, block);
    }
}
