/*
 * Holds typed references to the abroad SOS layout's nine required child views, including a contact
 * RecyclerView and a SpreadView, under a RelativeLayout root. inflate creates the view tree
 * without attaching it and hands it to bind. bind resolves each child id in a fixed order and
 * either returns a fully populated binding or throws naming the first id it could not find.
 * Callers then use the public final fields instead of repeated view lookups.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.SpreadView;

public final class ActivityAbroadSendSosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView messageText;

  @NonNull
  public final CustomFontTextView actionText;

  @NonNull
  public final SpreadView spreadView;

  private ActivityAbroadSendSosBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearContent,
      @NonNull RelativeLayout topPanel, @NonNull RelativeLayout bottomPanel,
      @NonNull RecyclerView contactList, @NonNull CustomFontTextView titleText,
      @NonNull CustomFontTextView messageText, @NonNull CustomFontTextView actionText,
      @NonNull SpreadView spreadView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.linearContent = linearContent;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.contactList = contactList;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.spreadView = spreadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbroadSendSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbroadSendSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned root the
    // layout itself, which bind needs. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_abroad_send_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbroadSendSosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each break skips the rest. If several ids are absent, only
    // the first in this order is reported; for example, missing both top_panel and spread_view
    // reports top_panel.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.top_panel;
      RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomFontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.action_text;
      CustomFontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.spread_view;
      SpreadView spreadView = ViewBindings.findChildViewById(rootView, id);
      if (spreadView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityAbroadSendSosBinding((RelativeLayout) rootView, frameContainer,
          linearContent, topPanel, bottomPanel, contactList, titleText, messageText, actionText,
          spreadView);
    }
    // getResourceName turns the numeric id left in id back into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
