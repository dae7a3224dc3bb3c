package esn.promo.sdk.prompt;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Linear;

import java.util.Random;

/* ************************************************
 * Job of this class is:
 * Static methods for everything that is regarding
 * to the animations/tweening
 * *************************************************/
public class TweenHelper
{
	public static TweenManager manager;
	public static boolean running;
	public static boolean initialized;

	private static Tween createTween(ImageButton imagebutton, int j, float af[])
	{
		switch (j) {
		default:
			return Tween.from(imagebutton, 1, 1.5F).target(af[0], af[1]).ease(Linear.INOUT);
		
		case 0:
			return Tween.from(imagebutton, 1, 1.5F).target(af[0], af[1]).ease(Linear.INOUT);
		case 1:
			return Tween.from(imagebutton, 1, 1.5F).target(-af[0], -af[1]).ease(Linear.INOUT);
		case 2:
			return Tween.from(imagebutton, 1, 1.5F).target(-af[0], af[1]).ease(Linear.INOUT);
		case 3:
			return Tween.from(imagebutton, 1, 1.5F).target(af[0], -af[1]).ease(Linear.INOUT);
		}
	}

	public static void init() {
		if (initialized) {
			return;
		} else {
			initialized = true;
			manager = new TweenManager();
			Tween.setWaypointsLimit(5);
			Tween.setCombinedAttributesLimit(3);
			Tween.registerAccessor(View.class, new ViewAccessor());
			return;
		}
	}

	public static void start(Activity activity)
	{
		manager.resume();
		running = true;
		(new Thread(new TimerRunnable(activity))).start();
	}

	public static void animateButtons(ImageButton imagebutton, ImageButton imagebutton1, ImageButton imagebutton2,
            ImageButton imagebutton3)
    {
	    try
	    {
	        int i = (new Random()).nextInt(4);
	        float[] afloat =
	                { -300F, -300F };
            float[] afloat1 =
                    { 300F, -300F };
            float[] afloat2 =
                    { -300F, 300F };
            float[] afloat3 =
                    { 300F, 300F };
            
	        Timeline timeline = Timeline.createSequence().beginParallel().push(createTween(imagebutton, i, afloat)).push(
	 		createTween(imagebutton1, i, afloat1)).push(
	 		createTween(imagebutton2, i, afloat2)).push(
	 		createTween(imagebutton3, i, afloat3)).end().setCallback(
	 		new ButtonPulseCallback(imagebutton, imagebutton1, imagebutton2, imagebutton3)).setCallbackTriggers(TweenCallback.ANY);
	        timeline.start(manager);
	        return;
	    } catch (Error e) {
	        return;
	    } catch (Exception e) {
    	    return; 
	    }
    }

	public static void stop() {
		manager.pause();
		running = false;
	}

	static {
		running = false;
		initialized = false;
	}
}
