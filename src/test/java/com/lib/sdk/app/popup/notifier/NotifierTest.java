package com.lib.sdk.app.popup.notifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.popup.PixConfig;
import config.ConfigData;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifierTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(PixConfig.INS.getSecondaryFile()).mkdirs();
        for (String name : new String[] {"icon.png", "back.png", "big.png"}) {
            Files.copy(new File("src/main/assets/fullAd/ic1.png").toPath(), new File(PixConfig.INS.getSecondaryFile(), name).toPath());
        }
    }

    private static JSONObject message(int mode) throws Exception {
        return new JSONObject().put("nu_adid", 7).put("nu_title", "Title").put("nu_contents", "Text")
                .put("nu_url", "http://pix.example/icon.png").put("nu_notify_picture", "http://pix.example/back.png")
                .put("nu_notify_title", "ffff0000").put("nu_notify_content", "ff00ff00").put("nu_bgcolor", "ff0000ff")
                .put("nu_sound", 1).put("nu_vibrate", 0).put("nu_notifytype", mode).put("nu_ad_icon", 0);
    }

    private Notification send(JSONObject message) throws Exception {
        ConfigData config = new ConfigData(app, message);
        NotifierFactory.getNotifier(config, app).send();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
    }

    private View apply(RemoteViews views, String id, String type) {
        View root = views.apply(app, new FrameLayout(app));
        return root.findViewById(app.getResources().getIdentifier(id, type, app.getPackageName()));
    }

    private String iconDescription(Notification n) {
        ImageView icon = (ImageView) apply(n.contentView, "icon", "zzzltid");
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getDescription();
    }

    @Test
    public void defaultModePostsTheCustomView() throws Exception {
        Notification n = send(message(0));
        assertEquals("Title", n.tickerText.toString());
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, n.defaults);
        assertEquals(android.R.drawable.ic_dialog_email, n.icon);
        assertNotNull(n.contentIntent);
        assertEquals("zzzsurpriseprjsnotificationcontentviewxxx", app.getResources().getResourceEntryName(n.contentView.getLayoutId()));
        TextView title = (TextView) apply(n.contentView, "title", "zzzltid");
        assertEquals("Title", title.getText().toString());
        assertEquals(0xffff0000, title.getCurrentTextColor());
        TextView text = (TextView) apply(n.contentView, "content", "zzzltid");
        assertEquals("Text", text.getText().toString());
        assertEquals(0xff00ff00, text.getCurrentTextColor());
        assertTrue(iconDescription(n).contains("icon.png"));
        assertNotNull(((ImageView) apply(n.contentView, "backpic", "zzzltid")).getDrawable());
        assertNull(n.bigContentView);
    }

    @Test
    public void withoutPicturesTheAppIconAndTheBackgroundColourServe() throws Exception {
        new File(PixConfig.INS.getSecondaryFile(), "icon.png").delete();
        new File(PixConfig.INS.getSecondaryFile(), "back.png").delete();
        Notification n = send(message(0).put("nu_vibrate", 1));
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS, n.defaults);
        assertFalse(iconDescription(n).contains("icon.png"));
        View back = apply(n.contentView, "backpic", "zzzltid");
        assertNull(((ImageView) back).getDrawable());
        assertEquals(0xff0000ff, ((ColorDrawable) back.getBackground()).getColor());
    }

    @Test
    public void bigContentViewBigPictureAndBigTextModes() throws Exception {
        Notification n = send(message(1).put("big_view_image_url", "http://pix.example/big.png").put("big_view_text", "More"));
        assertEquals("zzzsurpriseprjsnotificationcontentviewbigpic", app.getResources().getResourceEntryName(n.bigContentView.getLayoutId()));
        assertEquals("More", ((TextView) apply(n.bigContentView, "bottomtxt", "remote_big")).getText().toString());
        assertNotNull(((ImageView) apply(n.bigContentView, "big_picture", "remote_big")).getDrawable());

        n = send(message(2).put("big_picture_url", "http://pix.example/big.png").put("big_picture_title", "Big title")
                .put("big_picture_summary", "Summary"));
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("Big title", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        assertEquals("Summary", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        n = send(message(2).put("big_picture_url", "http://pix.example/none.png").put("big_picture_title", "T")
                .put("big_picture_summary", "S"));
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));

        n = send(message(3).put("big_text", "A long text").put("big_text_title", "Text title").put("big_text_summary", "Sum"));
        assertEquals("A long text", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Text title", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        n = send(message(3).put("big_text", "A long text"));
        assertNull(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        assertNotNull(n.contentView);
    }
}
