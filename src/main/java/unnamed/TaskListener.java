package unnamed;

import ru.rustore.sdk.core.tasks.OnFailureListener;

/** Gets the error of a RuStore SDK task. */
public interface TaskListener extends OnFailureListener {
}
