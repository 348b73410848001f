// Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator, not served): follows a ViewPager.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
    private ViewPager viewPager;

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Needs setViewPager first. The library instead stores the listener itself.
        viewPager.addOnPageChangeListener(listener);
    }
}
