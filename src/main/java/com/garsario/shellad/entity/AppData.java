package com.garsario.shellad.entity;

/**
 * 应用信息
 * **/
public class AppData {

	public String appName = "";
	public String appIcon = "";
	// Play Store link, "market://details?id=" followed by the package name
	public String appUrl = "";
	public String content = "";

}
