package com.lib.sdk.app.popup.notifier;

import android.content.Context;

import config.ConfigData;

public final class DefaultNotifier extends BaseNotifier {
	public DefaultNotifier(ConfigData args, Context context2) {
		super(args, context2);
	}
}
