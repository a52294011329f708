/*
 * Connects a RingtoneEditKeyboard to the views in its layout. The constructor looks up fifteen
 * keys by id, stores them as TextView fields on the target and attaches click listeners, and it
 * gives one more view a listener only. Clicks on one to seven, oneUp to sevenUp and the extra view
 * all go to target.onViewClicked with the clicked view, while the delete key calls
 * target.onDeleteClick. The binding keeps its own reference to each view so that unbind can detach
 * every listener after clearing the target's fields, and unbind may be called only once.
 */
package com.zenmebex.swiftfinder.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener taken at
 * bind time.
 */
public class RingtoneEditKeyboard_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as the sign that the
   * bindings were already cleared.
   */
  private RingtoneEditKeyboard target;

  /**
   * The R.id.rest view has no field on the target and is kept here only so that unbind can remove
   * its click listener.
   */
  private View viewClickOnly;

  /**
   * Each of these view fields holds the same object as the matching target field, kept separately
   * so unbind can still reach the view after the target fields are set to null.
   */
  private View viewOne;

  private View viewTwo;

  private View viewThree;

  private View viewFour;

  private View viewFive;

  private View viewSix;

  private View viewSeven;

  private View viewOneUp;

  private View viewTwoUp;

  private View viewSevenUp;

  private View viewDelete;

  private View viewThreeUp;

  private View viewFourUp;

  private View viewFiveUp;

  private View viewSixUp;

  /**
   * For a keyboard that is itself the view root, the target doubles as the source whose children
   * are searched by id.
   */
  @UiThread
  public RingtoneEditKeyboard_ViewBinding(RingtoneEditKeyboard target) {
    this(target, target);
  }

  /**
   * Must run on the main thread; source is the view whose hierarchy is searched, and it may differ
   * from the target.
   */
  @UiThread
  public RingtoneEditKeyboard_ViewBinding(final RingtoneEditKeyboard target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the field and method described here when
    // source lacks the id, so a layout missing any key fails at bind time rather than on first
    // use.
    view =
        Utils.findRequiredView(
            source, R.id.one, "field 'one' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored on the target; a
    // different widget type under this id raises an exception instead.
    target.one = Utils.castView(view, R.id.one, "field 'one'", TextView.class);
    viewOne = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, and it passes the
    // clicked view so that a single handler on the keyboard serves every key.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.two, "field 'two' and method 'onViewClicked'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", TextView.class);
    viewTwo = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.three, "field 'three' and method 'onViewClicked'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", TextView.class);
    viewThree = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.four, "field 'four' and method 'onViewClicked'");
    target.four = Utils.castView(view, R.id.four, "field 'four'", TextView.class);
    viewFour = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.five, "field 'five' and method 'onViewClicked'");
    target.five = Utils.castView(view, R.id.five, "field 'five'", TextView.class);
    viewFive = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.six, "field 'six' and method 'onViewClicked'");
    target.six = Utils.castView(view, R.id.six, "field 'six'", TextView.class);
    viewSix = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.seven, "field 'seven' and method 'onViewClicked'");
    target.seven = Utils.castView(view, R.id.seven, "field 'seven'", TextView.class);
    viewSeven = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.one_up, "field 'oneUp' and method 'onViewClicked'");
    target.oneUp = Utils.castView(view, R.id.one_up, "field 'oneUp'", TextView.class);
    viewOneUp = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.two_up, "field 'twoUp' and method 'onViewClicked'");
    target.twoUp = Utils.castView(view, R.id.two_up, "field 'twoUp'", TextView.class);
    viewTwoUp = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.three_up, "field 'threeUp' and method 'onViewClicked'");
    target.threeUp = Utils.castView(view, R.id.three_up, "field 'threeUp'", TextView.class);
    viewThreeUp = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.four_up, "field 'fourUp' and method 'onViewClicked'");
    target.fourUp = Utils.castView(view, R.id.four_up, "field 'fourUp'", TextView.class);
    viewFourUp = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.five_up, "field 'fiveUp' and method 'onViewClicked'");
    target.fiveUp = Utils.castView(view, R.id.five_up, "field 'fiveUp'", TextView.class);
    viewFiveUp = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.six_up, "field 'sixUp' and method 'onViewClicked'");
    target.sixUp = Utils.castView(view, R.id.six_up, "field 'sixUp'", TextView.class);
    viewSixUp = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.seven_up, "field 'sevenUp' and method 'onViewClicked'");
    target.sevenUp = Utils.castView(view, R.id.seven_up, "field 'sevenUp'", TextView.class);
    viewSevenUp = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The delete key is the only one routed to onDeleteClick, which takes no argument, so the
    // clicked view is not passed on.
    view =
        Utils.findRequiredView(
            source, R.id.delete, "field 'delete' and method 'onDeleteClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onDeleteClick();
          }
        });
    // Only a listener is bound for R.id.rest and no target field is assigned, so the keyboard
    // learns about this view only through its clicks.
    view = Utils.findRequiredView(source, R.id.rest, "method 'onViewClicked'");
    viewClickOnly = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  /**
   * Subclasses that override unbind must call super. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RingtoneEditKeyboard target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first marks the binding as spent, so any later unbind call fails at the check
    // above.
    this.target = null;

    // Drops the keyboard's references to the key views, so keyboard code that reads these fields
    // after unbind gets null.
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.oneUp = null;
    target.twoUp = null;
    target.threeUp = null;
    target.fourUp = null;
    target.fiveUp = null;
    target.sixUp = null;
    target.sevenUp = null;
    target.delete = null;

    // Listeners are removed through the binding's own view references, since the target fields
    // were just cleared; this releases the anonymous listeners, each of which holds the target.
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;
    viewSix.setOnClickListener(null);
    viewSix = null;
    viewSeven.setOnClickListener(null);
    viewSeven = null;
    viewOneUp.setOnClickListener(null);
    viewOneUp = null;
    viewTwoUp.setOnClickListener(null);
    viewTwoUp = null;
    viewThreeUp.setOnClickListener(null);
    viewThreeUp = null;
    viewFourUp.setOnClickListener(null);
    viewFourUp = null;
    viewFiveUp.setOnClickListener(null);
    viewFiveUp = null;
    viewSixUp.setOnClickListener(null);
    viewSixUp = null;
    viewSevenUp.setOnClickListener(null);
    viewSevenUp = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewClickOnly.setOnClickListener(null);
    viewClickOnly = null;
  }
}
