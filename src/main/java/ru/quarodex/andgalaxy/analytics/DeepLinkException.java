/*
 * Checked exception carrying no detail message and no cause.
 */
package ru.quarodex.andgalaxy.analytics;

public class DeepLinkException extends Exception {
    public DeepLinkException() {
    }
}
