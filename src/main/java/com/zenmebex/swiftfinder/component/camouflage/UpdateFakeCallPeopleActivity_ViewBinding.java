/*
 * Connects the activity's views and handlers: it finds the avatar and name views, forwards each
 * name text change to onEtNameTextChanged, and routes debounced clicks on the image row to
 * onChooseImageClicked. unbind undoes this by clearing the activity's view fields and removing
 * both listeners.
 */
package com.zenmebex.swiftfinder.component.camouflage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateFakeCallPeopleActivity_ViewBinding implements Unbinder {
  private UpdateFakeCallPeopleActivity target;

  private View etNameView;

  private TextWatcher etNameTextWatcher;

  private View chooseImageView;

  @UiThread
  public UpdateFakeCallPeopleActivity_ViewBinding(UpdateFakeCallPeopleActivity target) {
    // Looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateFakeCallPeopleActivity_ViewBinding(final UpdateFakeCallPeopleActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    // findRequiredView fails with the given description when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onEtNameTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    // Only onTextChanged forwards; the before and after callbacks do nothing.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEtNameTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    // The view is kept so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_image, "method 'onChooseImageClicked'");
    chooseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseImageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateFakeCallPeopleActivity target = this.target;
    // A second unbind throws, since target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.etName = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;

    chooseImageView.setOnClickListener(null);
    chooseImageView = null;
  }
}
