/*
 * Shows one person the user cares for: an avatar, plus a sentence built from that person's
 * classify value, type label and alias. The person comes from the "people" extra or, without it,
 * the first entry of the shared cared-for list. The title bar offers inviting a third party
 * through the add-people screen. The refresh button reloads both people lists, stores them in
 * PeopleHelper, and opens the location permission screen as soon as any cared-for person can have
 * details shown. The screen closes when an ActiveVipEvent is delivered to it.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.LocationPermissionActivity;
import com.zenmebex.swiftfinder.component.family.AddPeopleActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

public class HaveCareForActivity extends MyBaseActivity {
    private static final String TAG = "HaveCareForActivity";
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_have_carefor)
    TextView tvHaveCarefor;

    public static void open(Context context) {
        Intent intent = new Intent(context, HaveCareForActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_have_care_for;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // A person passed through open(context, people) takes priority; otherwise the first
        // cared-for person is used.
        PeopleModel peopleModel = getIntent().getParcelableExtra("people");
        if (peopleModel == null) {
            List<PeopleModel> peopleList = PeopleHelper.getInstance().getPeopleICareForList();
            // With no extra and an empty list, the avatar and the text keep whatever the layout
            // defines.
            if (peopleList.size() > 0) {
                peopleModel = peopleList.get(0);
                Glide.with(this)
                        .load(peopleModel.getAvatar())
                        .placeholder(R.drawable.ic_default_avatar)
                        .into(ivAvatar);
                // have_care_for takes three arguments in this order: the classify text, with the
                // not-set label as getTextIfValid's fallback; the type label for the same classify
                // value; and the alias.
                tvHaveCarefor.setText(getString(R.string.have_care_for,
                        FinderUtils.getTextIfValid(this, peopleModel.getClassify(), getString(R.string.not_set)),
                        FinderUtils.getTypeLabel(this, peopleModel.getClassify()), peopleModel.getAlias()));
            }
        } else {
            Glide.with(this)
                    .load(peopleModel.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(ivAvatar);
            tvHaveCarefor.setText(getString(R.string.have_care_for,
                    FinderUtils.getTextIfValid(this, peopleModel.getClassify(), getString(R.string.not_set)),
                    FinderUtils.getTypeLabel(this, peopleModel.getClassify()), peopleModel.getAlias()));
        }
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setRightText(getString(R.string.invite_third_party))
                .setRightClickListener(v -> AddPeopleActivity.open(this, 0))
                .create();
    }

    @OnClick(R.id.iv_refresh)
    public void onRefreshClick() {
        showLoading();
        HttpHelper.getApiService()
                .getListPeoples(PeopleReqParamUtil.getListPeoples())
                .compose(RxTransformers.applySchedulers())
                .subscribe(listPeoplesResponse -> {
                    hideLoading();
                    if (listPeoplesResponse.success()) {
                        // The lists are saved first and the cared-for list is then read back from
                        // the helper, so the check below runs on the just-loaded data.
                        PeopleHelper.getInstance()
                                .savePeoples(listPeoplesResponse.getCareforList(),
                                        listPeoplesResponse.getGuardianList());
                        List<PeopleModel> peopleList = PeopleHelper.getInstance().getPeopleICareForList();
                        for (PeopleModel peopleModel : peopleList) {
                            // The first person whose detail can be shown opens the location
                            // permission step and ends the callback. If none qualify, the refresh
                            // only hides the loading indicator.
                            if (PeopleHelper.getInstance().canShowDetail(peopleModel)) {
                                LocationPermissionActivity.open(HaveCareForActivity.this);
                                return;
                            }
                        }
                    } else {
                        Logger.error(TAG, "get people failed " + listPeoplesResponse.getErrorMsg());
                    }
                }, e -> {
                    // A request error hides loading and logs; the user sees no message.
                    hideLoading();
                    e.printStackTrace();
                    Logger.error(TAG, "get people exception " + e.toString());
                });
    }

    @Subscribe
    public void onActiveVipEvent(ActiveVipEvent event) {
        finish();
    }

    /**
     * Opens the screen for a specific person, passed as the Parcelable "people" extra that
     * initData checks first.
     */
    public static void open(Context context, PeopleModel people) {
        Intent intent = new Intent(context, HaveCareForActivity.class);
        intent.putExtra("people", people);
        context.startActivity(intent);
    }
}
