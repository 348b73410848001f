// Stands for a step of the RuStore review SDK's flow (ru.rustore.sdk.review, internal part); the review service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.review.model.ReviewInfo;

/** A step of the RuStore review flow; RuStore is not there, so launching fails as not installed. */
public final class ReviewCall implements Function0, Function1 {
    public final RequestTracker tracker;
    public final ReviewInfo info;
    public final int kind;

    public ReviewCall(RequestTracker tracker, ReviewInfo info, int kind) {
        this.tracker = tracker;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new ru.rustore.sdk.core.exception.RuStoreNotInstalledException();
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
