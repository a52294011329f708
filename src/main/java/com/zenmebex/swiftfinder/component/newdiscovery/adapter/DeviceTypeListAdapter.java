package com.zenmebex.swiftfinder.component.newdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.config.PartnerTypeModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity;
import com.zenmebex.swiftfinder.component.newdiscovery.PartnerDeviceTypeListActivity;
import com.zenmebex.swiftfinder.component.partner.model.ScanTypeModel;
import com.zenmebex.swiftfinder.databinding.ItemDeviceListPartnerBinding;
import com.zenmebex.swiftfinder.databinding.ItemDeviceListTitleBinding;
import com.zenmebex.swiftfinder.databinding.ItemNormalDeviceTypeBinding;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;

import java.util.ArrayList;
import java.util.List;

/**
 * The device types that can be added: the scan types, then the other types under a title, then the
 * partner brands under a title. A type row opens the scan screen for its scan type (in the add
 * dialog it is reported to the dialog instead); a partner row opens the types that partner
 * supports. After setPartnerSupportDevice only the tag and car-charger types are listed, each
 * with the partner's supported models, and a scan looks for those models only.
 */
public class DeviceTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DeviceTypeListAdapter";
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_PARTNER = 2;

    private Context mContext;
    private boolean isDialog;
    private List<ScanTypeModel> mScanTypes;
    private List<ScanTypeModel> mElseTypes;
    private List<PartnerTypeModel> mPartnerList;
    /**
     * Rows in display order: an Integer is a title's string id, otherwise a ScanTypeModel or a
     * PartnerTypeModel.
     */
    private List<Object> mItems = new ArrayList<>();
    private ArrayList<String> mCarChargerList;
    private ArrayList<String> mTagList;
    private OnDialogItemClickListener onDialogItemClickListener;

    public DeviceTypeListAdapter(Context context, boolean isDialog, List<ScanTypeModel> scanTypes,
                                 List<ScanTypeModel> elseTypes, List<PartnerTypeModel> partnerList) {
        this.mContext = context;
        this.isDialog = isDialog;
        this.mScanTypes = scanTypes;
        this.mElseTypes = elseTypes;
        this.mPartnerList = partnerList;
        buildItems();
    }

    /**
     * Limits the list to one partner's devices: tag types show tagList, car-charger types show
     * carChargerList, and a type whose list is empty is left out.
     */
    public void setPartnerSupportDevice(ArrayList<String> carChargerList, ArrayList<String> tagList) {
        this.mCarChargerList = carChargerList;
        this.mTagList = tagList;
        buildItems();
        notifyDataSetChanged();
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.onDialogItemClickListener = listener;
    }

    private boolean isPartnerMode() {
        return mCarChargerList != null || mTagList != null;
    }

    /**
     * The partner's supported models for a scan type: tags and helmets scan as tags ("be"), the
     * three car chargers as car devices ("bp"); other types have none.
     */
    private ArrayList<String> getSupportList(int scanType) {
        switch (scanType) {
            case NewSimplyAddDeviceActivity.TYPE_TAG:
            case NewSimplyAddDeviceActivity.TYPE_SMART_HELMET:
                return mTagList;
            case NewSimplyAddDeviceActivity.TYPE_CAR_CHARGER:
            case NewSimplyAddDeviceActivity.TYPE_WIRELESS_CAR_CHARGER:
            case NewSimplyAddDeviceActivity.TYPE_WIRELESS_CAR_CHARGER_SCC101:
                return mCarChargerList;
            default:
                return null;
        }
    }

    private void buildItems() {
        mItems.clear();
        if (isPartnerMode()) {
            for (ScanTypeModel model : mScanTypes) {
                ArrayList<String> support = getSupportList(model.getScanType());
                if (support != null && support.size() > 0) {
                    mItems.add(model);
                }
            }
            return;
        }
        mItems.addAll(mScanTypes);
        if (mElseTypes != null && mElseTypes.size() > 0) {
            mItems.add(R.string.device_type_list_other_title);
            mItems.addAll(mElseTypes);
        }
        if (mPartnerList != null && mPartnerList.size() > 0) {
            mItems.add(R.string.device_type_list_partner_title);
            mItems.addAll(mPartnerList);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mItems.get(position);
        if (item instanceof Integer) {
            return VIEW_TYPE_TITLE;
        } else if (item instanceof PartnerTypeModel) {
            return VIEW_TYPE_PARTNER;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_TITLE) {
            return new TitleHolder(ItemDeviceListTitleBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_PARTNER) {
            return new PartnerHolder(ItemDeviceListPartnerBinding.inflate(inflater, parent, false));
        }
        return new NormalHolder(ItemNormalDeviceTypeBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mItems.get(position);
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).binding.titleText.setText((Integer) item);
        } else if (holder instanceof PartnerHolder) {
            bindPartner(((PartnerHolder) holder).binding, (PartnerTypeModel) item);
        } else {
            bindNormal(((NormalHolder) holder).binding, (ScanTypeModel) item);
        }
    }

    private void bindNormal(ItemNormalDeviceTypeBinding binding, ScanTypeModel model) {
        binding.avatarImage.setImageResource(model.getScanImage());
        binding.nameText.setText(model.getScanName());
        binding.detailContainer.removeAllViews();
        ArrayList<String> support = isPartnerMode() ? getSupportList(model.getScanType()) : null;
        if (support != null) {
            for (String name : support) {
                TextView textView = new TextView(mContext);
                textView.setText(name);
                binding.detailContainer.addView(textView);
            }
        }
        binding.getRoot().setOnClickListener(v -> onTypeClick(model, support));
    }

    private void onTypeClick(ScanTypeModel model, ArrayList<String> support) {
        Analytics.trackEventWithSuffix("click_status", TAG, "scanType-" + model.getScanType());
        if (support != null) {
            NewSimplyAddDeviceActivity.open(mContext, support, model.getScanType());
        } else if (isDialog) {
            if (onDialogItemClickListener != null) {
                onDialogItemClickListener.onItemClick(model.getScanType());
            }
        } else {
            NewSimplyAddDeviceActivity.open(mContext, model.getScanType());
        }
    }

    private void bindPartner(ItemDeviceListPartnerBinding binding, PartnerTypeModel model) {
        Glide.with(mContext)
                .load(ImageFileHandler2.getImageFile(mContext, model.getLogo()))
                .into(binding.avatarImage);
        binding.nameText.setText(model.getName());
        binding.statusText.setText(model.getDesc());
        binding.getRoot().setOnClickListener(v -> {
            Analytics.trackEventWithSuffixes("click_status", TAG, "choosePartner", model.getName());
            // The partner picked last is listed first next time (AppConfigManager.getPartnerList).
            PreferenceHelper.getInstance(mContext).putString("partner_click_name", model.getName());
            PartnerDeviceTypeListActivity.open(mContext, model.getCarChargerSupport(), model.getSmartTagSupport());
        });
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final ItemDeviceListTitleBinding binding;

        TitleHolder(ItemDeviceListTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class NormalHolder extends RecyclerView.ViewHolder {
        final ItemNormalDeviceTypeBinding binding;

        NormalHolder(ItemNormalDeviceTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class PartnerHolder extends RecyclerView.ViewHolder {
        final ItemDeviceListPartnerBinding binding;

        PartnerHolder(ItemDeviceListPartnerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * In the add dialog, receives the scan type of the tapped row.
     */
    public interface OnDialogItemClickListener {
        void onItemClick(int scanType);
    }
}
