/*
 * Static helpers for density, the status bar, date text and input filtering.
 */
package cn.synenor.rrwallet.util;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.WindowManager;
import android.widget.EditText;

import java.text.SimpleDateFormat;

public class DisplayUtils {
    private static Context context;

    /**
     * dip2px reads the density from this context, so setContext must run first or dip2px throws
     * NullPointerException.
     */
    public static void setContext(Context c) {
        context = c;
    }

    /**
     * Draws the activity under a translucent status bar.
     */
    public static void showFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static int dip2px(int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * @param time Unix time in seconds, as text
     */
    public static String getFullDateTime(String time) {
        // Seconds become milliseconds for the formatter, which uses the device time zone;
        // non-numeric text throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(time) * 1000);
    }

    /**
     * Lets no space be typed into the field.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insert that is exactly one space is dropped, and returning null keeps
                // the input. setFilters replaces any filters already on the field.
                return " ".equals(source.toString()) ? "" : null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }
}
