/*
 * Holds a sparse map of commands by int key and an ordered list of actions, both null until
 * assigned.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * A view script from the server: its commands (the views it shows, ItemGroup by number) and the
 * actions it runs in order.
 */
public class ScriptEntry {
    public SparseArray commands;
    public ArrayList actions;
}
