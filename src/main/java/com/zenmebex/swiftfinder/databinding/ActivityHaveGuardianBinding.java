/*
 * Binds the activity_have_guardian layout to typed fields: one EditTextWithSpace input and three
 * text views under a LinearLayout root. Callers either inflate, which creates the tree and then
 * binds it, or bind an existing tree. bind checks the four children in declaration order and
 * builds the binding only if all are present. Otherwise it throws with the name of the first
 * absent ID.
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

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.EditTextWithSpace;

public final class ActivityHaveGuardianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditTextWithSpace inputSpace;

  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  private ActivityHaveGuardianBinding(@NonNull LinearLayout root,
      @NonNull EditTextWithSpace inputSpace, @NonNull CustomFontTextView firstText,
      @NonNull CustomFontTextView secondText, @NonNull CustomFontTextView thirdText) {
    this.root = root;
    this.inputSpace = inputSpace;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHaveGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaveGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root for that container. The
    // manual addView below then attaches it if asked, and needs parent non-null in that case.
    View root = inflater.inflate(R.layout.activity_have_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaveGuardianBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any failed lookup breaks out to the error path with id still holding the ID
    // just searched. For example, if secondText and thirdText are both absent, the exception names
    // secondText.
    missingId: {
      id = R.id.inputSpace;
      EditTextWithSpace inputSpace = ViewBindings.findChildViewById(rootView, id);
      if (inputSpace == null) {
        break missingId;
      }

      id = R.id.firstText;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityHaveGuardianBinding((LinearLayout) rootView, inputSpace, firstText,
          secondText, thirdText);
    }
    // getResourceName maps the integer ID back to its declared name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
