// Stand-in for cn.qqtheme.framework.picker.DatePicker (qqtheme AndroidPicker): a dialog with a date
// picker limited to the range set, opened at today (or the nearest date in range); "确定" gives the
// chosen year, month and day as text ("2024", "03", "05") to the listener, "取消" closes it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;

    private final Activity activity;
    private long rangeStart = Long.MIN_VALUE;
    private long rangeEnd = Long.MAX_VALUE;
    private OnYearMonthDayPickListener listener;

    /**
     * The mode argument is ignored here, so every picker shows year, month and day, unlike
     * AndroidPicker, whose other modes drop the day or the year column.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = millis(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = millis(year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final android.widget.DatePicker picker = new android.widget.DatePicker(activity);
        if (rangeStart != Long.MIN_VALUE) {
            picker.setMinDate(rangeStart);
        }
        if (rangeEnd != Long.MAX_VALUE) {
            picker.setMaxDate(rangeEnd);
        }
        Calendar initial = Calendar.getInstance();
        initial.setTimeInMillis(Math.max(rangeStart, Math.min(rangeEnd, System.currentTimeMillis())));
        picker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(activity)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(picker.getYear()),
                                    String.format(Locale.US, "%02d", picker.getMonth() + 1),
                                    String.format(Locale.US, "%02d", picker.getDayOfMonth()));
                        }
                    }
                })
                .show();
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
