/*
 * Binds the dialog_ringtone_name layout to typed fields. Both inflate overloads inflate the layout
 * and pass its root to bind, which looks up five child views by id and builds an instance only
 * when every one is found. A missing view stops binding with an exception that names that view's
 * resource. The root must be a RelativeLayout: getRoot returns it and the public fields hold the
 * children.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogRingtoneNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final EditText nameEdit;

  /**
   * firstText, secondText and thirdText are bound to R.id.firstTab, R.id.tv_0006 and
   * R.id.click_text, so the field names do not follow the ids.
   */
  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this constructor, and only after all five lookups succeed, so no field is ever
   * null.
   */
  private DialogRingtoneNameBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText nameEdit, @NonNull CustomFontTextView firstText,
      @NonNull CustomFontTextView secondText, @NonNull CustomFontTextView thirdText,
      @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.nameEdit = nameEdit;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRingtoneNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingtoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here (last argument false), so the returned view is the layout's
    // own root and not the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_ringtone_name, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingtoneNameBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order. If both firstTab and click_text are absent, the message names
    // firstTab and the later views are never searched.
    missingId: {
      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.firstTab;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_0006;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.click_text;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast means a root of any other type fails here with ClassCastException, even when all
      // children are found.
      return new DialogRingtoneNameBinding((RelativeLayout) rootView, nameEdit, firstText,
          secondText, thirdText, divider);
    }
    // Reached only through a break, so id holds the id of the failed lookup, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
