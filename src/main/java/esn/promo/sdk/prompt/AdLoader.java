package esn.promo.sdk.prompt;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import esn.uystvkuf.rpvkmpUel.config.StringDecoder;
import esn.uystvkuf.rpvkmpUel.config.UrlManager;
import esn.uystvkuf.rpvkmpUel.util.SystemUtils;
import esn.uystvkuf.rpvkmpUel.util.HttpClient;
import esn.uystvkuf.rpvkmpUel.util.Utils;
import esn.promo.sdk.prompt.config.IconInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that parses ad JSON, drops installed packages, and schedules icon work on the
 * controller's executor.
 */
public final class AdLoader
{
	private static AdLoader instance = null;
	Context context;	
	AdController controller = null;
	
	private AdLoader( Context context, AdController controller )
	{
		this.context = context;		
		this.controller = controller;
	}

	public static AdLoader getInstance( Context context,AdController controller )
	{
		if ( instance == null )
		{
			instance = new AdLoader( context, controller );
		}
		return instance;
	}

	/**
	 * Six and eight allow one ad, seven allows ten, and every other type allows four. The result
	 * is both the parse cap and the minimum that fetchAds requires.
	 */
	private static int maxCountFor( int adType )
	{
		int maxCount = 4;
		switch ( adType )
		{
		case 6:
			maxCount = 1;
			break;
		case 7:
			maxCount = 10;
			break;
		case 8:
			maxCount = 1;
			break;
		default:
			break;
		}
		return maxCount;
	}

	public final BitmapDrawable loadAssetDrawable( String fileName )
	{
		BitmapDrawable drawable = null;
		AssetManager am = this.context.getResources().getAssets();
		try
		{
			// A missing asset leaves the result null.
			InputStream is = am.open( fileName );
			drawable = decodeDrawable( is );
		}
		catch ( IOException e )
		{
		}
		return drawable;
	}

	/**
	 * The stream is always closed. The result is null if decoding throws.
	 */
	private BitmapDrawable decodeDrawable( InputStream is )
	{
		BitmapDrawable drawable = null;
		try
		{
			Bitmap bm = BitmapFactory.decodeStream( is );
			drawable = new BitmapDrawable( this.context.getResources(), bm );
		}
		catch ( Exception e )
		{
			if ( is != null )
			{
				try
				{
					is.close();
				}
				catch ( IOException e1 )
				{
				}
				drawable = null;
			}
		}
		finally
		{
			if ( is != null )
			{
				try
				{
					is.close();
				}
				catch ( IOException e1 )
				{
				}
			}
		}
		return drawable;
	}

	/**
	 * json is the stored token and adType the stored count. Returns null on empty input, on a
	 * parse failure, or when too few entries survive filtering.
	 */
	public final List fetchAds( String json, int adType )
	{
		List ads = null;

		if ( !"".equals( json ) && ( json != null ) )
		{
			try
			{
				JSONObject jo = new JSONObject( json );
				ads = parseAds( jo );
				if ( ads != null )
				{
					List list = new ArrayList();
					List defaultList = controller.getLauncher().getPromptList();
					for ( int index = 0; index < ads.size() ; index++ )
					{
						IconInfo ad = (IconInfo) ads.get(index);
						// Ads that are installed or not yet cached do not keep their slot. Only
						// uncached, uninstalled ads reach the else branch and are kept as they
						// are.
						if ( SystemUtils.isPackageInstalled( context, ad.getSubtitle() ) || !ad.isCached() )
						{

							int promptCount = controller.getLauncher().getPromptCount();

							boolean isKey = ( adType >= 0 ) && ( promptCount <= 5 ) && ( promptCount >= 0 ) && ( promptCount <= 5 );
							if ( !isKey )
							{
								isKey = ( adType >= 9 ) && ( promptCount <= 10 ) && ( promptCount >= 9 ) && ( promptCount <= 10 );
							}

							// When the type matches, the first bundled default that is not
							// installed and not already listed takes the slot.
							if ( isKey || ( adType == promptCount ) )
							{
								int dsize = defaultList.size();
								for ( int j = 0; j < dsize; j++ )
								{
									IconInfo defaultAd = (IconInfo) defaultList.get(j);
									if ( !SystemUtils.isPackageInstalled( context, defaultAd.getSubtitle() ) && !list.contains( defaultAd ) )
									{
										defaultAd.setSource( AdSourceType.assets );
										list.add( defaultAd );
										break;
									}
								}
								// The icon of an uncached ad is handled in the background for a
								// later run.
								if ( !ad.isCached() )
								{
									controller.getExecutor().execute(new HideRunnable( this, ad ) );
								}
							}
						}
						else
						{
							list.add( ad );
						}
					}
		
					// For example, a stored count of seven needs at least ten entries, otherwise
					// the whole result becomes null.
					int maxCount = maxCountFor( controller.getConfigStore().getCount() );
					if ( list.size() < maxCount )
					{
						ads = null;
					}
					else
					{
						ads = list;
					}
				}
			}
			catch ( Exception e )
			{
				e.printStackTrace();
				ads = null;
			}
		}
		return ads;
	}

