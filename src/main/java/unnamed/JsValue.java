/*
 * Contract for interpreter values: conversion to boolean, string and number, copying, named method
 * calls with a scope and an argument list, and iteration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface JsValue {
    /**
     * Shared instances created once with the interface, so callers can detect them by reference
     * comparison.
     */
    public static final JsUndefined UNDEFINED = new JsUndefined();
    public static final JsNull NULL_VALUE = new JsNull();
    public static final JsControl CONTINUE = new JsControl("continue");
    public static final JsControl BREAK = new JsControl("break");
    public static final JsControl RETURN = new JsControl("return");
    public static final JsBoolean TRUE = new JsBoolean(Boolean.TRUE);
    public static final JsBoolean FALSE = new JsBoolean(Boolean.FALSE);
    public static final JsString EMPTY_STRING = new JsString("");

    Boolean asBoolean();
    String asString();
    JsValue copy();

    JsValue invokeMethod(String name, Scope scope, ArrayList args);

    Iterator iterator();

    Double asNumber();
}
