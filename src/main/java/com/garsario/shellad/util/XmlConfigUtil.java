/*
 * Parses an XML catalog with a pull parser into a title, a version, and apps grouped by style.
 * Style names are numbered from 1 in styles, and allApps maps each name to its list of AppData.
 * The getters expose these results after init has run. The child tags of an app fill its name,
 * icon, market URL and description.
 */
package com.garsario.shellad.util;

import android.content.Context;
import android.util.Xml;

import com.garsario.shellad.entity.AppData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class XmlConfigUtil {

	private ArrayList apps = null;
	private HashMap allApps = null;
	private HashMap styles = null;
	private String version = "";
	private String title = "";
	private Context context = null;

	public XmlConfigUtil(Context context) {
		this.context = context;
	}
	
	public HashMap getAllApps() {
		return allApps;
	}

	public ArrayList getApps() {
		return apps;
	}

	public HashMap getStyles() {
		return styles;
	}

	public String getTitle() {
		return title;
	}

	public String getVersion() {
		return version;
	}

	public void init(InputStream is) {
		
		XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
		try {
			parser.setInput(is, "UTF-8");               //设置输入流 并指明编码方式

			int eventType = parser.getEventType();
			String name = null;
			String styleName = null;
			AppData info = null;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					allApps = new HashMap();
					styles = new HashMap();
					break;
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if (name.equals("version")) {
						version = parser.nextText();
					} else if (name.equals("title")) {
						title = parser.nextText();
					} else if (name.equals("style")) {
						// Each style starts a fresh list, which receives the apps whose end tags
						// come before the style's end tag.
						apps = new ArrayList();
						styleName = parser.getAttributeValue(null, "name");
						if (!styles.containsKey(styleName)) {
							// Numbers follow document order: the first style gets 1, the second
							// gets 2.
							styles.put(styles.size() + 1, styleName);
						}
					} else if (name.equals("app")) {
						info = new AppData();
					} else if (info != null) {
						if (name.equalsIgnoreCase("name")) {
							info.appName = parser.nextText();
						} else if (name.equalsIgnoreCase("icon")) {
							info.appIcon = parser.nextText();
						} else if (name.equalsIgnoreCase("market")) {
							info.appUrl = parser.nextText();
						} else if (name.equalsIgnoreCase("content")) {
							info.content = parser.nextText();
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equalsIgnoreCase("app") && info != null) {
						apps.add(info);
						info = null;
					}
					if (parser.getName().equalsIgnoreCase("style")) {
						// A later style with the same name replaces the earlier list in allApps.
						allApps.put(styleName, apps);
					}
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Any parse or read error is printed and parsing stops, leaving whatever was built so
			// far.
			e.printStackTrace();
		}

	}

}