	public final List parseAds( JSONObject jo )
	{
		List ads = null;
		try
		{
			if ( ( jo != null ) && ( jo.length() > 0 ) )
			{
				// The type field defaults to "0", which falls through to the comma-separated
				// format.
				String adTypeStr = Utils.optString( jo, StringDecoder.decode( 7017,8321,7018), "0");
				int adType = Utils.parseIntSafe( adTypeStr );
				// Types six to ten come as a JSON array. Every other type comes as one object with
				// comma-joined fields.
				switch ( adType )
				{
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
					ads = parseAdsByType( jo.getString( StringDecoder.decode( 7017,8321,7026) ), adType );
					break;
				default:
					ads = parseNetAds( jo.getString( StringDecoder.decode( 7027,8292,8001,8013,8013) ) );
				}

			}
		}
		catch ( Exception e )
		{
		}
		return ads;
	}
	
	private List parseAdsByType( String jstr, int adType )
	{
		List ads = null;
		try
		{
			if ( ( jstr != null ) && !"".equals( jstr ) )
			{

				JSONArray arr = new JSONArray( jstr );
				ads = new ArrayList();
				int maxCount = maxCountFor( adType );

				for ( int i = 0; i < arr.length(); i++ )
				{
					JSONObject obj = arr.getJSONObject( i );
					String url = obj.getString( StringDecoder.decode( 7004 ) );
					String title = obj.getString( StringDecoder.decode( 7002 ) );
					String flags = obj.getString( StringDecoder.decode( 7002 ,"2") );

					// The package name is the text after the last '='. With no '=', the whole
					// title is used.
					String pkg = title.substring( title.lastIndexOf( "=" ) + 1 );
					boolean isInstalled = SystemUtils.isPackageInstalled( context, pkg );
					if ( !isInstalled )
					{
						IconInfo icon = new IconInfo( url, title, flags, AdSourceType.net, controller);
						ads.add( icon );
					}
					// The cap is checked after each entry, so installed apps do not use up slots.
					if ( ads.size() >= maxCount )
					{
						break;
					}
				}
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			ads = null;
		}
		return ads;
	}

	private List parseNetAds( String jstr )
	{
		List ads = null;
		if ( ( jstr != null ) && !"".equals( jstr ) )
		{
			ads = new ArrayList();
			// A JSONException keeps whatever ads were added before it.
			try
			{
				JSONObject obj = new JSONObject( jstr );

				String urlStr = obj.getString( StringDecoder.decode( 7004 ) );
				String titleStr = obj.getString( StringDecoder.decode( 7002 ) );
				String flagsStr = obj.getString( StringDecoder.decode( 7002 ,"2") );

				// The three fields are parallel lists split on commas. An index with no title is
				// skipped.
				String[] urlArr = urlStr.split( "," );
				String[] titleArr = titleStr.split( "," );
				String[] flagsArr = flagsStr.split( "," );
				
				for ( int i = 0; i < urlArr.length; i++)
				{
					if(titleArr.length > i)
					{
						String title = titleArr[i];
						String pkg = title.substring( title.lastIndexOf( "=" ) + 1 );
						boolean isInstalled = SystemUtils.isPackageInstalled( context, pkg );
						if (  isInstalled )
						{
							continue;
						}
					}
					else
					{
						continue;
					}
						
					IconInfo icon = new IconInfo( controller );
					icon.setSource( AdSourceType.net );
					icon.setUrl( urlArr[i] );

					if ( titleArr.length > i )
					{
						icon.setTitle( titleArr[i] );
						icon.setSubtitle( titleArr[i].substring( titleArr[i].lastIndexOf( "=" ) + 1 ) );
					}
					else
					{
						icon.setTitle( "" );
						icon.setSubtitle( "" );
					}

					if ( flagsArr.length > i )
					{
						icon.setTag( flagsArr[i] );
					}
					else
					{
						icon.setTag( "" );
					}
					ads.add( icon );
					// This format is capped at four ads.
					if ( ads.size() >= 4 )
					{
						break;
					}
				}
			}
			catch ( JSONException e )
			{
			}

			// An empty result is returned as null.
			if ( ads.size() <= 0 )
			{
				ads = null;
			}

		}
		return ads;
	}

	/**
	 * 从网络获取json
	 */
	public final JSONObject loadCachedJson()
	{
		// Returns null on any failure, including network errors and bodies that are not JSON.
		JSONObject jo = null;
		try
		{
			String dataUrl = UrlManager.getInstance( this.context ).getResourceUrl();
			String token = HttpClient.get( dataUrl );
			jo = new JSONObject( token );
		}
		catch ( Throwable e )
		{
		}
		return jo;
	}
	
	public final void preloadAds()
	{
		// Preloading is skipped entirely when no network is available.
		if ( SystemUtils.isNetworkAvailable( controller.getContext() ) )
			controller.getExecutor().execute(new PreloadTask(this));		
	}
}
