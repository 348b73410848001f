/*
 * An IOException subtype whose only content is the message the caller passes in.
 */
package ru.quarodex.andgalaxy.net;

import java.io.IOException;

public final class PayloadTooBigException extends IOException {
	public PayloadTooBigException(String message) {
		super(message);
	}
}
