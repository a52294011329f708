/*
 * Shows one person's safety greeting state and lets the user send a fresh greeting or pick how
 * often an automatic reminder is sent. The person arrives as a parcelable extra set by open.
 * initTitle reads it and its greeting model, which initView and initData then use to fill the
 * status and reminder labels, so initTitle must run first. send asks for confirmation before
 * sendSafetyBySelf posts a type 4 request, and remindMe's choices post a type 5 request through
 * sendAutoRemind. Both successes post RefreshPeopleList on the EventBus.
 */
package com.zenmebex.swiftfinder.component.family;

import com.zenmebex.swiftfinder.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.PeacefulGreetingModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.abroad.PermissionDetailActivity;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.NavBarView;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

public class UpdatePermissionActivity extends MyBaseActivity {
  private static final String TAG = "UpdatePermissionActivity";
  /**
   * One day in milliseconds, 86,400,000; reminder periods are stored as multiples of it.
   */
  private static final long ONE_DAY_MILLS = 24 * 60 * 60 * 1000;
  private PeopleModel mPeopleModel;
  /**
   * Null when the person has no greeting yet; refreshView and initData then leave their labels as
   * the layout has them.
   */
  private PeacefulGreetingModel mPeacefulModel;
  @BindView(R.id.iv_box)
  ImageView ivBox;
  @BindView(R.id.tv_time_plceholder)
  TextView tvTimePlceholder;
  @BindView(R.id.tv_last_time)
  TextView tvLastTime;
  @BindView(R.id.ll2)
  LinearLayout ll2;
  @BindView(R.id.tv_send)
  TextView tvSend;
  @BindView(R.id.tv_reminder_time)
  TextView tvReminderTime;

  /**
   * The person travels as a parcelable extra under people_model, which initTitle reads without a
   * null check.
   */
  public static void open(Context context, PeopleModel peopleModel) {
    Intent intent = new Intent(context, UpdatePermissionActivity.class);
    intent.putExtra("people_model", peopleModel);
    context.startActivity(intent);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_update_permission;
  }

  @Override
  protected void initTitle() {
    mPeopleModel = getIntent().getParcelableExtra("people_model");
    mPeacefulModel = mPeopleModel.getPeacefulGreeting();
    // A subtitle is set only when the classify value yields a non-empty label; otherwise the bar
    // shows just the name, the avatar and the secondary button.
    if (TextUtils.isEmpty(FinderUtils.getAlternateTypeLabel(this, mPeopleModel.getClassify()))) {
      NavBarView.Builder builder = new NavBarView.Builder(this);
      // An alias, when present, replaces the name as the title.
      String name = !TextUtils.isEmpty(mPeopleModel.getAlias()) ? mPeopleModel.getAlias() : mPeopleModel.getName();
      builder.setTitle(name).setImageUrl(mPeopleModel.getAvatar())
          .setSecondaryHtmlFallback("&#xe918;")
          .setSecondaryClickListener(v -> PermissionDetailActivity.open(this, mPeopleModel.getId()))
          .create();
    } else {
      NavBarView.Builder builder = new NavBarView.Builder(this);
      String name = !TextUtils.isEmpty(mPeopleModel.getAlias()) ? mPeopleModel.getAlias() : mPeopleModel.getName();
      builder.setTitle(name).setSubtitle(FinderUtils.getAlternateTypeLabel(this, mPeopleModel.getClassify()))
          .setImageUrl(mPeopleModel.getAvatar())
          .setSecondaryHtmlFallback("&#xe918;")
          .setSecondaryClickListener(v -> PermissionDetailActivity.open(this, mPeopleModel.getId()))
          .create();
    }
  }

  @Override
  protected void initView() {
    refreshView(mPeacefulModel);
  }

  @Override
  protected void initData() {
    // Without a greeting model the reminder label keeps its layout text.
    if (mPeacefulModel == null) return;
    if (mPeacefulModel.getAutoRemindSayHiTs() == 0) {
      tvReminderTime.setText(R.string.noting);
    } else {
      // Integer division truncates: 172,800,000 ms gives 2 days, and a stored 1.5 days
      // (129,600,000 ms) gives 1 and shows the one-day string.
      int day = (int) (mPeacefulModel.getAutoRemindSayHiTs() / ONE_DAY_MILLS);
      if (day == 1) {
        tvReminderTime.setText(R.string.one_day);
      } else {
        tvReminderTime.setText(getString(R.string.time_day, day));
      }
    }
  }

