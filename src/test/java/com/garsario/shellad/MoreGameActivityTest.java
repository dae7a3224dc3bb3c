package com.garsario.shellad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garsario.shellad.ui.MoreGameActivity;
import com.garsario.shellad.util.UMengTool;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;
import testsupport.Statics;

@RunWith(RobolectricTestRunner.class)
public class MoreGameActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private MoreGameActivity activity;

    @Before
    public void setUp() throws Exception {
        Statics.reset(UMengTool.class);
        MobclickAgent.calls.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = folder.newFolder();
        new File(root, "moregame").mkdirs();
        for (String icon : new String[] {"block", "words", "farm", "ocean"}) {
            Files.copy(new File("src/main/assets/fullAd/ic1.png").toPath(), new File(root, "moregame/" + icon + ".png").toPath());
        }
        server = new StandInServer(root, 18080);
    }

    private void start(String... installed) throws InterruptedException {
        for (String name : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        activity = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
        waitFor(() -> view("more_game_back") != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private <T> T view(String name) {
        return (T) activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private String listed() {
        ViewGroup container = view("more_game_app_container");
        String names = "";
        for (int i = 0; i < container.getChildCount(); i++) {
            names += "|" + ((TextView) container.getChildAt(i).findViewById(
                    activity.getResources().getIdentifier("more_game_list_view_name", "id", activity.getPackageName()))).getText();
        }
        return names;
    }

    @Test
    public void showsTheCatalogAndOpensTheStoreOrToasts() throws Exception {
        start();
        assertEquals("More Games", ((TextView) view("more_game_logo_title")).getText().toString());
        RadioGroup tabs = view("more_game_radio_group");
        assertEquals(2, tabs.getChildCount());
        assertEquals("Puzzle", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Racing", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("|Block Puzzle|Word Search", listed());
        assertEquals("Star Farm", ((TextView) view("more_game_center_app_name")).getText().toString());
        assertEquals("Ocean Quest", ((TextView) view("more_game_bottom_app_name")).getText().toString());
        assertEquals("Dive for treasure.", ((TextView) view("more_game_bottom_app_content")).getText().toString());
        assertEquals("Play|Play|Back", ((TextView) view("more_game_center_app_play")).getText() + "|"
                + ((TextView) view("more_game_bottom_app_play")).getText() + "|" + ((TextView) view("more_game_back")).getText());
        waitFor(() -> ((ImageView) view("more_game_center_app_icon")).getDrawable() != null
                && ((ImageView) view("more_game_bottom_app_icon")).getDrawable() != null);
        ViewGroup first = (ViewGroup) ((ViewGroup) view("more_game_app_container")).getChildAt(0);
        waitFor(() -> ((ImageView) first.getChildAt(0)).getDrawable() != null);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "LTPic/farm.png").exists());

        tabs.getChildAt(1).performClick();
        assertEquals("|Road Rush", listed());

        ((ViewGroup) view("more_game_app_container")).getChildAt(0).performClick();
        assertEquals("Google play not found!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        ((ViewGroup) view("more_game_app_container")).getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.catalog.road", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());

        ((View) view("more_game_center_app_play")).performClick();
        assertEquals("market://details?id=com.catalog.farm", shadowOf(app).getNextStartedActivity().getDataString());
        ((View) view("more_game_bottom_app_play")).performClick();
        assertEquals("market://details?id=com.catalog.ocean", shadowOf(app).getNextStartedActivity().getDataString());

        ((View) view("more_game_back")).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("[resume moregame-app-key 0, event more_game_center_play, event more_game_bottom_play, event more_game_back]",
                MobclickAgent.calls.toString());
    }

    @Test
    public void installedGamesGiveWayAndAClickOpensTheItemShown() throws Exception {
        start("com.android.vending", "com.catalog.block", "com.catalog.road", "com.catalog.farm");
        assertEquals("Ocean Quest", ((TextView) view("more_game_center_app_name")).getText().toString());
        assertEquals("Star Farm", ((TextView) view("more_game_bottom_app_name")).getText().toString());
        assertEquals("|Word Search", listed());
        ((ViewGroup) view("more_game_app_container")).getChildAt(0).performClick();
        assertEquals("market://details?id=com.catalog.words", shadowOf(app).getNextStartedActivity().getDataString());

        ((RadioGroup) view("more_game_radio_group")).getChildAt(1).performClick();
        assertEquals("|Road Rush", listed());
    }
}
