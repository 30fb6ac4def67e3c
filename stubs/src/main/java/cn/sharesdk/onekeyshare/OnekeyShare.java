/*
 * Unlike ShareSDK, show opens no share screen and only logs what the setters collected, in the
 * order each key was first set.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;

/**
 * Stand-in for ShareSDK's one-key share sheet: keeps what is set and logs it on show.
 */
public class OnekeyShare {
	private LinkedHashMap<String, Object> content = new LinkedHashMap<String, Object>();

	public void disableSSOWhenAuthorize() {
		content.put("sso", false);
	}

	public void setTitle(String value) {
		content.put("title", value);
	}

	public void setTitleUrl(String value) {
		content.put("titleUrl", value);
	}

	public void setText(String value) {
		content.put("text", value);
	}

	public void setImageUrl(String value) {
		content.put("imageUrl", value);
	}

	public void setUrl(String value) {
		content.put("url", value);
	}

	public void setComment(String value) {
		content.put("comment", value);
	}

	public void setSite(String value) {
		content.put("site", value);
	}

	public void setSiteUrl(String value) {
		content.put("siteUrl", value);
	}

	public void setVenueName(String value) {
		content.put("venueName", value);
	}

	public void setVenueDescription(String value) {
		content.put("venueDescription", value);
	}

	public void setLatitude(float value) {
		content.put("latitude", value);
	}

	public void setLongitude(float value) {
		content.put("longitude", value);
	}

	public void setSilent(boolean value) {
		content.put("silent", value);
	}

	public void show(Context context) {
		Log.i("OnekeyShare", "share " + content);
	}
}
