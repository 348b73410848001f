/*
 * Robolectric tests of app start-up. launch() resolves the manifest's launcher activity through
 * the package manager, runs it through a full setup and returns it. visibleTexts walks that
 * activity's view tree to collect the text on screen. A second test writes the lang preference and
 * re-runs the application's configuration change to see which language the app settles on.
 */
package ru.quarodex.andgalaxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * Starts the app the way Android does: the activity that answers the manifest's MAIN/LAUNCHER
 * intent, under Robolectric, with the server stand-in running. The README's start command runs this
 * test; it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startTheServerStandIn() throws Exception {
        StandIn.start();
    }

    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so launcher activities of other installed
        // packages are not counted.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        // Exactly one launcher activity is required; zero or several fail here, before anything is
        // built.
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        // The explicit component makes the intent name the class being built, as a real launch
        // would deliver it.
        intent.setClassName(context, name);
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // the returned screen has its views laid out.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is invisible or gone prunes its whole subtree, since its children cannot
        // show either.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Texts are gathered depth-first, with a parent's text before its children's; empty text
        // views add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void theLauncherShowsTheLoginScreen() throws Exception {
        Activity screen = launch();
        assertEquals("ru.quarodex.andgalaxy.activities.AcGalaxyLogin", screen.getClass().getName());
        List<String> texts = visibleTexts(screen.getWindow().getDecorView());
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":");
        for (String text : texts) System.out.println("  " + text);
        // The printed list is for reading the start command's output; the assertion only needs one
        // non-empty visible text.
        assertFalse(texts.isEmpty());
    }

    @Test
    public void theLanguageFallsBackToASupportedOne() {
        GalaxyApplication app = (GalaxyApplication) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is in place before onConfigurationChanged
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lang", "kk").commit();
        app.onConfigurationChanged(app.getResources().getConfiguration());
        // The two cases show that the fallback is not one fixed default: kk ends as ru and de ends
        // as en.
        assertEquals("ru", app.language);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lang", "de").commit();
        app.onConfigurationChanged(app.getResources().getConfiguration());
        assertEquals("en", app.language);
    }
}
