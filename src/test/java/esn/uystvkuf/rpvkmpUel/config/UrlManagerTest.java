package esn.uystvkuf.rpvkmpUel.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlManagerTest {

    @Test
    public void buildsUrlsFromSettingsAndPicksRegionByPublisherId() {
        UrlManager urls = UrlManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("http://adsrv.promo.example/res/ad?data&group=2", urls.getResourceUrl());
        assertEquals("http://adsrv.promo.example/joyad/link2_click", urls.getReportUrl());
        assertEquals("http://ads.promo.example", urls.getBaseUrl());
        assertEquals("http://res2.promo.example/ads/", urls.getInitUrl());
        assertEquals("http://pkg.promo.example/client/getpush", urls.getBundleUrl());
        assertEquals("http://api.promo.example/aplos/?c=log3&a=request", urls.getUrlFor("9999"));
        assertEquals("http://api.eu.promo.example/aplos/?c=log3&a=request", urls.getUrlFor("10000"));
        assertEquals("http://api.us.promo.example/aplos/?c=log3&a=request", urls.getUrlFor("150000"));
        assertEquals("http://api.asia.promo.example/aplos/?c=log3&a=request", urls.getUrlFor("299999"));
        assertEquals("http://api.world.promo.example/aplos/?c=log3&a=request", urls.getUrlFor("300000"));
        assertEquals("http://api.promo.example/aplos/?c=log3&a=request", urls.getUrlFor("not a number"));
    }
}
