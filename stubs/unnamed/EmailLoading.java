// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The email screen's state once the email is sent: the result and error panels show. */
public final class EmailLoading implements EmailState {
}
