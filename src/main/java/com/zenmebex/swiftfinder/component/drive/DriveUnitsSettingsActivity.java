/*
 * Lets the user choose miles or kilometers for distances. Row 0 is miles, stored as unit 2; row 1
 * is kilometers, stored as unit 1. initView builds a two-row list with the current unit checked,
 * and each tap moves the single check mark. Save writes the unit into the user helper, starts a
 * settings upload without waiting for it, and closes the screen at once. When the upload finishes,
 * it only sets the helper's dirty flag.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.Analytics;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DriveUnitsSettingsActivity extends MyBaseActivity
        implements AdapterView.OnItemClickListener {

    private static final String TAG = "UnitsSettingsActivity";

    @BindView(R.id.lv_units)
    ListView lvUnits;

    private List<UnitsModel> mModelLists;
    private ListAdapter mAdapter;

    /**
     * Row index of the checked unit; the default of 1 is replaced in initView before any tap can
     * occur.
     */
    private int selectPosition = 1;

    @Override
    protected void initData() {}

    @Override
    protected int getContentView() {
        return R.layout.activity_drive_units_settings;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.drive_units_title))
                .setLeftTextHtml("&#xe911;")
                .setRightText(getString(R.string.nav_save))
                .setLeftClickListener(
                        v -> {
                            finish();
                        })
                .setRightClickListener(
                        v -> {
                            Analytics.trackEventWithSuffixes(
                                    "settings",
                                    "UnitsSettingsActivity",
                                    "select",
                                    selectPosition == 0 ? "miles" : "kilometer");
                            // Row 0 maps to unit 2 (miles) and any other row to unit 1; this
                            // mirrors the reverse mapping in initView.
                            DataModel.getInstance()
                                    .getUserHelper()
                                    .setDistanceUnit(selectPosition == 0 ? 2 : 1);
                            // uploadSettings
                            HttpHelper.getApiService()
                                    .updateSettings(ReqParamUtil.getSettingsParam())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            response -> {
                                                // The dirty flag ends up false only after a
                                                // successful response; a failed response or an
                                                // exception sets it to true.
                                                if (response.success()) {
                                                    DataModel.getInstance()
                                                            .getUserHelper()
                                                            .setDirty(false);
                                                } else {
                                                    DataModel.getInstance()
                                                            .getUserHelper()
                                                            .setDirty(true);
                                                }
                                            },
                                            throwable -> {
                                                DataModel.getInstance()
                                                        .getUserHelper()
                                                        .setDirty(true);
                                                Logger.error(
                                                        "DriveUnitsSettingsActivity",
                                                        "update settings failed "
                                                                + throwable.toString());
                                            });
                            // Runs right after the upload is subscribed, so the screen closes
                            // before the result arrives. The local unit is already saved either
                            // way.
                            finish();
                        })
                .create();
    }

    @Override
    protected void initView() {
        // Unit 2 selects row 0 (miles); any other stored value, including an unset one, selects
        // row 1 (kilometers).
        selectPosition = DataModel.getInstance().getUserHelper().getDistanceUnit() == 2 ? 0 : 1;
        String[] mUnits = new String[2];
        mUnits[0] =
                getString(R.string.drive_unit_mile)
                        + getString(R.string.drive_unit_unit);
        mUnits[1] =
                getString(R.string.drive_unit_kilo)
                        + getString(R.string.drive_unit_kilo_unit);
        mModelLists = new ArrayList<>(2);
        for (int i = 0; i < mUnits.length; i++) {
            UnitsModel unitsModel = new UnitsModel();
            unitsModel.setUnits(mUnits[i]);
            if (i == selectPosition) {
                unitsModel.setSelect(true);
            } else {
                unitsModel.setSelect(false);
            }
            mModelLists.add(unitsModel);
        }
        mAdapter = new ListAdapter(mModelLists);
        lvUnits.setOnItemClickListener(this);
        lvUnits.setAdapter(mAdapter);
    }

    /**
     * Keeps exactly one row selected by clearing every flag, then setting the tapped one. setUnits
     * receives the same list and exists here to call notifyDataSetChanged.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        for (int j = 0; j < mModelLists.size(); j++) {
            mModelLists.get(j).setSelect(false);
        }
        selectPosition = position;
        mModelLists.get(position).setSelect(true);
        mAdapter.setUnits(mModelLists);
    }

    private class ListAdapter extends BaseAdapter {

        private List<UnitsModel> units;
        /**
         * Holds only the holder of the most recent getView call; each call reassigns it before
         * use.
         */
        private ViewHolder viewHolder;

        public ListAdapter(List<UnitsModel> units) {
            this.units = units;
        }

        @Override
        public int getCount() {
            return units.size();
        }

        @Override
        public Object getItem(int i) {
            return units.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows reuse the holder stored in the view tag, so findViewById runs only
            // when a row is first inflated.
            if (view == null) {
                viewHolder = new ViewHolder();
                view =
                        getLayoutInflater()
                                .inflate(R.layout.item_activity_drive_units, viewGroup, false);
                viewHolder.tvUnits = (TextView) view.findViewById(R.id.tv_units);
                viewHolder.ivSelect = (ImageView) view.findViewById(R.id.iv_select);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tvUnits.setText(units.get(i).getUnits());
            // The check icon is GONE rather than INVISIBLE for rows that are not selected.
            viewHolder.ivSelect.setVisibility(units.get(i).isSelect() ? View.VISIBLE : View.GONE);
            return view;
        }

        public void setUnits(List<UnitsModel> units) {
            this.units = units;
            notifyDataSetChanged();
        }
    }

    private static class ViewHolder {
        TextView tvUnits;
        ImageView ivSelect;
    }
}
