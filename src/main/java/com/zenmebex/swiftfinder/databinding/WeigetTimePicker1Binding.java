/*
 * Binds the weiget_time_picker1 layout: six WheelView children, a LinearLayout container and three
 * CustomFontTextView children are looked up under a LinearLayout root. inflate creates the view
 * tree, optionally attaches it to a parent, and then delegates to bind. bind fills the fields only
 * when all ten views exist. Otherwise it throws with the resource name of the first absent one.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class WeigetTimePicker1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelView1;

  @NonNull
  public final WheelView wheelView2;

  @NonNull
  public final WheelView wheelView3;

  @NonNull
  public final WheelView wheelView4;

  @NonNull
  public final WheelView wheelView5;

  @NonNull
  public final LinearLayout wheelContainer;

  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final CustomFontTextView textView2;

  @NonNull
  public final CustomFontTextView textView3;

  @NonNull
  public final WheelView wheelView6;

  private WeigetTimePicker1Binding(@NonNull LinearLayout rootView, @NonNull WheelView wheelView1,
      @NonNull WheelView wheelView2, @NonNull WheelView wheelView3, @NonNull WheelView wheelView4,
      @NonNull WheelView wheelView5, @NonNull LinearLayout wheelContainer,
      @NonNull CustomFontTextView textView1, @NonNull CustomFontTextView textView2,
      @NonNull CustomFontTextView textView3, @NonNull WheelView wheelView6) {
    this.rootView = rootView;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
    this.wheelView3 = wheelView3;
    this.wheelView4 = wheelView4;
    this.wheelView5 = wheelView5;
    this.wheelContainer = wheelContainer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.wheelView6 = wheelView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeigetTimePicker1Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is neither given parent-derived layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeigetTimePicker1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive the root's layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weiget_time_picker1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeigetTimePicker1Binding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order: wheels 1 to 5, the container, the three text views, then wheel
    // 6. id always holds the current lookup, so the first null stops the chain; for example, a
    // layout lacking only wheel_view6 passes nine lookups and reports wheel_view6.
    missingId: {
      id = R.id.wheel_view1;
      WheelView wheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView1 == null) {
        break missingId;
      }

      id = R.id.wheel_view2;
      WheelView wheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView2 == null) {
        break missingId;
      }

      id = R.id.wheel_view3;
      WheelView wheelView3 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView3 == null) {
        break missingId;
      }

      id = R.id.wheel_view4;
      WheelView wheelView4 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView4 == null) {
        break missingId;
      }

      id = R.id.wheel_view5;
      WheelView wheelView5 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView5 == null) {
        break missingId;
      }

      // wheelContainer is typed as LinearLayout, so the view under wheel_container is returned as
      // that type.
      id = R.id.wheel_container;
      LinearLayout wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      // The three text views come from firstTab, message_text6 and text_view3_4 respectively.
      id = R.id.firstTab;
      CustomFontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.message_text6;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3_4;
      CustomFontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // wheelView6 is looked up last, after the text views, even though its position in the
      // constructor is also last.
      id = R.id.wheel_view6;
      WheelView wheelView6 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView6 == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout as the root view.
      return new WeigetTimePicker1Binding((LinearLayout) rootView, wheelView1, wheelView2,
          wheelView3, wheelView4, wheelView5, wheelContainer, textView1, textView2, textView3,
          wheelView6);
    }
    // The numeric id is resolved to its resource name so the exception identifies the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
