/*
 * Pairs an int code with a string label and a mutable enabled flag that starts false.
 */
package unnamed;

public final class IdNamePair {
    public final int code;
    public boolean enabled;
    public final String label;

    public IdNamePair(int status, String category) {
        this.code = status;
        this.label = category;
    }

}
