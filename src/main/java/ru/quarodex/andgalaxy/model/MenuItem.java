/*
 * Plain mutable record with public fields only; every field starts at zero or null until it is
 * set.
 */
package ru.quarodex.andgalaxy.model;

/**
 * A menu entry of an object definition, as JSONBuilder writes and reads it.
 */
public class MenuItem {
    public int parent;
    public int id;
    public int objectType;
    public int icon;
    public int type;
    public String action;
    public String[] params;
    public int mask;
    public int priority;
    public String text;
}
