/*
 * Reads the current page's person and its code from PersonDatabase, stores the join fields on the
 * activity, then calls joinPlanet.
 */
package ru.quarodex.andgalaxy.activities;

import android.view.View;

import ru.quarodex.andgalaxy.db.PersonDatabase;

/** Enters the planet as the character on the pager's current page, with its stored code. */
final class EnterClickListener implements View.OnClickListener {
    private final AcGalaxyMain activity;

    EnterClickListener(AcGalaxyMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getCurrentItem must index an existing page; with an empty adapter, ArrayList.get throws
        // here.
        PersonItem person = activity.personsAdapter.getPerson(activity.personsPager.getCurrentItem());
        PersonDatabase db = new PersonDatabase(activity);
        // The database is opened and closed around one lookup, and joinPlanet runs after the
        // close, with the code already held on the activity.
        db.open();
        activity.planetCode = db.getCode(person.id);
        db.close();
        activity.planetNumber = person.id;
        activity.planetName = person.id;
        activity.joinPlanet();
    }
}
