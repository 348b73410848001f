// Stands for the tracer SDK's logger of server answers.
package unnamed;

import android.util.Log;

public final class ResponseLogger {
    public void log(String contentType, String body) {
        Log.d("ru.ok.tracer", contentType + ": " + body);
    }
}
