package esn.uystvkuf.rpvkmpUel.rpvkmpadpth.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户标识在 SharedPreferences 中的备份
 */
public final class PrefsStore {
	private static PrefsStore instance = null;
	private SharedPreferences prefs = null;

	private PrefsStore(Context context) {
		this.prefs = context.getSharedPreferences("uid_sp", Context.MODE_PRIVATE);
	}

	public static PrefsStore getInstance(Context context) {
		if (PrefsStore.instance == null) {
			PrefsStore.instance = new PrefsStore(context.getApplicationContext());
		}
		return PrefsStore.instance;
	}

	public String getUid() {
		return prefs.getString("userId", "");
	}

	public void setUid(String uid) {
		prefs.edit().putString("userId", uid).commit();
	}
}
