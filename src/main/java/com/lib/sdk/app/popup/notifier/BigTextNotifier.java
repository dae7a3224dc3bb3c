package com.lib.sdk.app.popup.notifier;

import android.app.Notification;
import android.content.Context;

import config.ConfigData;
import config.PrefKeys;

import esn.uystvkuf.rpvkmpUel.util.Utils;

import org.json.JSONException;

import zuse.android.support.v4.app.NotificationCompat;

   public final class BigTextNotifier extends BaseNotifier {
      private boolean useBigText = false;
      public BigTextNotifier(ConfigData config, Context context) {
         super(config, context);
      }

      @Override
      public final NotificationCompat.Style buildStyle() throws JSONException {
         NotificationCompat.BigTextStyle style = null;
         if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && Utils.hasAllKeys(this.config.getExtras(), new String[]{PrefKeys.keyBigText,PrefKeys.keyBigTextTitle,PrefKeys.keyBigTextSummary})) {
            this.useBigText = true;
            style = new NotificationCompat.BigTextStyle();
            style.bigText(this.config.getExtras().getString(PrefKeys.keyBigText)).setSummaryText(this.config.getExtras().getString(PrefKeys.keyBigTextSummary)).setBigContentTitle(this.config.getExtras().getString(PrefKeys.keyBigTextTitle));
         } else {
            this.useBigText = false;
         }
         return style;
      }


      @Override
      public final void customize(Notification notification) {
         super.customize(notification);
         if (this.useBigText && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            notification.contentView = null;
            notification.setLatestEventInfo(this.context, this.config.getTitle(), this.config.getToken(), this.config.getPendingIntent());
         }

      }
   }
