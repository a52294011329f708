/*
 * Compound view that inflates its own row layout and shows a safety level as label text and
 * colour, plus a progress spinner. It has two display modes that share setTextAndColor: setNhState
 * tints the whole row by level, while setNhStateInDetail clears the row background and tints only
 * the level label. Every constructor chains into init, so the child views are bound before any
 * setter runs.
 */
package com.zenmebex.swiftfinder.component.family;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.FinderUtils;

public class NhView extends LinearLayout {
    private LinearLayout llNh;
    private TextView tvNh;
    private TextView tvSafetyLevel;
    private ProgressBar progressBar;

    public NhView(Context context) {
        this(context, null);
    }

    public NhView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NhView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child lookups depend on the layout being attached to this view (attachToRoot true), so
        // findViewById searches the inflated children.
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_nh, this, true);
        llNh = findViewById(R.id.ll_nh);
        tvNh = findViewById(R.id.tv_nh);
        tvSafetyLevel = findViewById(R.id.tv_safety_level);
        progressBar = findViewById(R.id.progress_bar);
    }

    //-1: get none
    private void setTextAndColor(int safetyLevel) {
        // Levels outside -1..5 match no case, so the label keeps whatever text and colour it had
        // before.
        switch (safetyLevel) {
            case -1:
                tvSafetyLevel.setText("--");
                tvSafetyLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 0:
                tvSafetyLevel.setText(R.string.nh_safe_info);
                tvSafetyLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.nh_safe));
                break;
            case 1:
                tvSafetyLevel.setText(R.string.nh_fresh_info);
                tvSafetyLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.nh_atrisk_advisory));
                break;
            case 2:
                tvSafetyLevel.setText(R.string.nh_advanced_info);
                tvSafetyLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.nh_critical));
                break;
            case 3:
                tvSafetyLevel.setText(R.string.nh_good_info);
                tvSafetyLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.nh_atrisk_internal));
                break;
            case 4:
                tvSafetyLevel.setText(R.string.nh_fair_info);
                tvSafetyLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.nh_atrisk_public));
                break;
            case 5:
                tvSafetyLevel.setText(R.string.nh_poor_info);
                tvSafetyLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.nh_life_threatening));
                break;
        }
    }

    public boolean isNHVisible() {
        // This is the only accessor that checks for a null row; the setters below dereference it
        // directly.
        if (llNh == null)
            return false;
        return llNh.getVisibility() == VISIBLE;
    }

    public void setNHVisible(int visible) {
        llNh.setVisibility(visible);
    }

    public void setNhState(int nhState) {
        // Forces the row visible even if setNHVisible hid it earlier.
        llNh.setVisibility(VISIBLE);
        // The level picks the tint, so the same number drives both the background and the label
        // text from setTextAndColor.
        llNh.setBackgroundTintList(FinderUtils.getColorStateList(getContext(), nhState));
        setTextAndColor(nhState);
    }

    public void setNhStateInDetail(int safetyLevel) {
        llNh.setVisibility(View.VISIBLE);
        // Clearing the background means the row-level tint from setNhState no longer shows, and
        // the label's own tint carries the colour instead.
        llNh.setBackground(null);
        tvNh.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_color));
        tvNh.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        tvSafetyLevel.setBackgroundTintList(FinderUtils.getColorStateList(this.getContext(), safetyLevel));
        setTextAndColor(safetyLevel);
        // This must come after setTextAndColor, because it overrides that method's per-level
        // colour with white so the text reads on the tinted label.
        tvSafetyLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void showProgress(boolean visible) {
        // INVISIBLE rather than GONE keeps the spinner's space, so the row does not shift width
        // when progress toggles.
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
