/*
 * An EditText that reports every selection or cursor change to one optional listener. When it is
 * inflated through the two-argument constructor, it also turns off long-click, text selection and
 * the selection action mode. Every instance ignores context menu item actions such as cut, copy
 * and paste.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public class SeletionChangedEditText extends EditText {
    private OnSelectionChangedListener listener;

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The listener gets the same start and end offsets, which are equal when only the cursor
        // moved; nothing is reported while no listener is set.
        super.onSelectionChanged(selStart, selEnd);
        if (listener != null) {
            listener.onSelectionChanged2(selStart, selEnd);
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged2(int selStart, int selEnd);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public SeletionChangedEditText(Context context) {
        super(context);

    }

    public SeletionChangedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(false);
        setTextIsSelectable(false);
        // Returning false from onCreateActionMode keeps the selection action mode from starting,
        // so no selection toolbar appears.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });

    }

    public SeletionChangedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Reports every menu item id as handled without calling super, so none of those actions
        // runs.
        return true;

    }
}
