/*
 * Gives typed access to the child views of the dialog_add_device layout, so callers need no
 * lookups of their own. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated root to bind. Both routes end in bind, which finds each
 * of the 42 required children by id and only then passes them all to the private constructor. The
 * resulting object keeps every view in a final field and exposes the root through getRoot. If any
 * child id is absent, no binding is built and bind throws instead of returning.
 */
package com.zenmebex.swiftfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Nothing in the object changes after construction: every field is final and is assigned exactly
 * once. Instances exist only through bind, directly or by way of inflate.
 */
public final class DialogAddDeviceBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. Its type is ConstraintLayout because bind casts the
   * view it receives to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton firstButton;

  @NonNull
  public final CustomFontButton secondButton;

  @NonNull
  public final CircleImageView avatarOne;

  @NonNull
  public final CircleImageView avatarTwo;

  @NonNull
  public final CircleImageView avatarThree;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  /**
   * Found under the id image_loading, unlike the image fields around it, so that id is the one the
   * layout must carry for this field.
   */
  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final RelativeLayout layoutSix;

  @NonNull
  public final RelativeLayout layoutSeven;

  @NonNull
  public final RelativeLayout layoutEight;

  @NonNull
  public final RelativeLayout layoutNine;

  @NonNull
  public final RelativeLayout layoutTen;

  /**
   * This class only holds the two lists; it sets no adapter or layout manager on either one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RelativeLayout layoutExtra;

  @NonNull
  public final CustomFontTextView textOne;

  @NonNull
  public final CustomFontTextView textTwo;

  @NonNull
  public final CustomFontTextView textThree;

  @NonNull
  public final CustomFontTextView textFour;

  @NonNull
  public final CustomFontTextView textFive;

  @NonNull
  public final CustomFontTextView textSix;

  @NonNull
  public final CustomFontTextView textSeven;

  @NonNull
  public final CustomFontTextView textEight;

  @NonNull
  public final CustomFontTextView textNine;

  @NonNull
  public final CustomFontTextView textTen;

  @NonNull
  public final CustomFontTextView textEleven;

  @NonNull
  public final CustomFontTextView textTwelve;

  @NonNull
  public final CustomFontTextView textThirteen;

  @NonNull
  public final CustomFontTextView textFourteen;

  @NonNull
  public final CustomFontTextView textFifteen;

  /**
   * Declared as a plain View, so any view type placed at the divider id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View divider;

  private DialogAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton firstButton, @NonNull CustomFontButton secondButton,
      @NonNull CircleImageView avatarOne, @NonNull CircleImageView avatarTwo,
      @NonNull CircleImageView avatarThree, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull ImageView imageSix, @NonNull GifImageView gifImage,
      @NonNull ImageView imageSeven, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout layoutTwo, @NonNull RelativeLayout layoutThree,
      @NonNull RelativeLayout layoutFour, @NonNull RelativeLayout layoutFive,
      @NonNull RelativeLayout layoutSix, @NonNull RelativeLayout layoutSeven,
      @NonNull RelativeLayout layoutEight, @NonNull RelativeLayout layoutNine,
      @NonNull RelativeLayout layoutTen, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull RelativeLayout layoutExtra,
      @NonNull CustomFontTextView textOne, @NonNull CustomFontTextView textTwo,
      @NonNull CustomFontTextView textThree, @NonNull CustomFontTextView textFour,
      @NonNull CustomFontTextView textFive, @NonNull CustomFontTextView textSix,
      @NonNull CustomFontTextView textSeven, @NonNull CustomFontTextView textEight,
      @NonNull CustomFontTextView textNine, @NonNull CustomFontTextView textTen,
      @NonNull CustomFontTextView textEleven, @NonNull CustomFontTextView textTwelve,
      @NonNull CustomFontTextView textThirteen, @NonNull CustomFontTextView textFourteen,
      @NonNull CustomFontTextView textFifteen, @NonNull View divider) {
    // Stores each reference exactly as received, so the fields point at the live views inside the
    // inflated hierarchy.
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.gifImage = gifImage;
    this.imageSeven = imageSeven;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.layoutNine = layoutNine;
    this.layoutTen = layoutTen;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.layoutExtra = layoutExtra;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.divider = divider;
  }

  /**
   * Fulfils ViewBinding and narrows the return type, handing back the same ConstraintLayout that
   * bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and stays
   * detached, for the caller to place, for example as a dialog's content.
   */
  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent serves only to generate layout params for the
    // root and inflate returns the layout root itself. Attaching happens separately below, so bind
    // always runs on the layout root.
    View root = inflater.inflate(R.layout.dialog_add_device, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached, so a missing child is reported the same way on
    // both paths.
    return bind(root);
  }

  /**
   * Checks the children in declaration order, each with ViewBindings.findChildViewById, which
   * searches the views beneath rootView. Before each lookup the id is written into id, so a null
   * result breaks out of the labelled block with the failing id still held. Example: if
   * image_three is missing, the first seven lookups succeed (first_button through image_two), the
   * eighth breaks out, and no later id is checked.
   */
  @NonNull
  public static DialogAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block either by the return at its end or by a break. The code after the
    // block therefore runs only when a lookup has failed.
    missingId: {
      id = R.id.first_button;
      CustomFontButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      CustomFontButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.avatar_one;
      CircleImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = R.id.avatar_two;
      CircleImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.avatar_three;
      CircleImageView avatarThree = ViewBindings.findChildViewById(rootView, id);
      if (avatarThree == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_loading;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.image_seven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_four;
      RelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_five;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_six;
      RelativeLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layout_seven;
      RelativeLayout layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.layout_eight;
      RelativeLayout layoutEight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      id = R.id.layout_nine;
      RelativeLayout layoutNine = ViewBindings.findChildViewById(rootView, id);
      if (layoutNine == null) {
        break missingId;
      }

      id = R.id.layout_ten;
      RelativeLayout layoutTen = ViewBindings.findChildViewById(rootView, id);
      if (layoutTen == null) {
        break missingId;
      }

      // Both lists are required, like every other child. A layout variant that omits either one
      // makes bind throw rather than return a partly filled binding.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_extra;
      RelativeLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.text_one;
      // The fifteen text views follow the same pattern, looked up in order from text_one to
      // text_fifteen. The first missing id among them is the one reported.
      CustomFontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      CustomFontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      CustomFontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      CustomFontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      CustomFontTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      CustomFontTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      CustomFontTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.text_eight;
      CustomFontTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.text_nine;
      CustomFontTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.text_ten;
      CustomFontTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.text_eleven;
      CustomFontTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.text_twelve;
      CustomFontTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.text_thirteen;
      CustomFontTextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.text_fourteen;
      CustomFontTextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.text_fifteen;
      CustomFontTextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      // Last lookup; the constructor is reached only once this one has also succeeded.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found. The arguments must stay in the constructor's parameter order.
      // Many of them share a type, so swapping two of the same type still compiles but puts views
      // into the wrong fields.
      return new DialogAddDeviceBinding((ConstraintLayout) rootView, firstButton, secondButton,
          avatarOne, avatarTwo, avatarThree, imageOne, imageTwo, imageThree, imageFour, imageFive,
          imageSix, gifImage, imageSeven, layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive,
          layoutSix, layoutSeven, layoutEight, layoutNine, layoutTen, recyclerView,
          secondRecyclerView, layoutExtra, textOne, textTwo, textThree, textFour, textFive, textSix,
          textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen,
          textFourteen, textFifteen, divider);
    }
    // Runs only after a break, so id holds the lookup that failed. getResourceName turns that int
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the id's resource name,
    // rather than by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
