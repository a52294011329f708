/*
 * Holds typed references to the views of R.layout.activity_bind_alexa, so callers reach them as
 * fields instead of by looking them up by id. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves eighteen child views by id, casts the root to LinearLayout, and
 * hands all of them to the private constructor, so every instance comes from bind. Each reference
 * is a final field that is set once, and the root is read through getRoot. A layout that lacks any
 * expected id, or whose root is not a LinearLayout, makes bind throw rather than return a partly
 * filled binding.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.view.verification.VerificationCodeEditText;

public final class ActivityBindAlexaBinding implements ViewBinding {
  /**
   * The view that bind received. It stays private and is exposed only through getRoot, and it is
   * never looked up by id because it is the view the lookups search under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final CustomFontTextView subtitleText;

  /**
   * The eleven step texts are separate fields rather than a list. Adding or removing a step means
   * changing the field, the constructor parameter, the lookup in bind and the argument in the
   * constructor call together, in matching positions.
   */
  @NonNull
  public final CustomFontTextView stepOneText;

  @NonNull
  public final CustomFontTextView stepTwoText;

  @NonNull
  public final CustomFontTextView stepThreeText;

  @NonNull
  public final CustomFontTextView stepFourText;

  @NonNull
  public final CustomFontTextView stepFiveText;

  @NonNull
  public final CustomFontTextView stepSixText;

  @NonNull
  public final CustomFontTextView stepSevenText;

  @NonNull
  public final CustomFontTextView stepEightText;

  @NonNull
  public final CustomFontTextView stepNineText;

  @NonNull
  public final CustomFontTextView stepTenText;

  @NonNull
  public final CustomFontTextView stepElevenText;

  @NonNull
  public final VerificationCodeEditText codeInput;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * parameters are positional and many share the CustomFontTextView type, so a swap in the call
   * from bind would still compile but would store views in the wrong fields.
   */
  private ActivityBindAlexaBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView image, @NonNull LinearLayout contentLayout, @NonNull RelativeLayout panel,
      @NonNull CustomFontTextView titleText, @NonNull CustomFontTextView subtitleText,
      @NonNull CustomFontTextView stepOneText, @NonNull CustomFontTextView stepTwoText,
      @NonNull CustomFontTextView stepThreeText, @NonNull CustomFontTextView stepFourText,
      @NonNull CustomFontTextView stepFiveText, @NonNull CustomFontTextView stepSixText,
      @NonNull CustomFontTextView stepSevenText, @NonNull CustomFontTextView stepEightText,
      @NonNull CustomFontTextView stepNineText, @NonNull CustomFontTextView stepTenText,
      @NonNull CustomFontTextView stepElevenText, @NonNull VerificationCodeEditText codeInput) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.contentLayout = contentLayout;
    this.panel = panel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.stepFourText = stepFourText;
    this.stepFiveText = stepFiveText;
    this.stepSixText = stepSixText;
    this.stepSevenText = stepSevenText;
    this.stepEightText = stepEightText;
    this.stepNineText = stepNineText;
    this.stepTenText = stepTenText;
    this.stepElevenText = stepElevenText;
    this.codeInput = codeInput;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the inflater builds no LayoutParams for the
   * root, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityBindAlexaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build the root's LayoutParams from it. attach is always
    // false so that the new root is returned rather than parent, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_bind_alexa, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if that view is a LinearLayout with all eighteen ids
   * beneath it. ViewBindings.findChildViewById searches the descendants and never matches the view
   * it is given.
   */
  @NonNull
  public static ActivityBindAlexaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out with its id.
    int id;
    // The label names a plain block, not a loop. The block ends in return, so the code after it
    // runs only after a break.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.panel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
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

      id = R.id.step_one_text;
      CustomFontTextView stepOneText = ViewBindings.findChildViewById(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      // Worked case: if step_two_text and code_input were both absent, the break happens here with
      // id set to step_two_text, and code_input is never checked or reported.
      id = R.id.step_two_text;
      CustomFontTextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      id = R.id.step_three_text;
      CustomFontTextView stepThreeText = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeText == null) {
        break missingId;
      }

      id = R.id.step_four_text;
      CustomFontTextView stepFourText = ViewBindings.findChildViewById(rootView, id);
      if (stepFourText == null) {
        break missingId;
      }

      id = R.id.step_five_text;
      CustomFontTextView stepFiveText = ViewBindings.findChildViewById(rootView, id);
      if (stepFiveText == null) {
        break missingId;
      }

      id = R.id.step_six_text;
      CustomFontTextView stepSixText = ViewBindings.findChildViewById(rootView, id);
      if (stepSixText == null) {
        break missingId;
      }

      id = R.id.step_seven_text;
      CustomFontTextView stepSevenText = ViewBindings.findChildViewById(rootView, id);
      if (stepSevenText == null) {
        break missingId;
      }

      id = R.id.step_eight_text;
      CustomFontTextView stepEightText = ViewBindings.findChildViewById(rootView, id);
      if (stepEightText == null) {
        break missingId;
      }

      id = R.id.step_nine_text;
      CustomFontTextView stepNineText = ViewBindings.findChildViewById(rootView, id);
      if (stepNineText == null) {
        break missingId;
      }

      id = R.id.step_ten_text;
      CustomFontTextView stepTenText = ViewBindings.findChildViewById(rootView, id);
      if (stepTenText == null) {
        break missingId;
      }

      id = R.id.step_eleven_text;
      CustomFontTextView stepElevenText = ViewBindings.findChildViewById(rootView, id);
      if (stepElevenText == null) {
        break missingId;
      }

      id = R.id.code_input;
      VerificationCodeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The cast is unchecked until this point, so a root of another type that contains every id
      // fails here with ClassCastException, not with the NullPointerException below.
      return new ActivityBindAlexaBinding((LinearLayout) rootView, divider, image, contentLayout,
          panel, titleText, subtitleText, stepOneText, stepTwoText, stepThreeText, stepFourText,
          stepFiveText, stepSixText, stepSevenText, stepEightText, stepNineText, stepTenText,
          stepElevenText, codeInput);
    }
    // getResourceName gives the package:type/entry form, so a missing divider is reported as a
    // name ending in id/divider rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
