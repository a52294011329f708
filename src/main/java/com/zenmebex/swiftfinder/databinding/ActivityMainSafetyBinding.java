/*
 * Gives typed access to the views of the activity_main_safety layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind runs twelve id lookups
 * in order, wraps the bottomBar include in a LayoutBottomBarSafetyBinding, and builds the instance
 * with the root cast to RelativeLayout. Several fields are filled from ids with other names, so a
 * field's name does not tell which id backs it. The first missing id ends bind with a
 * NullPointerException naming that id.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.MenuView;

public final class ActivityMainSafetyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LayoutBottomBarSafetyBinding bottomBar;

  @NonNull
  public final CustomFontButton actionButton;

  /**
   * Backed by the view whose id is mapContainer, not by an id named panelLayout.
   */
  @NonNull
  public final FrameLayout panelLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * iconLeft, iconRight and iconCenter hold the views with ids iconEdit, iconShare and iconRefresh
   * respectively.
   */
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final MenuView menuView;

  /**
   * Holds the view whose id is thirdRowLayout.
   */
  @NonNull
  public final RelativeLayout rowLayout;

  /**
   * titleText and subtitleText come from the safetyTitleText and safetySubtitleText ids.
   */
  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  private ActivityMainSafetyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout contentLayout, @NonNull LayoutBottomBarSafetyBinding bottomBar,
      @NonNull CustomFontButton actionButton, @NonNull FrameLayout panelLayout,
      @NonNull FrameLayout overlayContainer, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull ImageView iconCenter, @NonNull MenuView menuView,
      @NonNull RelativeLayout rowLayout, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.bottomBar = bottomBar;
    this.actionButton = actionButton;
    this.panelLayout = panelLayout;
    this.overlayContainer = overlayContainer;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconCenter = iconCenter;
    this.menuView = menuView;
    this.rowLayout = rowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_safety, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException;
      // the view is attached before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSafetyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The include is bound with LayoutBottomBarSafetyBinding rather than LayoutBottomBarBinding,
      // so bottomBar's fields follow that class. It runs only after the include was found.
      LayoutBottomBarSafetyBinding binding_bottomBar = LayoutBottomBarSafetyBinding.bind(bottomBar);

      id = R.id.actionButton;
      CustomFontButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      // A miss here reports the id mapContainer, not the field name panelLayout; the same holds
      // for every renamed field below.
      FrameLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconShare;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iconRefresh;
      ImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.menuView;
      MenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.thirdRowLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.safetyTitleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.safetySubtitleText;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A missing child is therefore
      // reported before a wrong root type could raise ClassCastException.
      return new ActivityMainSafetyBinding((RelativeLayout) rootView, contentLayout,
          binding_bottomBar, actionButton, panelLayout, overlayContainer, iconLeft, iconRight,
          iconCenter, menuView, rowLayout, titleText, subtitleText);
    }
    // Reached only through a break, so id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
