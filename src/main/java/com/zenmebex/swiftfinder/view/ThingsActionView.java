/*
 * Builds an action panel by inflating widget_things_actions: a title, a close button and four
 * buttons that each show text with an icon. The constructor reads the XML attributes. initView
 * hides buttons according to iconType and applies the optional second and fourth icons.
 * bindListeners then wires each button to one callback of OnIconClickListener or
 * OnCloseClickListener. After construction, the public setters change a button's top drawable,
 * text or visibility, and setIsSmartWirelessCharger can hide or show the first two buttons
 * whatever iconType chose.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;

public class ThingsActionView extends RelativeLayout {

    private TextView title;
    private ImageView closeButton;
    private TextView firstIcon;
    private TextView secondIcon;
    private TextView thirdIcon;
    private TextView fourthIcon;
    private int iconType;
    private String titleText;
    private Drawable secondIconDrawable;
    private String fourthIconText;
    private boolean showFourthIcon;
    private OnIconClickListener iconClickListener;
    private OnCloseClickListener closeListener;
    private String secondIconText;
    private Drawable fourthIconDrawable;
    private boolean smartWirelessCharger;

    public ThingsActionView(Context context) {
        this(context, null);
    }

    public ThingsActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThingsActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These numeric indexes must match the positions in
        // R.styleable.ThingsActionView.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThingsActionView);
        // Defaults to 4, which matches none of the cases in initView, so all four buttons stay
        // visible.
        iconType = ta.getInteger(R.styleable.ThingsActionView_iconType, 4);
        titleText = ta.getString(R.styleable.ThingsActionView_thingsTitle);
        secondIconDrawable = ta.getDrawable(R.styleable.ThingsActionView_secondIcon);
        secondIconText = ta.getString(R.styleable.ThingsActionView_secondIconText);
        fourthIconDrawable = ta.getDrawable(R.styleable.ThingsActionView_fourthIcon);
        fourthIconText = ta.getString(R.styleable.ThingsActionView_fourthIconText);
        // When this is false, the fourth button keeps whatever drawable and text the layout gives
        // it.
        showFourthIcon = ta.getBoolean(R.styleable.ThingsActionView_showFourthIcon, false);
        ta.recycle();

        // initView must run before bindListeners, because bindListeners needs the views that
        // initView looks up.
        initView(context);

        bindListeners();

    }

    private void bindListeners() {
        // The third and fourth buttons report to onEditIconClick and onDeleteIconClick
        // respectively.
        closeButton.setOnClickListener(this::handleCloseClick);
        firstIcon.setOnClickListener(this::handleFirstIconClick);
        secondIcon.setOnClickListener(this::handleSecondIconClick);
        thirdIcon.setOnClickListener(this::handleEditIconClick);
        fourthIcon.setOnClickListener(this::handleDeleteIconClick);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_things_actions, this, true);
        title = findViewById(R.id.things_title);
        closeButton = findViewById(R.id.things_close);
        firstIcon = findViewById(R.id.things_first_icon);
        secondIcon = findViewById(R.id.things_second_icon);
        thirdIcon = findViewById(R.id.things_third_icon);
        fourthIcon = findViewById(R.id.things_fourth_icon);
        title.setText(titleText);
        // iconType 3 hides only the first button and gives the second its attribute icon and text.
        // iconType 2 hides the first two buttons, and iconType 1 hides the first three, leaving
        // the fourth. Example: with iconType 2, the third and fourth buttons are shown.
        if (iconType == 3) {
            firstIcon.setVisibility(View.GONE);
            // Drawables go in the top slot, above the text; a missing secondIcon attribute leaves
            // the second button with no icon.
            secondIcon.setCompoundDrawablesWithIntrinsicBounds(null,
                    secondIconDrawable, null, null);
            secondIcon.setText(secondIconText);
        }
        if (iconType == 1) {
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);
            thirdIcon.setVisibility(GONE);
        }
        if (iconType == 2) {
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);
        }
        if (showFourthIcon) {
            fourthIcon.setCompoundDrawablesWithIntrinsicBounds(null, fourthIconDrawable,
                    null, null);
            fourthIcon.setText(fourthIconText);
        }
    }

    /**
     * Needs setOnCloseClickListener before any tap, because closeListener is called directly. The
     * icon handlers below likewise need setOnIconClickListener.
     */
    private void handleCloseClick(View view) {
        closeListener.onClose();
    }

    private void handleFirstIconClick(View view) {
        iconClickListener.onFirstIconClick();
    }

    private void handleSecondIconClick(View view) {
        iconClickListener.onSecondIconClick();
    }

    private void handleEditIconClick(View view) {
        iconClickListener.onEditIconClick();
    }

    private void handleDeleteIconClick(View view) {
        iconClickListener.onDeleteIconClick();
    }

    /**
     * Returns the second button's four compound drawables in left, top, right, bottom order; icons
     * set by this class sit at index 1.
     */
    public Drawable[] getBeepDrawable() {
        return secondIcon.getCompoundDrawables();
    }

    public void setEditIconVisibility(boolean visibility) {
        thirdIcon.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setFirstIcon(Drawable drawable) {
        firstIcon.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void setFirstIconText(String text) {
        firstIcon.setText(text);
    }

    public void setFourthIcon(Drawable drawable) {
        fourthIcon.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,
                null);
    }

    public void setFourthIconText(String text) {
        fourthIcon.setText(text);
    }

    public void setIsSmartWirelessCharger(boolean smartWirelessCharger) {
        this.smartWirelessCharger = smartWirelessCharger;
        // The false branch also undoes hiding done by iconType 1, 2 or 3, so both buttons become
        // visible whatever the attributes said.
        if (smartWirelessCharger) {
            if (firstIcon != null) {
                firstIcon.setVisibility(View.GONE);
            }
            if (secondIcon != null) {
                secondIcon.setVisibility(View.GONE);
            }
        } else {
            if (firstIcon != null) {
                firstIcon.setVisibility(View.VISIBLE);
            }
            if (secondIcon != null) {
                secondIcon.setVisibility(View.VISIBLE);
            }
        }

    }

    public void setLeashed(boolean leashed) {
        // When leashed is true the first button's top slot gets leashed_close; otherwise it gets
        // leashed_open.
        if (leashed) {
            firstIcon.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(getContext(), R.drawable.leashed_close), null, null);
        } else {
            firstIcon.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(getContext(), R.drawable.leashed_open), null, null);
        }

    }

    public void setOnCloseClickListener(OnCloseClickListener closeClickListener) {
        closeListener = closeClickListener;
    }

    public void setOnIconClickListener(OnIconClickListener clickListener) {
        iconClickListener = clickListener;
    }

    public void setSecondIcon(Drawable drawable) {
        secondIcon.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void setSecondIconText(String text) {
        secondIcon.setText(text);
    }

    public void setThirdIcon(Drawable drawable) {
        thirdIcon.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void setThirdIconText(String text) {
        thirdIcon.setText(text);
    }

    public void setTitle(String text) {
        // The field is updated together with the view, so both hold the latest title.
        titleText = text;
        title.setText(text);
    }

    public interface OnCloseClickListener {
        void onClose();

    }

    public interface OnIconClickListener {
        void onDeleteIconClick();

        void onEditIconClick();

        void onFirstIconClick();

        void onSecondIconClick();
    }
}
