/*
 * Checked exception with no message or fields; only its type distinguishes it.
 */
package ru.quarodex.andgalaxy.network.utils;

public class ErrorConnectionException extends Exception {
}
