/*
 * Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview; not served here): gets the custom picker
 * layout once inflated, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
