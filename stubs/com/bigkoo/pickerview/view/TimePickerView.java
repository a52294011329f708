/*
 * Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview; not served here): a date/time picker of up to
 * six wheels (year, month, day, hour, minute, second; the type array says which show). With a
 * custom layout, its WheelViews are used in that order, and its buttons call returnData/dismiss;
 * otherwise a top bar with cancel and confirm is built.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final int layoutRes;
    private final CustomListener customListener;
    private final boolean[] type;
    private final Calendar date;
    private final boolean cyclic;
    private final int submitColor;
    private final int cancelColor;
    private final WheelView[] wheels = new WheelView[6];
    private View contentView;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          boolean[] type, Calendar date, boolean cyclic, boolean isDialog, int gravity,
                          int submitColor, int cancelColor) {
        super(context, isDialog, gravity);
        this.listener = listener;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.type = type != null && type.length == 6 ? type : new boolean[]{true, true, true, false, false, false};
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        this.cyclic = cyclic;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    @Override
    protected View createContentView() {
        if (contentView != null) {
            return contentView;
        }
        LinearLayout wheelRow = null;
        if (layoutRes != 0) {
            contentView = android.view.LayoutInflater.from(context).inflate(layoutRes, null, false);
            List<WheelView> found = new ArrayList<>();
            collectWheels(contentView, found);
            if (found.size() >= 6) {
                for (int i = 0; i < 6; i++) {
                    wheels[i] = found.get(i);
                }
            } else {
                wheelRow = new LinearLayout(context);
                if (contentView instanceof ViewGroup) {
                    ((ViewGroup) contentView).addView(wheelRow);
                }
            }
            if (customListener != null) {
                customListener.customLayout(contentView);
            }
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(createTopBar(cancelColor, submitColor, v -> dismiss(), v -> {
                returnData();
                dismiss();
            }));
            wheelRow = new LinearLayout(context);
            column.addView(wheelRow);
            contentView = column;
        }
        if (wheelRow != null) {
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(context);
                wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        setUpWheels();
        return contentView;
    }

    public void returnData() {
        if (listener == null) {
            return;
        }
        Calendar picked = (Calendar) date.clone();
        if (contentView != null) {
            picked.set(Calendar.YEAR, MIN_YEAR + wheels[0].getCurrentItem());
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(Calendar.MONTH, wheels[1].getCurrentItem());
            picked.set(Calendar.DAY_OF_MONTH, 1 + wheels[2].getCurrentItem());
            picked.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
            picked.set(Calendar.MINUTE, wheels[4].getCurrentItem());
            picked.set(Calendar.SECOND, wheels[5].getCurrentItem());
        }
        listener.onTimeSelect(picked.getTime(), contentView);
    }

    private void setUpWheels() {
        wheels[0].setAdapter(new NumberAdapter(MIN_YEAR, MAX_YEAR, "%d"));
        wheels[1].setAdapter(new NumberAdapter(1, 12, "%02d"));
        wheels[3].setAdapter(new NumberAdapter(0, 23, "%02d"));
        wheels[4].setAdapter(new NumberAdapter(0, 59, "%02d"));
        wheels[5].setAdapter(new NumberAdapter(0, 59, "%02d"));
        int year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, date.get(Calendar.YEAR)));
        wheels[0].setCurrentItem(year - MIN_YEAR);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
        wheels[0].setOnItemSelectedListener(index -> updateDays());
        wheels[1].setOnItemSelectedListener(index -> updateDays());
        for (int i = 0; i < 6; i++) {
            wheels[i].setCyclic(cyclic);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
    }

    /** The day wheel holds the days of the month picked on the year and month wheels. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(MIN_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[2].getAdapter() == null ? 0 : wheels[2].getCurrentItem();
        wheels[2].setAdapter(new NumberAdapter(1, days, "%02d"));
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    private static void collectWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), found);
            }
        }
    }

    private static final class NumberAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;
        private final String format;

        NumberAdapter(int min, int max, String format) {
            this.min = min;
            this.max = max;
            this.format = format;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return String.format(Locale.US, format, min + index);
        }
    }
}
