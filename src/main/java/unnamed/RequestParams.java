/*
 * Only kind is fixed at construction; code, text and extra are mutable and start as 0, null and 0.
 */
package unnamed;

/** A custom request a page can read back from the browser: code, text and an extra value. */
public final class RequestParams {
    public final int kind;
    public int code;
    public String text;
    public int extra;

    public RequestParams(int kind) {
        this.kind = kind;
    }
}
