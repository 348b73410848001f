/*
 * ListView set up for a chat log, with single-item choice and no fading edge or overscroll glow.
 * In normal transcript mode it scrolls to new items only when the last item is already in view.
 */
package ru.quarodex.andgalaxy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ChatView extends ListView {
	public ChatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalFadingEdgeEnabled(false);
		setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
		setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}
}
