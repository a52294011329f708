/*
 * A key pad for composing a note sequence. Fourteen note keys, a rest key and a delete key edit
 * two parallel lists: tempRingtone holds numeric codes 0 to 14, and tempRingtoneType holds the
 * matching glyph entity strings. Edits happen at the cursor read from an attached EditText, much
 * like typing. Every edit ends by calling OnPlayListener.onChanged so the owner can refresh from
 * the lists. setRingtoneText loads an existing sequence by rebuilding both lists from codes.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmebex.swiftfinder.R;

import java.util.ArrayList;
import java.util.List;

public class RingtoneEditKeyboard extends LinearLayout {

    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.four)
    TextView four;
    @BindView(R.id.five)
    TextView five;
    @BindView(R.id.six)
    TextView six;
    @BindView(R.id.seven)
    TextView seven;
    @BindView(R.id.one_up)
    TextView oneUp;
    @BindView(R.id.two_up)
    TextView twoUp;
    @BindView(R.id.three_up)
    TextView threeUp;
    @BindView(R.id.four_up)
    TextView fourUp;
    @BindView(R.id.five_up)
    TextView fiveUp;
    @BindView(R.id.six_up)
    TextView sixUp;
    @BindView(R.id.seven_up)
    TextView sevenUp;

    @BindView(R.id.delete)
    TextView delete;

    private OnPlayListener listener;
    /**
     * While true, note and rest keys are ignored; the delete key does not check it.
     */
    private boolean playing = false;

    /**
     * The two lists stay index-aligned, since each insert and removal touches both at the same
     * position.
     */
    private List<Integer> tempRingtone = new ArrayList<>();
    private List<String> tempRingtoneType = new ArrayList<>();
    private EditText editText = null;

    /**
     * Cursor cache written by getDeletePosition and setCurrentPosition; after an edit it holds the
     * position just past the inserted or removed entry.
     */
    private int currentPosition = 0;

    public RingtoneEditKeyboard(Context context) {
        super(context);
        initView(context);
    }

    public RingtoneEditKeyboard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Inverse of the key mapping in onViewClicked, used to rebuild glyph strings from stored
     * codes; a code outside 0 to 14 yields an empty string.
     */
    private String toIconCode(Integer n) {
        String icode = "";
        switch (n) {
            case 0:
                icode = "&#xe914;";
                break;
            case 1:
                icode = "&#xe901;";
                break;
            case 2:
                icode = "&#xe902;";
                break;
            case 3:
                icode = "&#xe903;";
                break;
            case 4:
                icode = "&#xe904;";
                break;
            case 5:
                icode = "&#xe905;";
                break;
            case 6:
                icode = "&#xe906;";
                break;
            case 7:
                icode = "&#xe907;";
                break;
            case 8:
                icode = "&#xe908;";
                break;
            case 9:
                icode = "&#xe909;";
                break;
            case 10:
                icode = "&#xe90a;";
                break;
            case 11:
                icode = "&#xe90b;";
                break;
            case 12:
                icode = "&#xe90c;";
                break;
            case 13:
                icode = "&#xe90d;";
                break;
            case 14:
                icode = "&#xe90e;";
                break;
        }
        return icode;

    }

    private void initView(Context context) {

        // attachToRoot true makes inflate return this view, so binding v fills this keyboard's
        // annotated fields.
        View v = LayoutInflater.from(context).inflate(R.layout.view_ringtone_edit_keyboard, this, true);
        Typeface typeFace = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "iconfont.ttf");
        ButterKnife.bind(v);
        one.setTypeface(typeFace);
        // Html.fromHtml turns each entity into one character, which the icon font draws as the key
        // label; the same entity strings are stored per note in tempRingtoneType.
        one.setText(Html.fromHtml("&#xe901;"));
        two.setTypeface(typeFace);
        two.setText(Html.fromHtml("&#xe902;"));
        three.setTypeface(typeFace);
        three.setText(Html.fromHtml("&#xe903;"));
        four.setTypeface(typeFace);
        four.setText(Html.fromHtml("&#xe904;"));
        five.setTypeface(typeFace);
        five.setText(Html.fromHtml("&#xe905;"));
        six.setTypeface(typeFace);
        six.setText(Html.fromHtml("&#xe906;"));
        seven.setTypeface(typeFace);
        seven.setText(Html.fromHtml("&#xe907;"));

        oneUp.setTypeface(typeFace);
        oneUp.setText(Html.fromHtml("&#xe908;"));
        twoUp.setTypeface(typeFace);
        twoUp.setText(Html.fromHtml("&#xe909;"));
        threeUp.setTypeface(typeFace);
        threeUp.setText(Html.fromHtml("&#xe90a;"));
        fourUp.setTypeface(typeFace);
        fourUp.setText(Html.fromHtml("&#xe90b;"));
        fiveUp.setTypeface(typeFace);
        fiveUp.setText(Html.fromHtml("&#xe90c;"));
        sixUp.setTypeface(typeFace);
        sixUp.setText(Html.fromHtml("&#xe90d;"));
        sevenUp.setTypeface(typeFace);
        sevenUp.setText(Html.fromHtml("&#xe90e;"));

        delete.setTypeface(typeFace);
        delete.setText(Html.fromHtml("&#xe910;"));

    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getDeletePosition() {
        // Without an EditText the cursor counts as 0, so inserts go to the front and delete
        // removes nothing.
        if (editText == null) {
            currentPosition = 0;
            return 0;
        } else {
            // Reading selectionStart here makes both insert and delete follow where the user put
            // the cursor in the text field.
            currentPosition = editText.getSelectionStart();
        }
        return editText.getSelectionStart();
    }

    public List<Integer> getTempRingtone() {
        return tempRingtone;
    }

    public List<String> getTempRingtoneType() {
        return tempRingtoneType;
    }

    @OnClick(R.id.delete)
    void onDeleteClick() {
        int currentposion = getDeletePosition();
        // Acts like backspace: the entry just before the cursor is removed, and at cursor 0
        // nothing is. Example: cursor 3 removes index 2 from both lists and caches 2 as the new
        // position.
        if (tempRingtoneType.size() > 0 && tempRingtone.size() > 0 && currentposion > 0) {
            int deletePosition = currentposion - 1;
            setCurrentPosition(deletePosition);
            tempRingtone.remove(deletePosition);
            tempRingtoneType.remove(deletePosition);
        }
        // The listener is notified even when nothing was removed.
        if (listener != null) {
            listener.onChanged();
        }

    }

    @OnClick({R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.one_up,
            R.id.two_up, R.id.three_up, R.id.four_up, R.id.five_up, R.id.six_up, R.id.seven_up, R.id.rest})
    public void onViewClicked(View view) {
        if (playing) {
            return;
        }
        // Caps a sequence at 39 entries.
        if (tempRingtoneType.size() >= 39 || tempRingtone.size() >= 39) {
            return;
        }
        // List.add throws if this index is past the end, so the EditText cursor must stay between
        // 0 and the list length.
        int currentposion = getDeletePosition();
        switch (view.getId()) {
            // Keys one to seven store codes 1 to 7, the up keys store 8 to 14 and rest stores 0.
            // Each case stores the matching glyph string and moves the cursor one past the new
            // entry.
            case R.id.one:
                tempRingtone.add(currentposion, 1);
                tempRingtoneType.add(currentposion, "&#xe901;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.two:
                tempRingtone.add(currentposion, 2);
                tempRingtoneType.add(currentposion, "&#xe902;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.three:
                tempRingtone.add(currentposion, 3);
                tempRingtoneType.add(currentposion, "&#xe903;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.four:
                tempRingtone.add(currentposion, 4);
                tempRingtoneType.add(currentposion, "&#xe904;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.five:
                tempRingtone.add(currentposion, 5);
                tempRingtoneType.add(currentposion, "&#xe905;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.six:
                tempRingtone.add(currentposion, 6);
                tempRingtoneType.add(currentposion, "&#xe906;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.seven:
                tempRingtone.add(currentposion, 7);
                tempRingtoneType.add(currentposion, "&#xe907;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.one_up:
                tempRingtone.add(currentposion, 8);
                tempRingtoneType.add(currentposion, "&#xe908;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.two_up:
                tempRingtone.add(currentposion, 9);
                tempRingtoneType.add(currentposion, "&#xe909;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.three_up:
                tempRingtone.add(currentposion, 10);
                tempRingtoneType.add(currentposion, "&#xe90a;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.four_up:
                tempRingtone.add(currentposion, 11);
                tempRingtoneType.add(currentposion, "&#xe90b;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.five_up:
                tempRingtone.add(currentposion, 12);
                tempRingtoneType.add(currentposion, "&#xe90c;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.six_up:
                tempRingtone.add(currentposion, 13);
                tempRingtoneType.add(currentposion, "&#xe90d;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.seven_up:
                tempRingtone.add(currentposion, 14);
                tempRingtoneType.add(currentposion, "&#xe90e;");
                setCurrentPosition(currentposion + 1);
                break;
            case R.id.rest:
                tempRingtone.add(currentposion, 0);
                tempRingtoneType.add(currentposion, "&#xe914;");
                setCurrentPosition(currentposion + 1);
                break;
        }
        Log.d("ringtoneplay==", String.valueOf(playing));
        // Fires after every press that passed the checks above, including an id that matched no
        // case.
        if (listener != null) {
            Log.d("ringtoneplay==", "start listen");
            listener.onChanged();
        }


    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * The keyboard only reads the cursor from this field and never writes text into it.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setListener(RingtoneEditKeyboard.OnPlayListener l) {
        Log.d("ringtoneplay==", "setlisten");
        this.listener = l;
    }

    /**
     * Sets the input lock checked at the start of onViewClicked.
     */
    public void setPlayState(boolean state) {
        playing = state;
    }

    /**
     * Replaces the whole sequence from numeric codes and calls onChanged once afterwards; the
     * cached cursor position is left as it was.
     */
    public void setRingtoneText(List<Integer> notes) {
        tempRingtone.clear();
        tempRingtoneType.clear();
        // strip trailing padding notes
        while (!notes.isEmpty() && notes.get(notes.size() - 1) == 15) {
            notes.remove(notes.size() - 1);
        }
        tempRingtone.addAll(notes);
        for (Integer i : notes) {
            tempRingtoneType.add(toIconCode(i));
        }
        if (listener != null) {
            listener.onChanged();
        }
    }


    /**
     * Called after each insert, each delete attempt and each setRingtoneText.
     */
    public interface OnPlayListener {
        void onChanged();
    }

}
