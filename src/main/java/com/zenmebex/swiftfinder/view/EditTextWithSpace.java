/*
 * Groups typed characters in fours separated by single spaces, limits the text to 12 characters
 * including spaces, and keeps the caret near the edit. onTextChanged records where each edit
 * happened. afterTextChanged uses that record to decide whether to rebuild the text, rewrites the
 * text with the watcher detached, and places the caret. It then notifies the OnInputListener when
 * the field becomes full or drops back to 11 characters.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextWithSpace extends EditText {

    /**
     * Must be set before the text can reach 11 or 12 characters, because afterTextChanged calls it
     * directly at those lengths.
     */
    private OnInputListener listener;

    /**
     * Length including spaces, enforced by the LengthFilter from configureInput; 12 fits ten
     * characters as 'abcd efgh ij'.
     */
    private int maxLength = 12;
    /**
     * Copied from onTextChanged because afterTextChanged only receives the Editable; before is the
     * number of characters replaced and count the number inserted.
     */
    private int start;
    private int before;
    private int count;

    public interface OnInputListener {
        /**
         * 所有的数字输入完成
         *
         * @param input input of digits
         */
        void onInputDone(String input);

        /**
         * 输入未完成
         */
        void onInputUndone();
    }

    public EditTextWithSpace(Context context) {
        this(context, null);
    }

    public EditTextWithSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EditTextWithSpace.this.start = start;
            EditTextWithSpace.this.before = before;
            EditTextWithSpace.this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }

            boolean middleEdit = false;
            // True when the inserted text ends before the end of the buffer, meaning the edit was
            // not an append.
            if (start + count < s.length()) {
                middleEdit = true;
            }

            boolean backspaceEdit = false;
            if (!middleEdit) {
                // Appends rebuild only when the new length is a multiple of 5: typing e into
                // 'abcd' gives 'abcde', which is rebuilt to 'abcd e'.
                if (isSpacePosition(s.length())) {
                    backspaceEdit = true;
                }
            }

            if (middleEdit || backspaceEdit || count > 1) {
                String withoutSpaces = s.toString().replace(" ", "");
                StringBuilder stringBuilder = new StringBuilder();
                int spacecount = 0;
                for (int i = 0; i < withoutSpaces.length(); i++) {
                    stringBuilder.append(withoutSpaces.substring(i, i + 1));
                    // A space follows every fourth character: the check hits at i = 3 (3+2+0 = 5),
                    // then at i = 7 (7+2+1 = 10).
                    if (isSpacePosition(i + 2 + spacecount)) {
                        stringBuilder.append(" ");
                        spacecount++;
                    }
                }

                // Remove listener, otherwise infinite recursion occurs
                removeTextChangedListener(watcher);
                s.replace(0, s.length(), stringBuilder);

                if (middleEdit && count <= 1) {
                    if (count == 0) {
                        if (isSpacePosition(start - before + 1)) {
                            setSelection(
                                    start - before > 0 ? start - before : 0);
                        } else {
                            setSelection(start - before + 1 > s.length() ? s.length() : start
                                    - before + 1);
                        }
                    } else {
                        // Example: with the caret before the space in 'abcd efgh' (start 4),
                        // typing x gives 'abcd xefg h'; 4+1 = 5 is a space position, so the caret
                        // goes to 6, just after x.
                        if (isSpacePosition(start - before + count)) {
                            setSelection(start + count - before + 1 < s.length() ? start + count
                                    - before + 1 : s.length());
                        } else {
                            setSelection(start + count - before);
                        }
                    }
                } else {
                    setSelection(s.length() > maxLength ? maxLength : s.length());
                }

                addTextChangedListener(watcher);
            }

            // 11 is the length left after one deletion from a full field, so the input is then
            // reported as incomplete again.
            if (s.length() == maxLength) {
                if (s.toString().contains(" ")) {
                    listener.onInputDone(s.toString().replace(" ", ""));
                }
            } else if (s.length() == (maxLength - 1)) {
                listener.onInputUndone();
            }
        }
    };

    /**
     * Runs after the field initializers, so watcher and maxLength are already set when they are
     * used here.
     */
    private void init() {
        configureInput();

        setSingleLine();

        addTextChangedListener(watcher);
    }

    private void configureInput() {
        setInputType(InputType.TYPE_CLASS_TEXT);

        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(maxLength);
        setFilters(inputFilters);
    }

    private boolean isSpacePosition(int position) {
        return position % 5 == 0;
    }

    public String getInputText() {
        return super.getText().toString().replace(" ", "");
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }
}
