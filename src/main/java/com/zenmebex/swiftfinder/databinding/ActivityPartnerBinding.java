/*
 * Binds a partner screen: a RelativeLayout root with seven required children, namely a CheckBox, a
 * cover ImageView, a RecyclerView list and four text views. inflate creates
 * R.layout.activity_partner and passes the root to bind, which finds each child by id and either
 * returns a binding with all seven set or throws a NullPointerException naming the first id it
 * could not find. The RecyclerView is only referenced here; its adapter and layout manager are set
 * elsewhere.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityPartnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView partnerList;

  @NonNull
  public final CustomFontTextView nameText;

  @NonNull
  public final CustomFontTextView phoneText;

  @NonNull
  public final CustomFontTextView addressText;

  @NonNull
  public final CustomFontTextView statusText;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityPartnerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox selectCheckBox, @NonNull ImageView coverImage,
      @NonNull RecyclerView partnerList, @NonNull CustomFontTextView nameText,
      @NonNull CustomFontTextView phoneText, @NonNull CustomFontTextView addressText,
      @NonNull CustomFontTextView statusText) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.coverImage = coverImage;
    this.partnerList = partnerList;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed just for layout parameters; attaching happens separately below so the
    // root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // id is updated before each search, so when a lookup returns null the break carries that exact
    // id to the throw. Order matters only for reporting: with cover_image and status_text both
    // absent, the message names cover_image.
    missingId: {
      id = R.id.select_checkBox;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.partner_list;
      RecyclerView partnerList = ViewBindings.findChildViewById(rootView, id);
      if (partnerList == null) {
        break missingId;
      }

      id = R.id.name_text;
      CustomFontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      CustomFontTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.address_text;
      CustomFontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.status_text;
      CustomFontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // All seven children were found; the root must also be a RelativeLayout for this cast to
      // succeed.
      return new ActivityPartnerBinding((RelativeLayout) rootView, selectCheckBox, coverImage,
          partnerList, nameText, phoneText, addressText, statusText);
    }
    // The resource name makes the failure readable, such as
    // com.zenmebex.swiftfinder:id/partner_list instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
