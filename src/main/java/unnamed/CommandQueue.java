/*
 * Holds a kind fixed at construction and a commands list that stays null until some caller assigns
 * one.
 */
package unnamed;

import java.util.ArrayList;

/** System commands waiting to be sent. */
public final class CommandQueue {
    public final int kind;
    public ArrayList commands;

    public CommandQueue(int kind) {
        this.kind = kind;
    }
}
