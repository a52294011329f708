/*
 * Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview; not served here): builds an OptionsPickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public <T> OptionsPickerView<T> build() {
        int blue = Color.rgb(0x05, 0x7d, 0xff);
        return new OptionsPickerView<>(context, listener, false, 0, blue, blue);
    }
}
