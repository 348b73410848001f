// Stands for Firebase Crashlytics' user metadata (not served here): the user id and the workers that persist it.
package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class UserMetadata {
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public Object executors;
}
