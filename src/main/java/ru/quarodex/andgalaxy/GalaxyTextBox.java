/*
 * A text-entry dialog that takes its settings from the launching intent's extras: "title",
 * "maxLen", "textbox.text" and "isSmileEnabled". The text typed here goes back to the caller in
 * that same intent with RESULT_OK; Cancel or the back key returns RESULT_CANCELED. When
 * SmileSet.instance exists, a row of smiley images is built, and tapping one appends its key
 * string to the field. The field's text and caret are saved to fields in onSaveInstanceState and
 * put back in onResume, after onStart has refilled the field from the intent.
 */
package ru.quarodex.andgalaxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Map;

import ru.quarodex.andgalaxy.resources.SmileSet;

public class GalaxyTextBox extends Activity {
    /**
     * Holds text waiting to be restored; null means onResume has nothing to restore.
     */
    private String savedText;
    private int savedCursor;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dia_inputdialog);

        final EditText ed = ((EditText) findViewById(R.id.input_dialog));
        // The smiley button shows only while the field has focus and the caller enabled smileys,
        // and hides whenever focus leaves.
        ed.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    final Bundle data = getIntent().getExtras();
                    if (data.getBoolean("isSmileEnabled")) {
                        findViewById(R.id.smiles_type).setVisibility(View.GONE);
                        findViewById(R.id.smiles_panel).setVisibility(View.VISIBLE);

                        findViewById(R.id.btnSmills).setVisibility(View.VISIBLE);
                    }
                } else {
                    findViewById(R.id.btnSmills).setVisibility(View.GONE);
                }
            }

        });
        ed.setFocusable(true);
        // Taking focus here fires the listener above, so the smiley controls can appear without a
        // tap.
        ed.requestFocus();

        ((Button) findViewById(R.id.button_ok)).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View view) {
                final EditText ed = ((EditText) findViewById(R.id.input_dialog));
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(ed.getWindowToken(), 0);
                }
                // getExtras returns a copy, so the updated bundle must be written back with
                // putExtras before the intent is returned.
                final Bundle data = getIntent().getExtras();
                data.putString("textbox.text", ed.getText().toString());
                final Intent re = getIntent();
                re.putExtras(data);
                setResult(Activity.RESULT_OK, re);
                finish();

            }
        });

        ((Button) findViewById(R.id.button_cancel)).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(final View view) {
                setResult(Activity.RESULT_CANCELED, getIntent());
                finish();
            }
        });

        // Each map key becomes one tappable image, and its key string is the text that gets
        // inserted.
        final LinearLayout smPanel = ((LinearLayout) findViewById(R.id.smiles_panel));

        if (SmileSet.instance != null) {
            final Map<String, Bitmap> sm = SmileSet.instance.getSmiles();
            // Bitmap density is 120 or 80, chosen by e_2.e(); lower density values draw the same
            // bitmap larger.
            final int density = e_2.e() ? 120 : 80;
            for (final String s : sm.keySet()) {
                final ImageView im = new ImageView(this);
                final Bitmap bm = sm.get(s);
                bm.setDensity(density);
                im.setImageBitmap(bm);
                im.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(final View view) {
                        final EditText ed = ((EditText) findViewById(R.id.input_dialog));
                        ed.requestFocus();

                        // Appends at the end of the text, not at the caret position.
                        ed.getText().append(s);
                    }
                });
                im.setClickable(true);
                im.setPadding(2, 5, 2, 5);
                smPanel.addView(im);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // With no SmileSet loaded, the dialog closes at once as cancelled, even if smileys
            // were never requested.
            setResult(Activity.RESULT_CANCELED, getIntent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
            // Back is handled on key release and ends the dialog the same way as the Cancel
            // button.
            case KeyEvent.KEYCODE_BACK:
                setResult(Activity.RESULT_CANCELED, getIntent());
                finish();
                ret = true;
                break;
            default:
                ret = super.onKeyUp(keyCode, event);
                break;

        }

        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onRestoreInstanceState(final Bundle state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onStart, so saved text replaces the intent's text that onStart has just set.
        if (savedText != null) {
            final EditText ed = ((EditText) findViewById(R.id.input_dialog));

            ed.setText(savedText);

            // getSelectionEnd can be -1, and the filter may have cut the text, so a bad caret
            // moves to the end: saved 10 with 4 characters gives 4.
            if (savedCursor < 0 || savedCursor > ed.getText().length())
                savedCursor = ed.getText().length();
            ed.setSelection(savedCursor);
            // Clearing the field lets a later resume keep whatever text onStart puts in.
            savedText = null;
            savedCursor = 0;
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        final EditText ed = ((EditText) findViewById(R.id.input_dialog));

        // Kept in fields and restored in onResume
        savedText = ed.getText().toString();
        // The selection end becomes the caret position after restore.
        savedCursor = ed.getSelectionEnd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Bundle data = getIntent().getExtras();
        setTitle(data.getString("title"));

        final EditText ed = ((EditText) findViewById(R.id.input_dialog));
        final InputFilter[] FilterArray = new InputFilter[1];
        // The maximum length defaults to 0 when the extra is absent.
        FilterArray[0] = new InputFilter.LengthFilter(data.getInt("maxLen", 0));

        ed.setFilters(FilterArray);
        ed.setText(data.getString("textbox.text"));
        // The caret is put at the end of the text the field holds, which the filter may have cut.
        ed.setSelection(ed.getText().length());

        ed.requestFocus();

        final HorizontalScrollView scr = ((HorizontalScrollView) findViewById(R.id.scroll_smiles));
        // Only this flag decides whether the smiley strip is visible.
        if (data.getBoolean("isSmileEnabled", false)) {
            scr.setVisibility(View.VISIBLE);
        } else {
            scr.setVisibility(View.GONE);
        }

        // Asks the shared GalaxyScreen renderer to draw again.
        GalaxyScreen.renderer.needsRedraw = true;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
