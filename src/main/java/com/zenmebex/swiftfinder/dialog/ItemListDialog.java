/*
 * Shows a list of strings in a full-width dialog placed at the bottom of the screen, with an
 * optional subtitle and a cancel button. Constructors store the items and listeners. onCreate
 * sizes the window, then initViews wires the ListView, the button and the subtitle. Tapping an
 * item reports it to the ItemClickListener and dismisses. Tapping the button reports to the
 * optional ButtonClickListener and dismisses. The inner adapter colours rows by position, using
 * the colours from setColors when those were given.
 */
package com.zenmebex.swiftfinder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;

import java.util.List;

public class ItemListDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Activity activity;

    private List<String> items;
    private ItemClickListener itemClickListener;
    private ButtonClickListener buttonClickListener;
    private String subtitle;
    /**
     * Text colour for the first row, or for a lone row. getView replaces it with the blue colour
     * resource unless setColors was called.
     */
    private int highlightColor;
    private int defaultColor;
    /**
     * Set only by setColors. While it is false, getView overwrites both colour fields with the
     * blue resource on every row it draws.
     */
    private boolean colorsSet = false;
    private Button confirmButton;
    private int reservedValue;
    private TextView messageView;

    public ItemListDialog(Activity activity, ItemClickListener itemClickListener, List<String> items) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.items = items;
        setCanceledOnTouchOutside(true);
    }

    /**
     * Only this constructor turns off cancel on outside touch. The other three allow it, including
     * the one that also takes a subtitle.
     */
    public ItemListDialog(Activity activity, ItemClickListener itemClickListener, ButtonClickListener buttonClickListener, List<String> items) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.buttonClickListener = buttonClickListener;
        this.items = items;
        setCanceledOnTouchOutside(false);
    }

    public ItemListDialog(Activity activity, ItemClickListener itemClickListener, List<String> items, String subtitle) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.items = items;
        this.subtitle = subtitle;
        setCanceledOnTouchOutside(true);
    }

    public ItemListDialog(Activity activity, ItemClickListener itemClickListener, ButtonClickListener buttonClickListener, List<String> items, String subtitle) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.buttonClickListener = buttonClickListener;
        this.items = items;
        this.subtitle = subtitle;
        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        ItemListAdapter adapter = new ItemListAdapter(items);
        ListView listView = (ListView) findViewById(R.id.lv_items);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        // The cancel button is the only button wired here. Its click reports to the listener first
        // and then dismisses.
        confirmButton = findViewById(R.id.btn_cancel);
        messageView = findViewById(R.id.tv_subtitle);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(v);
                }
                dismiss();
            }
        });
        // Shows the subtitle only when it is non-empty. A null or empty subtitle hides the
        // subtitle view.
        if (!TextUtils.isEmpty(subtitle) && messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(subtitle);
            return;
        }
        messageView.setVisibility(View.GONE);
    }

    /**
     * Stores both colours and marks them as set, so the adapter stops falling back to the blue
     * resource. Call it before the list is drawn.
     */
    public void setColors(int highlightColor, int defaultColor) {
        this.highlightColor = highlightColor;
        this.defaultColor = defaultColor;
        this.colorsSet = true;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.item_list_dialog, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        window.setWindowAnimations(R.style.MyDialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Offsets the window down by the display height, which pushes it to the bottom edge. It
        // has no horizontal offset.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        // Runs after setContentView, because initViews looks up views by id in the inflated
        // layout.
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every constructor takes this listener, and it must not be null, because it is called
        // without a check before the dialog is dismissed.
        itemClickListener.onItemClick(parent, view, position, id);
        dismiss();
    }

    public static class ItemViewHolder {
        TextView textView;
    }

    private class ItemListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> items;
        /**
         * Holder of the row bound most recently. All getView calls share it and reassign it.
         */
        private ItemViewHolder holder;

        public ItemListAdapter(List<String> items) {
            this.items = items;
            this.inflater = activity.getLayoutInflater();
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
         * Reuses a recycled row through its tagged holder, or inflates a new one, then sets text,
         * colour and background by position. With one item, that row gets the highlight colour and
         * selector_warning_multi_item. With several items, row 0 gets the highlight colour and the
         * top background. The last row gets the warning colour and the bottom background only when
         * its text equals R.string.remove. Every other row gets the default colour and the middle
         * background, including a last row with other text. Example: three items whose last equals
         * R.string.remove come out as top, middle and bottom.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = inflater.inflate(R.layout.warning_item_layout, null);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            holder.textView.setText(items.get(position));
            if (!colorsSet) {
                highlightColor = ContextCompat.getColor(parent.getContext(), R.color.blue);
                defaultColor = ContextCompat.getColor(parent.getContext(), R.color.blue);
            }
            if (1 == items.size()) {
                holder.textView.setTextColor(highlightColor);
                holder.textView.setBackgroundResource(R.drawable.selector_warning_multi_item);
            } else {
                if (position == 0) {
                    holder.textView.setTextColor(highlightColor);
                    holder.textView.setBackgroundResource(R.drawable.selector_warning_top_item);
                } else if (position == (items.size() - 1) && TextUtils.equals(items.get(items.size() - 1), parent.getContext().getString(R.string.remove))) {
                    holder.textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.warning_text_color));
                    holder.textView.setBackgroundResource(R.drawable.selector_warning_bottom_item);
                } else {
                    holder.textView.setTextColor(defaultColor);
                    holder.textView.setBackgroundResource(R.drawable.selector_warning_middle_item);
                }
            }
            return convertView;
        }
    }

    public interface ItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface ButtonClickListener {
        void onButtonClick(View view);
    }
}
