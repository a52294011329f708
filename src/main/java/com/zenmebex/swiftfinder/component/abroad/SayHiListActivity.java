/*
 * Lets the user pick people from PeopleHelper's care-for-me list and sends each selected person a
 * greeting tied to the incident id that open passes in, all in one request. initTitle builds the
 * nav bar and sets chooseAll, and initView creates the adapter. initData then fills the adapter
 * with every person pre-selected, so it relies on mAdapter already existing. The selection flag
 * lives on the PeopleModel objects in the list PeopleHelper returned, so the toggle-all action,
 * row taps, the button state and the send loop all read and write those same objects.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.model.PeacefulGreetingModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;
import com.zenmebex.swiftfinder.view.NavBarView;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

public class SayHiListActivity extends MyBaseActivity {
  private static final String TAG = "SayHiListActivity";
  private NavBarView builder;
  /**
   * Incident id read from the "shooting_id" extra; it is stamped as the security incident on every
   * outgoing greeting.
   */
  private String shootingId;
  private MyAdapter mAdapter;
  private List<PeopleModel> peopleCareForMeList;
  /**
   * True while the nav bar offers "cancel all". It starts true because initData selects everyone;
   * row taps do not change it.
   */
  private boolean chooseAll;
  @BindView(R.id.rv_people)
  RecyclerView rvPeople;
  @BindView(R.id.btn_say_hi)
  Button btnSayHi;

  @Override
  protected int getContentView() {
    return R.layout.activity_say_hi;
  }

  /**
   * Stores id under "shooting_id", the same key initData reads back.
   */
  public static void open(Context ctx, String id) {

    Intent intent = new Intent(ctx, SayHiListActivity.class);
    intent.putExtra("shooting_id", id);
    ctx.startActivity(intent);
  }

  @Override
  protected void initData() {
    shootingId = getIntent().getStringExtra("shooting_id");

    // Every person starts selected, so a non-empty list enables the send button at once; with an
    // empty list checkButton leaves the button unclickable.
    peopleCareForMeList = PeopleHelper.getInstance().getPeopleCareForMeList();
    for (PeopleModel m : peopleCareForMeList) {
      m.setChooseToSayHi(true);
    }
    mAdapter.setNewData(peopleCareForMeList);
    checkButton();
  }

  @Override
  protected void initTitle() {
    chooseAll = true;
    UserProfile userprf = DataModel.getInstance().getUserHelper().getUserInfo();
    String avatar =
        TextUtils.isEmpty(userprf.getAvatar()) ? userprf.getUserIconUrl() : userprf.getAvatar();
    String title =
        TextUtils.isEmpty(userprf.getAlias()) ? userprf.getUserName() : userprf.getAlias();
    builder = new NavBarView.Builder(this)
                  .setImageUrl(avatar)
                  .setTitle(title)
                  .setSecondaryText(getString(R.string.cancel_all))
                  .setSecondaryClickListener(v -> {
                    chooseState();
                  })
                  .create();
  }

  @Override
  protected void initView() {
    initAdapter();
  }

  /**
   * Flips between all-selected and none-selected. With chooseAll true it clears every flag and
   * relabels to "choose all", otherwise it does the reverse; then the whole list is redrawn and
   * the button re-evaluated.
   */
  private void chooseState() {
    if (chooseAll) {
      chooseAll = false;
      builder.setSecondaryText(getString(R.string.choose_all));
      for (PeopleModel m : peopleCareForMeList) {
        m.setChooseToSayHi(false);
      }
    } else {
      chooseAll = true;
      builder.setSecondaryText(getString(R.string.cancel_all));
      for (PeopleModel m : peopleCareForMeList) {
        m.setChooseToSayHi(true);
      }
    }
    mAdapter.notifyDataSetChanged();
    checkButton();
  }

  /**
   * Makes the send button clickable if at least one person is selected, stopping at the first hit.
   * Example: flags [false, true, false] give true at the second item; all false or an empty list
   * give false.
   */
  private void checkButton() {
    boolean clickable = false;
    for (PeopleModel m : peopleCareForMeList) {
      if (m.isChooseToSayHi()) {
        clickable = true;
        break;
      }
    }
    btnSayHi.setClickable(clickable);
  }

  private void initAdapter() {
    rvPeople.setLayoutManager(new LinearLayoutManager(getContext()));
    rvPeople.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
    // Starts with an empty list; initData swaps in the real list through setNewData.
    mAdapter = new MyAdapter(R.layout.item_say_hi, new ArrayList<>());
    mAdapter.bindToRecyclerView(rvPeople);
    // Toggles the tapped person's flag. position indexes peopleCareForMeList, which is also the
    // adapter's data, so the row and the flag stay in step.
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      boolean chooseSayHi = peopleCareForMeList.get(position).isChooseToSayHi();
      peopleCareForMeList.get(position).setChooseToSayHi(!chooseSayHi);
      mAdapter.notifyDataSetChanged();
      checkButton();
    });
  }

  /**
   * Builds one greeting per selected person. It reuses the person's existing PeacefulGreetingModel
   * when there is one and stamps it with that person's id as guardian, the owner's user id as
   * care-for id, and the incident id.
   */
  @OnClick(R.id.btn_say_hi)
  public void onSayHiClick() {
    showLoading();
    List<PeacefulGreetingModel> msgs = new ArrayList<>();
    for (PeopleModel m : peopleCareForMeList) {
      if (!m.isChooseToSayHi()) {
        continue;
      }
      PeacefulGreetingModel msg = m.getPeacefulGreeting();
      if (msg == null) {
        msg = new PeacefulGreetingModel();
      }
      msg.setGuardianId(m.getId());
      msg.setCareForId(DataModel.getInstance().getUserHelper().getOwnerUserId());
      msg.setSecurityIncident(shootingId);
      msgs.add(msg);
    }

    // On success the stored SOS model is cleared, RefreshPeopleList listeners are told to reload,
    // and the screen closes. A failed response or an error only hides loading and shows a toast,
    // leaving the selections in place for another try.
    HttpHelper.getApiService()
        .sayHiAll(ReqParamUtil.getSayHiAll(msgs))
        .compose(RxTransformers.applySchedulers())
        .subscribe(resp -> {
          hideLoading();
          if (resp.success()) {
            PeopleHelper.getInstance().setSosModel(null);
            EventBus.getDefault().post(new RefreshPeopleList());
            showToast(getString(R.string.send_say_hi));
            finish();
          } else {
            showToast(getString(R.string.something_went_wrong));
            Logger.error(TAG, "say hi all erro " + resp.getErrorMsg());
          }
        }, throwable -> {
          hideLoading();
          showToast(getString(R.string.something_went_wrong));
          throwable.printStackTrace();
        });
  }

  /**
   * Binds each row: the check icon follows the selection flag, the label shows the alias or the
   * name when the alias is empty, and Glide loads the avatar with a default image shown until it
   * arrives.
   */
  public class MyAdapter extends BaseQuickAdapter<PeopleModel, BaseViewHolder> {
    public MyAdapter(int layoutResId, List data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleModel item) {
      helper.setImageResource(R.id.iv_check, item.isChooseToSayHi() ? R.drawable.ic_check_on
                                                                    : R.drawable.ic_check_off);
      helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getAlias()) ? item.getName()
                                                                      : item.getAlias());
      Glide.with(SayHiListActivity.this.getContext())
          .load(item.getAvatar())
          .placeholder(R.drawable.ic_default_user)
          .into((ImageView) helper.getView(R.id.iv_people));
    }
  }
}
