/*
 * Implements ActionSink by delegating each page action to the AcGalaxyPlanet inherited from
 * ScreenHolder. Photo requests go to its imagePicker and external links to the inherited openUrl
 * helpers. Purchases go to requestPurchases, settings open AcSettings, and shutdown disconnects
 * the chat service before finishing the screen.
 */
package unnamed;

import android.content.Intent;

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
        // Both photo paths pass the url, post data and history flag to the picker unchanged.
        planet.imagePicker.start(url, postData, toHistory);
    }

    @Override
    public final void takePhoto(String url, List postData, boolean toHistory) {
        planet.imagePicker.takePhoto(url, postData, toHistory);
    }

    @Override
    public final void openExternal(String url) {
        openUrl(url);
    }

    /** Posts to the page in AcExternalBrowser (ScreenHolder.openUrlWithPostParams). */
    @Override
    public final void openExternalPost(String url, List postData) {
        openUrlWithPostParams(url, postData);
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
        // With no bound service, shutdown only closes the screen.
        if (planet.binder != null) {
            planet.binder.service.onDisconnected();
        }
        // finish() comes after the disconnect, so the service is told to stop while the activity
        // is still alive.
        planet.finish();
    }
}
