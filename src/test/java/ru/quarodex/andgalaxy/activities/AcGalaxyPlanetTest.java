package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import standin.StandIn;
import unnamed.ChatController;

/** The planet screen's jobs: join a planet, users and objects come and go, select one. */
@RunWith(RobolectricTestRunner.class)
public class AcGalaxyPlanetTest {
    private ChatController session;

    @Before
    public void bindTheChatService() throws Exception {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        SvGalaxy service = Robolectric.buildService(SvGalaxy.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SvGalaxy.class), service.onBind(null));
        session = service.getSession();
        session.myUserId = 5;
        session.password = "p5";
    }

    private static AcGalaxyPlanet start() {
        Intent join = new Intent(RuntimeEnvironment.getApplication(), AcGalaxyPlanet.class)
                .putExtra("action", "join").putExtra("id", 5).putExtra("pwd", "p5").putExtra("name", "Vega");
        AcGalaxyPlanet screen = Robolectric.buildActivity(AcGalaxyPlanet.class, join).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen;
    }

    /** Lines as the chat's reader thread hands them over. */
    private void receive(String... lines) {
        for (String line : lines) {
            session.processServerLine(line);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theJoinedPlanetShowsItsTitleUsersAndScene() {
        receive("353 5 = Andromeda :100 0 1 1 10 0", "332 5 :Andromeda 50 0", "JOIN 5 Vega 0 0", "JOIN 7 Rigel 0 0", "366 5 :End");
        AcGalaxyPlanet screen = start();
        assertEquals("Andromeda", ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals("2 ", ((TextView) screen.findViewById(R.id.toolbarSubtitle)).getText().toString());
        assertNotNull(screen.planetFragment.planetView.getPlanetHolder(5));
        assertNotNull(screen.planetFragment.planetView.getPlanetHolder(7));
        assertTrue(screen.planetFragment.objectsById.indexOfKey(100) >= 0);
    }

    @Test
    public void usersArriveAndLeaveWhileTheScreenShows() {
        receive("353 5 = Andromeda :100 0 1 1 10 0", "332 5 :Andromeda 50 0", "JOIN 5 Vega 0 0", "366 5 :End");
        AcGalaxyPlanet screen = start();
        receive("JOIN 7 Rigel 0 0");
        assertNotNull(screen.planetFragment.planetView.getPlanetHolder(7));
        assertEquals("2 ", ((TextView) screen.findViewById(R.id.toolbarSubtitle)).getText().toString());
        receive("PART 7 0 1 0 0");
        assertNotNull("the leaving user's badge gets its portal", screen.planetFragment.planetView.getPlanetHolder(7).overlay);
    }
}
