package com.ixtavio.cmn.an.ui.util;

import android.content.Context;

public class DisplayUtils {

    /**
     * dp to whole pixels by the display density, e.g. 44dp is 132px at density 3.
     */
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel with halves going up, e.g. 1dp at density 1.5 gives 2px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
