// Stands for play-services-cloud-messaging's internal mapping of a messenger answer: the answer's bundle.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ResponseBundleMapper implements Continuation {
    public static final ResponseBundleMapper INSTANCE = new ResponseBundleMapper();

    @Override
    public Object then(Task task) {
        return task.getResult();
    }
}
