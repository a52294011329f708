/*
 * A custom map marker view with two looks: an object-picture marker or a location pin. The static
 * helpers find picture files in the app's external Pictures directory. setObjectImage decodes a
 * file into the marker, and setDefaultMyObjectImage uses a built-in icon instead. Both enlarge the
 * marker only when the selected flag was set beforehand. updateMarkerStyle instead hides the
 * picture and sizes and colours the pin by type.
 */
package com.zenmebex.map_resource;

import com.zenmebex.map.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

public class MyObjectView extends RelativeLayout {

    public enum MarkerType{
        OBJECT,
        HISTORY_LOCATION,
        CUR_LOCATION,
    }

    private ImageView objectImage;
    private RelativeLayout rootLayout;
    private RelativeLayout background;
    private MarkerType markerType = MarkerType.OBJECT;
    private RelativeLayout markerRoot;
    /**
     * Written only by setSelected and read by setObjectImage and setDefaultMyObjectImage, so it
     * must be set before either of them is called.
     */
    private boolean selected;


    public MyObjectView(Context context) {
        this(context, null);
    }


    public MyObjectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns null for a null or empty name, when external storage has no Pictures directory, or
     * when the file cannot be decoded as a bitmap. Otherwise it returns a drawable wrapping the
     * decoded bitmap.
     */
    public static Drawable loadPictureDrawable(Context context, String fileName) {
        if (fileName != null && fileName.length() != 0) {
            File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (picturesDir == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(picturesDir + "/" + fileName);
            if (bitmap == null) {
                return null;
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        return null;
    }

    /**
     * Builds the path without checking that the file exists. A null return means only an empty
     * name or no external Pictures directory.
     */
    public static File getPictureFile(Context context, String fileName) {
        if (fileName != null && fileName.length() != 0) {
            File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (picturesDir == null) {
                return null;
            }
            return new File(picturesDir + File.separator + fileName);
        }
        return null;
    }


    public MyObjectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        rootLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_my_object, this, true);
        objectImage = rootLayout.findViewById(R.id.civ_object_image);
        markerRoot = rootLayout.findViewById(R.id.root);
        background = rootLayout.findViewById(R.id.rl_bg);
    }

    /**
     * Hides the object picture, then compares type with curLocationIndex. A match gets the large
     * 44x50 pin. A mismatch gets the small 29x33 grey pin, and markerRoot keeps whatever size it
     * already had. getDimension returns pixels as a float, and the int cast truncates them.
     */
    public void updateMarkerStyle(boolean isNormal, int type, int curLocationIndex) {
        objectImage.setVisibility(GONE);
        if(type == curLocationIndex){
            ViewGroup.LayoutParams layoutParams = markerRoot.getLayoutParams();
            layoutParams.width = (int)getResources().getDimension(R.dimen.dp_44);
            layoutParams.height = (int)getResources().getDimension(R.dimen.dp_50);
            markerRoot.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams backgroundParams = background.getLayoutParams();
            backgroundParams.width = (int)getResources().getDimension(R.dimen.dp_44);
            backgroundParams.height = (int)getResources().getDimension(R.dimen.dp_50);
            background.setLayoutParams(backgroundParams);

            // Within the matching branch, type 0 gets green when normal and red otherwise. Every
            // other type gets the blue pin whatever isNormal is. For example, type 2 with
            // curLocationIndex 2 is blue.
            if(isNormal){
                if(type == 0){
                    background.setBackgroundResource(R.drawable.map_ic_locator_green);
                }else {
                    background.setBackgroundResource(R.drawable.map_ic_blue_marker_big);
                }
            }else {
                if(type == 0) {
                    background.setBackgroundResource(R.drawable.map_ic_marker_red);
                }else {
                    background.setBackgroundResource(R.drawable.map_ic_blue_marker_big);
                }
            }
        }else {
            ViewGroup.LayoutParams backgroundParams = background.getLayoutParams();
            backgroundParams.width = (int)getResources().getDimension(R.dimen.dp_29);
            backgroundParams.height = (int)getResources().getDimension(R.dimen.dp_33);
            background.setLayoutParams(backgroundParams);
            background.setBackgroundResource(R.drawable.map_ic_locator_grey_big);
        }

    }

    /**
     * objectImageFile must be non-null. If decoding fails, decodeFile returns null and the image
     * view is left empty. isNormal picks the normal or red background.
     */
    public void setObjectImage(File objectImageFile, boolean isNormal) {
        objectImage.setImageBitmap(BitmapFactory.decodeFile(objectImageFile.getAbsolutePath()));
        if(isNormal){
            background.setBackgroundResource(R.drawable.icon_object_bacground);
        }else {
            background.setBackgroundResource(R.drawable.icon_object_bacground_red);
        }

        // When selected, root and background grow to 60x60, and the picture becomes 42x42, 6 dp
        // below the top. Nothing here shrinks them back when selected is false.
        if(selected){
            ViewGroup.LayoutParams layoutParams = markerRoot.getLayoutParams();
            layoutParams.width = (int)getResources().getDimension(R.dimen.dp_60);
            layoutParams.height = (int)getResources().getDimension(R.dimen.dp_60);
            markerRoot.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams backgroundParams = background.getLayoutParams();
            backgroundParams.width = (int)getResources().getDimension(R.dimen.dp_60);
            backgroundParams.height = (int)getResources().getDimension(R.dimen.dp_60);
            background.setLayoutParams(backgroundParams);

            // The cast needs objectImage's parent in the layout to be a RelativeLayout.
            LayoutParams objectImageParams = (LayoutParams) objectImage.getLayoutParams();
            objectImageParams.width = (int)getResources().getDimension(R.dimen.dp_42);
            objectImageParams.height = (int)getResources().getDimension(R.dimen.dp_42);
            objectImageParams.topMargin = (int)getResources().getDimension(R.dimen.dp_6);
            objectImage.setLayoutParams(objectImageParams);
        }
    }

    /**
     * Same flow as setObjectImage, but with the built-in icon_tag drawable instead of a decoded
     * file.
     */
    public void setDefaultMyObjectImage(boolean isNormal){
        objectImage.setImageResource(R.drawable.icon_tag);
        if(isNormal){
            background.setBackgroundResource(R.drawable.icon_object_bacground);
        }else {
            background.setBackgroundResource(R.drawable.icon_object_bacground_red);
        }
        if(selected){
            ViewGroup.LayoutParams layoutParams = markerRoot.getLayoutParams();
            layoutParams.width = (int)getResources().getDimension(R.dimen.dp_60);
            layoutParams.height = (int)getResources().getDimension(R.dimen.dp_60);
            markerRoot.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams backgroundParams = background.getLayoutParams();
            backgroundParams.width = (int)getResources().getDimension(R.dimen.dp_60);
            backgroundParams.height = (int)getResources().getDimension(R.dimen.dp_60);
            background.setLayoutParams(backgroundParams);

            LayoutParams objectImageParams = (LayoutParams) objectImage.getLayoutParams();
            objectImageParams.width = (int)getResources().getDimension(R.dimen.dp_42);
            objectImageParams.height = (int)getResources().getDimension(R.dimen.dp_42);
            objectImageParams.topMargin = (int)getResources().getDimension(R.dimen.dp_6);
            objectImage.setLayoutParams(objectImageParams);
        }
    }

    /**
     * Stores the flag only and does not call the superclass, so the view's own selected state is
     * left as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
