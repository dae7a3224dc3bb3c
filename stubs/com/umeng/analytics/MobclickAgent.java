package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent, as the promo page (UmengConfig) and the more-games
 * page (UMengTool) call it: it sends nothing and records each call, so a run can see what was reported.
 */
public class MobclickAgent {
    /** Each call: "resume appKey channel", "resume", "pause" or "event id". */
    public static final List<String> calls = new ArrayList<String>();

    public static void onResume(final Context context) {
        calls.add("resume");
    }

    public static void onResume(final Context context, final String appKey, final String channel) {
        calls.add("resume " + appKey + " " + channel);
    }

    public static void onPause(final Context context) {
        calls.add("pause");
    }

    public static void onEvent(final Context context, final String eventId) {
        calls.add("event " + eventId);
    }
}
