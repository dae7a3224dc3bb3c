package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.alnetor.third.jm.JoySdk;
import com.garsario.shellad.ui.MoreGameActivity;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.lib.sdk.app.popup.notifier.NotifierFactory;
import com.ltad.core.Adunion;
import com.umeng.analytics.MobclickAgent;

import config.ConfigData;

import esn.promo.sdk.prompt.AdActivity;
import esn.promo.sdk.prompt.AdController;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StandInServer;

/** The README's start: Robolectric starts the SDK's pages as Android would, and this prints what they show. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void print(View view, String indent) {
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + (view.hasOnClickListeners() ? " (clickable)" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    private static void printPage(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), "  ");
    }

    private void printStarted() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("== started: " + intent);
        }
    }

    @Test
    public void start() throws Exception {
        File root = Files.createTempDirectory("server").toFile();
        new File(root, "res").mkdirs();
        Files.write(new File(root, "res/ad").toPath(), ("{\"ad_type\":\"4\",\"adwall\":{\"pic\":\"http://img.promo.example/a.png\","
                + "\"link\":\"market://details?id=com.net.a\",\"link2\":\"http://net.example/a\"}}").getBytes());
        StandInServer server = new StandInServer(root, 18080);
        try {
            AdActivity page = Robolectric.buildActivity(AdActivity.class).setup().get();
            printPage(page);
            ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
            System.out.println("== close clicked; the page is finishing: " + page.isFinishing());
            printStarted();
            AdController.getInstance(app).getExecutor().submit(() -> { }).get();
            System.out.println("== preloaded ads: " + AdController.getInstance(app).getConfigStore().getToken());

            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // icons are kept on the SD card
            MoreGameActivity more = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
            for (int i = 0; i < 100 && more.findViewById(android.R.id.content) != null
                    && ((ViewGroup) more.findViewById(android.R.id.content)).getChildCount() == 0; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(); // the catalog is read off the main thread
            }
            printPage(more);
            System.out.println("== umeng: " + MobclickAgent.calls);

            JSONObject message = new JSONObject().put("nu_adid", 1).put("nu_title", "A new level").put("nu_contents", "Play it now")
                    .put("nu_sound", 1).put("nu_notifytype", 0);
            NotifierFactory.getNotifier(new ConfigData(app, message), app).send();
            Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
            System.out.println("== notification posted: ticker \"" + posted.tickerText + "\", view "
                    + app.getResources().getResourceEntryName(posted.contentView.getLayoutId()) + ", " + posted);

            JoySdk.getInstance().init(more); // as a game calls it
            JoySdk.more();
            System.out.println("== JoySdk: payment SDK got " + PaymentJoy.calls + ", ad SDK got " + Adunion.calls);
        } finally {
            AdController.pauseAll();
            server.stop();
        }
    }
}
