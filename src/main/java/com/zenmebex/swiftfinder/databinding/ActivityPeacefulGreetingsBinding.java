/*
 * Binds a greetings screen with a ScrollView root and fourteen required children: two ImageViews,
 * a CircleImageView, three LinearLayouts, two RelativeLayouts and six text views. inflate builds
 * R.layout.activity_peaceful_greetings, optionally adds it to a parent, and passes it to bind.
 * bind looks up the fourteen ids in field order and returns a fully populated binding only if all
 * are found; otherwise it throws a NullPointerException naming the first absent id. Fields are
 * public, final and non-null, so callers fill the texts and images directly.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPeacefulGreetingsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ScrollView type so callers avoid a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final RelativeLayout firstPanel;

  @NonNull
  public final RelativeLayout secondPanel;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final CustomFontTextView messageText;

  @NonNull
  public final CustomFontTextView dateText;

  @NonNull
  public final CustomFontTextView timeText;

  @NonNull
  public final CustomFontTextView footerText;

  /**
   * Called only from bind, once all fourteen views are known to exist.
   */
  private ActivityPeacefulGreetingsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView backgroundImage,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull RelativeLayout firstPanel, @NonNull RelativeLayout secondPanel,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView subtitleText,
      @NonNull CustomFontTextView messageText, @NonNull CustomFontTextView dateText,
      @NonNull CustomFontTextView timeText, @NonNull CustomFontTextView footerText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.profileImage = profileImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeacefulGreetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into layout
    // parameters and the view is not attached; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeacefulGreetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater size the root for that parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_peaceful_greetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeacefulGreetingsBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // Each id is set before its search, so a break leaves id at the child that failed. If
    // first_layout and footer_text are both missing, the error names first_layout, and views after
    // it are never looked up.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The CircleImageView is found like any other child; a view of a different class under
      // profile_image fails on this assignment with ClassCastException rather than being reported
      // missing.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.first_panel;
      RelativeLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.second_panel;
      RelativeLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomFontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.date_text;
      CustomFontTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      CustomFontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CustomFontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root must be a ScrollView for this cast to pass.
      return new ActivityPeacefulGreetingsBinding((ScrollView) rootView, avatarImage,
          backgroundImage, profileImage, firstLayout, secondLayout, thirdLayout, firstPanel,
          secondPanel, titleText, subtitleText, messageText, dateText, timeText, footerText);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.zenmebex.swiftfinder:id/date_text, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
