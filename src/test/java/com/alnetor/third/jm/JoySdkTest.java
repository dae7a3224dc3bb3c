package com.alnetor.third.jm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.ltad.core.Adunion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoySdkTest {

    @Test
    public void eachCallReachesThePaymentOrTheAdSdk() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        JoySdk sdk = JoySdk.getInstance();
        sdk.init(game);
        JoySdk.share("Title", "Content", "/sdcard/shot.png");
        JoySdk.fAd();
        JoySdk.bAd();
        JoySdk.bAd_();
        JoySdk.more();
        JoySdk.rate();
        sdk.onStart();
        sdk.onStop();
        sdk.onDestroy();
        assertEquals("[onCreate Activity, preEntryShare Title Content /sdcard/shot.png, onStart, onStop, onDestroy]",
                PaymentJoy.calls.toString());
        assertEquals("[showInterstitialAd gamegift, showBannerAd 1, closeBannerAd, linkTo moregame, linkTo gamescore, "
                + "destroyBannerAd, destroyPromotion]", Adunion.calls.toString());
    }
}
