package com.zenmebex.swiftfinder.component.ringtone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.databinding.ItemRingtoneChooseCustomBodyBinding;
import com.zenmebex.swiftfinder.databinding.ItemRingtoneChooseEditBinding;
import com.zenmebex.swiftfinder.databinding.ItemRingtoneChooseSystemBodyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One list for a device's ringtones: the default tones, then the user's custom tones, then a row
 * that starts a new custom tone. The current tone shows its icon. A custom row slides open to
 * show delete; its subtitle opens the editor. The lists are held, not copied, so callers refill
 * them and call notifyDataSetChanged.
 */
public class RingtoneChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SYSTEM = 0;
    private static final int TYPE_CUSTOM = 1;
    private static final int TYPE_EDIT = 2;
    /**
     * Each tone value sounds for 250 ms; the value 15 only pads the list and does not sound.
     */
    private static final int TONE_MILLIS = 250;
    private static final int TONE_PAD = 15;

    private final Context context;
    private final List<RingtoneModel> defaultRingtones;
    private final ArrayList<RingtoneModel> customRingtones;
    private OnItemRingtoneClickListener listener;

    public RingtoneChooseAdapter(Context context, List<RingtoneModel> defaultRingtones, ArrayList<RingtoneModel> customRingtones) {
        this.context = context;
        this.defaultRingtones = defaultRingtones;
        this.customRingtones = customRingtones;
    }

    public void setOnItemRingtoneClick(OnItemRingtoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return defaultRingtones.size() + customRingtones.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < defaultRingtones.size()) {
            return TYPE_SYSTEM;
        }
        if (position < defaultRingtones.size() + customRingtones.size()) {
            return TYPE_CUSTOM;
        }
        return TYPE_EDIT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_SYSTEM) {
            return new SystemHolder(ItemRingtoneChooseSystemBodyBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_CUSTOM) {
            return new CustomHolder(ItemRingtoneChooseCustomBodyBinding.inflate(inflater, parent, false));
        }
        return new EditHolder(ItemRingtoneChooseEditBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SystemHolder) {
            ItemRingtoneChooseSystemBodyBinding binding = ((SystemHolder) holder).binding;
            RingtoneModel model = defaultRingtones.get(position);
            binding.titleText.setText(model.getName());
            binding.icon.setVisibility(model.isCurrentRingtone() ? View.VISIBLE : View.INVISIBLE);
            binding.contentLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            });
        } else if (holder instanceof CustomHolder) {
            ItemRingtoneChooseCustomBodyBinding binding = ((CustomHolder) holder).binding;
            RingtoneModel model = customRingtones.get(position - defaultRingtones.size());
            binding.titleText.setText(model.getName());
            binding.subtitleText.setText(R.string.edit_ringtone_title);
            binding.durationText.setText(context.getString(R.string.ringtone_duration, getDurationSeconds(model)));
            binding.icon.setVisibility(model.isCurrentRingtone() ? View.VISIBLE : View.INVISIBLE);
            binding.contentLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            });
            binding.subtitleText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEditRingtoneClick(model);
                }
            });
            binding.actionLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteClick(model);
                }
            });
        } else {
            ((EditHolder) holder).binding.editLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEditItemClick();
                }
            });
        }
    }

    /**
     * Playing time of a tone list: padding values at its end are not played.
     */
    private static float getDurationSeconds(RingtoneModel model) {
        List<Integer> tone = model.getTone();
        int count = tone == null ? 0 : tone.size();
        while (count > 0 && tone.get(count - 1) == TONE_PAD) {
            count--;
        }
        return count * TONE_MILLIS / 1000f;
    }

    static class SystemHolder extends RecyclerView.ViewHolder {
        final ItemRingtoneChooseSystemBodyBinding binding;

        SystemHolder(ItemRingtoneChooseSystemBodyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class CustomHolder extends RecyclerView.ViewHolder {
        final ItemRingtoneChooseCustomBodyBinding binding;

        CustomHolder(ItemRingtoneChooseCustomBodyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class EditHolder extends RecyclerView.ViewHolder {
        final ItemRingtoneChooseEditBinding binding;

        EditHolder(ItemRingtoneChooseEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemRingtoneClickListener {
        void onItemClick(RingtoneModel ringtoneModel);

        void onEditRingtoneClick(RingtoneModel ringtoneModel);

        void onEditItemClick();

        void onDeleteClick(RingtoneModel ringtoneModel);
    }
}
