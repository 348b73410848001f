/*
 * Reports the outcomes of an attempt to enter a planet, such as being jailed, banned, refused
 * because the planet is closed or full, moving too fast, or being kicked, to a FlyPlanetListener.
 * The error_text extra is read once before dispatch, and five of the branches share it. Each
 * branch maps one action string to one listener method, and unmatched actions are ignored.
 */
package ru.quarodex.andgalaxy.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.quarodex.andgalaxy.listeners.FlyPlanetListener;

public class FlyPlanetReceiver extends BroadcastReceiver {
    FlyPlanetListener listener;

    public FlyPlanetReceiver(FlyPlanetListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // This is read for every action, including those that never use it. It is null when the
        // sender omits it.
        String errorText = intent.getStringExtra("error_text");

        if (action.equals("ru.quarodex.andgalaxy.createplanet")) {
            // This always passes false; no extra from the intent influences the flag.
            listener.onCreatePlanet(false);

        }else if (action.equals("ru.quarodex.andgalaxy.jailed")) {
            listener.onJailed(errorText);

        }else if (action.equals("ru.quarodex.andgalaxy.unknown_planet")) {
            listener.onUnknownPlanet(errorText);

        }else if (action.equals("ru.quarodex.andgalaxy.astral")) {
            // The astral action reuses the unknown-planet callback but passes null in place of any
            // error_text.
            listener.onUnknownPlanet(null);

        }else if (action.equals("ru.quarodex.andgalaxy.banned")) {
            listener.onBanned(errorText);

        }else if (action.equals("ru.quarodex.andgalaxy.planet_closed")) {
            listener.onPlanetClosed(errorText);

        }else if (action.equals("ru.quarodex.andgalaxy.planet_overflow")) {
            listener.onPlanetOverflow(errorText);

        }else if (action.equals("ru.quarodex.andgalaxy.toofast")) {
            // Both values are forwarded as raw strings, or null when missing; no parsing of the
            // time is done here.
            listener.onTooFast(intent.getStringExtra("planet_name"), intent.getStringExtra("time_estimated"));

        }else if (action.equals("ru.quarodex.andgalaxy.imprison")) {
            String user = intent.getStringExtra("userNick");
            String sex = intent.getStringExtra("sex");
            String code = intent.getStringExtra("reason");

            // This forwards the nickname, sex and reason strings in that order; each may be null.
            listener.onImprison(user, sex, code);
        }else if (action.equals("ru.quarodex.andgalaxy.kick_me")) {
            intent.getStringExtra("textbox");
            String title = intent.getStringExtra("title");

            // Only the title reaches the listener.
            listener.onKicked(title);

        }else if (action.equals("ru.quarodex.andgalaxy.googlerate")) {
            // If the oldversion extra is absent, this reports false.
            listener.onGoogleRate(intent.getBooleanExtra("oldversion", false));
        }
    }
}
