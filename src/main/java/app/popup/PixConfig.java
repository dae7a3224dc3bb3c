package app.popup;

import android.os.Environment;

/**
 * Where the notifications' downloaded pictures are kept.
 */
public enum PixConfig {
	INS;

	/** The folder of the downloaded pictures */
	public String getSecondaryFile() {
		return Environment.getExternalStorageDirectory().getPath() + "/popup/pix";
	}
}
