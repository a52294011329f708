/*
 * Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview; not served here): the time picked.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
