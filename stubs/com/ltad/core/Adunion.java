package com.ltad.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad-union SDK, with the members JoySdk calls. It shows no ads: it records each call
 * with its arguments, so a run can see what the game asked for.
 */
public final class Adunion {
    /** Each call with its arguments. */
    public static final List<String> calls = new ArrayList<String>();
    private static Adunion instance = null;

    public static Adunion getInstance(final Context context) {
        if (instance == null) {
            instance = new Adunion();
        }
        return instance;
    }

    public void showInterstitialAd(final String place) {
        calls.add("showInterstitialAd " + place);
    }

    public void showBannerAd(final int position) {
        calls.add("showBannerAd " + position);
    }

    public void closeBannerAd() {
        calls.add("closeBannerAd");
    }

    public void linkTo(final String target) {
        calls.add("linkTo " + target);
    }

    public void destroyBannerAd() {
        calls.add("destroyBannerAd");
    }

    public void destroyPromotion() {
        calls.add("destroyPromotion");
    }
}
