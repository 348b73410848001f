/*
 * Checked exception with no fields or message of its own.
 */
package ru.quarodex.andgalaxy;

public class LowMemoryException extends Exception {}
