/*
 * Wraps an app name string that must not be blank; equality, hashing and printing all go by that
 * string alone.
 */
package unnamed;

public final class AppName {
    public final String value;

    public AppName(String str) {
        this.value = str;
        // A blank string fails through ErrorUtils.throwIllegalState, so no AppName with a blank
        // value is handed back to a caller.
        if (StringUtils.isBlank(str)) {
            ErrorUtils.throwIllegalState("Check failed.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when it is the same object or another AppName with equal text; null or any other
        // type gives false.
        if (this != obj && !((obj instanceof AppName) && this.value.equals(((AppName) obj).value))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppName(value=");
        return StringConcat.finish(sb, this.value, ')');
    }
}
