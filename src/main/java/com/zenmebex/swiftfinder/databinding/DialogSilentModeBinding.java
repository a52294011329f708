/*
 * Binds the dialog_silent_mode layout to seventeen typed child views under a RelativeLayout root:
 * a ConstraintLayout, four icons, two radio buttons and their group, two rows, two RecyclerViews
 * and five texts. inflate inflates without attaching and passes the root to bind. bind searches
 * each id in turn and builds the instance only if all are found, otherwise it throws with the
 * first missing resource name. The two lists are only located; nothing here gives them an adapter
 * or layout manager.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

public final class DialogSilentModeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * firstIcon uses R.id.first_icon, secondIcon uses R.id.second_icon4 and thirdIcon uses
   * R.id.third_icon2. Renaming an id in the layout requires the matching change in bind.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * firstRadio comes from R.id.first_radio and secondRadio from R.id.radio_button4. Both are
   * looked up from the root rather than through radioGroup.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  /**
   * Both RecyclerViews are located but not configured by this binding, so whoever uses them must
   * set them up before content can show.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * firstText, secondText and thirdText are bound to R.id.first_text2, R.id.second_text and
   * R.id.text_view3_7.
   */
  @NonNull
  public final CustomFontTextView firstText;

  @NonNull
  public final CustomFontTextView secondText;

  @NonNull
  public final CustomFontTextView thirdText;

  /**
   * fourthIcon sits between thirdText and fourthText in field, parameter and lookup order, and is
   * bound to R.id.fourth_icon2.
   */
  @NonNull
  public final ImageView fourthIcon;

  /**
   * fourthText and fifthText come from R.id.fourth_text6 and R.id.fifth_text5.
   */
  @NonNull
  public final CustomFontTextView fourthText;

  @NonNull
  public final CustomFontTextView fifthText;

  /**
   * Many parameters share a type, so an argument-order slip in bind would compile yet assign the
   * wrong views. The order here must mirror bind.
   */
  private DialogSilentModeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout constraintContainer, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout firstRow,
      @NonNull RelativeLayout secondRow, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull CustomFontTextView firstText,
      @NonNull CustomFontTextView secondText, @NonNull CustomFontTextView thirdText,
      @NonNull ImageView fourthIcon, @NonNull CustomFontTextView fourthText,
      @NonNull CustomFontTextView fifthText) {
    this.rootLayout = rootLayout;
    this.constraintContainer = constraintContainer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthIcon = fourthIcon;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * Returns the view passed to bind after its cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSilentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSilentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root instead of the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_silent_mode, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSilentModeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that is missing.
    int id;
    // Seventeen lookups in a fixed order. For example, if radio_group is missing, the first rows
    // and lists are never searched and the message names radio_group.
    missingId: {
      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon4;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon2;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // The radio buttons are searched before their group, so a missing button is reported ahead
      // of a missing group.
      id = R.id.first_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.radio_button4;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.first_row;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // A missing list stops binding like any other view; neither list is optional.
      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.first_text2;
      CustomFontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      CustomFontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text_view3_7;
      CustomFontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_icon2;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fourth_text6;
      CustomFontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text5;
      CustomFontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only once all children exist. A root of another type
      // then fails with ClassCastException.
      return new DialogSilentModeBinding((RelativeLayout) rootView, constraintContainer, firstIcon,
          secondIcon, thirdIcon, firstRadio, secondRadio, radioGroup, firstRow, secondRow,
          firstList, secondList, firstText, secondText, thirdText, fourthIcon, fourthText,
          fifthText);
    }
    // Reached only by a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
