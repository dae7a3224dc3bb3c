package esn.uystvkuf.rpvkmpUel.util;

import android.content.Context;
import android.content.DialogInterface;

final class RatePositiveListener implements DialogInterface.OnClickListener {

    private final Context context;

    RatePositiveListener(final Context context) {
        this.context = context;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        RatePrompt.setEnabled(context, true);
        RatePrompt.saveTimestamp(context);
    }

}
