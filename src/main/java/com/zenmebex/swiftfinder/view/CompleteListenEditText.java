package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CompleteListenEditText extends EditText {
    //输入法状态监听
    public interface OnKeyBoardHideListener{
        public void onKeyBoardHide(int keyCode, KeyEvent event) ;
    }


    public CompleteListenEditText(Context context) {
        super(context);
    }

    OnKeyBoardHideListener keyBoardHideListener;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key notifies the listener, and only after super has run.
        // Returning false leaves the event unconsumed, so normal handling goes on.
        if (keyCode == KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP) {
            super.onKeyPreIme(keyCode, event);
            if (keyBoardHideListener != null) {
                keyBoardHideListener.onKeyBoardHide(keyCode,event);
            }
            return false;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener l){
        // Only one listener is held. A new one replaces the old, and null stops notifications.
        keyBoardHideListener = l;
    }

    public CompleteListenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CompleteListenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
