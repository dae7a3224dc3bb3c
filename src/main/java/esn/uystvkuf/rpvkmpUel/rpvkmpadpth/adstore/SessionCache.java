package esn.uystvkuf.rpvkmpUel.rpvkmpadpth.adstore;

import android.content.Context;

import esn.uystvkuf.rpvkmpUel.config.AdFileDirs;
import esn.uystvkuf.rpvkmpUel.config.StringDecoder;
import esn.uystvkuf.rpvkmpUel.util.FileUtils;

import java.util.Properties;

/**
 * 管理会话id及重试次数
 */
public final class SessionCache {
	// 懒汉式单例类
	private static SessionCache instance = null;
	/** 会话id的键 */
	public static String sessionKey = StringDecoder.decode(8013, 8001,
			8631, 8332, 8986, 8003, 8003, 8005, 8631, 8631, 8985, 8009,
			8111, 8005);
	/** 重试次数的键 */
	public static String retryCountKey = StringDecoder.decode(8013, 8001,
			8631, 8332, 8984, 8403, 8021, 8986, 8004, 8985, 8009,
			8111, 8005);

	private Context context = null;
	AdFileDirs storage = null;

	private SessionCache(Context context) {
		this.context = context;
		this.storage = AdFileDirs.getInstance(context);
	}

	public static SessionCache getInstance(Context context) {
		if (SessionCache.instance == null) {
			SessionCache.instance = new SessionCache(context.getApplicationContext());
		}
		if (SessionCache.instance.context == null) {
			SessionCache.instance.context = context;
		}
		return SessionCache.instance;
	}

	/**
	 * 设置会话id，并重置重试次数
	 * @param key
	 */
	public void saveIdAndReset(String key) {
		this.writeValue(sessionKey, key);
		// 重置重试次数
		this.writeValue(retryCountKey, "0");
	}

	/**
	 * 写入键值对
	 * @param key
	 * @param value
	 */
	public void writeValue(String key, String value) {
		FileUtils.writeProperty(
				storage.getStorageDir(),
				AdFileDirs.sessionFileName,
				key,
				value);
	}

	/**
	 * 读取键值为key的值
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public String readValue(String key, String defaultValue) {
		String filePath = storage.getStorageDir() + "/" + AdFileDirs.sessionFileName;
		Properties properties = FileUtils.loadProperties(filePath);
		if (properties == null) {
			return defaultValue;
		}
		String value = properties.getProperty(key, defaultValue);
		return value;

	}
}