  /**
   * Picks label text by reply status. Statuses 3 and 1 show when the request started, behind a
   * prefix string, each with its own caption. Status 2 and any other value show the reply time
   * under the same caption. A zero timestamp becomes "--".
   */
  private void refreshView(PeacefulGreetingModel model) {
    if (model != null) {
      String time = "--";
      String lastTime = model.getReplyTimeTs() == 0 ? "--" : FinderUtils.getTimeAgo(this, model.getReplyTimeTs());
      String requestTime = model.getStartTs() == 0 ? "--" : FinderUtils.getTimeAgo(this, model.getStartTs());
      if (model.getReplyStatus() == 3) {
        tvLastTime.setText(getString(R.string.just_send_28_pre_space) + requestTime);
        tvTimePlceholder.setText(getString(R.string.just_send));
      } else if (model.getReplyStatus() == 1) {
        tvLastTime.setText(getString(R.string.just_send_28_pre_space) + requestTime);
        tvTimePlceholder.setText(getString(R.string.wait_time));
      } else if (model.getReplyStatus() == 2) {
        tvLastTime.setText(lastTime);
        tvTimePlceholder.setText(getString(R.string.no_permission_time));
      } else {
        tvLastTime.setText(model.getReplyTimeTs() == 0 ? time : FinderUtils.getTimeAgo(this, model.getReplyTimeTs()));
        tvTimePlceholder.setText(getString(R.string.no_permission_time));
      }
      // The box icon is chosen from the status alone, including for the statuses that the branches
      // above treat alike.
      ivBox.setImageResource(FinderUtils.getStateIcon(model.getReplyStatus()));
    }
  }

