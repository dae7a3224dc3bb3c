package esn.promo.sdk.prompt;

import esn.uystvkuf.rpvkmpUel.config.StringDecoder;
import esn.uystvkuf.rpvkmpUel.util.Utils;
import esn.promo.sdk.prompt.config.IconInfo;

import java.util.List;

import org.json.JSONObject;

final class PreloadTask implements Runnable
{
	final AdLoader loader;

	PreloadTask( AdLoader paramAdLoader )
	{
		this.loader = paramAdLoader;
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

				loader.controller.getConfigStore().setToken( jo.toString() );
				loader.controller.getConfigStore().setCount( Utils.parseIntSafe( jo.getString( StringDecoder.decode( 7017,8321,7018) ) ) );
				String message = "\u4ece\u7f51\u7edc\u4e0b\u8f7d\u5230ct:" + list.toString() + "adType:" + jo.getString( "ad_type" );
			}
			else{
				String message = "\u66f4\u65b0\u6570\u636e\u5931\u8d25\uff0c\uff1a" + jo.toString();
			}
		}
		catch ( Exception e )
		{
		}
	}
}
