/*
 * Shared wrapper around MobclickAgent that records session start and click events, using the
 * context given on the first getInstance call.
 */
package com.garsario.shellad.util;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UMengTool {

	private Context context = null;
	private static UMengTool instance = null;

	private UMengTool(Context context) {
		this.context = context;
	}

	public static UMengTool getInstance(Context context) {
		if (instance == null) {
			instance = new UMengTool(context);
		}
		return instance;
	}
	
	public void init(String UMengID, String currentChannelName) {
		// onResume registers the app key and channel here; MoreGameActivity passes channel '0'.
		MobclickAgent.onResume(context, UMengID, currentChannelName);
		Log.i("UMeng init()", UMengID);
	}

	public void onClickEvent(String eventId) {
		MobclickAgent.onEvent(context, eventId);
		Log.i("UMeng onClickEvent()", eventId);
	}

}
