/*
 * An image load request builder that overrides each chainable option of ImageLoadRequest and
 * narrows the returned object back to this class, so callers keep the concrete type across a chain
 * of calls. Most overrides delegate to the superclass and cast the result. A few route through
 * other members instead: load(String) goes through loadModel, transform goes through set, and copy
 * and clone go through copyBuilder.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;

// Request builder whose chained calls all return this subtype.
public final class GlideRequestBuilder extends ImageLoadRequest {
    @Override
    public final ImageLoadRequest applyDefaults(RequestConfig requestConfig) {
        // Each cast succeeds only when the superclass returns an instance of this class; otherwise
        // it throws ClassCastException.
        return (GlideRequestBuilder) super.applyDefaults(requestConfig);
    }

    @Override
    public final ImageLoadRequest apply(RequestConfig requestConfig) {
        return (GlideRequestBuilder) super.apply(requestConfig);
    }

    @Override
    public final ImageLoadRequest thumbnail(LoadOptions loadOptions) {
        return (GlideRequestBuilder) super.thumbnail(loadOptions);
    }

    @Override
    public final ImageLoadRequest copyBuilder() {
        return (GlideRequestBuilder) super.copyBuilder();
    }

    /**
     * Passes all four arguments unchanged to the ImageLoadRequest constructor.
     */
    public GlideRequestBuilder(Glide glide, LoadManager loadManager, Class cls, Context context) {
        super(glide, loadManager, cls, context);
    }

    @Override
    public final ImageLoadRequest transition(TransitionSpec transitionSpec) {
        return (GlideRequestBuilder) super.transition(transitionSpec);
    }

    @Override
    public final ImageLoadRequest load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final ImageLoadRequest load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public final ImageLoadRequest load(String str) {
        // Strings go through loadModel rather than super.load, so the superclass's String overload
        // is not invoked from here.
        return (GlideRequestBuilder) loadModel(str);
    }

    @Override
    public final LoadOptions thumbnailOverride(LoadOptions loadOptions) {
        // Behaves the same as thumbnail, since both delegate to super.thumbnail.
        return (GlideRequestBuilder) super.thumbnail(loadOptions);
    }

    @Override
    public final LoadOptions copy() {
        // copy and clone both return a super.copyBuilder result, so all three copying entry points
        // behave alike.
        return (GlideRequestBuilder) super.copyBuilder();
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.copyBuilder();
    }

    @Override
    public final LoadOptions as(Class cls) {
        return (GlideRequestBuilder) super.as(cls);
    }

    @Override
    public final LoadOptions listener(LoadListener loadListener) {
        return (GlideRequestBuilder) super.listener(loadListener);
    }

    @Override
    public final LoadOptions build() {
        return (GlideRequestBuilder) super.build();
    }

    @Override
    public final LoadOptions transform(ImageTransform imageTransform) {
        // Stores the transform as the value of ImageTransform.OPTION by calling this class's set
        // override, which also performs the cast.
        return (GlideRequestBuilder) set(ImageTransform.OPTION, imageTransform);
    }

    @Override
    public final LoadOptions disallowAnimation() {
        // Sets the inherited noAnimation field directly and returns this, without calling the
        // superclass.
        this.noAnimation = true;
        return this;
    }

    @Override
    public final LoadOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final LoadOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public final LoadOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public final LoadOptions override(int i, int i2) {
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public final LoadOptions placeholder(int i) {
        return (GlideRequestBuilder) super.placeholder(i);
    }

    @Override
    public final LoadOptions skipCache() {
        return (GlideRequestBuilder) super.skipCache();
    }

    @Override
    public final LoadOptions set(LoadOption loadOption, Object obj) {
        // This generic option setter is also what transform relies on.
        return (GlideRequestBuilder) super.set(loadOption, obj);
    }

    @Override
    public final LoadOptions signature(CacheKey cacheKey) {
        return (GlideRequestBuilder) super.signature(cacheKey);
    }

    @Override
    public final LoadOptions dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    public final LoadOptions theme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    @Override
    public final LoadOptions lazyLoad() {
        return (GlideRequestBuilder) super.lazyLoad();
    }
}
