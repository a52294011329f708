/*
 * Shows a dialog that renders a sent SOS and a location in a PlaceMsgView, and announces its
 * dismissal with an SosSuccessEvent. newInstance stores both values as parcelable arguments.
 * onCreateView inflates the layout, binds views and calls initView, which reads the arguments back
 * and hands them to the view. The dialog must come from newInstance, because initView reads
 * getArguments() without a null check.
 */
package com.zenmebex.swiftfinder.component.family;

import com.zenmebex.swiftfinder.R;

import event.SosSuccessEvent;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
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

import com.zenmebex.base_model.bean.SosModel;

import org.greenrobot.eventbus.EventBus;

public class SendSosDialog extends DialogFragment {

    @BindView(R.id.place_view)
    PlaceMsgView placeView;
    Unbinder unbinder;

    private void initView() {
        Location location = getArguments().getParcelable("location");
        SosModel sosModel = getArguments().getParcelable("sos");
        placeView.showSendSos(location, sosModel);
        // The close icon in the place view dismisses the dialog, which then posts the event in
        // onDismiss.
        placeView.setOncloseListener(this::dismiss);
    }

    public static SendSosDialog newInstance(Location location, SosModel sosModel) {
        Bundle args = new Bundle();
        args.putParcelable("location", location);
        args.putParcelable("sos", sosModel);
        SendSosDialog sendSosDialog = new SendSosDialog();
        sendSosDialog.setArguments(args);
        return sendSosDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置样式
        setStyle(DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Material_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout's own shape shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_msg, container, false);

        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal, whether it comes from the close icon or from another path.
        EventBus.getDefault().post(new SosSuccessEvent());
    }
}
