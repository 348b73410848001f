/*
 * Start screen that offers two paths: going to the browser start screen, or entering a recovery
 * code. The recovery path wipes the cache preferences and hands the cached user id and password to
 * AcGalaxyPlanet. onCreate inflates the layout, attaches the nested listeners to their views and
 * sets the show_old_recovery_code flag in the cache. Each listener holds this activity and either
 * calls openBrowser or startRecovery, or swaps the visibility of recoveryMain and recoveryPanel,
 * which onCreate must look up first. Both navigation paths call finish, so this screen is not left
 * behind the next one.
 */
package ru.quarodex.andgalaxy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ru.quarodex.andgalaxy.R;

public class AcGalaxyStart extends AppCompatActivity {

    View recoveryClick;
    TextView recoveryText;

    /**
     * The recovery listeners read these two fields directly; if the layout lacks either id, the
     * field stays null and the listeners skip that view.
     */
    ViewGroup recoveryMain;
    View recoveryPanel;

    View registerButton;

    View cancelButton;

    /**
     * The listener objects are built by field initializers before onCreate runs, and are attached
     * only once their views have been found; each keeps a back-reference to this activity.
     */
    private final View.OnClickListener readyListener = new ReadyListener(this);
    final View.OnClickListener recoveryClickListener = new RecoveryClickListener(this);
    private final View.OnClickListener cancelListener =  new CancelListener(this);
    private final View.OnKeyListener recoveryKeyListener =  new RecoveryKeyListener(this);

    /**
     * Acts exactly like the register listener, because DontRememberListener adds nothing to
     * RegisterListener.
     */
    private final View.OnClickListener dontRememberListener =  new DontRememberListener(this);

    /**
     * Shared by the register and don't-remember buttons; finish() drops this screen, so Back from
     * the browser screen does not return here.
     */
    final void openBrowser(){
        startActivity(new Intent(this, AcGalaxyBrowserStart.class));
        finish();
    }

    /**
     * Receives the raw field text from the Ready button or the Enter key; nothing is trimmed, so
     * spaces count toward the length check.
     */
    final void startRecovery(String recoveryCode){
        // A code shorter than 8 characters is rejected in place: "1234567" (7 characters) only
        // shows the error on the field, while "12345678" goes on to recovery.
        if(recoveryCode.length()<8){
            EditText editCode = (EditText) findViewById(R.id.start_recovery_code);
            editCode.setError(
                    getString(R.string.CLIENT_TEXT_454)
            );
        }
        else{
            SharedPreferences storage = getSharedPreferences(
                    getString(R.string.sp_main_cache),
                    Context.MODE_PRIVATE
            );

            SharedPreferences.Editor editor = storage.edit();

            // The id and password are read before the clear below, which would erase them; a
            // missing value becomes an empty string.
            String historyId = storage.getString(
                    getString(R.string.sp_main_cache_user_id),
                    ""
            );
            String historyPwd = storage.getString(
                    getString(R.string.sp_main_cache_user_pwd),
                    ""
            );

            // Removes every key in the cache file, including the flag set in onCreate; commit
            // writes synchronously before the next activity starts.
            editor.clear();
            editor.commit();

            // The next screen gets the action, the code and the earlier credentials as string
            // extras.
            Intent intent = new Intent(this,AcGalaxyPlanet.class);

            intent.putExtra("action","recovery");
            intent.putExtra("recovery",recoveryCode);

            intent.putExtra("historyId",historyId);
            intent.putExtra("historyPwd",historyPwd);

            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_galaxy_start);

        // Unlike the other views, registerButton and cancelButton are used without a null check,
        // so the layout has to provide these ids.
        registerButton = findViewById(R.id.start_register_button);
        registerButton.setOnClickListener(new RegisterListener(this));

        final View ready = findViewById(R.id.start_ready);
        if (ready != null) {
            ready.setOnClickListener(readyListener);
        }

        final View dontRemember = findViewById(R.id.start_dont_remember);
        if (dontRemember != null) {
            dontRemember.setOnClickListener(dontRememberListener);
        }

        EditText recoveryCode = (EditText) findViewById(R.id.start_recovery_code);
        if(recoveryCode != null){
            recoveryCode.setOnKeyListener(recoveryKeyListener);
        }

        recoveryText = (TextView) findViewById(R.id.start_recovery);
        recoveryClick = findViewById(R.id.start_recovery_click);

        if(recoveryClick != null) {
            recoveryClick.setOnClickListener(recoveryClickListener);
        }

        cancelButton = findViewById(R.id.start_recovery_cancel);
        cancelButton.setOnClickListener(cancelListener);

        recoveryMain = (ViewGroup) findViewById(R.id.start_recovery_main);
        recoveryPanel = findViewById(R.id.start_recovery_recovery);

        // Each time the screen is created, this flag is set to true in the same cache file that
        // startRecovery later clears.
        SharedPreferences storage = getSharedPreferences(
                getString(R.string.sp_main_cache),
                Context.MODE_PRIVATE
        );

        SharedPreferences.Editor editor = storage.edit();

        editor.putBoolean(
                getString(R.string.show_old_recovery_code),
                true
        );

        editor.commit();
    }

    /**
     * Both lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** Register: opens the web start screen. */
    static class RegisterListener implements View.OnClickListener {
        private final AcGalaxyStart activity;

        RegisterListener(AcGalaxyStart activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.openBrowser();
        }
    }

    /** Ready: starts recovery with the code typed into the field. */
    static final class ReadyListener implements View.OnClickListener {
        private final AcGalaxyStart activity;

        ReadyListener(AcGalaxyStart activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The field is looked up at click time, so the click reads whatever text it holds at
            // that moment.
            EditText editCode = (EditText) activity.findViewById(R.id.start_recovery_code);
            activity.startRecovery(editCode.getText().toString());
        }
    }

    /** Enter on the code field starts recovery as Ready does. */
    static final class RecoveryKeyListener implements View.OnKeyListener {
        private final AcGalaxyStart activity;

        RecoveryKeyListener(AcGalaxyStart activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Enter starts recovery, so the matching key-up does not start it
            // twice; returning true consumes that event, and all other keys go on to normal text
            // input.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                activity.startRecovery(((EditText) v).getText().toString());
                return true;
            }
            return false;
        }
    }

    /** The recovery link: shows the recovery panel in place of the start buttons. */
    static final class RecoveryClickListener implements View.OnClickListener {
        private final AcGalaxyStart activity;

        RecoveryClickListener(AcGalaxyStart activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.recoveryMain != null) {
                activity.recoveryMain.setVisibility(View.GONE);
            }
            if (activity.recoveryPanel != null) {
                activity.recoveryPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Cancel: hides the recovery panel and shows the start buttons again. */
    static final class CancelListener implements View.OnClickListener {
        private final AcGalaxyStart activity;

        CancelListener(AcGalaxyStart activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.recoveryPanel != null) {
                activity.recoveryPanel.setVisibility(View.GONE);
            }
            if (activity.recoveryMain != null) {
                activity.recoveryMain.setVisibility(View.VISIBLE);
            }
        }
    }

    /** "Don't remember the code": the web start screen handles the account instead. */
    static final class DontRememberListener extends RegisterListener {
        DontRememberListener(AcGalaxyStart activity) {
            super(activity);
        }
    }
}
