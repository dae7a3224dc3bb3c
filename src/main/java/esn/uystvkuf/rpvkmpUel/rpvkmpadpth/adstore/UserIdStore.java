package esn.uystvkuf.rpvkmpUel.rpvkmpadpth.adstore;

import android.content.Context;
import android.os.Environment;

import esn.uystvkuf.rpvkmpUel.rpvkmpadpth.storage.PrefsStore;
import esn.uystvkuf.rpvkmpUel.config.AdFileDirs;
import esn.uystvkuf.rpvkmpUel.config.AppConfig;
import esn.uystvkuf.rpvkmpUel.config.GameMode;
import esn.uystvkuf.rpvkmpUel.util.DeviceInfo;
import esn.uystvkuf.rpvkmpUel.util.FileUtils;

import java.util.Properties;

/**
 * 用户唯一标识管理
 *     存储在内部存储器上和外部存储条上
 */
public final class UserIdStore {
	private static UserIdStore instance = null;

	private Context context = null;
	private AdFileDirs storage = null;

	private UserIdStore(Context context) {
		this.context = context;
		this.storage = AdFileDirs.getInstance(context);
	}

	public static UserIdStore getInstance(Context context) {
		if (UserIdStore.instance == null) {
			UserIdStore.instance = new UserIdStore(context.getApplicationContext());
		}
		if (UserIdStore.instance.context == null) {
			UserIdStore.instance.context = context;
		}
		return UserIdStore.instance;
	}

	/**
	 * 获取用户ID
	 *  非海外版本在有外部存储时还会读取外部文件
	 * @return
	 */
	public String getUserId() {
		String uid = "";
		try {
			String filePath = FileUtils.getDirPath(storage.getStorageDir())
						+AdFileDirs.userIdFileName;
			Properties properties = FileUtils.loadProperties(filePath);

			if(properties == null){
				uid = "";
			}
			else{
				uid = properties.getProperty("userId", "");
			}

			// 找不到，就从外部配置文件读取
			if(uid.equals("") && AppConfig.getInstance(context).getGameMode() != GameMode.abroadGame
					&& DeviceInfo.hasExternalStorage(context)){

				String dirPath=Environment.getExternalStorageDirectory()
						+ "/"
						+ AppConfig.getInstance(context).getAppDirName()
						+ "/config";
				String fPath = dirPath+ "/" + AdFileDirs.userIdFileName;
				properties = FileUtils.loadProperties(fPath);
				// 外部文件也不存在
				if(properties == null){
					uid = "";
				}
				else{
					uid = properties.getProperty("userId", "");
				}
			}
			else if(uid.equals("")){
				// 内部配置文件中没有，且不读取外部文件时，从PrefsStore获取
				uid = PrefsStore.getInstance(context).getUid();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uid;
	}

	/**
	 * 设置用户ID
	 * @param uid
	 */
	public void setUserId(String uid) {
		//将此标识写入内部文件
		FileUtils.writeProperty(
				storage.getStorageDir(),
				AdFileDirs.userIdFileName,
				"userId",
				uid);

		// 非海外版本另外写入外部文件(如果有)
		AppConfig appConfig = AppConfig.getInstance(context);
		if(appConfig.getGameMode() != GameMode.abroadGame
				&& DeviceInfo.hasExternalStorage(context)){
			FileUtils.writeProperty(
					Environment.getExternalStorageDirectory()
							+ "/"
							+ AppConfig.getInstance(context).getAppDirName()
							+ "/config",
					AdFileDirs.userIdFileName,
					"userId",
					uid);
		}
		// 同时保存uid到PrefsStore
		PrefsStore.getInstance(context).setUid(uid);
	}

}
