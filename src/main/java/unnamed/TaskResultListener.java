package unnamed;

import ru.rustore.sdk.core.tasks.OnSuccessListener;

/** Gets the result of a RuStore SDK task. */
public interface TaskResultListener extends OnSuccessListener {
}
