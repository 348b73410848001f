/*
 * ListPopupWindow that holds a reference to another popup of the same type, parentMenu.
 */
package ru.quarodex.andgalaxy.views;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

public class GalaxyPopupMenu extends ListPopupWindow {
	public GalaxyPopupMenu parentMenu;
	public GalaxyPopupMenu(Context context) {
		super(context);
	}
}
