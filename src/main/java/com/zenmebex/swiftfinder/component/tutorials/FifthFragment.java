/*
 * Supplies the final tutorial page that TutorialActivity adds when offline mode is off, with a
 * view built only from the fragment_fifth layout.
 */
package com.zenmebex.swiftfinder.component.tutorials;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;

public class FifthFragment extends BaseFragment {
	
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// False leaves attaching to the fragment manager; true would return the container itself.
		return inflater.inflate(R.layout.fragment_fifth, container, false);
		
	}
}
