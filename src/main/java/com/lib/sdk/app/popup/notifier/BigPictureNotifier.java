package com.lib.sdk.app.popup.notifier;

import android.content.Context;
import android.graphics.Bitmap;

import config.ConfigData;
import config.PrefKeys;

import esn.uystvkuf.rpvkmpUel.util.FileUtils;
import esn.uystvkuf.rpvkmpUel.util.Utils;

import app.popup.PixConfig;

import java.io.File;

import org.json.JSONException;

import zuse.android.support.v4.app.NotificationCompat;

public final class BigPictureNotifier extends BaseNotifier {
   public BigPictureNotifier(ConfigData config, Context context){   
	      super(config, context);
   }   
	   
   @Override
   public final NotificationCompat.Style buildStyle() throws JSONException {
		NotificationCompat.Style style = null;
		Bitmap bitmap;
	      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && Utils.hasAllKeys(this.config.getExtras(), new String[]{PrefKeys.keyBigPictureUrl,PrefKeys.keyBigPictureTitle,PrefKeys.keyBigPictureSummary})) {
	         String temp =Utils.optString(this.config.getExtras(),PrefKeys.keyBigPictureUrl,"");
	         String image = temp.substring(temp.lastIndexOf('/') + 1);
	         if (!temp.equals("") && (new File(PixConfig.INS.getSecondaryFile()+"/"+image)).exists()) {
	            bitmap = FileUtils.loadBitmap(PixConfig.INS.getSecondaryFile(), image);
	            bitmap = scaleBitmap(this.context, 192, 0, bitmap);
	            NotificationCompat.BigPictureStyle bpStyle = new NotificationCompat.BigPictureStyle();
	            bpStyle.bigPicture(bitmap);
	            bpStyle.setBigContentTitle(this.config.getExtras().getString(PrefKeys.keyBigPictureTitle));
	            bpStyle.setSummaryText(this.config.getExtras().getString(PrefKeys.keyBigPictureSummary));
	            style = bpStyle;
	         }
	      }
	      return style;
   }
}
