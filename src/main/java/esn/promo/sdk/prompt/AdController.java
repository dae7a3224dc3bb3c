package esn.promo.sdk.prompt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import esn.uystvkuf.rpvkmpUel.config.AppConfig;
import esn.uystvkuf.rpvkmpUel.config.StringDecoder;
import esn.uystvkuf.rpvkmpUel.util.FileUtils;
import esn.promo.sdk.prompt.config.PromptConfig;
import esn.promo.sdk.prompt.config.PromptStore;
import esn.promo.sdk.prompt.config.UmengConfig;
import com.adsdk.core.ad.appearance.AppearanceFactory;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton that ties together config, tracking, ad loading and one background
 * executor.
 */
public final class AdController implements AdComponent
{
	private static AdController instance = null;	
	
	List ads = null;
	private Context context = null;
	private UmengConfig tracker = null;	
	private PromptConfig launcher = null;
	private PromptStore configStore = null;
	private AdLoader loader = null;
	private ExecutorService executor = null;
	private String cachePath = "";	
	private AppearanceFactory viewFactory = null;	
	private AppConfig settings = null;

	/**
	 * ctx must not be null. The cache directory is created before any other component is built.
	 */
	private AdController( Context ctx )
	{
		if ( ctx == null )
		{		
			throw new IllegalArgumentException( StringDecoder.decode( 7010,8321,8021,8001, 8163, 8001 , 8111));
		}
		
		settings = AppConfig.getInstance(ctx);
		settings.load();
		cachePath = FileUtils.getStoragePath(ctx, settings.getCacheDirName() + StringDecoder.decode( 8777,8984,8009,8003 ));
		File fcache = new File(cachePath);
		if (!fcache.exists())
		{
			fcache.mkdirs();
		}
		context = ctx;
		// A single worker thread, so preload and icon tasks run one at a time in the order they
		// were submitted.
		executor = Executors.newSingleThreadExecutor();
		viewFactory = AppearanceFactory.of( this );
		tracker = new UmengConfig( context, this );
		configStore = PromptStore.getInstance( context );
		loader = AdLoader.getInstance(ctx,this);
		TweenHelper.init();
		// If the prompt config cannot be built, the user is sent on to the target activity and
		// launcher stays null.
		try
		{
			launcher = PromptConfig.getInstance( context, this );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			launchTargetActivity();
			return;
		}		
	}

	/**
	 * The first caller's context is kept for the life of the process, and later arguments are
	 * ignored.
	 */
	public static AdController getInstance( Context ctx )
	{
		if ( instance == null )
		{
			instance = new AdController(ctx);
		}
		return instance;
	}	
	
	public static void pauseAll()
	{
		TweenHelper.stop();
	}
	
	public final View createView()
	{
		// The launcher's prompt count picks which view the factory builds.
		View view = viewFactory.create( launcher.getPromptCount() ).createView( context );
		return view;
	}

	public final void onActivityResume( Activity activity )
	{
		TweenHelper.start( activity );
		tracker.onStart( activity );
	}

	/*
	 * 跳目标界面
	 */
	public final void launchTargetActivity()
	{
		// A background refresh is queued before leaving. Any failure to start the target is
		// swallowed.
		loader.preloadAds();
		try
		{
			Intent intent = new Intent();
			intent.setClassName( this.context, launcher.getChannel() );
			// NEW_TASK lets the start work even when the stored context is not an activity.
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			context.startActivity( intent );
			AdActivity.finishActive();
		}
		catch ( Exception e )
		{
		}
	}

	public final Context getContext()
	{
		return this.context;
	}
	
	public final List getAdList()
	{
		// An empty list is turned into null, so callers only have to test for null.
		if (ads != null && ads.size()==0) {
			ads = null;
		}
		return ads;
	}	

	public final void loadAds()
	{
		tracker.onInit( tracker.getAppId(), StringDecoder.decode( 7023,"4"), context );
		ads = loader.fetchAds(  configStore.getToken(), configStore.getCount() );
		if ( ( ads != null ) && ( ads.size() > 0 ) )
		{
			// The prompt count follows the stored count only when the stored token produced ads.
			launcher.setPromptCount( configStore.getCount() );
		}
	}	

	public final void releaseAds()
	{
		tracker.onStop( this.context );
	}

	public final PromptConfig getLauncher()
	{
		return this.launcher;
	}
	
	public final PromptStore getConfigStore()
	{
		return this.configStore;
	}
	
	public final AdLoader getLoader()
	{
		return this.loader;
	}
	
	public final String getCachePath()
	{
		return this.cachePath;
	}
	
	public final ExecutorService getExecutor()
	{
		return this.executor;		
	}
}
