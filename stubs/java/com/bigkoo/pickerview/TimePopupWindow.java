// Working replacement for Android-PickerView's TimePopupWindow (year-month only): a popup with a
// year picker limited to setRange, a month picker and a 确定 button that reports the picked date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Date;

public class TimePopupWindow extends PopupWindow {

    public enum Type {
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private Date time = new Date();
    private OnTimeSelectListener listener;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);

        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelect(pickedDate());
                }
                dismiss();
            }
        });

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(yearPicker);
        pickers.addView(monthPicker);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(pickers);
        root.addView(ok);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    /**
     * The date the popup opens on; a year outside the range shows as the nearest year in it.
     */
    public void setTime(Date date) {
        time = date;
    }

    public void setRange(int startYear, int endYear) {
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(endYear);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Opens on the date passed here, which also becomes the setTime date.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        time = date;
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        // NumberPicker wraps a value outside its range, so the year is brought into it here.
        int year = Math.min(Math.max(c.get(Calendar.YEAR), yearPicker.getMinValue()), yearPicker.getMaxValue());
        yearPicker.setValue(year);
        monthPicker.setValue(c.get(Calendar.MONTH) + 1);
        showAtLocation(parent, gravity, x, y);
    }

    /**
     * The picked year and month, on the day of the setTime date (or the month's last day if shorter).
     */
    private Date pickedDate() {
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }
}
