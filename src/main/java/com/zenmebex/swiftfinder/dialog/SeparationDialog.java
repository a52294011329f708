/*
 * Shows a dialog listing three separation distances (near, mid and far) for an object,
 * highlighting the current choice, with an optional mute switch. newInstance stores the leash
 * code, mute flag and object id in the arguments and puts the callback in a static field. initView
 * turns the leash code into the selected row. A tap maps the row back to a leash code, text and
 * icon, reports them to the callback and dismisses. Any dismissal clears the mute time when the
 * switch is off.
 */
package com.zenmebex.swiftfinder.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.model.DistanceModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SeparationDialog extends DialogFragment implements AdapterView.OnItemClickListener {

    private static final String           OBJECT_ID_KEY       = "object_id";
    private static final String           TAG_MUTE_STATUS_KEY = "tag_mute_status";
    private static final String           LEASH_CODE_KEY      = "leash_code";
    /**
     * Shared by all instances: each newInstance call replaces it and onDetach clears it, so only
     * the callback from the latest newInstance is held.
     */
    private static       OnDistanceSelectListener listener;
    private              ListView         listView;
    private              SwitchCompat     muteSwitch;
    private              RelativeLayout   muteLayout;
    private              int              leashCode;
    private              boolean          muteStatus;
    /**
     * Row labels in display order (0 near, 1 mid, 2 far), read from application resources when the
     * instance is created.
     */
    private              String distanceOptions[] = new String[]{SFApplication.getInstance()
            .getString(R.string.paired_near),
            SFApplication.getInstance()
                    .getString(R.string.paired_Mid),
            SFApplication.getInstance()
                    .getString(R.string.paired_far),};
    private              String           objectId;

    public static SeparationDialog newInstance(int leashCode, boolean muteStatus, String objectId,
                                             OnDistanceSelectListener l) {
        listener = l;
        Bundle         bundle         = new Bundle();
        SeparationDialog dialogFragment = new SeparationDialog();
        bundle.putInt(LEASH_CODE_KEY, leashCode);
        bundle.putBoolean(TAG_MUTE_STATUS_KEY, muteStatus);
        bundle.putString(OBJECT_ID_KEY, objectId);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    private void initView(View view) {
        listView = view.findViewById(R.id.lv_separation_alert);
        muteSwitch = view.findViewById(R.id.switch_mute);
        muteLayout = view.findViewById(R.id.rl_mute);
        // A missing code defaults to 0, which selects the far row.
        leashCode = getArguments().getInt(LEASH_CODE_KEY, 0);
        muteStatus = getArguments().getBoolean(TAG_MUTE_STATUS_KEY);
        objectId = getArguments().getString(OBJECT_ID_KEY);
        muteLayout.setVisibility(muteStatus ? View.VISIBLE : View.GONE);
        muteSwitch.setChecked(muteStatus);
        List<DistanceModel> list = new ArrayList<>(3);
        for (String distanceOption : distanceOptions) {
            DistanceModel model = new DistanceModel();
            model.setDistance(distanceOption);
            model.setChoose(false);
            list.add(model);
        }
        // Code 0 selects the far row, 1 the near row, and any other value (for example 2) the mid
        // row.
        if (leashCode == 0) {
            list.get(2)
                    .setChoose(true);
        } else if (leashCode == 1) {
            list.get(0)
                    .setChoose(true);
        } else {
            list.get(1)
                    .setChoose(true);
        }
        DistanceAdapter adapter = new DistanceAdapter(list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.separation_dialog, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // The callback is kept across a configuration change and cleared otherwise, so the static
        // field stops referring to the caller once the dialog detaches.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            listener = null;
        }
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the one after a row tap. When the dialog opened
        // unmuted, the switch starts unchecked, so the mute time is cleared and the event posted
        // then as well.
        if (!muteSwitch.isChecked()) {
            DataModel.getInstance().getSfObjectHelper().setMuteTime(objectId,0L);
            EventBus.getDefault().post(new BleObjectEvent(objectId));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int leashCode;
        int text;
        int icon;
        // The reverse of the mapping in initView: position 0 gives code 1, position 1 gives code
        // 2, and any other position gives code 0, each with its own text and icon.
        if (position == 0) {
            leashCode = 1;
            text = R.string.paired_length_near;
            icon = R.drawable.icon_separation_d;
        } else if (position == 1) {
            leashCode = 2;
            text = R.string.paired_length_Mid;
            icon = R.drawable.icon_separation_m;
        } else {
            leashCode = 0;
            text = R.string.paired_length_far;
            icon = R.drawable.icon_separation_u;
        }
        // The listener is set through newInstance; it is absent after the system recreates the dialog.
        if (listener != null) {
            listener.onDistanceSelected(leashCode, icon, text);
        }
        this.dismiss();
    }

    public interface OnDistanceSelectListener {
        void onDistanceSelected(int leashCode, int icon, int text);
    }

    /**
     * Adapts the three DistanceModel rows. A row's choose flag decides its text colour and whether
     * the check icon shows.
     */
    private class DistanceAdapter extends BaseAdapter {

        public DistanceAdapter(List<DistanceModel> items) {
            this.items = items;
        }

        private ViewHolder holder;

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * New rows are inflated once and keep their ViewHolder in the view tag. Recycled rows
         * reuse the holder instead of searching for the views again.
         */
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater()
                        .inflate(R.layout.item_separation_dialog, null);
                holder.title = (TextView) convertView.findViewById(R.id.tv_dis);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_choose);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The mid label must contain a line break. Text from the break to the end is drawn at
            // 60% size in grey.
            if (i == 1) {
                String distance = items.get(1)
                        .getDistance();
                SpannableString spannable = new SpannableString(distance);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(SFApplication.getInstance(),
                                R.color.color_grey));
                spannable.setSpan(sizeSpan, distance.indexOf("\n"), distance.length(),
                        SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
                spannable.setSpan(colorSpan, distance.indexOf("\n"), distance.length(), Spannable
                        .SPAN_EXCLUSIVE_INCLUSIVE);
                holder.title.setText(spannable);
            } else {
                holder.title.setText(items.get(i)
                        .getDistance());
            }
            // The chosen row is blue and the others dark grey. The check icon shows only on the
            // chosen row.
            holder.title.setTextColor(
                    items.get(i)
                            .isChoose() ? ContextCompat.getColor(getActivity(), R.color.blue) :
                            ContextCompat.getColor(getActivity(), R.color.color_dark_grey));
            holder.icon.setVisibility(items.get(i)
                    .isChoose() ? View.VISIBLE : View.GONE);
            return convertView;
        }

        private List<DistanceModel> items;
    }

    /**
     * Static, so a holder keeps no reference to the dialog.
     */
    private static class ViewHolder {
        TextView  title;
        ImageView icon;
    }
}
