package esn.promo.sdk.prompt;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import esn.uystvkuf.rpvkmpUel.config.AppConfig;
import esn.uystvkuf.rpvkmpUel.util.DeviceInfo;
import esn.uystvkuf.rpvkmpUel.util.RatePrompt;

/**
 * Entry screen. It loads ads, then either jumps straight to the target activity or shows the
 * prompt view.
 */
public class AdActivity extends Activity
{
	private static AdActivity activeInstance = null;
	private AdController controller = null;

	public static void finishActive()
	{
		if ( activeInstance != null )
		{
			activeInstance.finish();
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// This is set before the controller is built. That way finishActive can close this screen
		// if launchTargetActivity runs during creation.
		activeInstance = this;
		DeviceInfo.init( this.getApplicationContext() );
		controller = AdController.getInstance( activeInstance );
		controller.loadAds();
		
		// A direct launch skips the prompt view only while the rate prompt has not been shown yet.
		if ( AppConfig.getInstance( AdActivity.this ).isDirectLaunch() && ( !RatePrompt.wasPromptShown( AdActivity.this ) ) )
		{
			controller.launchTargetActivity();
		}
		else
		{
			View view = controller.createView();
			if ( view != null )
				setContentView( view );
		}

		RatePrompt.showPrompt( this );
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Back also forwards to the target activity, and the key still gets the default handling
		// afterwards.
		if ( keyCode == KeyEvent.KEYCODE_BACK )
		{
			controller.launchTargetActivity();
		}
		return super.onKeyDown( keyCode, event );
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		AdController.pauseAll();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		controller.onActivityResume( activeInstance );
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		controller.releaseAds();
	}
}
