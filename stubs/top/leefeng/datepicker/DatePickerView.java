// Stand-in for leefeng DatePickerView (top.leefeng.datepicker): year, month and day NumberPickers limited to a date
// range; every change reports the date as {year, month (1-12), day}.
package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.time.YearMonth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DatePickerView extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private int[] start;
    private int[] end;
    private Function1<int[], Unit> listener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = addPicker();
        month = addPicker();
        day = addPicker();
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> {
            updateRanges();
            if (listener != null) listener.invoke(new int[]{year.getValue(), month.getValue(), day.getValue()});
        });
        addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setListener(Function1<int[], Unit> listener) {
        this.listener = listener;
    }

    /** Dates as "yyyy-MM-dd": the first and last selectable day and the one shown first. Does not call the listener. */
    public void setDate(String startDate, String endDate, String position) {
        start = parse(startDate);
        end = parse(endDate);
        int[] shown = parse(position);
        year.setMinValue(start[0]);
        year.setMaxValue(end[0]);
        year.setValue(shown[0]);
        updateRanges();
        month.setValue(shown[1]);
        updateRanges();
        day.setValue(shown[2]);
    }

    /** Limits month and day to the chosen year and month and to the range; NumberPicker clamps the values. */
    private void updateRanges() {
        int y = year.getValue();
        month.setMaxValue(12);
        month.setMinValue(y == start[0] ? start[1] : 1);
        month.setMaxValue(y == end[0] ? end[1] : 12);
        int m = month.getValue();
        day.setMaxValue(31);
        day.setMinValue(y == start[0] && m == start[1] ? start[2] : 1);
        day.setMaxValue(y == end[0] && m == end[1] ? end[2] : YearMonth.of(y, m).lengthOfMonth());
    }

    private static int[] parse(String date) {
        String[] parts = date.split("-");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }
}
