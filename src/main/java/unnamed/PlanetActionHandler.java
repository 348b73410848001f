package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.activities.AcSettings;

/**
 * Runs the actions that a browser page of the planet screen asks for; kind 0 serves the main
 * browser, kind 1 the browser sheet. It is the screen's ScreenHolder of the same mode, which answers
 * the pages' other requests.
 */
public final class PlanetActionHandler extends ScreenHolder implements ActionSink {
    public final int kind;

    public PlanetActionHandler(AcGalaxyPlanet planet, int kind) {
        super(planet, kind);
        this.kind = kind;
    }

    @Override
    public final void pickPhoto(String url, List postData, boolean toHistory) {
        planet.imagePicker.start(url, postData, toHistory);
    }

    @Override
    public final void takePhoto(String url, List postData, boolean toHistory) {
        planet.imagePicker.takePhoto(url, postData, toHistory);
    }

    @Override
    public final void openExternal(String url) {
        planet.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the page outside the app with the post data as query parameters. */
    @Override
    public final void openExternalPost(String url, List postData) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Object o : postData) {
            ObjectPair pair = (ObjectPair) o;
            builder.appendQueryParameter(String.valueOf(pair.first), String.valueOf(pair.second));
        }
        planet.startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
    }

    @Override
    public final void startBilling(String productId) {
        planet.requestPurchases(productId);
    }

    @Override
    public final void openClientSettings() {
        planet.startActivity(new Intent(planet, AcSettings.class));
    }

    /** Stops the chat service and closes the planet screen. */
    @Override
    public final void shutdown() {
        if (planet.binder != null) {
            planet.binder.service.onDisconnected();
        }
        planet.finish();
    }
}
