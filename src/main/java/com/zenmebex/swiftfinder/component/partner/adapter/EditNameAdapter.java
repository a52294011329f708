package com.zenmebex.swiftfinder.component.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.swiftfinder.component.partner.model.EditNameModel;
import com.zenmebex.swiftfinder.databinding.ItemTutorialsEditTypeBodyBinding;

import java.util.List;

/**
 * Suggested names for a new device, each with its picture. A tap hands the shown (localized) name
 * to the listener; the screens compare it with getString(editName) to find the picture again.
 */
public class EditNameAdapter extends RecyclerView.Adapter<EditNameAdapter.ViewHolder> {
    private Context mContext;
    private List<EditNameModel> mEditNameList;
    private OnItemClickListener listener;

    public EditNameAdapter(Context context, List<EditNameModel> editNameList) {
        this.mContext = context;
        this.mEditNameList = editNameList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mEditNameList == null ? 0 : mEditNameList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTutorialsEditTypeBodyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EditNameModel model = mEditNameList.get(position);
        String name = mContext.getString(model.getEditName());
        holder.binding.textView.setText(name);
        holder.binding.icon.setImageResource(model.getEditImage());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(name);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTutorialsEditTypeBodyBinding binding;

        ViewHolder(ItemTutorialsEditTypeBodyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the name of the tapped suggestion.
     */
    public interface OnItemClickListener {
        void onItemClick(String name);
    }
}
