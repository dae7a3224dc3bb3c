package com.lib.sdk.app.popup.notifier;

import android.content.Context;

import config.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Return a custom Notifier based on the mode.
 */
public final class NotifierFactory {
	private static Map cache = new HashMap();

	public static BaseNotifier getNotifier(ConfigData config, Context context) {
		BaseNotifier notifer = null;
		if (cache.containsKey(new StringBuilder(String.valueOf(config
				.toString())).toString())) {
			notifer = (BaseNotifier) cache.get(new StringBuilder(String
					.valueOf(config.toString())).toString());
		} else {
			switch (config.getMode()) {
			case 0:
				notifer = new DefaultNotifier(config, context);
				break;
			case 1:
				notifer = new BigContentViewNotifier(config, context);
				break;
			case 2:
				notifer = new BigPictureNotifier(config, context);
				break;
			case 3:
				notifer = new BigTextNotifier(config, context);
				break;
			default:
				notifer = new DefaultNotifier(config, context);
				break;
			}
			cache.put(config.toString(), notifer);
		}
		return notifer;
	}
}
