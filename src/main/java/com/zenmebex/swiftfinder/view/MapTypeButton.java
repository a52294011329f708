/*
 * Two-choice toggle bar: a row of two equal-width borderless buttons fills the layout, and a thumb
 * image half the width sits behind them and slides with translationX between the two halves.
 * firstSelected records the chosen side, starting with the first. Clicking the chosen side does
 * nothing; clicking the other notifies the listener, slides the thumb and swaps the two text
 * colors. The thumb is only created once the layout has a nonzero width, which the slide distance
 * also depends on.
 */
package com.zenmebex.swiftfinder.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;

public class MapTypeButton extends RelativeLayout {
    private ImageView thumb;

    private int height;
    private int width;
    /**
     * True means the thumb rests at translation 0 under the first button.
     */
    private boolean firstSelected = true;

    //attributes
    private int firstTextRes;
    private int secondTextRes;
    /**
     * Pixel value; getDimension converts from the attribute's unit, while the default 12 is taken
     * as raw pixels.
     */
    private Float textSize;
    /**
     * Color resource IDs, not color values; each use resolves them through ContextCompat.
     */
    private int selectedColor;
    private int unselectedColor;
    private int thumbRes;

    /**
     * Slide time in milliseconds, 1000 when the attribute is missing.
     */
    private int slideDuration;

    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onFirstSelected();
        void onSecondSelected();
    }

    public MapTypeButton(Context context) {
        this(context, null);
    }

    public MapTypeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapTypeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MapTypeButton);
        // A missing text attribute yields 0, which buildButtons treats as a cue to use its fixed
        // fallback label.
        firstTextRes = ta.getResourceId(R.styleable.MapTypeButton_firstText, 0);
        secondTextRes = ta.getResourceId(R.styleable.MapTypeButton_secondText, 0);
        thumbRes = ta.getResourceId(R.styleable.MapTypeButton_thumb, R.drawable.ic_map_type_thumb);

        textSize = ta.getDimension(R.styleable.MapTypeButton_buttonTextSize, 12);
        selectedColor = ta.getResourceId(R.styleable.MapTypeButton_selectedColor, R.color.brand_blue);
        unselectedColor = ta.getResourceId(R.styleable.MapTypeButton_unselectedColor, R.color.map_type_unselected);

        slideDuration = ta.getInteger(R.styleable.MapTypeButton_slideDuration, 1000);
        // Recycled before buildButtons, since every attribute is already copied into fields.
        ta.recycle();
        buildButtons();
    }

    private void buildButtons() {
        Button firstRb = new Button(getContext());
        firstRb.setGravity(Gravity.CENTER);
        firstRb.setBackground(null);
        firstRb.setTypeface(Typeface.DEFAULT_BOLD);
        // The first button starts in the selected color, matching firstSelected being true.
        firstRb.setTextColor(ContextCompat.getColor(getContext(), selectedColor));
        firstRb.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (firstTextRes == 0) {
            firstRb.setText("Standard");
        } else {
            firstRb.setText(firstTextRes);
        }
        Button secondRb = new Button(getContext());
        secondRb.setGravity(Gravity.CENTER);
        secondRb.setBackground(null);
        secondRb.setTypeface(Typeface.DEFAULT_BOLD);
        secondRb.setTextColor(ContextCompat.getColor(getContext(), unselectedColor));
        secondRb.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (secondTextRes == 0) {
            secondRb.setText("Satellite");
        } else {
            secondRb.setText(secondTextRes);
        }
        LinearLayout buttonGroup = new LinearLayout(getContext());
        buttonGroup.setOrientation(LinearLayout.HORIZONTAL);

        // Zero width with weight 1 on both buttons splits the row evenly, so each button covers
        // the half the thumb slides to.
        LinearLayout.LayoutParams rbParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        rbParams.weight = 1f;
        rbParams.gravity = Gravity.CENTER_VERTICAL;

        buttonGroup.addView(firstRb, rbParams);
        buttonGroup.addView(secondRb, rbParams);

        RelativeLayout.LayoutParams rgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(buttonGroup, rgParams);

        // The lambdas capture both buttons so either click can recolor the pair.
        firstRb.setOnClickListener(view -> onFirstButtonClick(firstRb, secondRb, view));
        secondRb.setOnClickListener(view -> onSecondButtonClick(firstRb, secondRb, view));
    }

    private void onFirstButtonClick(Button firstRb, Button secondRb, View view) {
        // Clicks on the side already chosen are ignored, so the listener fires only on a change.
        if (firstSelected)
            return;

        if (listener != null){
            listener.onFirstSelected();
        }
        slideToFirst();
        firstRb.setTextColor(ContextCompat.getColor(getContext(), selectedColor));
        secondRb.setTextColor(ContextCompat.getColor(getContext(), unselectedColor));
    }

    private void onSecondButtonClick(Button firstRb, Button secondRb, View view) {
        if (!firstSelected)
            return;

        if (listener != null){
            listener.onSecondSelected();
        }
        slideToSecond();

        firstRb.setTextColor(ContextCompat.getColor(getContext(), unselectedColor));
        secondRb.setTextColor(ContextCompat.getColor(getContext(), selectedColor));
    }

    private void slideToSecond() {
        firstSelected = false;
        // Always animates from the first half to the second; width / 2 is integer division, so 301
        // px gives 150.
        ObjectAnimator oa = ObjectAnimator.ofFloat(thumb, "translationX", 0, width / 2);
        oa.setDuration(slideDuration);
        oa.start();
    }

    private void slideToFirst() {
        firstSelected = true;
        ObjectAnimator oa = ObjectAnimator.ofFloat(thumb, "translationX", width / 2, 0);
        oa.setDuration(slideDuration);
        oa.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Stored for the slide distance and the thumb width.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Attaching calls onVisibilityChanged before the first layout, while the width is still 0,
        // so the thumb is made once this layout pass is over.
        if (thumb == null) {
            post(() -> onVisibilityChanged(this, getVisibility()));
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Runs on real visibility changes and on the post from onSizeChanged; the null check means
        // only one thumb is built.
        if (width > 0 && thumb == null) {
            RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(width / 2, LayoutParams.MATCH_PARENT);
            thumb = new ImageView(getContext());
            thumb.setBackgroundResource(thumbRes);
            // Index 0 puts the thumb below the button row, so it is drawn behind the text.
            addView(thumb, 0, thumbParams);
            thumb.invalidate();
            invalidate();
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener){
        this.listener = listener;
    }

}
