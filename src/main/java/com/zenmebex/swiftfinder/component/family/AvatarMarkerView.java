/*
 * A map-marker view that inflates view_avatar_marker into itself and shows a circular avatar
 * image, plus an info window with a formatted timestamp. Every constructor leads to init, so the
 * child views are always looked up before the setters run.
 */
package com.zenmebex.swiftfinder.component.family;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.FinderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarMarkerView extends FrameLayout {

    private CircleImageView ivAvatar;
    private RelativeLayout rlInfoWindow;
    private TextView tvTime;

    public AvatarMarkerView(Context context) {
        this(context, null);
    }

    public AvatarMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Because attachToRoot is true, the layout's views become children of this frame, and the
        // lookups below search only this view's subtree.
        LayoutInflater.from(context).inflate(R.layout.view_avatar_marker, this, true);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvTime = findViewById(R.id.tv_time);
        rlInfoWindow = findViewById(R.id.rl_info_window);
    }

    public void setAvatar(Drawable drawable) {
        ivAvatar.setImageDrawable(drawable);
    }

    public void setTime(long time) {
        // Makes the info window visible when a time is set; nothing here hides it again.
        rlInfoWindow.setVisibility(VISIBLE);
        tvTime.setText(FinderUtils.formatDateTime(time));
    }

}
