// Stands for the RuStore Pay SDK (internal part, email screen); the payment service itself is not rebuilt.
package unnamed;

/** A reason an entered email is not accepted. */
public class EmailValidationError {
}
