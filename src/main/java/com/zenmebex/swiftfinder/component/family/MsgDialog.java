/*
 * Dialog that shows one message in a PlaceMsgView and dismisses itself when that view's close
 * action fires. The message travels as a Parcelable argument under the key "msg_model", so
 * instances must come from newInstance. initView reads it back after ButterKnife has bound
 * placeView in onCreateView, and onDestroyView unbinds.
 */
package com.zenmebex.swiftfinder.component.family;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.swiftfinder.R;

public class MsgDialog extends DialogFragment {

    @BindView(R.id.place_view)
    PlaceMsgView placeView;
    Unbinder unbinder;

    private void initView() {
        Bundle bundle = getArguments();
        // getArguments is null if the dialog was built without newInstance, and this line would
        // then throw.
        MsgModel msgModel = bundle.getParcelable("msg_model");
        placeView.showMsg(msgModel);
        placeView.setOncloseListener(() -> dismiss());
    }

    public static MsgDialog newInstance(MsgModel msgModel) {
        Bundle args = new Bundle();
        args.putParcelable("msg_model", msgModel);
        MsgDialog fragment = new MsgDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog window is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = inflater.inflate(R.layout.dialog_msg, container, false);
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
