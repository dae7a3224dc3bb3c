package com.garsario.shellad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.garsario.shellad.entity.AppData;
import com.garsario.shellad.util.DrawableUtil;
import com.garsario.shellad.util.FileUtil;
import com.garsario.shellad.util.XmlConfigUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import testsupport.Statics;

@RunWith(RobolectricTestRunner.class)
public class ShellUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fileUtilHelpers() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/LTPic/", FileUtil.getSavePath(app));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals("/data/data/esn.promo.sdk/LTPic/", FileUtil.getSavePath(app));

        assertEquals("a.png", FileUtil.getFileNameFromDownloadUrl("http://x.example/icons/a.png"));
        assertNull(FileUtil.getFileNameFromDownloadUrl("http://x.example/icons/"));
        File dir = new File(app.getFilesDir(), "a/b");
        FileUtil.sureDirExists(dir.getPath());
        assertTrue(dir.isDirectory());

        Map umeng = FileUtil.readUMengTxt(app, "moregame/umeng.txt");
        assertEquals(4, umeng.size());
        assertEquals("more_game_back", umeng.get("back"));
        assertTrue(FileUtil.readUMengTxt(app, "moregame/missing.txt").isEmpty());
    }

    @Test
    @Config(qualifiers = "mdpi")
    public void drawableUtilLoadsClasspathImagesOnce() throws Exception {
        Statics.reset(DrawableUtil.class);
        DrawableUtil util = DrawableUtil.getInstance(app);
        assertEquals(DisplayMetrics.DENSITY_LOW, DrawableUtil.getTargetDensity(app));
        BitmapDrawable icon = (BitmapDrawable) util.getDrawable("/garsario/icon.png");
        assertEquals(16, icon.getBitmap().getWidth());
        assertSame(icon.getBitmap(), ((BitmapDrawable) util.getDrawable("/garsario/icon.png")).getBitmap());
        assertNull(((BitmapDrawable) util.getDrawable("/garsario/missing.png")).getBitmap());
    }

    @Test
    public void xmlConfigKeepsEveryApp() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.catalog.words";
        shadowOf(app.getPackageManager()).installPackage(installed);
        XmlConfigUtil catalog = new XmlConfigUtil(app);
        catalog.init(app.getAssets().open("moregame/catalog.xml"));
        assertEquals("More Games", catalog.getTitle());
        assertEquals("1", catalog.getVersion());
        assertEquals("{1=Puzzle, 2=Racing, 3=Featured}", catalog.getStyles().toString());
        List puzzle = (List) catalog.getAllApps().get("Puzzle");
        assertEquals(2, puzzle.size());
        assertEquals("Word Search", ((AppData) puzzle.get(1)).appName);
        AppData block = (AppData) puzzle.get(0);
        assertEquals("Block Puzzle|block.png|market://details?id=com.catalog.block|Fit the blocks.",
                block.appName + "|" + block.appIcon + "|" + block.appUrl + "|" + block.content);
        assertEquals(2, ((List) catalog.getAllApps().get("Featured")).size());

        XmlConfigUtil broken = new XmlConfigUtil(app);
        broken.init(new ByteArrayInputStream("<catalog><title>T</title><sty".getBytes()));
        assertEquals("T", broken.getTitle());
    }
}
