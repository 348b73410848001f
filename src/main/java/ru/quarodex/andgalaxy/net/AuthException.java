/*
 * Checked exception with no message or state; only its type matters.
 */
package ru.quarodex.andgalaxy.net;

public final class AuthException extends Exception {}
