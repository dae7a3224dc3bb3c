package com.umeng.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK's obfuscated entry class, as the promo page calls it
 * (UmengConfig): it sends nothing and records each call, so a run can see what was reported.
 */
public final class a {
    /** Each call: "init appId channel", "start" or "stop". */
    public static final List<String> calls = new ArrayList<String>();

    /** The session starts. */
    public static void a(final Context context) {
        calls.add("start");
    }

    /** Initialises the SDK with the app key and the channel. */
    public static void a(final Context context, final String appKey, final String channel) {
        calls.add("init " + appKey + " " + channel);
    }

    /** The session stops. */
    public static void b(final Context context) {
        calls.add("stop");
    }
}
