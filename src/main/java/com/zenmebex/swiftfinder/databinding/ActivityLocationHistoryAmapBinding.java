/*
 * Binds the activity_location_history_amap layout to typed fields. Its CoordinatorLayout root
 * serves as the map container and holds an overlay frame, three image controls, an info panel and
 * two text views. inflate builds the tree and defers to bind. bind first takes the root as
 * mapLayout, then resolves seven children in order, and constructs the binding only if all are
 * present. Otherwise it throws with the first missing ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class ActivityLocationHistoryAmapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CoordinatorLayout mapLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ImageView zoomInImage;

  @NonNull
  public final ImageView zoomOutImage;

  @NonNull
  public final ImageView locateImage;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final CustomFontTextView addressText;

  @NonNull
  public final CustomFontTextView timeText;

  /**
   * Private; root and mapLayout arrive as the same object, and bind passes the remaining views
   * only once all were found.
   */
  private ActivityLocationHistoryAmapBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout mapLayout, @NonNull FrameLayout overlayLayout,
      @NonNull ImageView zoomInImage, @NonNull ImageView zoomOutImage,
      @NonNull ImageView locateImage, @NonNull RelativeLayout infoLayout,
      @NonNull CustomFontTextView addressText, @NonNull CustomFontTextView timeText) {
    this.root = root;
    this.mapLayout = mapLayout;
    this.overlayLayout = overlayLayout;
    this.zoomInImage = zoomInImage;
    this.zoomOutImage = zoomOutImage;
    this.locateImage = locateImage;
    this.infoLayout = infoLayout;
    this.addressText = addressText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLocationHistoryAmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHistoryAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches manually and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_history_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHistoryAmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as mapLayout and is cast before any lookup. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException before any missing child is
      // reported.
      CoordinatorLayout mapLayout = (CoordinatorLayout) rootView;

      // From here the children are searched in the order overlayLayout, zoomInImage, zoomOutImage,
      // locateImage, infoLayout, addressText, timeText. id always holds the one being searched.
      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.zoomInImage;
      ImageView zoomInImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomInImage == null) {
        break missingId;
      }

      id = R.id.zoomOutImage;
      ImageView zoomOutImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutImage == null) {
        break missingId;
      }

      id = R.id.locateImage;
      ImageView locateImage = ViewBindings.findChildViewById(rootView, id);
      if (locateImage == null) {
        break missingId;
      }

      // If infoLayout and timeText were both missing, the break happens here and the exception
      // names infoLayout, never timeText.
      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.addressText;
      CustomFontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.timeText;
      CustomFontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. The root is passed twice, as root and
      // as mapLayout.
      return new ActivityLocationHistoryAmapBinding((CoordinatorLayout) rootView, mapLayout,
          overlayLayout, zoomInImage, zoomOutImage, locateImage, infoLayout, addressText, timeText);
    }
    // Converts the ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
