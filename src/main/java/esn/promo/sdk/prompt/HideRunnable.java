package esn.promo.sdk.prompt;

import esn.promo.sdk.prompt.config.IconInfo;

/* ************************************************
 * Job of this class is:
 * download the icon of an IconInfo, run as a Runnable
 * *************************************************/
final class HideRunnable implements Runnable {
	private final IconInfo icon;
	final AdLoader owner;

	HideRunnable(AdLoader owner, IconInfo icon) {
		this.owner = owner;
		this.icon = icon;
	}

	/**
	 * Does network I/O through downloadIcon, so run it on a background thread.
	 */
	@Override
    public final void run() {
		icon.downloadIcon();
	}

}
