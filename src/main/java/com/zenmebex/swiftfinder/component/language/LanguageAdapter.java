/*
 * Shows a list of LanguageModel entries in a RecyclerView, one inflated item_language row per
 * entry, with the name and a check icon visible only on the entry marked as chosen. A row tap
 * reports its adapter position through the OnLanguageClick listener, so setOnLanguageClickListener
 * has to be called before rows can be tapped. setLanguageModels only replaces the list reference,
 * and nothing in this class tells the RecyclerView to redraw.
 */
package com.zenmebex.swiftfinder.component.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.swiftfinder.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {


    //多语言集合
    private List<LanguageModel> languageModels;

    public void setLanguageModels(List<LanguageModel> languageModels) {
        this.languageModels = languageModels;
    }

    public LanguageAdapter(List<LanguageModel> languageModels) {
        this.languageModels = languageModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, because neither the constructor nor the setter checks for
        // null.
        return languageModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_language)
        TextView tvlanguage;
        @BindView(R.id.iv_choose)
        ImageView ivChoosed;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills tvlanguage, ivChoosed and rlRoot from this row view through
            // the matching ViewHolder binding.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvlanguage.setText(languageModels.get(position).getLanguage());
        // The lambda captures the position at bind time, while mListener is read only when the
        // click happens, so a listener set after binding is still used.
        holder.rlRoot.setOnClickListener(view -> mListener.onLanguageClick(position));
        // GONE rather than INVISIBLE means the icon takes no space on rows that are not chosen.
        holder.ivChoosed.setVisibility(languageModels.get(position).isChoose()?View.VISIBLE:View.GONE);
    }

    private OnLanguageClick mListener;

    public void setOnLanguageClickListener(OnLanguageClick listener) {
        mListener = listener;
    }

    public interface OnLanguageClick {
        void onLanguageClick(int position);
    }
}
