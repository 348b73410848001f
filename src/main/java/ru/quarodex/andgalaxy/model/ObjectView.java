/*
 * Plain value of an image key and its x, y position; all fields are public and mutable.
 */
package ru.quarodex.andgalaxy.model;

/**
 * One image of an object state: the image key and its position.
 */
public class ObjectView {
    public int key;
    public int x;
    public int y;

    public ObjectView(int key, int x, int y) {
        this.key = key;
        this.x = x;
        this.y = y;
    }
}
