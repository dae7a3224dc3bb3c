package esn.uystvkuf.rpvkmpUel.config;

import android.content.Context;

import esn.uystvkuf.rpvkmpUel.util.Utils;

/**
 * Builds and stores the URLs used by the program.
 */
public final class UrlManager
{
	private static UrlManager instance = null;
	private AppConfig settings = null;	
	private String defaultUrl = "";
	private String region1Url = "";
	private String region2Url = "";
	private String region3Url = "";
	private String region4Url = "";
	private String initUrl = "";
	private String baseUrl = "";
	private String adListUrl = "";
	private String adListUrlV3 = "";	
	private String clickUrl = "";
	private String resourceUrl = "";
	private String reportUrl = "";
	private String packageUrl = "";
	private String bundleUrl = "";	

	/**
	 * All URLs are built once from the first context's AppConfig. Later domain changes are not
	 * picked up by this instance.
	 */
	private UrlManager(Context context)
	{
		settings = AppConfig.getInstance(context);
		defaultUrl = wrapUrl( settings.getDomain() );
		region1Url = wrapUrl( settings.getRegion1Domain() );
		region2Url = wrapUrl( settings.getRegion2Domain() );
		region3Url = wrapUrl( settings.getRegion3Domain() );
		region4Url = wrapUrl( settings.getRegion4Domain() );

		initUrl = StringDecoder.decode( 7038, 8163, 8005, 8631, "2", 8444 ) + settings.getDomain() + StringDecoder.decode( 8777, 7027, 8631, 8777 );
		
		baseUrl = StringDecoder.decode( 7038, 7027, 8631, 8444 ) + settings.getDomain();
		
		adListUrlV3 = StringDecoder.decode( 7038, 7039, 8444 )+ settings.getDomain() + StringDecoder.decode( 8777, 8001, 7041, 7042, 8631, 8777, "?", 8003, "=", 7042, 8007, "3", "&", 8001, "=", 7027, 7040 );

		adListUrl = StringDecoder.decode( 7038, 7040, 8444 ) + settings.getDomain() + StringDecoder.decode( 8777, 8001, 7041, 7042, 8631, 8777, "?", 8003, "=",  7042, 8007, 8009, 8902, 7040 , "&", 8001, "=", 8292, 8163, 8009, 8332, 8005);
		
		clickUrl   = StringDecoder.decode( 7038,7039, 8444 ) + settings.getDomain() + StringDecoder.decode( 8777, 8001, 7041, 7042, 8631, 8777, "?", 8003, "=", 7027, "&", 8001, "=", 7043 );
		
		resourceUrl = StringDecoder.decode( 7038,7017,7001,8444 ) + settings.getDomain() + StringDecoder.decode( 8777,4007,8777,7017,"?",7020,"&",8007,8163,8403,8913,8021,"=","2");		
		
		reportUrl = StringDecoder.decode( 7038,7017,7001,8444 ) + settings.getDomain() + StringDecoder.decode( 8777,8010,8403,8283,7017,8777,7002,"2",8321,7043);

		// The bundle and package URLs use the package domain instead of the main domain.
		bundleUrl = StringDecoder.decode( 7038 ) + settings.getPackageDomain() + StringDecoder.decode(8777,8003,8013,8009,8005,8902,8332,8777,8007,8005,8332,8021,8913,8631,8008);
		
		packageUrl = StringDecoder.decode( 7038 ) + settings.getPackageDomain() + StringDecoder.decode(8777,8003,8013,8009,8005,8902,8332,8777,7043);
	}
	
	public static UrlManager getInstance( Context context )
	{
		if ( instance == null )
			instance = new UrlManager( context );
		return instance;
	}

	/**
	 * Builds a region URL by putting the given domain between a fixed prefix and a fixed path with
	 * query.
	 */
	private static String wrapUrl( String domain )
	{
		return StringDecoder.decode( 7038,7039, 8444 ) + domain + StringDecoder.decode( 8777,8001,7041,7042,8631,8777, "?", 8003, "=", 7042, 8007, "3", "&", 8001, "=", 8163, 8005, 8702, 8913, 8005, 8631, 8332 );
	}

	public final String getInitUrl()
	{
		return initUrl;
	}
	
	/**
	 * Below 10000 gives the default URL, below 100000 region 1, below 200000 region 2, below
	 * 300000 region 3, otherwise region 4. For example, 150000 gives region 2.
	 */
	public final String getUrlFor( String pubId )
	{
		String url = defaultUrl;
		int id = Utils.parseIntSafe( pubId );

		if ( id < 10000 )
		{
			url = defaultUrl;
		}
		else if ( id < 100000 )
		{
			url = region1Url;
		}
		else if ( id < 200000 )
		{
			url = region2Url;
		}
		else if ( id < 300000 )
		{
			url = region3Url;
		}
		else
		{
			url = region4Url;
		}
		return url;
	}

	public final String getBaseUrl()
	{
		return baseUrl;
	}
	
	public final String getAdListUrl()
	{
		return adListUrl;
	}
	
	public final String getAdListUrlV3()
	{
		return adListUrlV3;
	}	

	public final String getResourceUrl()
	{
		return resourceUrl;
	}
	
	public final String getReportUrl()
	{
		return reportUrl;
	}	
	
	public final String getPackageUrl()
	{
		return packageUrl;
	}
	
	public final String getBundleUrl()
	{
		return bundleUrl;
	}
	
	/**
	 * Concatenates the class name and three URLs with no separators.
	 */
	public final String toString()
	{
		return new StringBuilder( this.getClass().getName() ).append( defaultUrl ).append( initUrl ).append( clickUrl ).toString();
	}
}
