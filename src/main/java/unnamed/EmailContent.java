/*
 * Holds one AppUserEmail with its EmailValidationError as an EmailState; both final fields may be
 * null, and equals, hashCode and toString are each built from exactly these two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import ru.rustore.sdk.pay.model.AppUserEmail;

public final class EmailContent implements EmailState {
    public final AppUserEmail email;
    public final EmailValidationError validationError;

    public EmailContent(AppUserEmail email, EmailValidationError validationError) {
        this.email = email;
        this.validationError = validationError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EmailContent)) {
            return false;
        } else {
            EmailContent email = (EmailContent) obj;
            if (!Intrinsics.areEqual(this.email, email.email)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.validationError, email.validationError);
            }
        }
    }

    @Override
    public final int hashCode() {
        AppUserEmail email = this.email;
        // Each null field counts as 0: with both null the hash is 0, and with only the error null
        // it is the email's hash times 31.
        int hashCode = (email == null ? 0 : email.hashCode()) * 31;
        EmailValidationError validationError = this.validationError;
        return hashCode + (validationError == null ? 0 : validationError.hashCode());
    }

    @Override
    public final String toString() {
        return "Content(email=" + this.email + ", validationError=" + this.validationError + ')';
    }
}
