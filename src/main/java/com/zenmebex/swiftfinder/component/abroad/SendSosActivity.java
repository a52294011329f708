/*
 * Counts down before raising an SOS and sends it automatically when the count runs out, unless the
 * user cancels or sends first. initView creates the SOS map. initData shows avatars of the people
 * whose permission allows receiving location on SOS, then schedules the countdown to start one
 * second later. onTvSosSendClicked is the one send path for both the button and the timer's
 * finish, and it stops the countdown first so the timer cannot fire it again. The screen closes on
 * cancel or when a SosSuccessEvent arrives.
 */
package com.zenmebex.swiftfinder.component.abroad;

import event.SosSuccessEvent;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.map.SosMap;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.map.map.SosMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.SpreadView;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

public class SendSosActivity extends MyBaseActivity implements EventBusSubscriber {

  private static final String TAG = "SendSosActivity";
  @BindView(R.id.mWaveView)
  SpreadView mWaveView;
  @BindView(R.id.rv_people)
  RecyclerView rvPeople;
  @BindView(R.id.tv_count)
  TextView tvCount;
  /**
   * Built in initView; the send path reads the current location from it.
   */
  private SosMap sosMap;

  @Override
  protected int getContentView() {
    return R.layout.activity_send_sos;
  }

  @Override
  protected void initTitle() {}

  public static void open(Context context) {
    context.startActivity(new Intent(context, SendSosActivity.class));
  }

  @Override
  protected void initData() {
    List<PeopleModel> peopleCareForMeList = PeopleHelper.getInstance().getPeopleCareForMeList();
    List<PeopleModel> peoples = new ArrayList<>();
    for (PeopleModel m : peopleCareForMeList) {
      // Keeps only people whose permission allows sending location on SOS; everyone else is left
      // off the avatar strip.
      PeoplePermissionModel.PermissionModel permission = PeoplePermissionModel.getPermission(m.getPermission());

      if (permission.isSendLocationWhenSOS()) {
        peoples.add(m);
      }
    }
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvPeople.setLayoutManager(linearLayoutManager);
    CareForMeAdapter adapter = new CareForMeAdapter(R.layout.item_care_for_me, peoples);
    adapter.bindToRecyclerView(rvPeople);
    // The timer is created inside this runnable, so nothing counts until one second after
    // initData. Stopping the countdown therefore needs both removing this runnable and cancelling
    // the timer.
    startCountDown = () -> {
      // Ten seconds with one-second ticks. Each tick lowers count and shows it, clamped so the
      // label never reads below 0; for example, count 10 shows 9 on the first tick.
      countDownTimer = new CountDownTimer(10 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          count--;
          tvCount.setText(String.valueOf(count < 0 ? 0 : count));
        }

        @Override
        public void onFinish() {
          // When the timer expires the SOS is sent with no user action.
          onTvSosSendClicked();
        }
      };
      countDownTimer.start();
    };
    tvCount.postDelayed(startCountDown, 1000);
  }

  @Override
  protected void initView() {
    sosMap = new SosMapImpl(this, R.id.map_sos_send);
  }

  private Runnable startCountDown;
  private CountDownTimer countDownTimer;
  /**
   * Seconds left as shown on screen. It starts at 10 to match the timer length and changes only in
   * onTick.
   */
  private int count = 10;

  @Override
  protected void onDestroy() {
    // Cancelling here stops a pending or expiring timer from sending after the screen is gone.
    tvCount.removeCallbacks(startCountDown);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * Closes the screen once another part of the app reports that the SOS was sent.
   */
  @Subscribe
  public void onSendSosSuccessEvent(SosSuccessEvent successEvent) {
    finish();
  }

  @OnClick(R.id.tv_sos_cancel)
  public void onTvSosCancelClicked() {
    finish();
  }

  private class CareForMeAdapter extends BaseQuickAdapter<PeopleModel, BaseViewHolder> {

    CareForMeAdapter(int layoutResId, @Nullable List<PeopleModel> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleModel item) {
      Glide.with(SendSosActivity.this)
          .load(item.getAvatar())
          .placeholder(R.drawable.ic_default_user)
          .into((ImageView) helper.getView(R.id.iv_avatar));
    }
  }

  @OnClick(R.id.tv_sos_send)
  public void onTvSosSendClicked() {
    // Stops the delayed start and the running timer first, so a manual send is not followed by a
    // second one when the timer would have finished.
    tvCount.removeCallbacks(startCountDown);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    showLoading();

    // The location is captured once and used for both the request and the map shown on success.
    Location location = sosMap.getCurrentLocation();
    addSubscription(HttpHelper.getApiService()
                        .sosUpdate(SosReqParamUtil.sendSosParam(1, location))
                        .compose(RxTransformers.applySchedulers())
                        .subscribe(response -> {
                          hideLoading();
                          // On success the returned SOS is stored in PeopleHelper for other
                          // screens to read. Failures only toast and log, and the countdown is not
                          // restarted.
                          if (response.success()) {
                            PeopleHelper.getInstance().setSosModel(response.getSos());
                            showSosMap(location, response.getSos());
                          } else {
                            showToast(getString(R.string.something_went_wrong));
                            Logger.error(TAG, "send sos " + response.getErrorMsg());
                          }
                        }, throwable -> {
                          hideLoading();
                          showToast(getString(R.string.something_went_wrong));
                          Logger.errorWithStack(TAG, throwable);
                        }));
  }
}
