package esn.uystvkuf.rpvkmpUel.rpvkmpadpth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import esn.uystvkuf.rpvkmpUel.config.AdFileDirs;
import esn.uystvkuf.rpvkmpUel.config.InstallTimeStore;
import esn.uystvkuf.rpvkmpUel.rpvkmpadpth.adstore.AdAccessTimer;
import esn.uystvkuf.rpvkmpUel.rpvkmpadpth.adstore.AdConfigStore;
import esn.uystvkuf.rpvkmpUel.rpvkmpadpth.adstore.SessionCache;
import esn.uystvkuf.rpvkmpUel.rpvkmpadpth.adstore.UserIdStore;
import esn.uystvkuf.rpvkmpUel.rpvkmpadpth.storage.PrefsStore;
import esn.uystvkuf.rpvkmpUel.rpvkmpadpth.taskqueue.TaskIndex;
import esn.uystvkuf.rpvkmpUel.util.FileUtils;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String storageDir = AdFileDirs.getInstance(context).getStorageDir();

    @Test
    public void accessTimerRecordsChecksIntervalAndPurgesAfterTenHours() {
        AdAccessTimer timer = AdAccessTimer.getInstance(context);
        long now = System.currentTimeMillis();
        FileUtils.writeProperty(storageDir, AdFileDirs.accessFileName, "old", "" + (now - 11 * 3600000L));
        FileUtils.writeProperty(storageDir, AdFileDirs.accessFileName, "recent", "" + (now - 2 * 3600000L));
        assertTrue(timer.isIntervalElapsed("recent", 3600000L));
        assertFalse(timer.isIntervalElapsed("recent", 3 * 3600000L));

        assertTrue(timer.recordAccess("ad1"));
        assertFalse(timer.recordAccess(""));
        assertEquals("gone", timer.readValue("old", "gone"));
        assertEquals("" + (now - 2 * 3600000L), timer.readValue("recent", ""));
        assertFalse(timer.isIntervalElapsed("ad1", 1000L));
    }

    @Test
    public void configStoreSavesJsonAndReadsTheSwitch() throws Exception {
        AdConfigStore store = AdConfigStore.getInstance(context);
        assertFalse(store.isEnabled());
        assertEquals("-1", store.readValue(AdConfigStore.timesKey, "-1"));
        store.saveConfig(new JSONObject().put(AdConfigStore.loopKey, "1").put(AdConfigStore.timesKey, "3"));
        assertTrue(store.isEnabled());
        assertEquals("3", store.readValue("times", "-1"));
        store.writeValue("loop", "-1");
        assertFalse(store.isEnabled());
        assertEquals("3", store.readValue("times", "-1"));
    }

    @Test
    public void sessionCacheKeepsIdAndResetsRetries() {
        SessionCache cache = SessionCache.getInstance(context);
        cache.writeValue(SessionCache.retryCountKey, "4");
        cache.saveIdAndReset("s-42");
        assertEquals("s-42", cache.readValue("lastAccessTime", ""));
        assertEquals("0", cache.readValue("lastPopAdTime", ""));
    }

    @Test
    public void userIdIsKeptInternallyExternallyAndInPrefs() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserIdStore store = UserIdStore.getInstance(context);
        assertEquals("", store.getUserId());
        store.setUserId("u-7");
        assertEquals("u-7", store.getUserId());
        assertEquals("u-7", PrefsStore.getInstance(context).getUid());

        new File(storageDir, AdFileDirs.userIdFileName).delete();
        assertEquals("u-7", store.getUserId()); // from the external file

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals("u-7", store.getUserId()); // from the prefs
    }

    @Test
    public void taskIndexWritesReadsAndRemoves() {
        TaskIndex index = TaskIndex.getInstance(context);
        assertNull(index.readIndex());
        index.writeIndex("a/1;b/2;");
        assertArrayEquals(new String[] {"a/1", "b/2"}, index.readIndex());
        index.removeTask("a/1");
        assertArrayEquals(new String[] {"b/2"}, index.readIndex());
    }

    @Test
    public void installTimeIsRecordedOnce() throws Exception {
        InstallTimeStore store = InstallTimeStore.getInstance(context);
        store.recordInstallTime();
        long first = context.getSharedPreferences("publish_sp", 0).getLong("firt_start_time", 0);
        assertTrue(first > 0);
        Thread.sleep(5);
        store.recordInstallTime();
        assertEquals(first, context.getSharedPreferences("publish_sp", 0).getLong("firt_start_time", 0));
    }
}
