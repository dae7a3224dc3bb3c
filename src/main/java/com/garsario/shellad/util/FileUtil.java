/*
 * Small file helpers that choose a directory for saved pictures, take a file name from a URL,
 * create directories, and read a key=value asset into a map. MoreGameActivity calls readUMengTxt
 * to get its analytics keys.
 */
package com.garsario.shellad.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件工具类
 * **/
public class FileUtil {

	/**
	 * 
	 * 描述:获取保存文件的目录
	 * 
	 * @return 如果有sd卡:/sdcard/LTPic/,没有sd卡:/data/data/包名/LTPic/
	 */
	public static String getSavePath(Context context) {
		String path;
		if (SystemUtil.hasSdCard()) {
			path = Environment.getExternalStorageDirectory().getPath() + "/"
					+ "LTPic/";
		} else {
			path = "/data/data/" + context.getPackageName() + "/" + "LTPic/";
		}
		return path;
	}
	
	public static String getFileNameFromDownloadUrl(String url) {  
        // 从路径中获取  
        String fileName = url.substring(url.lastIndexOf("/") + 1);   
  
        // 如果获取不到文件名称  
        if (fileName.trim().equals("")) {  
            // Reached when only blank text follows the last slash. For example, 'a/b/' gives null
            // and 'a/b/c.png' gives 'c.png'.
            return null;  
        }  
        return fileName;  
    }  
	
	 /* 
     * 确认目录存在,不存在则创建 
     */  
    public static void sureDirExists(String filePathStr) {  
        File file = new File(filePathStr);   
        // mkdirs also creates any missing parent directories.
        if (!file.exists()) {  
            file.mkdirs();            
        }  
    }
    
    public static Map readUMengTxt(Context context,String fileName) {
    	InputStreamReader reader = null;
		BufferedReader bufReader = null;
		String line = "";
		Map map = new HashMap();
		String[] split;
		try {
			reader = new InputStreamReader(context.getResources().getAssets().open(fileName));
			bufReader = new BufferedReader(reader);
			while((line = bufReader.readLine()) != null){
				// Only the first two parts are kept, so 'k=a=b' stores 'a' for key 'k'. A later
				// line with the same key overwrites the earlier one.
				split = line.split("=");
				// Skip lines that are not key=value pairs, such as blank lines
				if (split.length > 1) {
					map.put(split[0], split[1]);
				}
			}
		} catch (FileNotFoundException e) {
			// A missing asset yields an empty map, so the callers' containsKey checks simply fail.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return map;
    }
}
