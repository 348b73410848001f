/*
 * ImageView subclass with only the code constructor, so it can be created in code but not inflated
 * from a layout.
 */
package ru.quarodex.andgalaxy.views;

import android.content.Context;
import android.widget.ImageView;

/** One picture of the start screen's background columns. */
public class BackgroundImageView extends ImageView {
    public BackgroundImageView(Context context) {
        super(context);
    }
}
