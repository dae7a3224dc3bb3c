package esn.uystvkuf.rpvkmpUel.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton that stores the first-run time once in shared preferences.
 */
public final class InstallTimeStore
{
	private static final String installTimeKey = StringDecoder.decode( 8006, 8009, 8163, 8332, 8321, 8631, 8332, 8001, 8163, 8332, 8321, 8332, 8009, 8111, 8005 );
	private static InstallTimeStore instance = null;
	private SharedPreferences prefs = null;
	private Context context = null;

	private InstallTimeStore( final Context context )
	{
		this.context = context;
		prefs = this.context.getSharedPreferences( StringDecoder.decode( 8021, 8913, 8002, 7037, 8321, 8631, 8021 ), Context.MODE_WORLD_WRITEABLE );
	}

	public static InstallTimeStore getInstance( final Context context )
	{
		if ( instance == null )
		{
			// The application context is kept, so the singleton holds no activity.
			instance = new InstallTimeStore( context.getApplicationContext() );
		}
		if( instance.context == null )
		{
			instance.context = context.getApplicationContext();			
		}		
		return instance;
	}

	public final void recordInstallTime()
	{
		// Zero means unset, so only the first call writes. Later calls keep the original time.
		if ( prefs.getLong( installTimeKey, 0 ) == 0 )
		{
			prefs.edit().putLong( installTimeKey, System.currentTimeMillis() ).commit();
		}
	}
}
