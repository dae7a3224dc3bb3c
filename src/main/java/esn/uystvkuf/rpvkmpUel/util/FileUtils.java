package esn.uystvkuf.rpvkmpUel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 文件工具类
 *
 */
public final class FileUtils {

    /**
     * 目录路径, 以 "/" 结尾
     */
    public static String getDirPath(final String dir) {
        return dir.endsWith("/") ? dir : dir + "/";
    }

    /**
     * 应用内部存储下的目录路径, 以 "/" 结尾
     */
    public static String getStoragePath(final Context context, final String name) {
        return getDirPath(context.getFilesDir().getPath() + "/" + name);
    }

    /**
     * 读取 properties 文件
     *
     * @return 文件不存在或读取失败时为 null
     */
    public static Properties loadProperties(final String path) {
        final File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        final Properties properties = new Properties();
        try {
            final InputStream is = new FileInputStream(file);
            properties.load(is);
            is.close();
        } catch (final IOException e) {
            return null;
        }
        return properties;
    }

    public static void saveProperties(final Properties properties, final String dir, final String name) {
        try {
            new File(dir).mkdirs();
            final OutputStream os = new FileOutputStream(getDirPath(dir) + name);
            properties.store(os, null);
            os.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeProperty(final String dir, final String name, final String key, final String value) {
        Properties properties = loadProperties(getDirPath(dir) + name);
        if (properties == null) {
            properties = new Properties();
        }
        properties.setProperty(key, value);
        saveProperties(properties, dir, name);
    }

    public static void writeText(final String dir, final String name, final String content) {
        try {
            new File(dir).mkdirs();
            final OutputStream os = new FileOutputStream(getDirPath(dir) + name);
            os.write(content.getBytes("UTF-8"));
            os.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 文件不存在或读取失败时为 null
     */
    public static String readText(final String dir, final String name) {
        try {
            final InputStream is = new FileInputStream(getDirPath(dir) + name);
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            copyStream(is, bos);
            is.close();
            return bos.toString("UTF-8");
        } catch (final IOException e) {
            return null;
        }
    }

    public static void copyStream(final InputStream is, final OutputStream os) throws IOException {
        final byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1) {
            os.write(buffer, 0, n);
        }
    }

    /**
     * @return 文件不存在或无法解码时为 null
     */
    public static Bitmap loadBitmap(final String dir, final String name) {
        final File file = new File(getDirPath(dir) + name);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
