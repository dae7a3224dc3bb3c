/*
 * Holds the shared TweenManager and builds the animations for four buttons. init creates the
 * manager and registers ViewAccessor once; start resumes it and launches a TimerRunnable thread
 * that feeds frame times while running is true; stop pauses it and clears the flag so that loop
 * ends. animateButtons needs init first, since it starts its timeline on the manager, and hands
 * off to ButtonPulseCallback when the fly-in completes.
 */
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

	/**
	 * Type 1 is x/y position in ViewAccessor, and from() places the button at the given absolute
	 * x/y and moves it back to where it was over 1.5 s. Direction flips signs: 0 and default keep
	 * both, 1 negates both, 2 negates x, 3 negates y; e.g. topLeft {-300, -300} with direction 1
	 * starts at (300, 300).
	 */
	private static Tween createTween(ImageButton button, int direction, float offset[])
	{
		switch (direction) {
		default:
			return Tween.from(button, 1, 1.5F).target(offset[0], offset[1]).ease(Linear.INOUT);
		
		case 0:
			return Tween.from(button, 1, 1.5F).target(offset[0], offset[1]).ease(Linear.INOUT);
		case 1:
			return Tween.from(button, 1, 1.5F).target(-offset[0], -offset[1]).ease(Linear.INOUT);
		case 2:
			return Tween.from(button, 1, 1.5F).target(-offset[0], offset[1]).ease(Linear.INOUT);
		case 3:
			return Tween.from(button, 1, 1.5F).target(offset[0], -offset[1]).ease(Linear.INOUT);
		}
	}

	public static void init() {
		// Repeated calls return here, so the manager and accessor are only set up once.
		if (initialized) {
			return;
		} else {
			initialized = true;
			manager = new TweenManager();
			Tween.setWaypointsLimit(5);
			// Three combined values is the most ViewAccessor uses, for the three color channels of
			// type 6.
			Tween.setCombinedAttributesLimit(3);
			Tween.registerAccessor(View.class, new ViewAccessor());
			return;
		}
	}

	public static void start(Activity activity)
	{
		// manager is null until init runs. Each call starts another timer thread.
		manager.resume();
		running = true;
		(new Thread(new TimerRunnable(activity))).start();
	}

	public static void animateButtons(ImageButton button1, ImageButton button2, ImageButton button3,
            ImageButton button4)
    {
	    try
	    {
	        // One direction is shared by all four buttons, so they mirror each other's flight.
	        int direction = (new Random()).nextInt(4);
	        float[] topLeft =
	                { -300F, -300F };
            float[] topRight =
                    { 300F, -300F };
            float[] bottomLeft =
                    { -300F, 300F };
            float[] bottomRight =
                    { 300F, 300F };
            
	        // All four fly-in tweens run in parallel inside one sequence; the callback is
	        // registered for any event and filters for completion itself.
	        Timeline timeline = Timeline.createSequence().beginParallel().push(createTween(button1, direction, topLeft)).push(
	 		createTween(button2, direction, topRight)).push(
	 		createTween(button3, direction, bottomLeft)).push(
	 		createTween(button4, direction, bottomRight)).end().setCallback(
	 		new ButtonPulseCallback(button1, button2, button3, button4)).setCallbackTriggers(TweenCallback.ANY);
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
		// Clearing the flag lets TimerRunnable's loop exit after its current 16 ms sleep.
		running = false;
	}

	static {
		running = false;
		initialized = false;
	}
}
