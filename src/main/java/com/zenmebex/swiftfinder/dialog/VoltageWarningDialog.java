/*
 * Shows a title, a message and a list of strings in a dialog with the default dialog theme, and
 * reports which row was tapped. ButterKnife binds the views in onCreate, and setupViews then
 * attaches the adapter and the texts. Tapping a row forwards the click to the
 * WarningItemClickListener and then dismisses. Touches outside the window do not close the dialog.
 */
package com.zenmebex.swiftfinder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.swiftfinder.R;

import java.util.List;

public class VoltageWarningDialog extends Dialog implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    TextView tvMessage;
    @BindView(R.id.lv_dialog_item)
    ListView lvDialogItem;
    private String title;
    private String message;
    private List<String> items;
    /**
     * Must be set through setItemClickListener before a row is tapped, because onItemClick calls
     * it without a null check.
     */
    private WarningItemClickListener itemClickListener;

    public VoltageWarningDialog(@NonNull Context context, List<String> items, String title, String message) {
        super(context);
        this.title = title;
        this.items = items;
        this.message = message;
    }

    private void setupViews() {
        WarningItemAdapter adapter = new WarningItemAdapter(items);
        lvDialogItem.setOnItemClickListener(this);
        lvDialogItem.setAdapter(adapter);
        // Title and message are written only when both are non-empty. If either is missing, both
        // keep the layout's own text.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message))
            return;
        tvMessage.setText(message);
        tvTitle.setText(title);
    }

    public void setItemClickListener(WarningItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voltage_warning);
        // Must follow setContentView, because binding looks up the fields in the content just set.
        // setupViews then relies on those fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setupViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemClickListener.onItemClick(parent, view, position, id);
        dismiss();
    }

    private class WarningItemAdapter extends BaseAdapter {
        /**
         * Holder of the row bound most recently, reassigned on each getView call.
         */
        private WarningViewHolder holder;
        private List<String> items;

        public WarningItemAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through its tagged holder, or inflates warning_item_layout, then
         * sets the row's text. Unlike ItemListDialog, it applies no colours or backgrounds.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new WarningViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.warning_item_layout, null);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (WarningViewHolder) convertView.getTag();
            }
            holder.textView.setText(items.get(position));
            return convertView;
        }

    }

    private static class WarningViewHolder {
        TextView textView;
    }

    public interface WarningItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
