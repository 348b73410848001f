/*
 * Text watcher for the chat panel's edit text. After every edit it rebuilds the emoji image spans
 * and recolors the edit text's prefix. Only afterTextChanged does any work.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.regex.Matcher;

import ru.quarodex.andgalaxy.views.GalaxyEditText;

public final class SmileyTextWatcher implements TextWatcher {
    public final PlanetChatPanel host;
    public final GalaxyEditText editText;

    public SmileyTextWatcher(PlanetChatPanel host, GalaxyEditText editText) {
        this.host = host;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        GalaxyEditText editText = this.editText;
        if (editable != null) {
            editText.getSelectionStart();
            Context context = host.activity;
            // Existing image spans are removed first, so each edit redraws the emojis from scratch
            // instead of stacking spans.
            Arrays.stream((ImageSpan[]) editable.getSpans(0, editable.length(), ImageSpan.class))
                    .forEach(span -> editable.removeSpan(span));
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
            // The icon size scales 20 by density: at 480 dpi, 480/160*20 gives 60 pixels.
            float size = metrics.densityDpi / 160.0F * 20.0F;
            Matcher matcher = EmojiUtils.INSTANCE.getEmojiPattern().matcher(editable);
            int inset = (int) context.getResources().getDimension(2131166422);
            while (matcher.find()) {
                Drawable drawable = (BitmapDrawable) context.getResources()
                        .getDrawable(((Integer) EmojiUtils.INSTANCE.getEmojiMap().get(matcher.group(1))).intValue());
                // With a size of 60 and an inset of 4, the bounds run from 4 to 56 on both axes.
                int end = (int) (1.0F * size) - inset;
                drawable.setBounds(inset, inset, end, end);
                editable.setSpan(new ImageSpan(drawable, 0), matcher.start(), matcher.end(), 33);
            }
            // Colors the prefix text plus the character after it.
            String prefix = editText.prefix;
            if (prefix != null && !prefix.isEmpty()) {
                // A single span is created once, kept on the edit text and reused, so setting it
                // again moves it instead of adding another.
                if (editText.prefixSpan == null) {
                    editText.prefixSpan = new ForegroundColorSpan(editText.highlightColor);
                }
                // With the prefix "@bob" the span covers indices 0 to 5 once the text has at least
                // five characters, and shorter text skips this call.
                if (editable.length() >= editText.prefix.length() + 1) {
                    editable.setSpan(editText.prefixSpan, 0, editText.prefix.length() + 1, 18);
                }
            }
        }
    }
}
