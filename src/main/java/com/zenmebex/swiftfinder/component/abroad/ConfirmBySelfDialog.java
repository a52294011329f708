/*
 * Asks the user to confirm something about a person passed in the arguments. It shows the avatar
 * and a body text built from the person's classify and alias. Cancel only dismisses; ok dismisses
 * and then notifies the listener set through setOnOkClick. The views are bound in onCreateView
 * before initView fills them, and they are released in onDestroyView.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConfirmBySelfDialog extends DialogFragment {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    Unbinder unbinder;

    /**
     * Optional; it lives only on this instance and is not stored in the arguments, so a fragment
     * re-created from saved state has no listener until it is set again.
     */
    private OnOkClick mListener;

    /**
     * Reads the person stored by newInstance. The body takes three arguments: the classify text
     * with the his string as fallback, the type label (not the alternate one CareforDialog uses),
     * and the alias.
     */
    private void initView() {
        Bundle bundle = getArguments();
        PeopleModel peopleModel = bundle.getParcelable("people_model");
        ProfileImageLoader.loadAvatar(getContext(), ivAvatar, peopleModel);
        tvBody.setText(getString(R.string.dialog_tip_need_confirm_by_self_content,
                FinderUtils.getTextIfValid(getContext(), peopleModel.getClassify(),
                        getString(R.string.his)),
                FinderUtils.getTypeLabel(getContext(), peopleModel.getClassify()),
                peopleModel.getAlias()));
    }

    /**
     * Keeps the person in the arguments so initView can read it back after re-creation.
     */
    public static ConfirmBySelfDialog newInstance(PeopleModel peopleModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("people_model", peopleModel);
        ConfirmBySelfDialog fragment = new ConfirmBySelfDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_need_to_confirm_by_self, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow the bind, since it writes to the bound views.
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and both click listeners; a second call would throw.
        unbinder.unbind();
    }

    /**
     * Dismisses first, then calls the listener set through setOnOkClick, if one is set.
     */
    @OnClick(R.id.tv_ok)
    public void onOkClick() {
        dismiss();
        if (mListener != null) {
            mListener.onOkClick();
        }
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        mListener = onOkClick;
    }

    public interface OnOkClick {
        void onOkClick();
    }
}
