/*
 * Checked exception with no message or fields; only its type is meaningful.
 */
package ru.quarodex.andgalaxy.util;

public class CheaterException extends Exception {
}
