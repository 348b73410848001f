/*
 * Switches enterButton between two texts and two listeners as pages change; the button is not
 * changed until a page is selected.
 */
package ru.quarodex.andgalaxy.activities;

import androidx.viewpager.widget.ViewPager;

import ru.quarodex.andgalaxy.R;

/** On each turned page: the running character's page offers return, any other offers enter. */
final class PersonsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final AcGalaxyMain activity;

    PersonsPageChangeListener(AcGalaxyMain activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // currentPersonId must not be null, because equals is called on it. The match is an exact
        // string comparison against the page's id.
        if (activity.currentPersonId.equals(activity.personsAdapter.getPerson(position).id)) {
            activity.enterButton.setText(activity.getString(R.string.CLIENT_TEXT_277));
            activity.enterButton.setOnClickListener(activity.recoverClickListener);
        } else {
            // Any other page gets the second text and enterClickListener, which reads the code and
            // joins.
            activity.enterButton.setText(activity.getString(R.string.CLIENT_TEXT_278));
            activity.enterButton.setOnClickListener(activity.enterClickListener);
        }
    }
}
