package com.garsario.shellad.logic;

import android.content.Context;
import android.os.Handler;

import com.garsario.shellad.util.XmlConfigUtil;

import java.io.InputStream;
import java.util.HashMap;

/**
 * 更多游戏的逻辑: 在后台线程读取游戏目录, 完成后向 Handler 发送消息 1
 * **/
public class MoreGameLogic {

	private XmlConfigUtil config = null;

	public void initData(final Context context, final Handler handler) {
		new Thread() {
			public void run() {
				XmlConfigUtil util = new XmlConfigUtil(context);
				try {
					InputStream is = context.getResources().getAssets().open("moregame/catalog.xml");
					util.init(is);
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				config = util;
				handler.sendEmptyMessage(1);
			}
		}.start();
	}

	public HashMap getAllApps() {
		return config.getAllApps();
	}

	public HashMap getStyles() {
		return config.getStyles();
	}

	public String getTitle() {
		return config.getTitle();
	}

}
