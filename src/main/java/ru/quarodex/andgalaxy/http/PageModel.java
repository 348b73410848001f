/*
 * Holds one page's state (address, title, referrer, progress, scroll, flags, cookie and header
 * maps) and turns it into either a JSON string of the url, headers, history, scripts and
 * orientation, or a Parcel. Cookies and headers must be non-null String-keyed maps before either
 * method runs, which only the url constructor guarantees.
 */
package ru.quarodex.andgalaxy.http;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.collection.SimpleArrayMap;

/**
 * The Class PageModel.
 */
public class PageModel implements Parcelable {
	
	/** The url. */
	public String url;
	
	/** The title. */
	public String title;
	
	/** The referrer. */
	public String referrer;
	
	/** The load progress. */
	public int loadProgress;
	
	/** The scroll y. */
	public int scrollY;
	
	/** The enabled. */
	public boolean enabled;
	
	/** The history. */
	public boolean history;
	
	/** The scripts. */
	public boolean scripts;
	
	/** The cookies. */
	public SimpleArrayMap cookies;
	
	/** The headers. */
	public SimpleArrayMap headers;
	
	/** The tag. */
	public String tag;
	
	/** The orientation. */
	public int orientation;
	
	/** The timestamp. */
	public long timestamp;


	/** Instantiates a new page model. */
	public PageModel() {
		
	}
	
	/**
	 * Instantiates a new page model.
	 *
	 * @param url the url
	 */
	public PageModel(String url) {
		// New pages start enabled, with history and scripts off and empty maps.
		enabled = true;
		history = false;
		scripts = false;
		this.url = url;
		cookies = new SimpleArrayMap();
		headers = new SimpleArrayMap();
	}
	
	/**
	 * To json.
	 *
	 * @return the string
	 */
	public final String toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("url", url);
			JSONObject h = new JSONObject();
			try {
				for (int i = 0; i < headers.size(); i++) {
					// Keys are cast to String; a failure here skips the remaining headers, but the
					// partial headers object is still added.
					h.put((String) headers.keyAt(i), headers.valueAt(i));
				}
			} catch (JSONException e) {
			}
			obj.put("headers", h);
			obj.put("history", history);
			obj.put("scripts", scripts);
			obj.put("orientation", orientation);
		} catch (JSONException e) {
		}
		// Errors are swallowed, so the string can lack later keys; title, referrer, cookies and
		// tag are never included.
		return obj.toString();
	}
	
	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// Null strings are written as "", so a reader gets empty strings back, not null.
		out.writeString(url == null ? "" : url);
		out.writeString(title == null ? "" : title);
		out.writeString(referrer == null ? "" : referrer);
		out.writeInt(loadProgress);
		out.writeInt(scrollY);
		// The count comes first, and the name and value arrays follow only when it is nonzero. For
		// example, two cookies write 2 and then two arrays, while none write just 0.
		out.writeInt(cookies.size());
		if (cookies.size() > 0) {
			String[] nameStrings = new String[cookies.size()];
			String[] valueStrings = new String[cookies.size()];
			for (int i = 0; i < cookies.size(); i++) {
				String name = (String) cookies.keyAt(i);
				String value = (String) cookies.valueAt(i);
				nameStrings[i] = name == null ? "" : name;
				valueStrings[i] = value == null ? "" : value;
			}
			out.writeStringArray(nameStrings);
			out.writeStringArray(valueStrings);
		}

		out.writeInt(headers.size());
		if (headers.size() > 0) {
			String[] nameStrings = new String[headers.size()];
			String[] valueStrings = new String[headers.size()];
			for (int i = 0; i < headers.size(); i++) {
				String name = (String) headers.keyAt(i);
				String value = (String) headers.valueAt(i);
				nameStrings[i] = name == null ? "" : name;
				valueStrings[i] = value == null ? "" : value;
			}
			out.writeStringArray(nameStrings);
			out.writeStringArray(valueStrings);
		}

		// Each boolean takes one byte, 1 for true and 0 for false.
		out.writeByte((byte) (history ? 1 : 0));
		out.writeByte((byte) (scripts ? 1 : 0));
		// The current clock time is written here, not the timestamp field.
		out.writeLong(System.currentTimeMillis());
	}

	/** The Constant CREATOR. */
	public static final Parcelable.Creator CREATOR = new ParcelCreator(22);
}
