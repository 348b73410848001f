/*
 * Named status holding its own SparseArrays. ObjectDef.addStatus fills them with the definition's
 * entries, so the same ObjectState and MenuItem objects are shared, not copied.
 */
package ru.quarodex.andgalaxy.model;

import android.util.SparseArray;

/**
 * A named status of an object definition: its draw order and the states and object menus it uses,
 * keyed by their ids in the definition.
 */
public class ObjectStatus {
    public String status;
    public int drawOrder;
    public final SparseArray<ObjectState> states = new SparseArray<>();
    public final SparseArray<MenuItem> menuesObject = new SparseArray<>();

    public ObjectStatus(String status, int drawOrder) {
        this.status = status;
        this.drawOrder = drawOrder;
    }
}
