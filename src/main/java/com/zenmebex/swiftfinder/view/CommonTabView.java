/*
 * Builds one tab item: an icon, a label and a count badge. Each constructor calls init, which
 * inflates one of two layouts depending on FinderUtils.isLegacyMode() and finds the child views.
 * init then applies the optional tabLogo, tabLabel and hideBadge attributes. Callers later change
 * the selection highlight, icon and badge through the setters, which rely on the views that init
 * found.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.FinderUtils;

public class CommonTabView extends RelativeLayout {
    private TextView titleView;
    private ImageView logoView;
    private TextView labelView;
    private TextView badgeView;

    public CommonTabView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Only the icon and label get the selected state; the badge and title stay as they are.
     */
    public void setSelectedState(boolean selected) {
        logoView.setSelected(selected);
        labelView.setSelected(selected);
    }

    public void setBadgeCount(int count) {
        // A count of zero or less hides the badge; 7 shows "7", and 150 shows "99+".
        if (count <= 0) {
            badgeView.setVisibility(GONE);
        } else {
            badgeView.setVisibility(VISIBLE);
            badgeView.setText(count > 99 ? "99+" : "" + count);
        }
    }

    public void setLogoResource(int resId) {
        logoView.setImageResource(resId);
    }

    public CommonTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * With the single-argument constructor, attrs is null, so every attribute read below falls
     * back to its default.
     */
    private void init(Context context, AttributeSet attrs) {
        // Every constructor inflates the layout and finds the child views that the setters
        // use.
        View view = LayoutInflater.from(context).inflate(FinderUtils.isLegacyMode() ? R.layout.common_tab_full_image :R.layout.common_tab_single_image, this, true);
        titleView = view.findViewById(R.id.title);
        badgeView = view.findViewById(R.id.badge_view);
        logoView = view.findViewById(R.id.tab_img);
        labelView = view.findViewById(R.id.tab_lab);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.W2);
        // -1 marks "no tabLogo given", so the layout's own image stays.
        int defaultLogoId = -1;
        int logoId = typedArray.getResourceId(R.styleable.W2_tabLogo, defaultLogoId);
        if (logoId != defaultLogoId) {
            logoView.setImageResource(logoId);
        }
        String labelStr = typedArray.getString(R.styleable.W2_tabLabel);
        // A missing or empty tabLabel leaves the layout's text in place.
        if (!TextUtils.isEmpty(labelStr)) {
            labelView.setText(labelStr);
        }
        // The badge starts visible unless hideBadge is true; setBadgeCount can change this later.
        badgeView.setVisibility(typedArray.getBoolean(R.styleable.W2_hideBadge, false)?GONE:VISIBLE);
        typedArray.recycle();
    }

    public CommonTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