  @OnClick(R.id.tv_send)
  public void send() {
    // Fills the hint's three placeholders, in order, from getTextIfValid (passed the myself
    // string), the type label and the alias.
    String strFormat = getString(R.string.family_safe_reset_hint,
        FinderUtils.getTextIfValid(getContext(), mPeopleModel.getClassify(), getContext().getString(R.string.myself)),
        FinderUtils.getAlternateTypeLabel(getContext(), mPeopleModel.getClassify()),
        mPeopleModel.getAlias());
    // An active SOS gets stopped as well, so the hint says so
    if (PeopleHelper.getInstance().getSosModel() != null &&
        PeopleHelper.getInstance().getSosModel().getSos_status() == 1) {
      strFormat = strFormat + getString(R.string.sos_stop_hint);
    }
    // Only the positive button sends; cancel just closes the dialog.
    AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage(strFormat)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.determine,
            (dialog1, which) -> sendSafetyBySelf())
        .show();
    // Recolors the buttons after show, once the dialog's buttons exist.
    NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
  }

  @OnClick(R.id.tv_remind_time)
  public void remindMe() {
    // A first reminder choice for a person with no greeting builds a model holding only the
    // guardian and owner ids.
    if (mPeacefulModel == null) {
      mPeacefulModel = new PeacefulGreetingModel();
      mPeacefulModel.setGuardianId(mPeopleModel.getId());
      mPeacefulModel.setCareForId(DataModel.getInstance().getUserHelper().getOwnerUserId());
    }
    // Shows a bottom, full-width dialog. Each period option sets the model, updates the label,
    // sends the request and closes the dialog.
    CustomDialog dialog = new CustomDialog.DialogBuilder(getContext()).setContentLayout(R.layout.dialog_remind_period)
        .setCancelable(true)
        .fromBottom(true).fullWidth()
        .show();
    dialog.setText(R.id.tv_cycle_one, getString(R.string.one_day));
    dialog.setText(R.id.tv_cycle_two, getString(R.string.time_day, 2));
    dialog.setText(R.id.tv_cycle_four, getString(R.string.time_day, 4));
    dialog.setText(R.id.tv_cycle_seven, getString(R.string.time_day, 7));
    dialog.setText(R.id.tv_cycle_never, getString(R.string.noting));
    dialog.setOnClickListener(R.id.cancel, v -> dialog.dismiss());
    dialog.setOnClickListener(R.id.tv_cycle_one, v -> {
      // The label changes before the request returns. A failed request shows a toast and does not
      // restore the label.
      mPeacefulModel.setAutoRemindSayHiTs(ONE_DAY_MILLS);
      tvReminderTime.setText(R.string.one_day);
      sendAutoRemind();
      dialog.dismiss();
    });
    dialog.setOnClickListener(R.id.tv_cycle_two, v -> {
      // Same steps as the one-day option, with 2 × 86,400,000 = 172,800,000 ms.
      mPeacefulModel.setAutoRemindSayHiTs(2 * ONE_DAY_MILLS);
      tvReminderTime.setText(getString(R.string.time_day, 2));
      sendAutoRemind();
      dialog.dismiss();
    });
    dialog.setOnClickListener(R.id.tv_cycle_four, v -> {
      mPeacefulModel.setAutoRemindSayHiTs(4 * ONE_DAY_MILLS);
      tvReminderTime.setText(getString(R.string.time_day, 4));
      sendAutoRemind();
      dialog.dismiss();
    });
    dialog.setOnClickListener(R.id.tv_cycle_seven, v -> {
      mPeacefulModel.setAutoRemindSayHiTs(7 * ONE_DAY_MILLS);
      tvReminderTime.setText(getString(R.string.time_day, 7));
      sendAutoRemind();
      dialog.dismiss();
    });
    dialog.setOnClickListener(R.id.tv_cycle_never, v -> {
      // Zero means no reminder, which matches the check in initData.
      mPeacefulModel.setAutoRemindSayHiTs(0);
      tvReminderTime.setText(R.string.noting);
      sendAutoRemind();
      dialog.dismiss();
    });
  }

  /**
   * Builds or reuses the greeting model, resets its ids and clears its security incident, then
   * sends it as a type 4 request. On success it clears the SOS model held by PeopleHelper, redraws
   * from the returned greeting and asks people lists to reload. On failure it only shows a toast
   * and logs. The loading indicator is hidden on both paths.
   */
  private void sendSafetyBySelf() {
    showLoading();
    if (mPeacefulModel == null) {
      mPeacefulModel = new PeacefulGreetingModel();
    }
    mPeacefulModel.setGuardianId(mPeopleModel.getId());
    mPeacefulModel.setCareForId(DataModel.getInstance().getUserHelper().getOwnerUserId());
    mPeacefulModel.setSecurityIncident(null);
    HttpHelper.getApiService()
        .sayHiByGuardian(ReqParamUtil.getPeacefulGreetingParam(4, mPeacefulModel))
        .compose(RxTransformers.applySchedulers())
        .subscribe(response -> {
              hideLoading();
              if (response.success()) {
                showToast(getString(R.string.send_success));
                PeopleHelper.getInstance().setSosModel(null);
                // refreshView skips a null greeting, so a response without one leaves the labels
                // unchanged.
                refreshView(response.getPeacefulGreeting());
                EventBus.getDefault().post(new RefreshPeopleList());
              } else {
                showToast(getString(R.string.send_fail));
                Logger.error(TAG, "send safety by self " + response.getErrorMsg());
              }
            }, throwable -> {
              showToast(getString(R.string.send_fail));
              hideLoading();
              throwable.printStackTrace();
            }
        );
  }

  /**
   * Sends the current model, carrying the period just chosen, as a type 5 request; only a success
   * posts RefreshPeopleList.
   */
  private void sendAutoRemind() {
    // No loading indicator is shown here. Failures are logged or printed and shown to the user as
    // a toast.
    HttpHelper.getApiService()
        .sayHiByGuardian(ReqParamUtil.getPeacefulGreetingParam(5, mPeacefulModel))
        .compose(RxTransformers.applySchedulers())
        .subscribe(
            response -> {
              if (!response.success()) {
                showToast(getString(R.string.send_fail));
                Logger.error(TAG, "set auto remind failed " + response.getErrorMsg());
              } else {
                EventBus.getDefault().post(new RefreshPeopleList());
              }

            }, throwable -> {
              showToast(getString(R.string.send_fail));
              throwable.printStackTrace();
            });
  }
}
