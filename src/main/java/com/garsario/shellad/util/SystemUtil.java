/*
 * Checks device state: whether external storage is mounted and whether a package is installed. It
 * also opens an app's store link in the com.android.vending package when that package is
 * installed, and otherwise shows a short toast.
 */
package com.garsario.shellad.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.garsario.shellad.entity.AppData;

/**
 * 系统工具类
 * **/
public class SystemUtil {
	
	public static final boolean hasSdCard() {
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
				.getExternalStorageState())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 
	 * 描述:跳转到指定应用 
	 * @param context
	 * @param info
	 */
	public static void intent(Context context,AppData info){
		Uri uri = Uri.parse( info.appUrl );
		if(isInstall(context,"com.android.vending")){
			Intent intent  = new Intent(Intent.ACTION_VIEW,uri); 
			// Setting the package keeps other apps from handling the link.
			intent.setPackage("com.android.vending");
			context.startActivity(intent);
		}else{
			Toast.makeText(context, "Google play not found!",Toast.LENGTH_SHORT ).show();
		}
	}
	
	/**
	 * 
	 * 描述:判断某个包名对应的应用是否安装
	 * @param context
	 * @param packagename
	 * @return
	 */
	public static boolean isInstall( Context context,String packagename){
		try{
			// getPackageInfo throws for an unknown package, and the catch turns that into false.
			if(context.getPackageManager().getPackageInfo(packagename,PackageManager.GET_ACTIVITIES)!=null){

				return true;
			}else{

				return false;
			} 
		}catch(Exception e){

			return false;
		}
	}

}
