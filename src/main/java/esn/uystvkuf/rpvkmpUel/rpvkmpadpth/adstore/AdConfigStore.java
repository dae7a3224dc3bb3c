package esn.uystvkuf.rpvkmpUel.rpvkmpadpth.adstore;

import android.content.Context;

import esn.uystvkuf.rpvkmpUel.config.AdFileDirs;
import esn.uystvkuf.rpvkmpUel.config.StringDecoder;
import esn.uystvkuf.rpvkmpUel.util.FileUtils;
import esn.uystvkuf.rpvkmpUel.util.Utils;

import java.util.Properties;

import org.json.JSONObject;

/**
 * 广告配置文件管理
 */
public final class AdConfigStore {
	private static AdConfigStore instance = null;
	/** 广告配置文件中配置项名 */
	public static final String cacheKeyA = StringDecoder.decode(7054,8009,
			7052);
	/** 广告配置文件中配置项名 */
	public static final String cacheKeyB = StringDecoder.decode(8009,8902,
			7055);
	/** 广告配置文件中配置项名 */
	public static final String noticeIntervalKey = StringDecoder.decode(8902,8403,
			8332,8009,8003,8005,8996,8902,8332,8005,8163,8181,8001,8013);
	/** 广告配置文件中配置项名：广告功能开关 */
	public static final String loopKey = StringDecoder.decode(8013,
			8403,8403,8021);
	/** 广告配置文件中配置项名 */
	public static final String popIntervalKey = StringDecoder.decode(8021,
			8403,8021,8996,8902,8332,8005,8163,8181,8001,8013);
	/** 广告配置文件中配置项名 */
	public static final String longIntervalKey = StringDecoder.decode(8013,8403,
			8902,8007,8996,8902,8332,8005,8163,8181,8001,8013);
	/** 广告配置文件中配置项名 */
	public static final String timesKey = StringDecoder.decode(8332,8009,
			8111,8005,8631);
	/** 广告配置文件中配置项名 */
	public static final String contentIntervalKey = StringDecoder.decode(7046,8332,
			8005,8902,8332,8996,8902,8332,8005,8163,8181,8001,8013);
	/** 时间间隔，48小时 */
	public static long expireMillis = 172800000L;

	/** 重试时间间隔，默认6小时 */
	public static long retryIntervalMillis = 21600000L;

	private Context context = null;
	private AdFileDirs storage = null;

	private AdConfigStore(Context context) {
		this.context = context;
		this.storage = AdFileDirs.getInstance(context);
	}

	public static AdConfigStore getInstance(Context context) {
		if (AdConfigStore.instance == null) {
			AdConfigStore.instance = new AdConfigStore(context.getApplicationContext());
		}
		if (AdConfigStore.instance.context == null) {
			AdConfigStore.instance.context = context;
		}
		return AdConfigStore.instance;
	}

	/**
	 * 将键值对写入properties，并存入文件
	 * @param key
	 * @param value
	 */
	public void writeValue(String key, String value) {
		FileUtils.writeProperty(
				storage.getStorageDir(),
				AdFileDirs.configFileName,
				key,
				value);
	}

	/**
	 * 保存新的广告策略
	 * @param json
	 */
	public void saveConfig(JSONObject json) {
		Properties properties = Utils.toProperties(json);//将json转换为properties类的实例
		FileUtils.saveProperties(properties,
				storage.getStorageDir(),
				AdFileDirs.configFileName);
	}

	/**
	 * 读取键值为key的广告配置信息
	 */
	public String readValue(String key, String defaultValue){
		String filePath = storage.getStorageDir() + "/" + AdFileDirs.configFileName;
		Properties properties = FileUtils.loadProperties(filePath);
		if (properties == null) {
			return defaultValue;
		}
		String value = properties.getProperty(key, defaultValue);
		return value;
		
	}


	/**
	 * 检测广告功能是否开启
	 * @return ，如果开启，返回true；否则 ，返回false
	 */
	public boolean isEnabled(){
		String s = readValue(loopKey, "-1");
		return Utils.isNotDefault(s);
	}
}
