/*
 * Shows a web page whose address comes from the fragment arguments, in a panel with a back button
 * and a button that switches between stop and refresh, and turns touches on the panel root into
 * map events. onCreateView finds the views and wires listeners in initView before initData loads
 * the address, because loading needs detailView to be found first. Page callbacks from
 * NcovDetailView switch the refresh button between stop while a page loads and reload when it
 * finishes. A CovidDetailUpdateEvent, delivered on the main thread, loads a new address into the
 * same view.
 */
package com.zenmebex.swiftfinder.component.map;

import event.CovidDetailUpdateEvent;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.ncov.NcovDetailView;
import com.zenmebex.swiftfinder.event.MapEvent;
import com.zenmebex.swiftfinder.event.MapEventPayload;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CovidDataFragment extends BaseFragment implements EventBusSubscriber {
    private ConstraintLayout rlRoot;

    private NcovDetailView detailView;

    private ImageView ivBack;
    private ImageView ivRefresh;

    private MainActivity hostActivty;

    /**
     * Address from the arguments; each page start is compared with it to decide whether the back
     * button is enabled.
     */
    private String covidUrl;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        hostActivty = (MainActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        // The fragment must be created with arguments that carry the "covid_url" key.
        covidUrl = getArguments().getString("covid_url");
        detailView.loadUrl(covidUrl);
    }


    private void initView(View view) {
        rlRoot = view.findViewById(R.id.rl_root);
        detailView = view.findViewById(R.id.detail_view);
        ivBack = view.findViewById(R.id.iv_back);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        detailView.setOnWebViewScrollListener(new NcovDetailView.OnWebViewScrollListener() {
            @Override
            public void onWebViewScrollListener(int scrollY) {

            }

            @Override
            public void onPageStartedAction(String url) {
                // While a page loads, the button shows a delete icon and stops loading; onFinish
                // puts back the reload icon and action.
                ivRefresh.setImageResource(R.drawable.ic_delete_circle);
                ivRefresh.setOnClickListener(v -> detailView.stopLoading());
                // A start on the original address, such as the first load, dims back to 0.3 alpha
                // and makes it unclickable; any other address makes it clickable at full alpha.
                if (TextUtils.equals(covidUrl, url)) {
                    ivBack.setClickable(false);
                    ivBack.setAlpha(0.3f);
                } else {
                    ivBack.setClickable(true);
                    ivBack.setAlpha(1f);
                }
            }

            @Override
            public void onFinish(boolean canBack) {
                ivBack.setAlpha(canBack ? 0.3f : 1f);
                ivRefresh.setImageResource(R.drawable.ic_reload);
                ivRefresh.setOnClickListener(v -> detailView.refresh());
            }
        });
        ivBack.setOnClickListener(v -> detailView.goBack());
        // Forwards drag position and release of the panel to the map
        rlRoot.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_MOVE:
                    // Each move posts the touch y in the root's coordinates, truncated to int, so
                    // 123.7 is sent as 123.
                    EventBus.getDefault().post(new MapEventPayload("", MapEvent.EventType.COVID_DETAIL, (int) (event.getY())));

                    break;
                case MotionEvent.ACTION_UP:
                    EventBus.getDefault().post(new MapEventPayload("",MapEvent.EventType.COVID_DETAIL,true));
                    break;
            }
            // Returning true for every action, DOWN included, consumes the gesture, so the later
            // MOVE and UP events keep reaching this listener.
            return true;
        });
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_covid_data, container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCovidDetailUpdateEvent(CovidDetailUpdateEvent covidEvent) {
        // Only the web view changes; covidUrl keeps the first address, so the back-button check
        // still compares page starts with that address.
        detailView.loadUrl(covidEvent.getUrl());
    }
}
