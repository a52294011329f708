/*
 * Lists six issue texts taken from string resources. Tapping one posts a ChoiceEvent of type
 * CHOICE_ISSUE with that text and finishes the host activity.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class ChoiceIssueFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView listView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choice_issue, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind so that listView is already assigned.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; listView is cleared after this.
        unbinder.unbind();
    }

    private void initView() {
        // The adapter shows this array in order, so a tapped row's position indexes straight into
        // it, e.g. row 2 posts help_issue_3.
        String[] data = new String[]{getString(R.string.help_issue_1), getString(R.string.help_issue_2), getString(R.string.help_issue_3),
                getString(R.string.help_issue_4), getString(R.string.help_issue_5), getString(R.string.help_device_8)};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, data);
        listView.setAdapter(arrayAdapter);
        // The lambda captures data, so the posted text is the same string the row shows.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            EventBus.getDefault().post(new ChoiceEvent(ChoiceEvent.CHOICE_ISSUE, data[position]));
            // Finishes the picker activity after a single choice.
            getActivity().finish();
        });
    }
}
