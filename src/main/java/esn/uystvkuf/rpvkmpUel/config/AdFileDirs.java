package esn.uystvkuf.rpvkmpUel.config;

import android.content.Context;

/**
 * Folders and file names of the ad stores, in internal storage.
 */
public final class AdFileDirs
{
	public static final String accessFileName = "access.properties";
	public static final String configFileName = "config.properties";
	public static final String sessionFileName = "session.properties";
	public static final String userIdFileName = "uid.properties";
	public static final String indexFileName = "index.config";
	private static AdFileDirs instance = null;
	private Context context = null;

	private AdFileDirs( Context context )
	{
		this.context = context;
	}

	public static AdFileDirs getInstance( Context context )
	{
		if ( instance == null )
		{
			instance = new AdFileDirs( context.getApplicationContext() );
		}
		return instance;
	}

	public final String getStorageDir()
	{
		return context.getFilesDir().getPath() + "/ads";
	}

	public final String getTaskDir()
	{
		return context.getFilesDir().getPath() + "/tasks";
	}
}
