/*
 * Inflates view_prompt_image into itself and keeps its main image and hint image, so callers can
 * swap the picture and show or hide the hint.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenmebex.swiftfinder.R;

public class PromptImageView extends RelativeLayout {
    private ImageView hintView;
    private ImageView imageView;

    public PromptImageView(Context context) {
        super(context);
        // With attachToRoot true the layout's views become children of this RelativeLayout, so the
        // lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_prompt_image, this, true);
        imageView = (ImageView) view.findViewById(R.id.pi_image_view);
        hintView = (ImageView) view.findViewById(R.id.pi_hint_view);
    }

    public PromptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_prompt_image, this, true);
        imageView = (ImageView) view.findViewById(R.id.pi_image_view);
        hintView = (ImageView) view.findViewById(R.id.pi_hint_view);
    }

    public void setHintVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the hint's space in the layout, so hiding it does not
        // move the image.
        hintView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }
}
