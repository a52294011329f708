/*
 * Screen for entering a floor label and free-text location details, returned to a calling fragment
 * as an activity result. open4Result starts it with any existing values, initView pre-fills the
 * two edit fields from those extras, and a grid of fixed floor labels lets the user fill the floor
 * field with one tap. Touching the floor layout takes focus and hides the keyboard for both
 * fields. Save returns both current texts with RESULT_OK; cancel just finishes.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.devicedetail.adapter.GridViewAdapter;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.view.ClearEditText;

public class LocationDetailsActivity extends MyBaseActivity {
    private static final String TAG = LocationDetailsActivity.class.getSimpleName();
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.et_floor)
    ClearEditText etFloor;
    @BindView(R.id.et_floor_details)
    ClearEditText etFloorDetails;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    /**
     * Extra key used both for the incoming floor and for the returned floor, so callers read the
     * result under the same key they sent.
     */
    public static final String FLOOR = "floor";
    /**
     * Result key for the details text; the incoming details use the literal "placeDetails"
     * instead, so callers must read the result under "location_details".
     */
    public static final String LOCATION_DETAILS = "location_details";
    /**
     * Labels shown in the grid; the click handler indexes this same array, so its order must match
     * what the adapter displays.
     */
    private String[] floors = {"B1", "B2", "B3", "B4", "F1", "F2", "F3", "F4"};
    private GridViewAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_location_details;
    }

    /**
     * Installs a touch listener on the floor layout that pulls focus away from the edit fields and
     * closes the soft keyboard.
     */
    private void hideSoftInputMethod() {
        llFloor.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Making the layout focusable and requesting focus moves focus off
                        // whichever edit field held it.
                        llFloor.setFocusable(true);
                        llFloor.setFocusableInTouchMode(true);
                        llFloor.requestFocus();
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Both fields' window tokens are passed because either field may own the
                        // open keyboard.
                        imm.hideSoftInputFromWindow(etFloor.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(etFloorDetails.getWindowToken(), 0);
                        // Returning false leaves the touch unconsumed, so normal touch handling
                        // for the layout still runs.
                        return false;
                    }
                });


    }

    private void initGridView() {
        mAdapter = new GridViewAdapter(floors, this);
        // A transparent selector stops the grid from drawing its default pressed highlight.
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridview.setAdapter(mAdapter);
        // The click position indexes floors directly, so tapping position 4 writes "F1" into the
        // floor field and replaces any typed text.
        gridview.setOnItemClickListener((parent, view1, position, id) -> {
            etFloor.setText(floors[position]);
        });
    }

    /**
     * Launches from a fragment so that fragment receives the result under requestCode; null or
     * empty values simply leave the fields blank.
     */
    public static void open4Result(Fragment fragment, int requestCode, String floor, String placeDetails) {
        Intent intent = new Intent(fragment.getActivity(), LocationDetailsActivity.class);
        intent.putExtra(FLOOR, floor);
        intent.putExtra("placeDetails", placeDetails);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the grid and keyboard handling before copying any extras into the fields.
     */
    @Override
    protected void initView() {
        initGridView();
        hideSoftInputMethod();
        String floor = getIntent().getStringExtra(FLOOR);
        String placeDetails = getIntent().getStringExtra("placeDetails");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra leaves the field's layout
        // text untouched.
        if (!TextUtils.isEmpty(floor)) {
            etFloor.setText(floor);
        }
        if (!TextUtils.isEmpty(placeDetails)){
            etFloorDetails.setText(placeDetails);
        }
    }

    /**
     * One handler serves both buttons, branching on the clicked view's id.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                Analytics.trackEventWithSuffix("click_status", TAG, "cancel");
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.btn_save:
                Analytics.trackEventWithSuffix("click_status", TAG, "save");
                Intent intent = new Intent();
                // Returns the texts exactly as typed, including empty strings, with no validation.
                intent.putExtra(FLOOR, etFloor.getText().toString());
                intent.putExtra(LOCATION_DETAILS, etFloorDetails.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
