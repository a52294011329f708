/*
 * Shows the fixed device options. Tapping one posts a ChoiceEvent of type CHOICE_DEVICE carrying
 * that row's label text, then finishes the host activity so the user returns to the screen that
 * handles the event.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class ChoiceDeviceFragment extends BaseFragment {
    @BindView(R.id.ll_smart_tag)
    LinearLayout llSmartTag;
    @BindView(R.id.ll_car_charger)
    LinearLayout llCarCharger;
    @BindView(R.id.tv_smart_car_charger)
    TextView tvSmartCarCharger;
    @BindView(R.id.tv_smart_tag)
    TextView tvSmartTag;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choice_device, container, false);
        // The bindings are kept in unbinder and released in onDestroyView, so the view fields are
        // usable only between these two callbacks.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ll_smart_tag)
    public void onSmartTagClick() {
        // The label shown on screen is the value sent, so the posted device name follows the
        // displayed string.
        EventBus.getDefault().post(new ChoiceEvent(ChoiceEvent.CHOICE_DEVICE, tvSmartTag.getText().toString()));
        // Finishing the whole activity ends the picker after a single choice.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_car_charger)
    public void onCarChargerClick() {
        EventBus.getDefault().post(new ChoiceEvent(ChoiceEvent.CHOICE_DEVICE, tvSmartCarCharger.getText().toString()));
        getActivity().finish();
    }
}
