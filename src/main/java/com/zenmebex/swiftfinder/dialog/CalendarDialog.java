package com.zenmebex.swiftfinder.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.drive.event.SelectYearEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the period of the drive lists: a month, or a whole year. The months that had drives are
 * shown in bold. The choice is posted as a SelectYearEvent with the first millisecond
 * of the period.
 */
public class CalendarDialog extends DialogFragment {
    private static final String DRIVE_MONTHS = "drive_months";
    private static final String TIMESTAMP = "timestamp";

    private boolean yearMode;
    private int year;
    private final Set<Integer> driveMonths = new HashSet<>();
    private TextView yearText;
    private GridLayout monthGrid;

    /**
     * driveMonths may be null when no count has been loaded yet.
     */
    public static CalendarDialog newInstance(List<Long> driveMonths, long timestamp) {
        CalendarDialog dialog = new CalendarDialog();
        Bundle args = new Bundle();
        long[] months = new long[driveMonths == null ? 0 : driveMonths.size()];
        for (int i = 0; i < months.length; i++) {
            months[i] = driveMonths.get(i);
        }
        args.putLongArray(DRIVE_MONTHS, months);
        args.putLong(TIMESTAMP, timestamp);
        dialog.setArguments(args);
        return dialog;
    }

    public void setYearMode(boolean yearMode) {
        this.yearMode = yearMode;
    }

    private static int monthKey(int year, int month) {
        return year * 12 + month;
    }

    private static long startOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getTimeInMillis();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Calendar calendar = Calendar.getInstance();
        for (long month : args.getLongArray(DRIVE_MONTHS)) {
            calendar.setTimeInMillis(month);
            driveMonths.add(monthKey(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
        }
        calendar.setTimeInMillis(args.getLong(TIMESTAMP));
        year = calendar.get(Calendar.YEAR);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(requireContext());
        header.setGravity(Gravity.CENTER);
        Button previous = new Button(requireContext());
        previous.setText("<");
        previous.setOnClickListener(v -> showYear(year - 1));
        yearText = new TextView(requireContext());
        yearText.setGravity(Gravity.CENTER);
        Button next = new Button(requireContext());
        next.setText(">");
        next.setOnClickListener(v -> showYear(year + 1));
        header.addView(previous);
        header.addView(yearText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        root.addView(header);
        monthGrid = new GridLayout(requireContext());
        monthGrid.setColumnCount(4);
        root.addView(monthGrid);
        Button allYear = new Button(requireContext());
        allYear.setText(R.string.tab_all);
        // The current choice is the whole year.
        allYear.setSelected(yearMode);
        allYear.setOnClickListener(v -> select(startOf(year, Calendar.JANUARY), true));
        root.addView(allYear);
        showYear(year);

        return new AlertDialog.Builder(requireContext())
                .setView(root)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void showYear(int shownYear) {
        year = shownYear;
        yearText.setText(String.valueOf(year));
        monthGrid.removeAllViews();
        String[] monthNames = new DateFormatSymbols().getShortMonths();
        for (int month = Calendar.JANUARY; month <= Calendar.DECEMBER; month++) {
            TextView cell = new TextView(requireContext());
            cell.setText(monthNames[month]);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 24, 24, 24);
            cell.setTypeface(null, driveMonths.contains(monthKey(year, month)) ? Typeface.BOLD : Typeface.NORMAL);
            final long start = startOf(year, month);
            cell.setOnClickListener(v -> select(start, false));
            monthGrid.addView(cell);
        }
    }

    private void select(long timestamp, boolean isAllYear) {
        EventBus.getDefault().post(new SelectYearEvent(timestamp, isAllYear));
        dismiss();
    }
}
