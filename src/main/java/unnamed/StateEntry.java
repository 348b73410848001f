/*
 * A plain holder whose items and index are public and set by callers.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The layers shown in one status of a room object, and the draw pass (index) they belong to.
 */
public class StateEntry {
    public ArrayList items;
    public int index;
}
