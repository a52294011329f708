/*
 * Shows a neighbourhood safety panel made of a state view, two horizontal bar charts (violent and
 * property crime) and a close icon. setNhChartData is the entry point: it parses the model's crime
 * JSON into a CrimeDataModel, sets the state view, then styles each chart and fills it with bars.
 * Each chart's bars are CrimeFormatModel items sorted ascending by value, placed every
 * SPACE_FOR_BAR units on the x axis and coloured by their ratio to a fixed reference of 100. The
 * same sorted list labels the axis.
 */
package com.zenmebex.swiftfinder.component.family.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.model.CrimeDataModel;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.NhView;
import com.zenmebex.swiftfinder.util.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NhChartView extends LinearLayout {
    private static final String TAG = "NhChartView";
    @BindView(R.id.nh_view)
    NhView nhView;
    @BindView(R.id.violent_chart)
    HorizontalBarChart violentChart;
    @BindView(R.id.property_chart)
    HorizontalBarChart propertyChart;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Bars sit SPACE_FOR_BAR apart and are BAR_WIDTH wide, leaving a 4-unit gap between
     * neighbours; VALUE_TEXT_SIZE also serves as the x axis granularity, which equals the bar
     * spacing.
     */
    private static final float BAR_WIDTH = 6f;
    private static final float SPACE_FOR_BAR = 10f;
    private static final float VALUE_TEXT_SIZE = 10f;

    private OnCloseClickListener mListener;
    private int valueTextColor;

    public NhChartView(Context context) {
        this(context, null);
    }

    public NhChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NhChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated straight into this LinearLayout (attach is true), and ButterKnife
        // then fills the four @BindView fields from it, so ivClose exists before the next lines
        // use it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_neibourhood,
                this, true));
        valueTextColor = ContextCompat.getColor(getContext(), R.color.blue_3698FF);
        // The click is forwarded to mListener, which holds nothing until setOnCloseClickListener
        // is called.
        ivClose.setOnClickListener((v) -> mListener.OnCloseClick());
    }

    /**
     * Applies the shared look to one chart: zoom, drag and scale off, no description or grid
     * background, both value axes starting at 0 without labels, styled axis lines, and a 1000 ms
     * animation along Y.
     */
    private void initChartProperty(HorizontalBarChart mChart) {
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getXAxis().setDrawAxisLine(true);
        mChart.getXAxis().setDrawGridLines(false);
        // Granularity 10 matches SPACE_FOR_BAR, so axis labels fall only on bar positions 0, 10,
        // 20 and so on, which MyValueFormatter.getAxisLabel divides back into list indexes.
        mChart.getXAxis().setGranularity(VALUE_TEXT_SIZE);
        mChart.getXAxis().setAxisLineWidth(1f);
        mChart.getXAxis().setAxisLineColor(ContextCompat.getColor(getContext(), R.color
                .chart_axis_line_color));
        mChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color
                .chart_x_label_color));
        mChart.getAxisLeft().setDrawAxisLine(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getAxisLeft().setAxisMinimum(0f);
        mChart.getAxisLeft().setDrawLabels(false);
        mChart.getAxisRight().setDrawAxisLine(true);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getAxisRight().setAxisMinimum(0f);
        mChart.getAxisRight().setDrawLabels(false);
        mChart.getAxisRight().setAxisLineWidth(1);
        mChart.getAxisRight().setAxisLineColor(ContextCompat.getColor(getContext(), R.color
                .chart_axis_line_color));
        mChart.setFitBars(true);
        mChart.animateY(1000);
    }

    /**
     * Builds the property chart from four items: the reference entry fixed at 100 plus three
     * values parsed from the crime model; Integer.parseInt throws NumberFormatException if a field
     * is null or not a whole number.
     */
    private void setProPertyCrimeData(CrimeDataModel crimeModel) {
        List<CrimeFormatModel> list = new ArrayList<>();
        list.add(new CrimeFormatModel(getContext().getString(R.string.nh_chicago_average), 100));
        list.add(new CrimeFormatModel(getContext().getString(R.string.nh_neighborhood), Integer
                .parseInt
                (crimeModel.getBurglary())));
        list.add(new CrimeFormatModel(getContext().getString(R.string.nh_theft), Integer.parseInt
                (crimeModel.getLarceny())));
        list.add(new CrimeFormatModel(getContext().getString(R.string.nh_vehicle_theft), Integer
                .parseInt(crimeModel
                        .getVehicleTheft())));
        // Sorting happens before the entries are made, so bar positions and axis labels both
        // follow the sorted order; the same list object is handed to the formatters below.
        Collections.sort(list, new
                CrimeSortByProbability());
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Entry i goes at x = i * 10, so with four items the bars sit at 0, 10, 20 and 30.
            values.add(new BarEntry(i * SPACE_FOR_BAR, list.get(i).getCrimeProbability()));
        }
        BarDataSet set1;
        set1 = new MyBarDataSet(values);
        // The seven colours are in the order MyBarDataSet.getColor indexes them, 0 to 6;
        // reordering them changes which ratio band gets which colour.
        set1.setColors(ContextCompat.getColor(getContext(), R.color.blue_2572d7), ContextCompat
                        .getColor(getContext(), R.color.c3ee662), ContextCompat.getColor
                        (getContext(), R.color.cffe270), ContextCompat.getColor(getContext(),
                R.color.corange),
                ContextCompat.getColor(getContext(), R.color.chart_axis_line_color), ContextCompat
                        .getColor(getContext(),
                                R.color.cred), ContextCompat.getColor(getContext(), R.color
                        .cd8240e));
        set1.setDrawIcons(false);
        set1.setValueFormatter(new MyValueFormatter(list));
        // The axis formatter gets the same sorted list, so x = 20 is labelled with the third
        // item's type.
        propertyChart.getXAxis().setValueFormatter(new MyValueFormatter(list));
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(VALUE_TEXT_SIZE);
        data.setValueTextColor(valueTextColor);
        data.setBarWidth(BAR_WIDTH);
        propertyChart.setData(data);
    }


    /**
     * Same steps as the property chart but with five items: the reference at 100 plus four parsed
     * values, giving bars at x = 0, 10, 20, 30 and 40.
     */
    private void setViolentCrimeData(CrimeDataModel crimeModel) {
        List<CrimeFormatModel> list = new ArrayList<>();
        list.add(new CrimeFormatModel(getContext().getString(R.string.nh_chicago_average), 100));
        list.add(new CrimeFormatModel(getContext().getString(R.string.murder), Integer.parseInt
                (crimeModel.getMurder())));
        list.add(new CrimeFormatModel(getContext().getString(R.string.robbery), Integer.parseInt
                (crimeModel.getRobbery())));
        list.add(new CrimeFormatModel(getContext().getString(R.string.assault), Integer.parseInt
                (crimeModel.getAssault())));
        list.add(new CrimeFormatModel(getContext().getString(R.string.rape), Integer.parseInt
                (crimeModel.getRape())));
        Collections.sort(list, new CrimeSortByProbability());
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            values.add(new BarEntry(i * SPACE_FOR_BAR, list.get(i).getCrimeProbability()));
        }
        BarDataSet set1;
        set1 = new MyBarDataSet(values);
        set1.setColors(ContextCompat.getColor(getContext(), R.color.blue_2572d7), ContextCompat
                        .getColor(getContext(), R.color.c3ee662), ContextCompat.getColor
                        (getContext(), R.color.cffe270), ContextCompat.getColor(getContext(),
                R.color.corange),
                ContextCompat.getColor(getContext(), R.color.chart_axis_line_color), ContextCompat
                        .getColor(getContext(),
                                R.color.cred), ContextCompat.getColor(getContext(), R.color
                        .cd8240e));
        set1.setDrawIcons(false);
        set1.setValueFormatter(new MyValueFormatter(list));
        violentChart.getXAxis().setValueFormatter(new MyValueFormatter(list));
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(VALUE_TEXT_SIZE);
        data.setValueTextColor(valueTextColor);
        data.setBarWidth(BAR_WIDTH);
        violentChart.setData(data);
    }

    /**
     * Overrides colour lookup so each bar's colour depends on its own value instead of on its
     * position in the colour list.
     */
    public class MyBarDataSet extends BarDataSet {

        MyBarDataSet(List<BarEntry> yVals) {
            super(yVals, "");
        }

        @Override
        public int getColor(int index) {
            // Ratio to colour index: exactly 1 gives 4; below 0.5 gives 6; from 0.5 to below 1 gives
            // 5; above 1 to below 2 gives 3; from 2 to below 3 gives 2; from 3 to below 4 gives 1; 4
            // or more gives 0. Example: 250 gives 2.5, which selects index 2.
            float crimeProbability = getEntryForIndex(index).getY() / 100;
            if (crimeProbability == 1) {
                return mColors.get(4);
            } else if (crimeProbability < 0.5f) {
                return mColors.get(6);
            } else if (crimeProbability >= 0.5f && crimeProbability < 1) {
                return mColors.get(5);
            } else if (crimeProbability > 1 && crimeProbability < 2) {
                return mColors.get(3);
            } else if (crimeProbability >= 2 && crimeProbability < 3) {
                return mColors.get(2);
            } else if (crimeProbability >= 3 && crimeProbability < 4) {
                return mColors.get(1);
            } else if (crimeProbability >= 4) {
                return mColors.get(0);
            } else {
                return mColors.get(4);
            }
        }
    }

    /**
     * Serves both as the bar value formatter and as the x axis formatter, keeping the sorted item
     * list to turn positions back into labels.
     */
    private class MyValueFormatter extends ValueFormatter {
        List<CrimeFormatModel> models;

        MyValueFormatter(List<CrimeFormatModel> models) {
            this.models = models;
        }

        @Override
        public String getFormattedValue(float value) {
            // Shows a value as a multiple of the reference 100: 250 becomes "2.5x" and 100 becomes
            // "1.0x". setNhChartData turns value drawing off, so this text stays hidden unless
            // that changes.
            return value / 100 + "x";
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // The position is divided by the bar spacing to get the list index, for example 30 /
            // 10 gives 3.
            int index = (int) (value / SPACE_FOR_BAR);
            if (models.get(index) == null) {
                return super.getAxisLabel(value, axis);
            } else {
                return models.get(index).getCrimeType();
            }
        }
    }

    /**
     * Orders items by ascending value: for values 250 and 100 the difference 100 - 250 is -150,
     * Integer.compare(0, -150) is positive, so the 100 item goes first.
     */
    private class CrimeSortByProbability implements Comparator<CrimeFormatModel> {

        @Override
        public int compare(CrimeFormatModel sortbyName1, CrimeFormatModel
                sortbyName2) {
            return Integer.compare(
                    0,
                    sortbyName2.getCrimeProbability() - sortbyName1
                            .getCrimeProbability());
        }
    }

    public void setCloseViewGone() {
        ivClose.setVisibility(GONE);
    }

    @SuppressLint("WrongConstant")
    public void setNhChartData(NeighbourhoodModel model) {
        // The event is logged on every call, before the null check, so a null model is still
        // counted.
        Analytics.trackEventWithSuffix("click_status", TAG, "showCrimeData");
        if (model == null) return;
        CrimeDataModel crimeDataModel = JsonUtils.fromJson(model.getCrimeData(), CrimeDataModel.class);
        // When the crime JSON yields no CrimeDataModel, the state view gets -1 and both charts are
        // left as they were.
        if (crimeDataModel == null) {
            nhView.setNhStateInDetail(-1);
            return;
        }
        nhView.setNhStateInDetail(model.getSafetyLevel());
        // Each chart is styled before its data is set, and getData() is used only after the set
        // method has called setData, since there is no data object before that.
        initChartProperty(violentChart);
        setViolentCrimeData(crimeDataModel);
        violentChart.getLegend().setEnabled(false);
        // Value labels and the legend are switched off for both charts, so only the axis labels
        // name the bars.
        violentChart.getData().setDrawValues(false);

        initChartProperty(propertyChart);
        setProPertyCrimeData(crimeDataModel);
        propertyChart.getLegend().setEnabled(false);
        propertyChart.getData().setDrawValues(false);

    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        mListener = listener;
    }

    public interface OnCloseClickListener {
        void OnCloseClick();
    }
}
