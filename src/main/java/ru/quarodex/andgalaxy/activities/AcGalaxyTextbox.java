/*
 * Edits a string passed in through intent extras and returns it to the caller as an activity
 * result. onCreate wires the field, the OK and Cancel buttons and the keyboard listeners. Each
 * onStart reloads the text, length limit, optional clipboard content and the smile-list fragment
 * from the intent. onSaveInstanceState and onResume carry the typed text and cursor across a stop
 * and restart. In single-line mode, Enter and the keyboard action key both fire the OK button's
 * click.
 */
package ru.quarodex.andgalaxy.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ru.quarodex.andgalaxy.R;
import unnamed.SmileDialog;
import unnamed.EmojiListener;

/**
 * Text-entry screen that returns typed text to its caller and hosts a smile list that inserts into
 * the field through insert.
 */
public class AcGalaxyTextbox extends FragmentActivity implements EmojiListener {
    /**
     * Filled by onSaveInstanceState and consumed by onResume. They live on the instance rather
     * than in the bundle, so they only carry over while this same object is reused.
     */
    private String savedText;
    private int savedCursor;

    private SmileDialog smileListFragment;
    private EditText inputField;
    /**
     * Read by the key and editor-action listeners when each event arrives, so the value reassigned
     * in onStart takes effect for them.
     */
    boolean multiLine;

