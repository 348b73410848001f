// Stands for the RuStore SDK interface ru.rustore.sdk.core.tasks.OnFailureListener (not served by any registry).
package ru.rustore.sdk.core.tasks;

public interface OnFailureListener {
    void onFailure(Throwable throwable);
}
