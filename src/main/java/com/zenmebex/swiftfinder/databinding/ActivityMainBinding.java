/*
 * Wraps the activity_main layout in one object whose final fields point at its views, so callers
 * reach them without repeated id lookups. Both inflate overloads create the view tree from that
 * layout and pass its root to bind. bind looks up each required child in a fixed order, turns the
 * bottomBar include into a nested LayoutBottomBarBinding, and passes everything to the private
 * constructor. The first lookup that fails ends the sequence with a NullPointerException naming
 * that id, so an instance exists only when every view was found. getRoot and panelLayout return
 * the same FrameLayout root.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.MenuView;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * exactly once.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds a nested binding for the included bottom bar rather than a plain View, so its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutBottomBarBinding bottomBar;

  @NonNull
  public final CustomFontButton actionButton;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconLocate;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconRefresh;

  @NonNull
  public final ImageView iconClose;

  /**
   * Not looked up by id: bind passes the root FrameLayout for this field, so panelLayout and
   * getRoot refer to the same view.
   */
  @NonNull
  public final FrameLayout panelLayout;

  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final MenuView menuView;

  @NonNull
  public final RelativeLayout firstRowLayout;

  @NonNull
  public final RelativeLayout secondRowLayout;

  @NonNull
  public final RelativeLayout thirdRowLayout;

  @NonNull
  public final RelativeLayout fourthRowLayout;

  @NonNull
  public final RelativeLayout fifthRowLayout;

  @NonNull
  public final RelativeLayout sixthRowLayout;

  @NonNull
  public final RelativeLayout seventhRowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final CustomFontTextView captionText;

  @NonNull
  public final CustomFontTextView footerText;

  /**
   * Takes the views in the order bind passes them; panelLayout receives the same object as
   * rootLayout.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootLayout,
      @NonNull RelativeLayout contentLayout, @NonNull LayoutBottomBarBinding bottomBar,
      @NonNull CustomFontButton actionButton, @NonNull FrameLayout mapContainer,
      @NonNull EditText searchEdit, @NonNull FrameLayout overlayContainer,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull ImageView iconTop,
      @NonNull ImageView iconBottom, @NonNull ImageView iconCenter, @NonNull ImageView iconEdit,
      @NonNull ImageView iconShare, @NonNull ImageView iconLocate, @NonNull ImageView iconMore,
      @NonNull ImageView iconRefresh, @NonNull ImageView iconClose,
      @NonNull FrameLayout panelLayout, @NonNull FrameLayout tabLayout,
      @NonNull MenuView menuView, @NonNull RelativeLayout firstRowLayout,
      @NonNull RelativeLayout secondRowLayout, @NonNull RelativeLayout thirdRowLayout,
      @NonNull RelativeLayout fourthRowLayout, @NonNull RelativeLayout fifthRowLayout,
      @NonNull RelativeLayout sixthRowLayout, @NonNull RelativeLayout seventhRowLayout,
      @NonNull RecyclerView recyclerView, @NonNull View dividerView,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView subtitleText,
      @NonNull CustomFontTextView captionText, @NonNull CustomFontTextView footerText) {
    // These are plain assignments with no null checks; the @NonNull guarantee comes from bind
    // rejecting any missing view before it calls this constructor.
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.bottomBar = bottomBar;
    this.actionButton = actionButton;
    this.mapContainer = mapContainer;
    this.searchEdit = searchEdit;
    this.overlayContainer = overlayContainer;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconCenter = iconCenter;
    this.iconEdit = iconEdit;
    this.iconShare = iconShare;
    this.iconLocate = iconLocate;
    this.iconMore = iconMore;
    this.iconRefresh = iconRefresh;
    this.iconClose = iconClose;
    this.panelLayout = panelLayout;
    this.tabLayout = tabLayout;
    this.menuView = menuView;
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.fourthRowLayout = fourthRowLayout;
    this.fifthRowLayout = fifthRowLayout;
    this.sixthRowLayout = sixthRowLayout;
    this.seventhRowLayout = seventhRowLayout;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The cast in bind makes this the activity_main root itself, typed as FrameLayout.
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach step, so the root gets no LayoutParams
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView is called on null and
      // throws NullPointerException. The view is attached before bind runs, so if bind then fails,
      // the view stays in the parent.
      parent.addView(root);
    }
    // bind does every id check; inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any lookup skip the return with a single break. Leaving the block
    // therefore always means the view for the current id was not found.
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so when several views are absent
      // only the earliest in this sequence is reported. For example, if iconTop and menuView are
      // both missing, the message names iconTop.
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // Found as a plain View first, so the missing-id check covers the include itself before its
      // own binding is built.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Hands the include's children to LayoutBottomBarBinding.bind; this runs only after the
      // include was found, so it never receives null.
      LayoutBottomBarBinding binding_bottomBar = LayoutBottomBarBinding.bind(bottomBar);

      id = R.id.actionButton;
      CustomFontButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iconTop;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.iconBottom;
      ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.iconCenter;
      ImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.iconShare;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.iconLocate;
      ImageView iconLocate = ViewBindings.findChildViewById(rootView, id);
      if (iconLocate == null) {
        break missingId;
      }

      id = R.id.iconMore;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.iconRefresh;
      ImageView iconRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconRefresh == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, and later passed as panelLayout. A
      // root that is not a FrameLayout throws ClassCastException instead of the missing-view
      // NullPointerException, and none of the later lookups run.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tabLayout;
      FrameLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.menuView;
      MenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.firstRowLayout;
      RelativeLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.secondRowLayout;
      RelativeLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.thirdRowLayout;
      RelativeLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.fourthRowLayout;
      RelativeLayout fourthRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLayout == null) {
        break missingId;
      }

      id = R.id.fifthRowLayout;
      RelativeLayout fifthRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthRowLayout == null) {
        break missingId;
      }

      id = R.id.sixthRowLayout;
      RelativeLayout sixthRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthRowLayout == null) {
        break missingId;
      }

      id = R.id.seventhRowLayout;
      RelativeLayout seventhRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhRowLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      CustomFontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.captionText;
      CustomFontTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footerText;
      CustomFontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootLayout appears twice: first as the root, then in the panelLayout slot.
      return new ActivityMainBinding(rootLayout, contentLayout, binding_bottomBar, actionButton,
          mapContainer, searchEdit, overlayContainer, iconLeft, iconRight, iconTop, iconBottom,
          iconCenter, iconEdit, iconShare, iconLocate, iconMore, iconRefresh, iconClose, rootLayout,
          tabLayout, menuView, firstRowLayout, secondRowLayout, thirdRowLayout, fourthRowLayout,
          fifthRowLayout, sixthRowLayout, seventhRowLayout, recyclerView, dividerView, titleText,
          subtitleText, captionText, footerText);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.zenmebex.swiftfinder:id/tabLayout", which names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the id that failed. getResourceName throws
    // Resources.NotFoundException if the id has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
