/*
 * Contract for a multi-digit verification code input: it sets the digit count, underline colours
 * and height, selected background and spacing, and registers a change listener.
 */
package com.zenmebex.swiftfinder.view.verification;

import androidx.annotation.ColorRes;

public interface VerificationAction {

    /***
     * 设置位数
     */
    void setFigures(int figures);

    /**
     * 设置未选中的bottomLine的Color
     */
    void setBottomNormalColor(@ColorRes int normalColor);

    /**
     * 设置选中时的bottomLine的Color
     */
    void setBottomSelectedColor(@ColorRes int selectedColor);

    /***
     * 设置背景处于Selected时的颜色
     */
    void setSelectedBackgroundColor(@ColorRes int selectedBackgroundColor);

    /**
     * 设置间距
     */
    void setVerCodeMargin(int marginDp);

    /**
     * 设置下划线高度
     */
    void setBottomLineHeight(int bottomLineHeight);

    /**
     * 验证码输入变化监听
     */
    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    /**
     * The change callback passes start, before and count alongside the text, in the shape of a
     * text-change callback; onInputCompleted gets the text separately.
     */
    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }

}
