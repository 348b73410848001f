/*
 * Failure listener that drops every error. The kind is stored but does not change what onFailure
 * does.
 */
package unnamed;

import ru.rustore.sdk.core.tasks.OnFailureListener;

/** Takes a task's error and drops it (kind 4: the app update check of the planet screen). */
public final class ErrorIgnorer implements OnFailureListener {
    public final int kind;

    public ErrorIgnorer(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
