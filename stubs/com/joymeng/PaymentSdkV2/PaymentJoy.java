package com.joymeng.PaymentSdkV2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JoyMeng payment SDK, with the members JoySdk calls. It takes no payment (nothing
 * is ever paid through it) and shares nothing: it records each call with its arguments, so a run can
 * see what the game asked for.
 */
public final class PaymentJoy {
    /** Each call with its arguments. */
    public static final List<String> calls = new ArrayList<String>();
    private static PaymentJoy instance = null;

    public static void onCreate(final Activity activity) {
        calls.add("onCreate " + activity.getClass().getSimpleName());
    }

    public static PaymentJoy getInstance(final Context context, final Object callback) {
        if (instance == null) {
            instance = new PaymentJoy();
        }
        return instance;
    }

    public void preEntryShare(final Context context, final String title, final String content, final String imagePath,
            final Object callback) {
        calls.add("preEntryShare " + title + " " + content + " " + imagePath);
    }

    public static void onStart() {
        calls.add("onStart");
    }

    public static void onStop() {
        calls.add("onStop");
    }

    public static void onDestroy() {
        calls.add("onDestroy");
    }
}
