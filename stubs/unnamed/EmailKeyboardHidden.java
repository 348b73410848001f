// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The email screen's state while the entered email is sent: the keyboard is hidden and progress shows. */
public final class EmailKeyboardHidden implements EmailState {
}
