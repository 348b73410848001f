/*
 * One numbered state with an ordered list of placed images. addView appends, so images keep the
 * order in which they were added.
 */
package ru.quarodex.andgalaxy.model;

import java.util.ArrayList;

/**
 * One state of an object definition: its id and the images drawn in it.
 */
public class ObjectState {
    public int id;
    public final ArrayList<ObjectView> views = new ArrayList<>();

    public ObjectState(int id) {
        this.id = id;
    }

    public void addView(int key, int x, int y) {
        views.add(new ObjectView(key, x, y));
    }
}
