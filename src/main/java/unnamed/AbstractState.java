/*
 * Holds an integer status code and answers state questions by comparing it with fixed codes.
 * Subclasses supply five ordinal getters and a copy method. A static helper empties a
 * StringBuilder in place.
 */
package unnamed;

public abstract class AbstractState {
    public int status;

    public AbstractState(int status) {
        this.status = status;
    }

    public abstract int getOrdinalA();

    public abstract int getOrdinalB();

    public abstract int getOrdinalC();

    public abstract int getOrdinalD();

    public abstract int getOrdinalE();

    public abstract AbstractState copy();

    /**
     * Deletes the whole content so the same builder can be reused; a null builder is ignored.
     */
    public static void clearBuilder(StringBuilder builder) {
        if (builder != null) {
            builder.delete(0, builder.length());
        }
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isStopped() {
        return this.status == 4;
    }

    public boolean isStarted() {
        return this.status == 1;
    }

    public boolean isPaused() {
        return this.status == 6;
    }

    public boolean isFailed() {
        return this.status == 3;
    }

    public boolean isSucceeded() {
        return this.status == 2;
    }

    /**
     * Leaves status at 0, which none of the is* checks below match.
     */
    public AbstractState() {}

}
