package com.zenmebex.base_core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenmebex.base_core.R;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.utils.StatusBarUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate sets the layout from getContentView, binds the annotated views,
 * then runs initTitle, initView and initData in that order: a title may read the intent that the
 * views need, and data arrives into views that already exist.
 */
public abstract class BaseCoreActivity extends AppCompatActivity implements BaseView {
    private CustomDialog loadingDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSetFullScreen()) {
            // The layout extends under the status bar; the screen pads itself where needed.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // 0 keeps the theme's status bar colour.
        if (getStatusBarColor() != 0) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, getStatusBarColor()));
        }
        // A screen with layout 0 sets its own content (view binding) after super.onCreate.
        int layoutId = getContentView();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        initTitle();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * The layout of this screen, or 0 when the screen sets its content itself.
     */
    protected int getContentView() {
        return 0;
    }

    protected void initTitle() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * True lays the content out under the status bar.
     */
    public boolean isSetFullScreen() {
        return false;
    }

    /**
     * Colour resource for the status bar; 0 leaves the theme's colour.
     */
    public int getStatusBarColor() {
        return 0;
    }

    /**
     * The dialog that showLoading shows; built once, on first use.
     */
    protected abstract CustomDialog getLoadingDialog();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = getLoadingDialog();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError() {
        showToast(getString(R.string.error_something_wrong));
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
