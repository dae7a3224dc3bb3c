package com.garsario.shellad.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.garsario.shellad.util.FileUtil;

import esn.uystvkuf.rpvkmpUel.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步加载图片: 下载后保存在 FileUtil.getSavePath() 下, 已保存的直接读取
 * **/
public class AsyncImageLoader {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void LoadImage(final Context context, final String url, final ImageView imageView) {
		final String dir = FileUtil.getSavePath(context);
		final String fileName = FileUtil.getFileNameFromDownloadUrl(url);
		if (fileName == null) {
			return;
		}
		new Thread() {
			public void run() {
				File file = new File(dir + fileName);
				if (!file.exists()) {
					download(url, dir, file);
				}
				final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
				if (bitmap != null) {
					handler.post(new Runnable() {
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		}.start();
	}

	private static void download(String url, String dir, File file) {
		try {
			FileUtil.sureDirExists(dir);
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream is = conn.getInputStream();
			OutputStream os = new FileOutputStream(file);
			FileUtils.copyStream(is, os);
			os.close();
			is.close();
			conn.disconnect();
		} catch (Exception e) {
			file.delete();
		}
	}

}
