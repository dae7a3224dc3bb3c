package com.lib.sdk.app.popup.notifier;

import android.content.Context;

import config.ConfigData;

public final class DefaultNotifier extends BaseNotifier {
	public DefaultNotifier(ConfigData config, Context context) {
		super(config, context);
	}
}
