/*
 * Binds the add-device layout variant whose root is a RelativeLayout with a list, an animated GIF
 * view, image and text views, a progress bar and an included title section. Callers inflate it or
 * pass an existing view to bind. bind walks seventeen required children in a fixed order, wraps
 * the included title in its own binding object, and builds the instance only when every lookup
 * succeeds. Views are typed to what bind casts them to, so a layout element of another class
 * surfaces as a ClassCastException during binding.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAddDeviceFlutterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final CustomFontTextView textView1;

  /**
   * Typed only as View, so callers get no subclass methods; bind checks that the view is present
   * but not its type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library and is bound like any other required
   * child.
   */
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView textView2;

  @NonNull
  public final CustomFontTextView textView3;

  /**
   * Not a raw view but a nested binding for the included title layout, giving typed access to that
   * layout's own children.
   */
  @NonNull
  public final ItemTitleBinding itemTitle;

  @NonNull
  public final CustomFontTextView textView4;

  @NonNull
  public final CustomFontTextView textView5;

  @NonNull
  public final CustomFontTextView textView6;

  @NonNull
  public final CustomFontTextView textView7;

  private ActivityAddDeviceFlutterBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imageView1, @NonNull CustomFontTextView textView1, @NonNull View view,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull GifImageView gifImageView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView textView2,
      @NonNull CustomFontTextView textView3, @NonNull ItemTitleBinding itemTitle,
      @NonNull CustomFontTextView textView4, @NonNull CustomFontTextView textView5,
      @NonNull CustomFontTextView textView6, @NonNull CustomFontTextView textView7) {
    this.root = root;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.view = view;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.gifImageView = gifImageView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.itemTitle = itemTitle;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddDeviceFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the result is the layout root. The parent, if any, shapes layout
    // params and receives the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_device_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceFlutterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The first lookup uses image_view24, an id also used in the add-device layout; lookups
      // search only this tree, so the same name can appear in both.
      id = R.id.image_view24;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.name_text6;
      CustomFontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so any widget type at this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.gif_image_view;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so that, on a break, id still names the view that
      // was not found. For example, if recyclerview is missing, id holds R.id.recyclerview when
      // the error is built.
      id = R.id.rl_lacate_access;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.item_title;
      // The included title is first found as a generic View and checked for presence, then handed
      // to ItemTitleBinding.bind, which maps its inner children.
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      // Nested binding happens mid-sequence, so the text views after it are searched only once the
      // title binding has been built.
      ItemTitleBinding binding_itemTitle = ItemTitleBinding.bind(itemTitle);

      id = R.id.text_view4;
      CustomFontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5_3;
      CustomFontTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txt_point_time;
      CustomFontTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view7_2;
      CustomFontTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups pass; the cast to RelativeLayout fixes the root
      // type returned by getRoot.
      return new ActivityAddDeviceFlutterBinding((RelativeLayout) rootView, imageView1, textView1,
          view, imageView2, imageView3, gifImageView, recyclerView, frameLayout, relativeLayout,
          progressBar, textView2, textView3, binding_itemTitle, textView4, textView5, textView6,
          textView7);
    }
    // On any break, the current id is converted to its resource name and thrown as a
    // NullPointerException, the same failure the other bindings use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
