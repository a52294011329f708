/*
 * Binds the activity_simply_add_device layout. Its FrameLayout root holds image and text views, a
 * progress bar with its text and image, a RecyclerView inside a list layout, a title and a
 * SimpleDevicePartnersView. The static inflate methods create the view tree and delegate to bind,
 * which resolves nine child views by ID in a fixed order and builds the binding only if all of
 * them are present. The root is exposed twice, through getRoot and through the public container
 * field, and both refer to the same FrameLayout.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.SimpleDevicePartnersView;

public final class ActivitySimplyAddDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView progressText;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than by looking
   * up an ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final SimpleDevicePartnersView refreshLayout;

  private ActivitySimplyAddDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull CustomFontTextView firstText,
      @NonNull ImageView progressImage, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull CustomFontTextView progressText, @NonNull FrameLayout container,
      @NonNull CustomFontTextView title, @NonNull SimpleDevicePartnersView refreshLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.progressImage = progressImage;
    this.listLayout = listLayout;
    this.list = list;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.container = container;
    this.title = title;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimplyAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimplyAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching, so the parent only informs layout parameters. When
    // attachToParent is true, the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_simply_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimplyAddDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in statement order and stop at the first absent view. Because id always holds
    // the ID most recently tried, after a break it names the missing view. For example, if
    // image_view24 and name_text6 exist but progress_image does not, the message reports
    // progress_image.
    missingId: {
      // The field names do not match the resource IDs: image_view24 fills firstImage, name_text6
      // fills firstText and recyclerview fills list.
      id = R.id.image_view24;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.name_text6;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      CustomFontTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // No lookup is needed for container because it is the root itself. The cast throws
      // ClassCastException if the root is not a FrameLayout, and this happens before title and
      // refresh_layout are searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SimpleDevicePartnersView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivitySimplyAddDeviceBinding((FrameLayout) rootView, firstImage, firstText,
          progressImage, listLayout, list, progressBar, progressText, container, title,
          refreshLayout);
    }
    // Resources.getResourceName turns the integer ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