    @Override
    public void insert(String text) {
        // Text goes in at the start of the selection, so a selected range is kept and the new text
        // lands before it.
        int position = inputField.getSelectionStart();
        inputField.getText().insert(position, text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_inputdialog);

        Intent intent = getIntent();

        EditText et = (EditText) this.findViewById(R.id.input_dialog);
        inputField = et;

        multiLine = intent.getBooleanExtra("isMultiLine", true);

        // Multi-line lets Enter add new lines; the single-line type relies on the listeners below
        // to turn Enter into OK.
        et.setInputType(multiLine ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);

        et.setOnFocusChangeListener(new InputFocusListener(this));
        et.setFocusable(true);
        et.requestFocus();

        final Button b = (Button) this.findViewById(R.id.button_ok);
        b.setOnClickListener(new OkClickListener(this));

        et.setOnEditorActionListener(new EditorActionListener(this, b));

        Button bCancel = (Button) this.findViewById(R.id.button_cancel);
        bCancel.setOnClickListener(new CancelClickListener(this));

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back, acting on key release, returns the caller's intent as cancelled, the same as
            // the Cancel button.
            setResult(RESULT_CANCELED, getIntent());
            finish();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (savedText != null) {
            EditText et = (EditText) this.findViewById(R.id.input_dialog);
            et.setText(savedText);
            // Clamps the cursor so that setSelection never gets an index past the text. For
            // example, saved text "abc" with cursor 5 becomes 3.
            if(savedCursor < 0 || savedCursor > et.getText().length())
                savedCursor = et.getText().length();

            et.setSelection(savedCursor);
            // Cleared so that a later resume without a new save does not reapply old text.
            savedText = null;
            savedCursor = 0;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        EditText et = (EditText) this.findViewById(R.id.input_dialog);
        savedText = et.getText().toString();
        // The selection end is kept, so after restore a former range collapses to its end.
        savedCursor = et.getSelectionEnd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent i = getIntent();
        Bundle b = i.getExtras();

        final EditText et = (EditText) this.findViewById(R.id.input_dialog);

        final InputFilter[] FilterArray = new InputFilter[1];
        // A missing "maxLen" gives a limit of 0, under which the filter admits no new characters.
        FilterArray[0] = new InputFilter.LengthFilter(b.getInt("maxLen", 0));
        et.setFilters(FilterArray);

        multiLine = getIntent().getBooleanExtra("isMultiLine", true);

        if (multiLine) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            final Button bOk = (Button) this.findViewById(R.id.button_ok);

            // The Enter handler is attached only in single-line mode. In multi-line mode the
            // listener itself also returns false.
            et.setOnKeyListener(new InputKeyListener(this, bOk));

            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        }

        // A null text is treated as empty and the caret goes to the end. Because onStart runs
        // before onResume, any saved text then replaces this intent text.
        String text = b.getString("textbox.text");
        if (text == null) text = "";

        et.setText(text);

        et.setSelection(et.getText().length());
        et.requestFocus();

        final String clpData = b.getString("clipboard");
        // The clipboard is overwritten only when a non-empty "clipboard" extra is present.
        if (clpData != null && !clpData.equals("")) {
            final ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            cm.setText(clpData);
        }

        final FragmentManager fManager = getSupportFragmentManager();
        final FragmentTransaction fTran = fManager.beginTransaction();

        // Reuses a fragment already in the container, such as one the manager restored, so a
        // second list is not added. commit still runs when nothing was added.
        smileListFragment = (SmileDialog) fManager.findFragmentById(R.id.smilelist);
        if (smileListFragment == null) {
            smileListFragment = new SmileDialog();

            Bundle args = new Bundle();
            args.putBoolean("isDismisable", false);
            smileListFragment.setArguments(args);

            fTran.add(R.id.smilelist, smileListFragment);
        }

        // The callback is set on every start, so insert calls reach this instance.
        smileListFragment.mCallBack = this;

        fTran.commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /** Focus on the field brings up the soft keyboard. */
    static final class InputFocusListener implements View.OnFocusChangeListener {
        private final AcGalaxyTextbox activity;

        InputFocusListener(AcGalaxyTextbox activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Forces the soft keyboard visible whenever the field gains focus.
                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    /**
     * OK: the typed text goes back under "textbox.text" in the caller's intent, with the other
     * extras it sent, as RESULT_OK.
     */
    static final class OkClickListener implements View.OnClickListener {
        private final AcGalaxyTextbox activity;

        OkClickListener(AcGalaxyTextbox activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            EditText et = activity.inputField;
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard before finishing, so it does not linger over the caller.
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
            }
            // Reuses the caller's own intent, so every extra it sent comes back alongside the
            // edited text.
            Intent result = activity.getIntent();
            result.putExtra("textbox.text", et.getText().toString());
            activity.setResult(RESULT_OK, result);
            activity.finish();
        }
    }

    /** Cancel: the caller's intent goes back unchanged as RESULT_CANCELED. */
    static final class CancelClickListener implements View.OnClickListener {
        private final AcGalaxyTextbox activity;

        CancelClickListener(AcGalaxyTextbox activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.setResult(RESULT_CANCELED, activity.getIntent());
            activity.finish();
        }
    }

    /** The keyboard's action key in a single-line box presses OK. */
    static final class EditorActionListener implements TextView.OnEditorActionListener {
        private final AcGalaxyTextbox activity;
        private final Button okButton;

        EditorActionListener(AcGalaxyTextbox activity, Button okButton) {
            this.activity = activity;
            this.okButton = okButton;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false in multi-line mode leaves the action to the default handling.
            if (activity.multiLine) {
                return false;
            }
            // A null event means an IME action rather than a key. Clicking only on key-down avoids
            // a double OK from the down/up pair, while true consumes both halves.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                okButton.performClick();
            }
            return true;
        }
    }

    /** Enter in a single-line box presses OK instead of adding a line. */
    static final class InputKeyListener implements View.OnKeyListener {
        private final AcGalaxyTextbox activity;
        private final Button okButton;

        InputKeyListener(AcGalaxyTextbox activity, Button okButton) {
            this.activity = activity;
            this.okButton = okButton;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_ENTER || activity.multiLine) {
                return false;
            }
            // Only key-down clicks OK; returning true also swallows the key-up, so no newline is
            // inserted.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                okButton.performClick();
            }
            return true;
        }
    }
}
