package unnamed;

public interface PermissionDialogListener {
    void onPermissionResult(boolean granted);
}
