/*
 * Posted to the UI thread by TimerRunnable, it advances the shared tween manager by the elapsed
 * seconds, so view properties change on the UI thread.
 */
package esn.promo.sdk.prompt;

/* ************************************************
 * Executed from TimerRunnable's RUNNABLE Thread to UPDATE from TweenEngine
 * *************************************************/
final class UpdateRunnable implements Runnable {
	private final float delta;
	final TimerRunnable outer;

	UpdateRunnable(TimerRunnable timerRunnable, float delta) {
		outer = timerRunnable;
		this.delta = delta;
	}

	@Override
    public final void run() {
		TweenHelper.manager.update(delta);
	}

}
