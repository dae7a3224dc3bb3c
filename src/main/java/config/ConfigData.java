package config;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import esn.uystvkuf.rpvkmpUel.util.KeyConstants;
import esn.uystvkuf.rpvkmpUel.util.Utils;

import org.json.JSONObject;

/**
 * A notification message, read from its JSON (keys in KeyConstants; the big styles' keys, PrefKeys, in the same object).
 */
public final class ConfigData {
	private final Context context;
	private final JSONObject json;

	public ConfigData(Context context, JSONObject json) {
		this.context = context;
		this.json = json;
	}

	/** The notification's id, also the index of its built-in icon */
	public int getState() {
		return json.optInt(KeyConstants.keyId, 0);
	}

	public String getTitle() {
		return Utils.optString(json, KeyConstants.keyTitle, "");
	}

	/** The notification's text */
	public String getToken() {
		return Utils.optString(json, KeyConstants.keyContent, "");
	}

	/** The title's colour, 8 hex digits (ARGB); 0 when not set */
	public int getLevel() {
		return Utils.parseHex(Utils.optString(json, KeyConstants.keyTitleColor, ""));
	}

	/** The text's colour, 8 hex digits (ARGB); 0 when not set */
	public int getDelay() {
		return Utils.parseHex(Utils.optString(json, KeyConstants.keyContentColor, ""));
	}

	/** The large icon's url; the picture itself is in PixConfig's folder */
	public String getUrl() {
		return Utils.optString(json, KeyConstants.keyIconUrl, "");
	}

	/** 0 default, 1 big content view, 2 big picture, 3 big text */
	public int getMode() {
		return json.optInt(KeyConstants.keyMode, 0);
	}

	/** The background picture's url; the picture itself is in PixConfig's folder */
	public String getLabel() {
		return Utils.optString(json, KeyConstants.keyBackgroundUrl, "");
	}

	/** 1: play the default sound */
	public int getMinVersion() {
		return json.optInt(KeyConstants.keySound, 0);
	}

	/** 1: vibrate */
	public int getMaxVersion() {
		return json.optInt(KeyConstants.keyVibrate, 0);
	}

	/** The background's colour, 8 hex digits (ARGB); 0 when not set */
	public int getWeight() {
		return Utils.parseHex(Utils.optString(json, KeyConstants.keyBackgroundColor, ""));
	}

	/** 0: the large icon is the picture of getUrl(); otherwise a built-in icon */
	public int getCount() {
		return json.optInt(KeyConstants.keyBuiltInIcon, 0);
	}

	public JSONObject getExtras() {
		return json;
	}

	/** Opens the app */
	public PendingIntent getPendingIntent() {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent == null) {
			intent = new Intent();
		}
		return PendingIntent.getActivity(context, getState(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
