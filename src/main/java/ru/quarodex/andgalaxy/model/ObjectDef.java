/*
 * Definition of one object type as lookup tables keyed by integer ids. States and object menus
 * must be in their arrays before addStatus is called, because a status copies references out of
 * them at that moment.
 */
package ru.quarodex.andgalaxy.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Definition of an object type: its states, object and user menus, the user menus of each status,
 * and the named statuses.
 */
public class ObjectDef {
    public String version;
    public String lngg;
    public int type;
    public String name;
    public final SparseArray<ObjectState> states = new SparseArray<>();
    public final SparseArray<MenuItem> menuesObject = new SparseArray<>();
    public final SparseArray<MenuItem> menuesUser = new SparseArray<>();
    public final SparseArray<ArrayList<Integer>> statusUserMenues = new SparseArray<>();
    /**
     * Keyed by status name, so each name holds at most one status.
     */
    public final HashMap<String, ObjectStatus> statuses = new HashMap<>();

    public ObjectDef(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Builds a status from the keys of states and object menus already in this definition.
     */
    public void addStatus(String status, int drawOrder, ArrayList<Integer> stateKeys, ArrayList<Integer> menuKeys) {
        ObjectStatus objectStatus = new ObjectStatus(status, drawOrder);
        for (Integer key : stateKeys) {
            // SparseArray.get returns null for a key that is not present, so a missing state is
            // stored in the status as null rather than rejected.
            objectStatus.states.append(key, states.get(key));
        }
        for (Integer key : menuKeys) {
            // The same rule applies here: an absent menu key is stored as null.
            objectStatus.menuesObject.append(key, menuesObject.get(key));
        }
        // A status with an existing name replaces the old one.
        statuses.put(status, objectStatus);
    }
}
