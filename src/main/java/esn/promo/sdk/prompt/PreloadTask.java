package esn.promo.sdk.prompt;

import esn.uystvkuf.rpvkmpUel.config.StringDecoder;
import esn.uystvkuf.rpvkmpUel.util.Utils;
import esn.promo.sdk.prompt.config.IconInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * Background refresh. It fetches the ad JSON, downloads missing icons, then stores the JSON as the
 * new token.
 */
final class PreloadTask implements Runnable
{
	final AdLoader loader;

	PreloadTask( AdLoader loader )
	{
		this.loader = loader;
	}

	public final void run()
	{
		try
		{
			JSONObject jo = loader.loadCachedJson();
			List list = loader.parseAds( jo );
			if ( list != null )
			{
				for ( IconInfo ad : (List<IconInfo>) list )
				{
					if ( !ad.isCached() )
					{
						ad.downloadIcon();
					}
				}

				// Token and count are saved only after parsing gave a list and every icon was
				// attempted. Any earlier exception leaves the stored values unchanged.
				loader.controller.getConfigStore().setToken( jo.toString() );
				loader.controller.getConfigStore().setCount( Utils.parseIntSafe( jo.getString( StringDecoder.decode( 7017,8321,7018) ) ) );
			}
		}
		catch ( Exception e )
		{
		}
	}
}
