package esn.uystvkuf.rpvkmpUel.rpvkmpadpth.taskqueue;

import android.content.Context;

import esn.uystvkuf.rpvkmpUel.config.AdFileDirs;
import esn.uystvkuf.rpvkmpUel.util.FileUtils;

/**
 * 任务索引文件
 *  存储在内部存储的索引文件中。
 *   - 文件存储所有任务的路径，使用“;”分隔
 */
public final class TaskIndex {
	// 懒汉式单例
	private static TaskIndex instance = null;
	
	private Context context = null;
	private AdFileDirs storage = null;

	private TaskIndex(Context context) {
		this.context = context;
		this.storage = AdFileDirs.getInstance(context);
	}

	public static TaskIndex getInstance(Context context) {
		if (TaskIndex.instance == null) {
			TaskIndex.instance = new TaskIndex(context.getApplicationContext());
		}
		if (TaskIndex.instance.context == null) {
			TaskIndex.instance.context = context;
		}
		return TaskIndex.instance;
	}

	/**
	 * 更新任务索引文件：文件存储所有任务的路径，使用“;”分隔
	 * @param content
	 */
	public void writeIndex(String content) {
		FileUtils.writeText(
				storage.getTaskDir(), 
				AdFileDirs.indexFileName, 
				content);
	}

	/**
	 * 读取内部存储器的索引文件数据，即所有可用任务的存储路径
	 * @return
	 */
	public String[] readIndex() {
		String content = FileUtils.readText(
				storage.getTaskDir(),
				AdFileDirs.indexFileName);
		if (content == null) {
			return null;
		}
		String[] fileNames = content.split(";");
		return fileNames;
	}

	/**
	 * 删除任务对应的存储路径
	 * @param taskPath
	 */
	public void removeTask(String taskPath){
		//获取索引文件的内容
		String content =
				FileUtils.readText(storage.getTaskDir(),AdFileDirs.indexFileName);
		//如果索引文件中包含taskPath路径，那么就把taskPath从索引文件中去掉(注意“;”符号)
		if(content.contains(taskPath+";")){
			content = content.replace(taskPath+";", "");
			//重写后新的索引文件
			writeIndex(content);
		}
	}

}
