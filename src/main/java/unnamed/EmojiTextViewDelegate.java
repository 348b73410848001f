/*
 * Passes TextView emoji calls to an EmojiHelperImpl only while EmojiCompatHolder.instance is set.
 * Without an instance, filters and transformation methods come back unchanged and the setters do
 * nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewDelegate extends NullSentinels {

    public final EmojiHelperImpl helper;

    public EmojiTextViewDelegate(TextView textView) {
        super(0);
        this.helper = new EmojiHelperImpl(textView);
    }

    @Override
    public InputFilter[] getFilters(InputFilter[] filters) {
        return EmojiCompatHolder.instance != null ? this.helper.getFilters(filters) : filters;
    }

    @Override
    public boolean isEnabled() {
        // Unlike the other methods, this reads the helper's flag even when no instance is set.
        return helper.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (EmojiCompatHolder.instance == null) return;
        this.helper.setEnabled(enabled);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        if (EmojiCompatHolder.instance == null) {
            // Without an instance, allCaps is not applied.
            return;
        } else {
            this.helper.setAllCaps(allCaps);
        }
    }

    @Override
    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return EmojiCompatHolder.instance == null ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }
}
