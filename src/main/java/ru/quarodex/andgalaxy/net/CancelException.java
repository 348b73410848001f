/*
 * An IOException subtype with no message, so I/O error paths carry it.
 */
package ru.quarodex.andgalaxy.net;

import java.io.IOException;

public final class CancelException extends IOException {}
