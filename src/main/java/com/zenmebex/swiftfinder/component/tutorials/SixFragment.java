package com.zenmebex.swiftfinder.component.tutorials;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;

/**
 * Last tutorial page in offline mode, where TutorialActivity hides Next and Get started: its
 * button leaves the tour the way Get started does and opens the phone's Wi-Fi settings on top.
 */
public class SixFragment extends BaseFragment {
	Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_six, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@OnClick(R.id.tv_goto_wifi)
	public void onViewClicked() {
		if (getActivity() instanceof TutorialActivity) {
			((TutorialActivity) getActivity()).onGetStartClick();
		}
		startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
}
