/*
 * Shows neighbourhood data in a chart for a location passed in the fragment arguments.
 * onCreateView finds the chart and reads the "object_location" argument. Each onResume then asks
 * the API service for the data while the host activity shows its loading indicator. A successful
 * response is stored and handed to the chart; a failed response or an error shows a network error
 * toast. The host must be a MyBaseActivity, because onAttach casts to it and loading and toasts go
 * through it.
 */
package com.zenmebex.swiftfinder.component.map;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.response.NeighbourhoodResponse;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;
import com.zenmebex.swiftfinder.event.MapEvent;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaftyDataFragment extends BaseFragment implements EventBusSubscriber {
    private ConstraintLayout rlRoot;

    private NhChartView nhChartView;

    /**
     * Set in onAttach; the cast throws ClassCastException when the host activity is not a
     * MyBaseActivity.
     */
    private MyBaseActivity hostActivty;

    /**
     * Read once during view creation; getParcelable gives null when the argument is absent, and
     * that null is passed on to the request parameters unchanged.
     */
    private Location objectLocation;

    private NeighbourhoodModel neighbourhoodModel;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        hostActivty = (MyBaseActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests on every resume, so returning to the fragment fetches the data again;
        // onCreateView has run before this, so objectLocation is already read.
        reqSaftyData("");
    }

    private void initData() {
        objectLocation = getArguments().getParcelable("object_location");
    }

    private void reqSaftyData(String city_code) {
        // Both callbacks call hideLoading, so the indicator is cleared on success, on a failed
        // response and on an error.
        hostActivty.showLoading();
        HttpHelper.getApiService().getNeighbourhoodByCode(PlaceReqParamUtil.getNhParam(city_code, objectLocation))
                .compose(RxTransformers.applySchedulers())
                .subscribe(
                        (NeighbourhoodResponse response) -> {
                            hostActivty.hideLoading();
                            // The chart is made visible before the success check, so it is shown
                            // in both branches; on failure it receives no new data.
                            nhChartView.setVisibility(View.VISIBLE);
                            if (response.success()) {
                                // The last successful model is kept in a field and then handed to
                                // the chart.
                                neighbourhoodModel = response.getNeighbourhood();
                                nhChartView.setNhChartData(neighbourhoodModel);
                            } else {
                                ToastUtil.show(hostActivty, R.string.network_connect_error);

                            }
                        },
                        throwable -> {
                            hostActivty.hideLoading();
                            ToastUtil.show(hostActivty, R.string.network_connect_error);
                        });
    }

    private void initView(View view) {
        nhChartView = view.findViewById(R.id.nh_chart_view);
        rlRoot = view.findViewById(R.id.rl_root);
        // Called once when the view is built, so the chart's close control stays hidden for as
        // long as this fragment shows it.
        nhChartView.setCloseViewGone();
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_safty_data, container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
    }
}
