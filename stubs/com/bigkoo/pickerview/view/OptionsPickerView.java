/*
 * Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview; not served here): a picker of up to three
 * linked option wheels (the second wheel lists the sub-options of the first one's pick, the third
 * those of the second's); items show their toString().
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int submitColor;
    private final int cancelColor;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1;
    private View contentView;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean isDialog, int gravity,
                             int submitColor, int cancelColor) {
        super(context, isDialog, gravity);
        this.listener = listener;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (contentView != null) {
            bindWheels();
        }
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        if (contentView != null) {
            wheels[0].setCurrentItem(option1);
            updateLinkedWheels();
        }
    }

    @Override
    protected View createContentView() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(createTopBar(cancelColor, submitColor, v -> dismiss(), v -> {
            if (listener != null) {
                listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                        wheels[2].getCurrentItem(), contentView);
            }
            dismiss();
        }));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        column.addView(row);
        contentView = column;
        wheels[0].setOnItemSelectedListener(index -> updateLinkedWheels());
        wheels[1].setOnItemSelectedListener(index -> updateLinkedWheels());
        bindWheels();
        return contentView;
    }

    private void bindWheels() {
        wheels[0].setAdapter(new ListAdapter<>(options1Items));
        wheels[0].setCurrentItem(option1);
        updateLinkedWheels();
    }

    private void updateLinkedWheels() {
        int first = wheels[0].getCurrentItem();
        List<T> second = options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
        bindLinked(wheels[1], second);
        int picked = wheels[1].getCurrentItem();
        List<T> third = options3Items != null && first < options3Items.size()
                && picked < options3Items.get(first).size() ? options3Items.get(first).get(picked) : null;
        bindLinked(wheels[2], third);
    }

    private void bindLinked(WheelView wheel, List<T> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        int current = wheel.getCurrentItem();
        wheel.setAdapter(new ListAdapter<>(items));
        wheel.setCurrentItem(current);
    }

    private static final class ListAdapter<T> implements WheelAdapter<T> {
        private final List<T> items;

        ListAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public T getItem(int index) {
            return items.get(index);
        }
    }
}
