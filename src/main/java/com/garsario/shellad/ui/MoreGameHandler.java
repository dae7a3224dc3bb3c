/*
 * Handles message 1 by copying the apps, styles, style count and title from the activity's logic
 * into its fields, then builds the page from them.
 */
package com.garsario.shellad.ui;

import android.os.Handler;
import android.os.Message;

class MoreGameHandler extends Handler {

	final MoreGameActivity activity;

	MoreGameHandler(MoreGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.allApps = activity.logic.getAllApps();
			activity.styles = activity.logic.getStyles();
			activity.styleLength = activity.styles.size();
			activity.title = activity.logic.getTitle();

			// initView must come first, because setData and initRadioButton write into the views
			// it looks up.
			activity.initView();
			activity.setData();
			activity.initRadioButton();
			break;
		}
	}
}
