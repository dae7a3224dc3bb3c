package esn.uystvkuf.rpvkmpUel.rpvkmpadpth.adstore;

import android.content.Context;

import esn.uystvkuf.rpvkmpUel.config.AdFileDirs;
import esn.uystvkuf.rpvkmpUel.util.FileUtils;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Properties;

/**
 * 广告访问时间管理
 */
public final class AdAccessTimer {
	private static AdAccessTimer instance = null;
	private Context context = null;
	private AdFileDirs storage = null;
	
	private AdAccessTimer(Context context) {
		this.context = context;
		this.storage = AdFileDirs.getInstance(context);
	}

	public static AdAccessTimer getInstance(Context context) {

		if (AdAccessTimer.instance == null) {
			AdAccessTimer.instance = new AdAccessTimer(context.getApplicationContext());
		}
		if (AdAccessTimer.instance.context == null) {
			AdAccessTimer.instance.context = context;
		}
		return AdAccessTimer.instance;
	}
	
	/** 清理10小时以前的广告访问时间记录 */
	private void purgeExpired(){
		try {
			String filePath = FileUtils.getDirPath(storage.getStorageDir())
					+ AdFileDirs.accessFileName;
			Properties properties = FileUtils.loadProperties(filePath);
			if(properties != null) {
				Enumeration<?> enu = properties.propertyNames();
				// 判断数据是否已过期
				while (enu.hasMoreElements()) {
					String key = (String) enu.nextElement();
					String value = properties.getProperty(key, "0");
					long accessTime = Long.parseLong(value);
					long currentTime = Calendar.getInstance().getTimeInMillis();
					// 如果当前时间与最后访问时间相差10个小时了、或者当前时间回退了，那么清理此广告的记录
					if(currentTime - accessTime >= 36000000L 
							|| currentTime < accessTime) {
						properties.remove(key);
					}
				}
				FileUtils.saveProperties(properties,
						storage.getStorageDir(), AdFileDirs.accessFileName);
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 读取id为adId的广告最近一次的访问时间(毫秒)
	 * @param adId
	 * @param defaultValue
	 * @return
	 */
	public String readValue(String adId, String defaultValue) {
		String filePath = FileUtils.getDirPath(storage.getStorageDir())
				+ AdFileDirs.accessFileName;
		Properties properties = FileUtils.loadProperties(filePath);
		if (properties == null) {
			return defaultValue;
		}
		String value = properties.getProperty(adId, defaultValue);
		return value;
	}
	/**
	 * 记录当前adId的访问时间为当前时间
	 * @param adId
	 * @return 如果成功，返回true; 否则返回false。
	 */
	public boolean recordAccess(String adId) {
		boolean success = false;
		try {
			if(adId != null && !adId.equals("")) {
				// 更新访问时间之前，先清理一下过期的记录
				this.purgeExpired();

				String currentTime = 
						(System.currentTimeMillis() + "");
				FileUtils.writeProperty(storage.getStorageDir(),
						AdFileDirs.accessFileName,
						adId,
						currentTime);
				success = true;
			}
		} catch (Exception e) {
		}
		return success;
	}
	/**
	 * 检测key对应的间隔是否已过
	 * 判定依据：（当前时间-上一次记录的时间）是否不小于阈值；
	 * 若记录的时间不早于当前时间，则重新记录为当前时间
	 * @return 如果有效，返回true; 否则返回false。
	 */
	public boolean isIntervalElapsed(String key, long startupInterval) {
		boolean success = false;
		
		String lastUpdateTime = readValue(key, "0");// 返回毫秒
		long lastTime = Long.parseLong(lastUpdateTime);// 上一次记录的时间
		long currentTime = System.currentTimeMillis();
		
		if(currentTime - lastTime <= 0) {
			recordAccess(key);
		}
		else {
			if(currentTime - lastTime >= startupInterval) {
				success = true;
			}
		}
		
		return success;
	}
	
}
