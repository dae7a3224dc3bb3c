package zuse.android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Stand-in for the repackaged support library's NotificationCompat, with the members the notifiers
 * call; it hands on to android.app.Notification.Builder and its styles.
 */
public class NotificationCompat {

    public abstract static class Style {
        abstract Notification.Style platformStyle();
    }

    public static class BigPictureStyle extends Style {
        private final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        public BigPictureStyle bigPicture(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }

        public BigPictureStyle setBigContentTitle(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence text) {
            style.setSummaryText(text);
            return this;
        }

        Notification.Style platformStyle() {
            return style;
        }
    }

    public static class BigTextStyle extends Style {
        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public BigTextStyle bigText(CharSequence text) {
            style.bigText(text);
            return this;
        }

        public BigTextStyle setBigContentTitle(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        public BigTextStyle setSummaryText(CharSequence text) {
            style.setSummaryText(text);
            return this;
        }

        Notification.Style platformStyle() {
            return style;
        }
    }

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setTicker(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Builder setContent(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setStyle(Style style) {
            if (style != null) {
                builder.setStyle(style.platformStyle());
            }
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
