package com.garsario.shellad.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsario.shellad.entity.AppData;
import com.garsario.shellad.logic.MoreGameLogic;
import com.garsario.shellad.net.AsyncImageLoader;
import com.garsario.shellad.util.FileUtil;
import com.garsario.shellad.util.SystemUtil;
import com.garsario.shellad.util.UMengTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Activity that lists more games grouped by style.
 */

public class MoreGameActivity extends Activity implements
		View.OnClickListener {

	// Radio group with one button per style
	private RadioGroup radioGroup = null;
	// Container for the app list of the selected style
	private LinearLayout llContainer = null;
	// All apps, keyed by style name
	HashMap allApps = null;
	// Style names, keyed by their 1-based position
	HashMap styles = null;
	// The first featured app
	private ImageView ivCenterIcon = null;
	private TextView tvCenterAppName = null;
	private Button btnCenterAppPlay = null;
	// Closes this page
	private Button btnBack = null;
	// The second featured app
	private ImageView ivBottomIcon = null;
	private TextView tvBottomAppName = null;
	// The page title
	private TextView tvTitle = null;
	// The description of the second featured app
	private TextView tvBottomAppContent = null;
	private Button btnBottomAppPlay = null;
	// Position of the currently selected style, starting at 1
	private int styleIndex = 1;
	// Used for loading apps' icons
	private AsyncImageLoader asyImg = new AsyncImageLoader();
	// Position of the app in the list while its view is being built
	private int appIndex;
	private Context context = null;
	// The two featured apps
	private ArrayList impApps = null;
	// Logic of the page
	MoreGameLogic logic = null;
	/**
	 * This is the number of styles and also the highest style position, since positions start at
	 * 1.
	 */
	int styleLength = 0;
	private Map umengMaps = null;

	String title;

	/**
	 * The handler is created with the activity, so it runs its messages on the main thread.
	 */
	private Handler mHandler = new MoreGameHandler(this);

	/**
	 * Builds the view id of a list item from the style and app positions,
	 * so a click can be traced back to the app.
	 * **/
	private int calcId() {
		// Example: style 2, app 5 gives 2005, and onClick gets 2 back with / 1000 and 5 with %
		// 1000. App positions must stay below 1000, or the ids of different styles collide.
		return styleIndex * 1000 + appIndex;
	}

	/**
	 * Get id
	 * 
	 * @param name
	 *            resource name
	 * @param defType
	 *            resource type, e.g. layout, id, drawable, string
	 * **/
	private int getId(String name, String defType) {
		return getResources().getIdentifier(name, defType, getPackageName());
	}

	/**
	 * Inflates the list item view for one app.
	 * 
	 * @param appData
	 */
	private RelativeLayout getLayout(AppData appData) {
		RelativeLayout layout;
		layout = (RelativeLayout) LinearLayout.inflate(context,
				getId("more_game_list_view", "layout"), null);
		// This id replaces any id set in the layout file. onClick uses it to find the app again.
		layout.setId(calcId());
		ImageView image = (ImageView) layout.findViewById(getId(
				"more_game_list_view_icon", "id"));
		asyImg.LoadImage(context, "http://apps.catalog.example/moregame/" + appData.appIcon, image);
		TextView name = (TextView) layout.findViewById(getId(
				"more_game_list_view_name", "id"));
		name.setText(appData.appName);
		layout.setOnClickListener(MoreGameActivity.this);
		
		return layout;
	}

	/**
	 * Adds a radio button for each style except the last one and fills the
	 * app list of the first style.
	 */
	final void initRadioButton() {
		// Style buttons get ids 1 to styleLength - 1, which is the range onClick treats as style
		// clicks. The last style has no button because setData uses it for the featured apps.
		for (int i = 1; i < styleLength; i++) {
			RadioButton btn = (RadioButton) LinearLayout.inflate(context,
					getId("more_game_style_btn", "layout"), null);
			if (i == 1) {
				// Style 1 starts checked because its apps are the ones listed below.
				btn.setChecked(true);
			}
			btn.setId(i);
			btn.setOnClickListener(MoreGameActivity.this);
			btn.setText((CharSequence) styles.get(i));
			radioGroup.addView(btn);
		}
		ArrayList list = (ArrayList) allApps.get(styles.get(1));
		ArrayList notInstalledList = new ArrayList();
		Iterator ita = list.iterator();
		// Keep only apps that are not installed yet
		while (ita.hasNext()) {
			AppData data = (AppData) ita.next();
			// The package name is the text after the first "=", e.g. "details?id=com.a.b" gives
			// "com.a.b". A URL without "=" throws here.
			String packageName = data.appUrl.split("=")[1];
			if (!SystemUtil.isInstall(context, packageName)) {
				notInstalledList.add(data);
			}
		}

		// When every app is installed, the first one is still shown, so the list is never empty.
		// This needs at least one app in the style.
		if (notInstalledList.size() < 1)
			notInstalledList.add(list.get(0));
		llContainer.removeAllViews();
		for (int i = 0; i < notInstalledList.size(); i++) {
			// The position comes from the full list, not the filtered one, so the id decoded in
			// onClick points back into allApps.
			appIndex = list.indexOf(notInstalledList.get(i));
			llContainer.addView(getLayout((AppData) notInstalledList.get(i)));
		}

	}

	/**
	 * Init view
	 */
	final void initView() {
		setContentView(getId("more_game_main_ui", "layout"));
		tvTitle = (TextView) findViewById(getId("more_game_logo_title", "id"));
		radioGroup = (RadioGroup) findViewById(getId("more_game_radio_group",
				"id"));
		llContainer = (LinearLayout) findViewById(getId(
				"more_game_app_container", "id"));
		ivCenterIcon = (ImageView) findViewById(getId(
				"more_game_center_app_icon", "id"));
		ivCenterIcon.setBackgroundColor(Color.BLACK);
		tvCenterAppName = (TextView) findViewById(getId(
				"more_game_center_app_name", "id"));
		btnCenterAppPlay = (Button) findViewById(getId(
				"more_game_center_app_play", "id"));
		ivBottomIcon = (ImageView) findViewById(getId(
				"more_game_bottom_app_icon", "id"));
		tvBottomAppName = (TextView) findViewById(getId(
				"more_game_bottom_app_name", "id"));
		tvBottomAppContent = (TextView) findViewById(getId(
				"more_game_bottom_app_content", "id"));
		btnBottomAppPlay = (Button) findViewById(getId(
				"more_game_bottom_app_play", "id"));
		btnCenterAppPlay.setOnClickListener(this);
		btnBottomAppPlay.setOnClickListener(this);
		btnBack = (Button) findViewById(getId("more_game_back", "id"));
		btnBack.setOnClickListener(this);
	}

	/**
	 * Fills the two featured apps from the last style and the title.
	 */
	final void setData() {
		// The last style holds the two featured apps.
		ArrayList list = (ArrayList) allApps.get(styles.get(styleLength));
		impApps = new ArrayList();
		Iterator ita = list.iterator();
		// Keep only apps that are not installed yet
		while (ita.hasNext()) {
			AppData data = (AppData) ita.next();
			String packageName = data.appUrl.split("=")[1];
			if (!SystemUtil.isInstall(context, packageName)) {
				impApps.add(data);
			}
		}
		// Both featured views read positions 0 and 1, so two entries are always ensured. The last
		// style must have at least two apps.
		if (impApps.size() == 0) {
			impApps.add(list.get(0));
			impApps.add(list.get(1));
		} else if (impApps.size() == 1) {
			if (!impApps.contains(list.get(0))) {
				impApps.add(list.get(0));
			} else {
				impApps.add(list.get(1));
			}
		}

		// Only the first two entries are shown. Any further uninstalled apps are ignored.
		tvCenterAppName.setText(((AppData) impApps.get(0)).appName);
		asyImg.LoadImage(context,
				"http://apps.catalog.example/moregame/" + ((AppData) impApps.get(0)).appIcon,
				ivCenterIcon);
		tvBottomAppName.setText(((AppData) impApps.get(1)).appName);
		tvBottomAppContent.setText(((AppData) impApps.get(1)).content);
		asyImg.LoadImage(context,
				"http://apps.catalog.example/moregame/" + ((AppData) impApps.get(1)).appIcon,
				ivBottomIcon);
		tvTitle.setText(title);
	}

	@Override
	public void onClick(View v) {
		// A style radio button was clicked
		if (v.getId() <= styleLength) {
			// The selected style is stored so the list items built next get ids under this style.
			styleIndex = v.getId();
			ArrayList list = (ArrayList) allApps.get(styles.get(v.getId()));
			ArrayList notInstalledList = new ArrayList();
			Iterator ita = list.iterator();
			// Keep only apps that are not installed yet
			while (ita.hasNext()) {
				AppData data = (AppData) ita.next();
				String packageName = data.appUrl.split("=")[1];
				if (!SystemUtil.isInstall(context, packageName)) {
					notInstalledList.add(data);
				}
			}

			if (notInstalledList.size() < 1)
				notInstalledList.add(list.get(0));
			llContainer.removeAllViews();
			for (int i = 0; i < notInstalledList.size(); i++) {
				appIndex = list.indexOf(notInstalledList.get(i));
				llContainer.addView(getLayout((AppData) notInstalledList.get(i)));
			}
		}
		// An app in the list was clicked; its id encodes style and position
		else if (v.getId() >= 1000
				&& v.getId() <= styleLength * 1000
						+ ((ArrayList) allApps.get(styles.get(styleLength)))
								.size()) {
			// These locals shadow the fields, so opening an app leaves the selected style
			// unchanged.
			int styleIndex = v.getId() / 1000;
			int appIndex = v.getId() % 1000;
			AppData data = (AppData) ((ArrayList) allApps.get(styles
					.get(styleIndex))).get(appIndex);
			SystemUtil.intent(context, data);
		} else if (v.getId() == getId("more_game_center_app_play", "id")) {
			// An analytics event is sent only when its key is present and non-empty in the config
			// file.
			if (umengMaps.containsKey("click_1")
					&& !"".equals(umengMaps.get("click_1"))) {
				UMengTool.getInstance(context).onClickEvent(
						(String) umengMaps.get("click_1"));
			}
			SystemUtil.intent(context, (AppData) impApps.get(0));
		} else if (v.getId() == getId("more_game_bottom_app_play", "id")) {
			if (umengMaps.containsKey("click_2")
					&& !"".equals(umengMaps.get("click_2"))) {
				UMengTool.getInstance(context).onClickEvent(
						(String) umengMaps.get("click_2"));
			}
			SystemUtil.intent(context, (AppData) impApps.get(1));

		} else if (v.getId() == getId("more_game_back", "id")) {
			if (umengMaps.containsKey("back")
					&& !"".equals(umengMaps.get("back"))) {
				UMengTool.getInstance(context).onClickEvent(
						(String) umengMaps.get("back"));
			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// readUMengTxt returns an empty map when the file is missing, so the key checks in onClick
		// still work.
		umengMaps = FileUtil.readUMengTxt(context, "moregame/umeng.txt");
		if (umengMaps.containsKey("umeng_appid")
				&& !"".equals(umengMaps.get("umeng_appid"))) {
			UMengTool.getInstance(context).init(
					(String) umengMaps.get("umeng_appid"), "0");
		}
		logic = new MoreGameLogic();
		// Views are built only after the handler gets message 1, which is why initView is not
		// called here.
		logic.initData(context, mHandler);
	}

}
