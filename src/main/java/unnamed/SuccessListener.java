/*
 * Narrows RuStore's OnSuccessListener to one onSuccess method that takes a plain Object.
 */
package unnamed;

// A callback that takes a task's value (so it can be handed to RuStore's Task.subscribe).
public interface SuccessListener extends ru.rustore.sdk.core.tasks.OnSuccessListener {
    @Override
    void onSuccess(Object value);
}
