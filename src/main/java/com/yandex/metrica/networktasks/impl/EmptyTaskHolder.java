/*
 * Declares a final class with no fields and only a no-argument constructor.
 */
package com.yandex.metrica.networktasks.impl;

public final class EmptyTaskHolder {
    public EmptyTaskHolder() {
        super();
    }
}
