package esn.promo.sdk.prompt;

import android.app.Activity;

/* ************************************************
 * Runs a RUNNABLE Thread to UPDATE the TweenManager
 * after the time that passed, the tweens were updated
 * to manipulate the respective objects (ImageButton).
 * *************************************************/
final class TimerRunnable implements Runnable {
	private final Activity activity;
	private long lastTime;

	TimerRunnable(Activity activity) {
		this.activity = activity;
		lastTime = -1L;
	}

	@Override
    public final void run() {
		while (TweenHelper.running) {
			// The first pass only records a start time, so no delta is measured from -1.
			if (lastTime > 0L) {
				long now = System.currentTimeMillis();
				float delta = (now - lastTime) / 1000F;
				activity.runOnUiThread(new UpdateRunnable(this, delta));
				lastTime = now;
			} else {
				lastTime = System.currentTimeMillis();
			}
			try {
				// About 16 ms per tick. Interruptions are ignored; the loop ends only when running
				// becomes false.
				Thread.sleep(16L);
			} catch (InterruptedException e) {
			}
		}
	}

}
