/*
 * Binds the permission-configuration layout, rooted at a RelativeLayout, to twelve typed views: a
 * circular avatar, six images, a RecyclerView, three texts and a divider. inflate creates the
 * layout and hands it to bind. bind finds each child by id in a fixed order and builds the binding
 * only when all twelve are present; otherwise it throws naming the first absent id. The fields are
 * final, so one binding keeps referring to the same views.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPermissionConfigurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView descriptionText;

  /**
   * Typed as plain View, so the divider check in bind accepts any view class with that id.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so the only way to get a binding is through bind, which ensures that none of these
   * arguments is null.
   */
  private ActivityPermissionConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull RecyclerView itemList,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView nameText,
      @NonNull CustomFontTextView descriptionText, @NonNull View divider) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.itemList = itemList;
    this.titleText = titleText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly; the inflater itself is never asked to attach.
   */
  @NonNull
  public static ActivityPermissionConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionConfigurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The avatar and the three texts are looked up under config_-prefixed ids rather than
      // avatar_image or title_text, while the images and the list use unprefixed ids.
      id = R.id.config_avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      // sixthImage is the sixth image field but is found by the id more_image, so if the layout
      // lacks it, the error reports more_image.
      id = R.id.more_image;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound; bind sets neither an adapter nor a layout manager
      // on it.
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.config_title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.config_name_text;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.config_description_text;
      CustomFontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Because the local is a plain View, this lookup fails only when no descendant has the
      // divider id, never because of the view's class.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly. The six ImageView parameters share a
      // type, so swapping two would still compile and silently bind the wrong images.
      return new ActivityPermissionConfigurationBinding((RelativeLayout) rootView, avatarImage,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, itemList,
          titleText, nameText, descriptionText, divider);
    }
    // Resolves the integer id the block exited with into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
