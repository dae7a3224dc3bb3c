package com.lib.sdk.app.popup.notifier;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import config.ConfigData;

import esn.uystvkuf.rpvkmpUel.config.StringDecoder;
import esn.uystvkuf.rpvkmpUel.util.DeviceInfo;
import esn.uystvkuf.rpvkmpUel.util.DrawableUtils;
import esn.uystvkuf.rpvkmpUel.util.FileUtils;
import esn.uystvkuf.rpvkmpUel.util.Utils;

import app.popup.PixConfig;

import java.io.File;

import org.json.JSONException;

import zuse.android.support.v4.app.NotificationCompat;

public abstract class BaseNotifier {
	protected ConfigData config = null;
	protected Context context = null;
	protected Bitmap largeIcon = null;

	public BaseNotifier(ConfigData config, Context context) {
		this.config = config;
		this.context = context;
		
        if (this.config.getCount() == 0) {
            String temp = this.config.getUrl();
            String image = temp.substring(temp.lastIndexOf('/') + 1);
            Bitmap bitmap = null;
            if (!this.config.getUrl().equals("")) {
            	bitmap = FileUtils.loadBitmap(PixConfig.INS.getSecondaryFile(), image);
            }

            if (bitmap == null) {
            	
               int size = Utils.dpToPx(this.context, 64.0F);
               bitmap = DrawableUtils.drawableToBitmap(this.context.getApplicationInfo().loadIcon(this.context.getPackageManager()), size, size);
            } else {
               bitmap = scaleBitmap(this.context, 64, 64, bitmap);
            }

            this.largeIcon = bitmap;
         } else {
            this.largeIcon = BitmapFactory.decodeResource(this.context.getResources(), Utils.getIconRes(this.config.getState()));
         }
	}

	protected static Bitmap scaleBitmap(Context context, int dpHeight,
			int dpWidth, Bitmap bitmap) {
		int height = Utils.dpToPx(context, dpHeight);
		int width = 0;
		if (dpWidth == -1) {
			width = bitmap.getWidth();
		} else if (dpWidth == 0) {
			width = DeviceInfo.getScreenWidth(context);
		} else {
			width = Utils.dpToPx(context, dpWidth);
		}

		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	protected static int getResourceId(Context context, String name, String type) {
		return context.getApplicationContext().getResources()
				.getIdentifier(name, type, context.getPackageName());
	}

	public void customize(Notification notification) {
	}

	public NotificationCompat.Style buildStyle() throws JSONException {
		return null;
	}

	public final void send() throws JSONException {
		CharSequence caption = this.config.getTitle();
		int defaultFlag = Notification.DEFAULT_LIGHTS;
		if (this.config.getMinVersion() == 1) {
			defaultFlag |= Notification.DEFAULT_SOUND;
		}
		if (this.config.getMaxVersion() == 1) {
			defaultFlag |= Notification.DEFAULT_VIBRATE;
		}
		defaultFlag |= Notification.DEFAULT_LIGHTS;
		ApplicationInfo info = this.context.getApplicationInfo();
		int icon;
		if (this.config.getCount() != 0 || info.icon == 0) {
			icon = Utils.getIconRes(this.config.getState());
		} else {
			icon = info.icon;
		}

		NotificationManager nm = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String layoutName = StringDecoder.decode(8983,8983,8983,8631,8913,8163,8021,8163,7045,8005,8021,8163,8010,8631,8902,8403,8332,8009,8006,8009,8003,8001,8332,8009,8403,8902,8003,8403,8902,8332,8005,8902,8332,8181,8009,8005,8292,8083,8083,8083);
		String type = StringDecoder.decode(8983,8983,8983,8013,8332,8009,8004);
		int layoutResource = getResourceId(this.context,layoutName, "layout");
		int iconId = getResourceId(this.context, "icon", type);
		int titleId = getResourceId(this.context, "title", type);
		int contentId = getResourceId(this.context, "content", type);
		int backpicId = getResourceId(this.context, "backpic", type);
		Bitmap bitmap;
		RemoteViews contentView;
		if (iconId == 0 || titleId == 0 || contentId == 0
				|| this.largeIcon == null) {
			contentView = null;
		} else {
			contentView = new RemoteViews(this.context.getPackageName(),
					layoutResource);
			contentView.setTextViewText(titleId, this.config.getTitle());
			contentView.setTextViewText(contentId, this.config.getToken());
			contentView.setImageViewBitmap(iconId, this.largeIcon);
			String temp = this.config.getLabel();
			String image = temp.substring(temp.lastIndexOf('/') + 1);
			if (!this.config.getLabel().equals("")
					&& (new File(PixConfig.INS.getSecondaryFile() + "/" + image)).exists()) {
				bitmap = FileUtils.loadBitmap(PixConfig.INS.getSecondaryFile(), image);
				contentView.setImageViewBitmap(backpicId, bitmap);
			} else if (this.config.getWeight() != 0) {
				contentView.setInt(backpicId, "setBackgroundColor",
						this.config.getWeight());
			}

			if (this.config.getLevel() != 0) {
				contentView.setInt(titleId, "setTextColor",
						this.config.getLevel());
			}

			if (this.config.getDelay() != 0) {
				contentView.setInt(contentId, "setTextColor",
						this.config.getDelay());
			}
		}

		if (contentView != null) {
			Notification notification = new NotificationCompat.Builder(this.context)
					.setSmallIcon(icon).setTicker(caption)
					.setContent(contentView).setAutoCancel(true)
					.setContentIntent(this.config.getPendingIntent())
					.setDefaults(defaultFlag).setPriority(Notification.PRIORITY_HIGH)
					.setStyle(this.buildStyle()).build();
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				notification.contentView = contentView;
			}

			this.customize(notification);

			try {
				nm.notify(this.config.getState(), notification);
			} catch (SecurityException e) {
			}
		}

	}

}
