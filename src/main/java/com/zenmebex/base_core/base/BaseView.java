package com.zenmebex.base_core.base;

import android.content.Context;

/**
 * What a presenter may ask of its screen. BaseCoreActivity implements all of it, so an activity
 * only declares the interface.
 */
public interface BaseView {
    Context getContext();

    void showLoading();

    void hideLoading();

    void showError();

    void showToast(String msg);
}
