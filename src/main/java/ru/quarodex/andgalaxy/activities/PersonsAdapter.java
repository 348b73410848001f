/*
 * Pages come from an in-memory list, and each change to the list notifies the pager.
 */
package ru.quarodex.andgalaxy.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** The pages of the stored characters. */
final class PersonsAdapter extends PagerAdapter {
    private final AcGalaxyMain activity;
    private final ArrayList<PersonItem> persons = new ArrayList<>();

    PersonsAdapter(AcGalaxyMain activity) {
        this.activity = activity;
    }

    void clear() {
        persons.clear();
        notifyDataSetChanged();
    }

    void add(PersonItem item) {
        persons.add(item);
        notifyDataSetChanged();
    }

    PersonItem getPerson(int position) {
        return persons.get(position);
    }

    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call builds a fresh view; nothing is cached between calls.
        View page = persons.get(position).createView(container);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself serves as the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, which clear and add need so
        // that the new list is shown.
        return POSITION_NONE;
    }
}
