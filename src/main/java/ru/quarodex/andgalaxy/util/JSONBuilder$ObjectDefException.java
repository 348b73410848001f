/*
 * Checked exception thrown when JSON text cannot be read back into an object definition.
 */
package ru.quarodex.andgalaxy.util;

public class JSONBuilder$ObjectDefException extends Exception {
    public JSONBuilder$ObjectDefException(String message) {
        super(message);
    }
}
