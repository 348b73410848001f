/*
 * Sends each setTextSize call, with its unit and size, to the static AppCompatTextView.h together
 * with the wrapped view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewAutoSizeHelper extends TextViewSizeHelper {
    public final AppCompatTextView textView;

    public TextViewAutoSizeHelper(AppCompatTextView textView2) {
        super(textView2);
        this.textView = textView2;
    }

    @Override
    public void setTextSize(int unit, float size) {
        AppCompatTextView.h(this.textView, unit, size);
    }
}
