package esn.uystvkuf.rpvkmpUel.config;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's settings, read from the settings file shipped in assets.
 */
public final class AppConfig
{
	private static final String settingsFile = "settings.properties";
	private static AppConfig instance = null;
	private Context context = null;
	private Properties properties = new Properties();

	private AppConfig( Context context )
	{
		this.context = context;
		load();
	}

	public static AppConfig getInstance( Context context )
	{
		if ( instance == null )
		{
			instance = new AppConfig( context.getApplicationContext() );
		}
		return instance;
	}

	public final void load()
	{
		Properties loaded = new Properties();
		try
		{
			InputStream is = context.getAssets().open( settingsFile );
			loaded.load( is );
			is.close();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		properties = loaded;
	}

	private String get( String key )
	{
		return properties.getProperty( key, "" ).trim();
	}

	public final String getDomain()
	{
		return get( "domain" );
	}

	public final String getRegion1Domain()
	{
		return get( "region1_domain" );
	}

	public final String getRegion2Domain()
	{
		return get( "region2_domain" );
	}

	public final String getRegion3Domain()
	{
		return get( "region3_domain" );
	}

	public final String getRegion4Domain()
	{
		return get( "region4_domain" );
	}

	public final String getPackageDomain()
	{
		return get( "package_domain" );
	}

	public final GameMode getGameMode()
	{
		return GameMode.valueOf( get( "game_mode" ) );
	}

	public final String getAppDirName()
	{
		return get( "app_dir" );
	}

	public final boolean shouldPromptRate()
	{
		return Boolean.parseBoolean( get( "prompt_rate" ) );
	}

	public final boolean shouldKeepRateFlag()
	{
		return Boolean.parseBoolean( get( "keep_rate_flag" ) );
	}

	public final String getVersion()
	{
		return get( "version" );
	}

	public final String getCacheDirName()
	{
		return get( "cache_dir" );
	}

	public final boolean isDirectLaunch()
	{
		return Boolean.parseBoolean( get( "direct_launch" ) );
	}
}
