package esn.uystvkuf.rpvkmpUel.util;

import android.content.Context;
import android.content.DialogInterface;

final class RateNegativeListener implements DialogInterface.OnClickListener {

    private final Context context;

    RateNegativeListener(final Context context) {
        this.context = context;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        RatePrompt.setEnabled(context, false);
    }
}
