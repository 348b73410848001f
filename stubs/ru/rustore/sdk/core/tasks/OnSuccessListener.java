// Stands for the RuStore SDK interface ru.rustore.sdk.core.tasks.OnSuccessListener (not served by any registry).
package ru.rustore.sdk.core.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
