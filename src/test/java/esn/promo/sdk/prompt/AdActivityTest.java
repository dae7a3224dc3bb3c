package esn.promo.sdk.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.adsdk.core.ad.appearance.AppearanceFactory;
import com.adsdk.core.ad.browser.BrowserLauncher;
import com.umeng.analytics.MobclickAgent;

import esn.promo.sdk.prompt.config.PromptConfig;
import esn.promo.sdk.prompt.config.PromptStore;
import esn.uystvkuf.rpvkmpUel.config.AdFileDirs;
import esn.uystvkuf.rpvkmpUel.config.AppConfig;
import esn.uystvkuf.rpvkmpUel.config.UrlManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.StandInServer;
import testsupport.Statics;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private File root;

    @Before
    public void setUp() throws Exception {
        resetProcess();
        MobclickAgent.calls.clear();
        root = folder.newFolder();
        server = new StandInServer(root, 18080);
    }

    @After
    public void tearDown() {
        AdController.pauseAll();
        server.stop();
    }

    /** As a new process would: the SDK's singletons start again, the files and prefs stay. */
    private static void resetProcess() throws Exception {
        Statics.reset(AdController.class, AdActivity.class, AdLoader.class, PromptConfig.class, PromptStore.class,
                AppearanceFactory.class, BrowserLauncher.class, UrlManager.class, AppConfig.class, AdFileDirs.class,
                Class.forName("com.adsdk.core.ad.appearance.FlingHolder"),
                Class.forName("com.adsdk.core.ad.appearance.OverlayHolder"));
    }

    private AdActivity start() {
        return Robolectric.buildActivity(AdActivity.class).setup().get();
    }

    private void waitForTasks() throws Exception {
        AdController.getInstance(app).getExecutor().submit(() -> { }).get();
        AdController.getInstance(app).getExecutor().submit(() -> { }).get();
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertTargetStarted() {
        Intent intent = nextStarted();
        assertEquals("com.example.game.GameActivity", intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The ThemePanel's layout: root > background > [header row, banner, tiles > rows > cells > tile]. */
    private static ViewGroup tiles(View page) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) page).getChildAt(0)).getChildAt(2);
    }

    private static ImageButton tile(View page, int row, int cell) {
        return (ImageButton) ((ViewGroup) ((ViewGroup) tiles(page).getChildAt(row)).getChildAt(cell)).getChildAt(0);
    }

    private static View page(AdActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void serve(String path, String body) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes("UTF-8"));
    }

    private void serveIcon(String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.copy(new File("src/main/assets/fullAd/ic1.png").toPath(), file.toPath());
    }

    private static JSONObject netAd(String name) throws Exception {
        return new JSONObject().put("pic", "http://img.promo.example/icons/" + name + ".png")
                .put("link", "market://details?id=com.net." + name).put("link2", "http://net.example/" + name);
    }

    private void installApp(String packageName, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    @Test
    public void themePanelLaysOutTilesByTypeAndAnimatesOnlyWhileResumed() throws Exception {
        ActivityController<AdActivity> activity = Robolectric.buildActivity(AdActivity.class).setup();
        View page = page(activity.get());
        assertEquals("[resume promo-app-key promo4, resume]", MobclickAgent.calls.toString());
        assertEquals(4, countTiles(tiles(page)));

        ImageButton first = tile(page, 0, 0);
        float x = first.getX();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertNotEquals(x, first.getX(), 0.01f);

        activity.pause();
        assertFalse(TweenHelper.running);
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        x = first.getX();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(x, first.getX(), 0.0f);

        // tiles per type, then the children of the first and second rows
        String[] layouts = {"4 2 2", "1 1", "2 1 1", "2 2", "3 1 2", "3 2 1"};
        AdController controller = AdController.getInstance(app);
        for (int type = 0; type <= 5; type++) {
            controller.getLauncher().setPromptCount(type);
            ViewGroup tiles = tiles(controller.createView());
            String rows = "";
            for (int i = 0; i < tiles.getChildCount(); i++) {
                rows += " " + ((ViewGroup) tiles.getChildAt(i)).getChildCount();
            }
            assertEquals("type " + type, layouts[type], countTiles(tiles) + rows);
        }
    }

    private static int countTiles(View view) {
        if (view instanceof ImageButton) {
            return view.hasOnClickListeners() ? 1 : 0;
        }
        int count = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += countTiles(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void singleImageFlingPagesAndNoneWithTheDefaultAds() throws Exception {
        start();
        AdController controller = AdController.getInstance(app);
        controller.getLauncher().setPromptCount(6);
        ViewGroup single = (ViewGroup) controller.createView();
        assertTrue(single.getChildAt(0).hasOnClickListeners());

        controller.getLauncher().setPromptCount(9);
        ViewGroup fling = (ViewGroup) controller.createView();
        ViewPager pager = (ViewPager) fling.getChildAt(0);
        ViewGroup marks = (ViewGroup) fling.getChildAt(2);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(android.R.drawable.button_onoff_indicator_on, shadowOf(marks.getChildAt(0).getBackground()).getCreatedFromResId());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(android.R.drawable.button_onoff_indicator_off, shadowOf(marks.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(android.R.drawable.button_onoff_indicator_on, shadowOf(marks.getChildAt(2).getBackground()).getCreatedFromResId());

        controller.getLauncher().setPromptCount(10);
        int before = windows().size();
        assertNull(controller.createView());
        assertEquals(before + 1, windows().size());
        ViewGroup window = (ViewGroup) windows().get(before);
        window.getChildAt(1).performClick(); // its close button
        assertTargetStarted();
        assertEquals(before, windows().size());

        controller.getLauncher().setPromptCount(-1);
        assertNull(controller.createView());
        assertTargetStarted();
    }

    @Test
    public void listAndOverlayShowTheServersAds() throws Exception {
        JSONArray list = new JSONArray();
        String cache = app.getFilesDir() + "/promo/Pic/";
        new File(cache).mkdirs();
        for (int i = 0; i < 10; i++) {
            list.put(i < 9 ? netAd("n" + i) : netAd("n9").put("link2", "none"));
            Files.copy(new File("src/main/assets/fullAd/ic1.png").toPath(), new File(cache + "n" + i + ".png").toPath());
        }
        PromptStore.getInstance(app).setToken(new JSONObject().put("ad_type", "7").put("ad_list", list.toString()).toString());
        PromptStore.getInstance(app).setCount(7);
        ListView listView = (ListView) ((ViewGroup) page(start())).getChildAt(0);
        assertEquals(10, listView.getAdapter().getCount());
        ((View) listView.getAdapter().getItem(8)).performClick();
        assertEquals("http://net.example/n8", nextStarted().getDataString());
        ((View) listView.getAdapter().getItem(9)).performClick(); // no web link
        assertTargetStarted();

        resetProcess();
        PromptStore.getInstance(app).setCount(8);
        int before = windows().size();
        AdActivity overlay = start();
        View window = windows().get(before);
        assertTargetStarted();
        assertTrue(overlay.isFinishing());
        ((ViewGroup) window).getChildAt(0).performClick();
        assertEquals("http://net.example/n0", nextStarted().getDataString());
        assertFalse(windows().contains(window));
    }

    @Test
    public void tileClickIsReportedThenOpensTheAppTheStoreTheBrowserOrTheTarget() throws Exception {
        AdActivity activity = start();
        ImageButton first = tile(page(activity), 0, 0);
        first.performClick();
        waitForTasks();
        assertEquals(1, server.posts.size());
        String post = server.posts.get(0);
        assertTrue(post, post.startsWith("/joyad/link2_click "));
        assertTrue(post, post.contains("group=2") && post.contains("pic_src=fullAd%2Fic1.png")
                && post.contains("link_url=market%3A%2F%2Fdetails%3Fid%3Dcom.example.one"));
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://games.example/one", browser.getDataString());

        installApp("com.android.vending", false);
        first.performClick();
        Intent store = nextStarted();
        assertEquals("market://details?id=com.example.one", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        installApp("com.example.one", true);
        first.performClick();
        assertEquals("com.example.one.Main", nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeStartsTheTargetAndPreloadsTheAdsThatTheNextStartShows() throws Exception {
        JSONObject wall = new JSONObject();
        String[] names = {"n1", "n2", "n3", "n4"};
        for (String key : new String[] {"pic", "link", "link2"}) {
            String joined = "";
            for (String name : names) {
                joined += (joined.isEmpty() ? "" : ",") + netAd(name).getString(key);
            }
            wall.put(key, joined);
        }
        String json = new JSONObject().put("ad_type", "4").put("adwall", wall.toString()).toString();
        serve("res/ad", json);
        for (String name : names) {
            serveIcon("icons/" + name + ".png");
        }

        AdActivity activity = start();
        ((ViewGroup) page(activity)).getChildAt(1).performClick(); // the close button
        assertTargetStarted();
        assertTrue(activity.isFinishing());
        waitForTasks();
        assertEquals(json, PromptStore.getInstance(app).getToken());
        assertEquals(4, PromptStore.getInstance(app).getCount());
        for (String name : names) {
            assertTrue(name, new File(app.getFilesDir() + "/promo/Pic/" + name + ".png").exists());
        }

        resetProcess();
        new File(app.getFilesDir() + "/promo/Pic/n2.png").delete();
        View page = page(start());
        assertEquals("3 1 2", countTiles(tiles(page)) + " " + ((ViewGroup) tiles(page).getChildAt(0)).getChildCount()
                + " " + ((ViewGroup) tiles(page).getChildAt(1)).getChildCount());
        String[] expected = {"http://net.example/n1", "http://games.example/one", "http://net.example/n3"};
        ImageButton[] shown = {tile(page, 0, 0), tile(page, 1, 0), tile(page, 1, 1)};
        for (int i = 0; i < 3; i++) {
            shown[i].performClick();
            assertEquals(expected[i], nextStarted().getDataString());
        }
    }

    @Test
    public void backKeyStartsTheTarget() {
        AdActivity activity = start();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTargetStarted();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void directLaunchGoesStraightToTheTarget() throws Exception {
        AdController.getInstance(app); // the game made the SDK's controller before the page starts
        Field field = AppConfig.class.getDeclaredField("properties");
        field.setAccessible(true);
        ((Properties) field.get(AppConfig.getInstance(app))).setProperty("direct_launch", "true");
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).create().get();
        assertTargetStarted();
        assertTrue(activity.isFinishing());
        assertNull(page(activity));
    }

    @Test
    public void anUnreadablePromptConfigStillPreloadsTheAds() throws Exception {
        String json = new JSONObject().put("ad_type", "4").put("adwall", netAd("n1").toString()).toString();
        serve("res/ad", json);
        serveIcon("icons/n1.png");
        Context noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                throw new IllegalStateException("no assets");
            }
        };
        AdController controller = AdController.getInstance(noAssets);
        assertNull(controller.getLauncher());
        waitForTasks();
        assertEquals(json, PromptStore.getInstance(app).getToken());
    }
}
