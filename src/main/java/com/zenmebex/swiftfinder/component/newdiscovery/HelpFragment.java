/*
 * Shows device-specific help steps and two recovery actions: turning Bluetooth on and restarting
 * the BLE client. newInstance stores the device type in the arguments, and initView reads it to
 * swap the images and text of the first two steps for types 1 to 4. A restart releases the BLE
 * client, and a handler then waits ten seconds before showing the try-again button if Bluetooth is
 * still off. isRestartingBle blocks overlapping restarts during that wait, and both the flag and
 * any pending callbacks are cleared when the view is destroyed.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.base_ble.utils.BluetoothUtils;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.util.Analytics;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpFragment extends BaseFragment {

    private static final String TAG = "HelpFragment";
    private static final String TYPE = "device_type";
    /**
     * True only between a restart click and its delayed check; it stops the client being released
     * again while a check is pending.
     */
    private boolean isRestartingBle = false;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    Unbinder unbinder;
    @BindView(R.id.iv_1)
    CircleImageView imageView;
    @BindView(R.id.tv_1)
    TextView textView;
    @BindView(R.id.iv_2)
    CircleImageView imageView1;
    @BindView(R.id.tv_2)
    TextView textView1;
    @BindView(R.id.iv_3)
    CircleImageView imageView2;
    @BindView(R.id.tv_3)
    TextView textView2;
    /**
     * Takes the looper of the thread that constructs the fragment; the delayed restart check runs
     * there.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // Binding must happen before initView, which writes to the bound image and text views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The arguments are set only by newInstance; a fragment created any other way gets null
        // here and crashes. Types other than 1 to 4, including the default 0, keep the layout's
        // own images and texts, and the third step is never changed.
        int type = getArguments().getInt(TYPE, 0);
        if (type == 1) {
            imageView.setImageResource(R.drawable.img_onthewayto_airtag_step1);
            imageView1.setImageResource(R.drawable.img_discover_airtag_step3);
            textView.setText(R.string.route_helps_the_found_device_which_will_make_it_ring_so_you_can_find_it);
            textView1.setText(R.string.if_you_are_in_a_bluetooth_connection_range_use_the_precise_finding_to_guide_you_effectively_the_shortest_path_to_find_the_device);
        } else if (type == 2) {
            imageView.setImageResource(R.drawable.img_onthewayto_huawei_tag_step1);
            imageView1.setImageResource(R.drawable.img_discover_tag);
            textView.setText(R.string.tap_the_button_connect_the_device_on_the_app_will_show_route_equivalent_with_the_searched_devices_this_path_helps_the_found_device_which_will_make_it_ring_so_you_can_find_it);
            textView1.setText(R.string.if_you_are_in_a_bluetooth_connection_range_use_the_precise_finding_to_guide_you_effectively_the_shortest_path_to_find_the_device);
        } else if (type == 3) {
            imageView.setImageResource(R.drawable.img_onthewayto_samsung_routing_step1);
            imageView1.setImageResource(R.drawable.img_discover_samsungtag);
            textView.setText(R.string.slowly_tap_the_button_on_the_samsung_smarttag_a_few_times_so_your_seekpro_app_can_show_the_route_to_the_found_device_this_path_helps_the_found_device_which_will_make_it_ring_so_you_can_find_it);
            textView1.setText(R.string.if_you_are_in_a_bluetooth_connection_range_use_the_precise_finding_to_guide_you_effectively_the_shortest_path_to_find_the_device);
        } else if (type == 4) {
            imageView.setImageResource(R.drawable.img_onthewayto_tile_step2);
            imageView1.setImageResource(R.drawable.img_flow_02);
            textView.setText(R.string.the_tile_mate_app_will_now_open_up_select_the_tile_near_you_and_press_the_button_on_the_tile);
            textView1.setText(R.string.once_this_is_done_the_tile_mate_app_will_pair_with_your_seekpro_and_you_will_be_able_to_use_your_seekpro_app_to_find_out_which_direction_to_go);
        }
    }

    public static HelpFragment newInstance(int deviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, deviceType);
        HelpFragment helpFragment = new HelpFragment();
        helpFragment.setArguments(bundle);
        return helpFragment;
    }

    @OnClick(R.id.tv_try_again)
    public void tryAgain() {
        Analytics.trackEventWithSuffix("click_status", "HelpFragment", "tryAgain");
        BluetoothUtils.enableBluetooth(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping pending callbacks stops the delayed check from touching tvTryAgain after unbind
        // clears it. Resetting the flag lets a recreated view start a restart again.
        handler.removeCallbacksAndMessages(null);
        isRestartingBle = false;
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.iv_restart_ble)
    public void onRestartBleClicked() {
        Analytics.trackEventWithSuffix("click_status", "HelpFragment", "restartScan");
        // A second tap during the wait only repeats the scanning toast, so releaseClient runs at
        // most once per ten-second window.
        if (isRestartingBle) {
            showToast(getString(R.string.scanning));
        } else {
            isRestartingBle = true;
            showToast(getString(R.string.scanning));
            BLEManager.Companion.getInstance().releaseClient();
            // Runs 10 * 1000 = 10,000 ms later. It clears the flag whether or not Bluetooth came
            // back, and it only ever shows tvTryAgain, never hides it.
            handler.postDelayed(() -> {
                isRestartingBle = false;
                if (!BLEManager.Companion.getInstance().isBluetoothOpened()) {
                    tvTryAgain.setVisibility(View.VISIBLE);
                }
            }, 10 * 1000);
        }
    }
}
