/*
 * Shows the settings screen under a toolbar and handles the storage permission for ringtone
 * settings. requestStoragePermission asks for READ_EXTERNAL_STORAGE with the caller's request
 * code. onRequestPermissionsResult acts only on codes 6667 and 6668. A grant passes the code and
 * pendingTag to the SettingsFragment's saveRingtone. A denial shows a confirm dialog and records
 * the tag there. pendingTag is set only by showPermissionDialog, so it is null until a dialog has
 * been shown.
 */
package ru.quarodex.andgalaxy.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.fragments.SettingsFragment;

import unnamed.ViewCompatUtils;
import unnamed.DialogListener;
import unnamed.ConfirmDialogFragment;
import unnamed.Logger3;

public class AcSettings extends AppCompatActivity implements DialogListener {
    public String pendingTag;
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        // The theme must be set before super.onCreate so the views inflated later pick it up.
        this.setTheme(R.style.SettingsTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // With edge-to-edge on, the toolbar gets padding from the window insets so it stays clear
        // of the status bar.
        ViewCompatUtils.applyPaddingListener(toolbar, new Logger3(15));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 6667 && requestCode != 6668) {
            return;
        }
        // An empty grantResults, from an interrupted request, counts as a denial, as does any
        // first result that is not PERMISSION_GRANTED (0). Only one permission is requested, so
        // only the first result is checked.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            showPermissionDialog(requestCode, pendingTag);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.settings_container);
        // The instanceof test already rules out null, so only a SettingsFragment in the container
        // gets the result.
        if (fragment != null && (fragment instanceof SettingsFragment)) {
            ((SettingsFragment) fragment).saveRingtone(requestCode, pendingTag);
        }
    }

    public final void showPermissionDialog(int requestCode, String tag) {
        this.pendingTag = tag;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // the negated request code tells the dialog callback which request was denied
        DialogFragment dialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.permission_title), getString(R.string.permission), false, getString(R.string.label_ok), -requestCode);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        try {
            // show() throws IllegalStateException after the activity state has been saved. That
            // case is caught and logged, and no dialog appears.
            dialogFragment.show(ft, "permission_request");
            return;
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            return;
        }
    }

    @Override
    public final void requestStoragePermission(int requestCode, boolean block) {
        // The result comes back to onRequestPermissionsResult with the same code. Only 6667 and
        // 6668 are acted on there.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
    }
}
