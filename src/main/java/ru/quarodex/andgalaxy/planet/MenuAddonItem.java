/*
 * Parcelable data holder for one menu entry: parent and own ids, icon, type, action string, mask,
 * priority and text, plus tags, a tag and its colour, a room id and a counter. writeToParcel
 * writes a fixed sequence: six ints packed in one array, then action, the tag count and tags,
 * text, and finally a Bundle holding tag and tagColor. Whatever reads the parcel back must consume
 * values in exactly this order. chatItem, visible, flags, endMode, roomId and counter are not part
 * of the written data.
 */
package ru.quarodex.andgalaxy.planet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;
import unnamed.ChatItem;
import unnamed.ProtoBuilder;

public class MenuAddonItem implements Parcelable {
	public int parentId = 0;
	public int id;
	public int iconId;
	public int type;
	public String action;
	public int mask;
	public int priority = 0;
	public String text;
	public boolean visible;
	public ChatItem chatItem;
	public int flags = 0;
	public int endMode;

	public MenuAddonItem() {
	}

	/**
	 * The url_ argument is stored as action; mask stays at its default 0.
	 */
	public MenuAddonItem(int parentId_, int id_, int iconId_, int type_, String url_, int priority_, String text_) {
		this.parentId = parentId_;
		this.id = id_;
		this.iconId = iconId_;
		this.type = type_;
		this.action = url_;
		this.priority = priority_;
		this.text = text_;
	}

	/**
	 * Delegates to the seven-argument constructor, then sets mask on top.
	 */
	public MenuAddonItem(int parent_, int id_, int icon_, int type_, String url_, int mask_, int priority_,  String text_) {
		this(parent_, id_,  icon_, type_, url_, priority_,  text_);
		this.mask = mask_;
	}

	/**
	 * The argument is never read; every field keeps its default, with parentId, priority and flags
	 * at 0.
	 */
	public MenuAddonItem(int ignored) {
	}

	public String[] tags;
	public String tag;
	public int tagColor;
	/** The room an addon entry belongs to, and how often the user opened it (kept in the counters preferences). */
	public int roomId;
	public int counter;

	public @Override int describeContents() {
		return 0;
	}

	public @Override String toString() {
		StringBuilder sb = new StringBuilder().append("[parent=").append(parentId).append(';').append("id=").append(id).append(';').append("icon=").append(iconId).append(';').append("type=").append(type).append(';').append("action=").append(action).append(';').append("mask=").append(mask).append(';').append("priority=").append(priority).append(';').append("text=").append(text).append(';');
		return ProtoBuilder.finish(endMode, "]", sb);
	}

	public @Override void writeToParcel(Parcel parcel, int i) {
		// Packed into one int array, so a reader gets them back by index in this order.
		int[] ints = {parentId, id , iconId, type, mask, priority};
		parcel.writeIntArray(ints);
		parcel.writeString(action);
		// Null tags are written as count 0 with no array after it; a non-null array follows its
		// count, and writeStringArray adds its own length.
		final int length = tags == null ? 0 : tags.length;
		parcel.writeInt(length);
		if (tags != null)
			parcel.writeStringArray(tags);
		parcel.writeString(text);
		// tag and tagColor travel in a Bundle, so they are read back by key rather than by
		// position.
		Bundle bundle = new Bundle();
		bundle.putString("tag", tag);
		bundle.putInt("tagColor", tagColor);
		parcel.writeBundle(bundle);
	}

	/**
	 * Android looks up this static CREATOR field by name when rebuilding the class from a parcel.
	 */
	public static final Creator CREATOR = new ParcelCreator(15);
}
