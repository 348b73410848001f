/*
 * A single method gives the implementer a request code and a boolean block flag.
 */
package unnamed;

/** The host of a confirmation dialog that asks for a permission; told when the user agrees. */
public interface DialogListener {
    void requestStoragePermission(int requestCode, boolean block);
}
