package com.lib.sdk.app.popup.notifier;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import config.ConfigData;
import config.PrefKeys;

import esn.uystvkuf.rpvkmpUel.config.StringDecoder;
import esn.uystvkuf.rpvkmpUel.util.FileUtils;
import esn.uystvkuf.rpvkmpUel.util.Utils;

import app.popup.PixConfig;

import java.io.File;
import java.lang.reflect.Field;

public final class BigContentViewNotifier extends BaseNotifier {   
	   public BigContentViewNotifier(ConfigData config, Context context) {
	      super(config, context);
	   }

	   @Override
	   public final void customize(Notification notification) {
	      Bitmap bitmap = null;

	      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && Utils.hasAllKeys(this.config.getExtras(), new String[]{PrefKeys.keyBigViewImageUrl,PrefKeys.keyBigViewText})) {
	         try {
	            String temp =Utils.optString(this.config.getExtras(),PrefKeys.keyBigViewImageUrl,"");
	            String image = temp.substring(temp.lastIndexOf('/') + 1);
	            if (!temp.equals("") && (new File(PixConfig.INS.getSecondaryFile()+"/"+image)).exists()) {
	            	bitmap = FileUtils.loadBitmap(PixConfig.INS.getSecondaryFile(), image);

	            	RemoteViews viewExtra = new RemoteViews(this.context.getPackageName(), getResourceId(
	                     this.context, StringDecoder.decode(8983,8983,8983,8631,8913,8163,8021,8163,8009,8631,8005,8021,8163,8010,8631,8902, 8403,8332,8009,8006,8009,8003,8001,8332,8009,8403,8902,8003,8403,8902,8332,8005,8902,8332,8181,8009,8005,8292,8002,8009,8007,8021,8009,8003), "layout"));
	               viewExtra.setTextViewText(getResourceId(this.context, "bottomtxt", "remote_big"), this.config.getExtras().getString(PrefKeys.keyBigViewText));
	               viewExtra.setImageViewBitmap(getResourceId(this.context, "big_picture", "remote_big"), bitmap);
	               viewExtra.setImageViewBitmap(getResourceId(this.context, "icon", "remote_big"), this.largeIcon);
	               // the expanded view is assigned to the notification's bigContentView field by reflection
	               Class notificationClass = notification.getClass();
	               try {
	                  Field viewField = notificationClass.getDeclaredField("bigContentView");
	                  viewField.setAccessible(true);
	                  viewField.set(notification, viewExtra);
	               } catch (Exception e) {
	                  e.printStackTrace();
	               }
	            }
	         } catch (Exception e) {
	            e.printStackTrace();
	         }
	      }
	   }
	}
