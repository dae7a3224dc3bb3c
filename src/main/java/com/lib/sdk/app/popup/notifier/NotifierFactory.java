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
		BaseNotifier notifier = null;
		if (cache.containsKey(config.toString())) {
			notifier = (BaseNotifier) cache.get(config.toString());
		} else {
			switch (config.getMode()) {
			case 0:
				notifier = new DefaultNotifier(config, context);
				break;
			case 1:
				notifier = new BigContentViewNotifier(config, context);
				break;
			case 2:
				notifier = new BigPictureNotifier(config, context);
				break;
			case 3:
				notifier = new BigTextNotifier(config, context);
				break;
			default:
				notifier = new DefaultNotifier(config, context);
				break;
			}
			cache.put(config.toString(), notifier);
		}
		return notifier;
	}
}
