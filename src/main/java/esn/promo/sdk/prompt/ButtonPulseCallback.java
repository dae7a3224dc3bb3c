/*
 * Reacts to the button entry timeline finishing by picking a button at random and starting an
 * endless scale pulse on it, which the shared TweenHelper manager then drives.
 */
package esn.promo.sdk.prompt;

import android.widget.ImageButton;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

final class ButtonPulseCallback implements TweenCallback {
	private final ImageButton button1;
	private final ImageButton button2;
	private final ImageButton button3;
	private final ImageButton button4;

	ButtonPulseCallback(ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4) {
		this.button1 = button1;
		this.button2 = button2;
		this.button3 = button3;
		this.button4 = button4;
	}

	@Override
    public final void onEvent(int type, BaseTween source) {
		// The timeline fires this callback for every event type, so only completion starts the
		// pulse.
		if (type == TweenCallback.COMPLETE) {
			ImageButton chosenButton = button1;
			// Math.random() is in [0, 1), so this is in [0, 2) before truncation; e.g. 0.7 gives
			// 70 / 50 = 1.4, so choice is 1 and button2 pulses.
			int choice = (int) ((Math.random() * 100.0D) / 50D);
			switch (choice) {
			case 1:
				chosenButton = button2;
				break;

			case 2:
				chosenButton = button3;
				break;

			case 3:
				chosenButton = button4;
				break;
			}

			chosenButton.setScaleX(1.02F);
			chosenButton.setScaleY(1.02F);

			// Type 3 is scale in ViewAccessor; from() jumps to 1.12 and eases back to the 1.02 set
			// above over 0.3 s, and repeatYoyo(-1, 0) bounces between them forever with no pause.
			Tween tween1 = Tween.from(chosenButton, 3, 0.3F).target(1.12F, 1.12F)
					.ease(Linear.INOUT)
					.repeatYoyo(-1, 0.0F);
			tween1.start(TweenHelper.manager);
		}
	}

}
