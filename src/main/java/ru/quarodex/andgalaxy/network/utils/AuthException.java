/*
 * Checked exception with no message or state; catchers go by type alone.
 */
package ru.quarodex.andgalaxy.network.utils;

public class AuthException extends Exception {
}
