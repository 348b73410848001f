// Stands for firebase-messaging's internal continuation that reads the token out of a registration answer.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class ResultContinuation implements Continuation {
    public final int kind;
    public final TokenRegistrar registrar;

    public ResultContinuation(int kind, TokenRegistrar registrar) {
        this.kind = kind;
        this.registrar = registrar;
    }

    /** The answer's "registration_id"; its "error", or SERVICE_NOT_AVAILABLE without an answer, fails the task. */
    @Override
    public Object then(Task task) throws IOException {
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle == null) throw new IOException("SERVICE_NOT_AVAILABLE");
        String token = bundle.getString("registration_id");
        if (token != null) return token;
        // firebase-messaging also returns an "unregistered" entry and turns error "RST" into
        // INSTANCE_ID_RESET; this stub does neither.
        String error = bundle.getString("error");
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}
