/*
 * Binds views from a fragment's inflated layout to fields of a MapFragment, and routes clicks on
 * twenty views to its handler methods. The constructor fills the target's fields by id. For each
 * clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls the matching method. unbind reverses this: it clears the
 * target's fields, removes each listener and drops the stored views. It may run once per binding,
 * because a second call finds no target and throws. Every lookup is required, so a layout that
 * lacks any of these ids fails when the binding is built.
 */
package com.zenmebex.swiftfinder.component.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class MapFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MapFragment target;

    /**
     * Each view field keeps a click target so unbind can remove its listener; only the constructor
     * sets these fields and only unbind clears them.
     */
    private View viewGetCurrentLocation;

    private View viewHistoryLocationExpand;

    private View viewSettingBack;

    private View viewEmergencyPhoneNumberBack;

    private View viewAlertsBack;

    private View viewEditObjectBack;

    private View viewHistoryLocationBack;

    private View viewSaveEditInfo;

    private View viewSafetyBack;

    private View viewObjectSettingBack;

    private View viewShareObjectBack;

    private View viewSetCountryBack;

    private View viewAddEmergencyNumberBack;

    private View viewCloseObjectDetail;

    private View viewClosePlaceDetail;

    private View viewShowMapDetail;

    private View viewCloseMapDetail;

    private View viewMapStandardClick;

    private View viewMapSatelliteClick;

    private View viewSafetyDataClick;

    /**
     * Must run on the UI thread; source is the root view in which every id is looked up, and
     * target receives the results.
     */
    @UiThread
    public MapFragment_ViewBinding(MapFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in its message, when the id is missing or the view is not of the given class.
        target.clMapDetail = Utils.findRequiredViewAsType(source, R.id.cl_map_detail, "field 'clMapDetail'", ConstraintLayout.class);
        target.rlObjectDetailHeader = Utils.findRequiredViewAsType(source, R.id.rl_object_detail_header, "field 'rlObjectDetailHeader'", RelativeLayout.class);
        target.rlHistoryLocationHeader = Utils.findRequiredViewAsType(source, R.id.rl_history_location_header, "field 'rlHistoryLocationHeader'", RelativeLayout.class);
        target.rlShareObjectHeader = Utils.findRequiredViewAsType(source, R.id.rl_share_object_header, "field 'rlShareObjectHeader'", RelativeLayout.class);
        target.rlSettingHeader = Utils.findRequiredViewAsType(source, R.id.rl_setting_header, "field 'rlSettingHeader'", RelativeLayout.class);
        target.rlAlertsHeader = Utils.findRequiredViewAsType(source, R.id.rl_alerts_header, "field 'rlAlertsHeader'", RelativeLayout.class);
        target.rlEditHeader = Utils.findRequiredViewAsType(source, R.id.rl_edit_header, "field 'rlEditHeader'", RelativeLayout.class);
        target.clObjectDetail = Utils.findRequiredViewAsType(source, R.id.cl_object_detail, "field 'clObjectDetail'", ConstraintLayout.class);
        target.clObjectDetailHeaderRoot = Utils.findRequiredViewAsType(source, R.id.cl_object_detail_header_root, "field 'clObjectDetailHeaderRoot'", ConstraintLayout.class);
        target.clObjectDetailContent = Utils.findRequiredViewAsType(source, R.id.cl_object_detail_content, "field 'clObjectDetailContent'", ConstraintLayout.class);
        target.rlObjectSetting = Utils.findRequiredViewAsType(source, R.id.rl_object_setting, "field 'rlObjectSetting'", RelativeLayout.class);
        target.tvObjectSettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_object_setting_title, "field 'tvObjectSettingTitle'", TextView.class);
        target.clSafetyContent = Utils.findRequiredViewAsType(source, R.id.cl_safety_content, "field 'clSafetyContent'", ConstraintLayout.class);
        target.clObjectDetailBottom = Utils.findRequiredViewAsType(source, R.id.cl_object_detail_bottom, "field 'clObjectDetailBottom'", ConstraintLayout.class);
        target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
        // This view is both a field and a click target. It is found once without a type, cast for
        // the field, and then kept in viewHistoryLocationExpand for unbind; the description names
        // both uses so a failure points at each.
        View view = Utils.findRequiredView(source, R.id.iv_history_location_expand, "field 'ivHistoryLocationExpand' and method 'historyLocationExpand'");
        target.ivHistoryLocationExpand = Utils.castView(view, R.id.iv_history_location_expand, "field 'ivHistoryLocationExpand'", ImageView.class);
        viewHistoryLocationExpand = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances: a click
        // disables it and posts a re-enable to the main thread, so a second tap on any debounced
        // view before that runs is ignored and the handler is called once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.historyLocationExpand();
            }
        });

        // Field names and ids are used exactly as the fragment and layout spell them, for example
        // clBottomSaftyData and cl_bottom_safty_data; renaming either side breaks this line.
        target.clPlaceDetail = Utils.findRequiredViewAsType(source, R.id.cl_place_detail, "field 'clPlaceDetail'", ConstraintLayout.class);
        target.clPlaceDetailContent = Utils.findRequiredViewAsType(source, R.id.cl_place_detail_content, "field 'clPlaceDetailContent'", ConstraintLayout.class);
        target.clPlaceDetailHeaderRoot = Utils.findRequiredViewAsType(source, R.id.cl_place_detail_header_root, "field 'clPlaceDetailHeaderRoot'", ConstraintLayout.class);
        target.rlEmergencyHeader = Utils.findRequiredViewAsType(source, R.id.rl_emergency_header, "field 'rlEmergencyHeader'", RelativeLayout.class);
        target.rlSetCountryHeader = Utils.findRequiredViewAsType(source, R.id.rl_set_country_header, "field 'rlSetCountryHeader'", RelativeLayout.class);
        target.rlAddEmergencyNumberHeader = Utils.findRequiredViewAsType(source, R.id.rl_add_emergency_number_header, "field 'rlAddEmergencyNumberHeader'", RelativeLayout.class);
        target.rlPlaceDetailHeader = Utils.findRequiredViewAsType(source, R.id.rl_place_detail_header, "field 'rlPlaceDetailHeader'", RelativeLayout.class);
        target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
        target.clBottomSaftyData = Utils.findRequiredViewAsType(source, R.id.cl_bottom_safty_data, "field 'clBottomSaftyData'", ConstraintLayout.class);
        target.clSafetyHeader = Utils.findRequiredViewAsType(source, R.id.cl_safety_header, "field 'clSafetyHeader'", ConstraintLayout.class);
        target.clBottomSilentSetting = Utils.findRequiredViewAsType(source, R.id.cl_bottom_silent_setting, "field 'clBottomSilentSetting'", ConstraintLayout.class);
        target.clSilentSettingHeader = Utils.findRequiredViewAsType(source, R.id.cl_silent_setting_header, "field 'clSilentSettingHeader'", ConstraintLayout.class);
        target.clBottomObjectSetting = Utils.findRequiredViewAsType(source, R.id.cl_bottom_object_setting, "field 'clBottomObjectSetting'", ConstraintLayout.class);
        // ViewAssistant, ViewShareObject and ViewEidtRingtone are bound as plain View through
        // findRequiredView, so no class check is made; ViewChooseRingtone must be a RecyclerView
        // or the lookup throws.
        target.ViewAssistant = Utils.findRequiredView(source, R.id.view_assistant, "field 'ViewAssistant'");
        target.ViewChooseRingtone = Utils.findRequiredViewAsType(source, R.id.view_choose_ringtone, "field 'ViewChooseRingtone'", RecyclerView.class);
        target.ViewShareObject = Utils.findRequiredView(source, R.id.view_share_object, "field 'ViewShareObject'");
        target.ViewEidtRingtone = Utils.findRequiredView(source, R.id.view_eidt_ringtone, "field 'ViewEidtRingtone'");
        target.flMap = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'flMap'", FrameLayout.class);
        target.ivSatelliteChooser = Utils.findRequiredViewAsType(source, R.id.iv_satellite_chooser, "field 'ivSatelliteChooser'", ImageView.class);
        target.tvSatellite = Utils.findRequiredViewAsType(source, R.id.tv_satellite, "field 'tvSatellite'", TextView.class);
        target.ivStandardChooser = Utils.findRequiredViewAsType(source, R.id.iv_standard_chooser, "field 'ivStandardChooser'", ImageView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.ivSafetyDataChooser = Utils.findRequiredViewAsType(source, R.id.iv_safety_data_chooser, "field 'ivSafetyDataChooser'", ImageView.class);
        target.bottomShootingWithMore = Utils.findRequiredViewAsType(source, R.id.bottom_shooting_with_more, "field 'bottomShootingWithMore'", LinearLayout.class);
        target.tvSafedata = Utils.findRequiredViewAsType(source, R.id.tv_safedata, "field 'tvSafedata'", TextView.class);
        // rlSliceLocation is the last plain field; the views that follow are click targets only.
        target.rlSliceLocation = Utils.findRequiredViewAsType(source, R.id.rl_slice_location, "field 'rlSliceLocation'", RelativeLayout.class);

        // From here on, views are stored only in this binding and not in the fragment; the
        // description names only the method, for the error message when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_get_current_location, "method 'getCurrentLocation'");
        viewGetCurrentLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCurrentLocation();
            }
        });

        // Each back button calls its own back method on the fragment; these are listed in the same
        // order that unbind later clears them.
        view = Utils.findRequiredView(source, R.id.iv_back_setting, "method 'settingBack'");
        viewSettingBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_emergency_phone_number, "method 'emergencyPhoneNumberBack'");
        viewEmergencyPhoneNumberBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emergencyPhoneNumberBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_alerts, "method 'alertsBack'");
        viewAlertsBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.alertsBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_edit, "method 'editObjectBack'");
        viewEditObjectBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editObjectBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_history_location, "method 'historyLocationBack'");
        viewHistoryLocationBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.historyLocationBack();
            }
        });

        // Found with an ib_ id, unlike the iv_ back buttons; no cast is made, so any view class at
        // this id works.
        view = Utils.findRequiredView(source, R.id.ib_save_edit_info, "method 'saveEditInfo'");
        viewSaveEditInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveEditInfo();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_safety, "method 'safetyBack'");
        viewSafetyBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.safetyBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_object_setting, "method 'objectSettingBack'");
        viewObjectSettingBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.objectSettingBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_share_object, "method 'shareObjectBack'");
        viewShareObjectBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareObjectBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_set_country, "method 'setCountryBack'");
        viewSetCountryBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCountryBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_add_emergency_number, "method 'addEmergencyNumberBack'");
        viewAddEmergencyNumberBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addEmergencyNumberBack();
            }
        });

        // The close buttons for the object and place detail panels call separate handlers, one per
        // panel.
        view = Utils.findRequiredView(source, R.id.iv_close_object_detail, "method 'closeObjectDetail'");
        viewCloseObjectDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeObjectDetail();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close_place_detail, "method 'closePlaceDetail'");
        viewClosePlaceDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closePlaceDetail();
            }
        });

        // The buttons that show and close the map detail are two separate views with separate
        // handlers, not one toggle.
        view = Utils.findRequiredView(source, R.id.iv_show_map_detail, "method 'showMapDetail'");
        viewShowMapDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMapDetail();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close_map_detail, "method 'closeMapDetail'");
        viewCloseMapDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeMapDetail();
            }
        });

        // The three map-type rows are bound by their ll_ container ids; the chooser icons and
        // labels bound above as fields have no click binding here.
        view = Utils.findRequiredView(source, R.id.ll_map_standard, "method 'mapStandardClick'");
        viewMapStandardClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mapStandardClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_map_satellite, "method 'mapSatelliteClick'");
        viewMapSatelliteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mapSatelliteClick();
            }
        });

        // Last click binding; viewSafetyDataClick is also the last view that unbind clears.
        view = Utils.findRequiredView(source, R.id.ll_safety_data, "method 'safetyDataClick'");
        viewSafetyDataClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.safetyDataClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapFragment target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field, so the binding no longer refers to the fragment once
        // this method starts clearing.
        this.target = null;

        // Every bound field of the fragment is set to null, so fragment code that reads these
        // fields after unbind gets null, not a stale view.
        target.clMapDetail = null;
        target.rlObjectDetailHeader = null;
        target.rlHistoryLocationHeader = null;
        target.rlShareObjectHeader = null;
        target.rlSettingHeader = null;
        target.rlAlertsHeader = null;
        target.rlEditHeader = null;
        target.clObjectDetail = null;
        target.clObjectDetailHeaderRoot = null;
        target.clObjectDetailContent = null;
        target.rlObjectSetting = null;
        target.tvObjectSettingTitle = null;
        target.clSafetyContent = null;
        target.clObjectDetailBottom = null;
        target.tvTagName = null;
        target.ivHistoryLocationExpand = null;
        target.clPlaceDetail = null;
        target.clPlaceDetailContent = null;
        target.clPlaceDetailHeaderRoot = null;
        target.rlEmergencyHeader = null;
        target.rlSetCountryHeader = null;
        target.rlAddEmergencyNumberHeader = null;
        target.rlPlaceDetailHeader = null;
        target.tvPlaceName = null;
        target.clBottomSaftyData = null;
        target.clSafetyHeader = null;
        target.clBottomSilentSetting = null;
        target.clSilentSettingHeader = null;
        target.clBottomObjectSetting = null;
        target.ViewAssistant = null;
        target.ViewChooseRingtone = null;
        target.ViewShareObject = null;
        target.ViewEidtRingtone = null;
        target.flMap = null;
        target.ivSatelliteChooser = null;
        target.tvSatellite = null;
        target.ivStandardChooser = null;
        target.tvStandard = null;
        target.ivSafetyDataChooser = null;
        target.bottomShootingWithMore = null;
        target.tvSafedata = null;
        target.rlSliceLocation = null;

        // Each listener is removed before its view reference is dropped; the view fields are
        // non-null here because the constructor sets them all and the target check stops a second
        // pass.
        viewHistoryLocationExpand.setOnClickListener(null);
        viewHistoryLocationExpand = null;

        viewGetCurrentLocation.setOnClickListener(null);
        viewGetCurrentLocation = null;

        viewSettingBack.setOnClickListener(null);
        viewSettingBack = null;

        viewEmergencyPhoneNumberBack.setOnClickListener(null);
        viewEmergencyPhoneNumberBack = null;

        viewAlertsBack.setOnClickListener(null);
        viewAlertsBack = null;

        viewEditObjectBack.setOnClickListener(null);
        viewEditObjectBack = null;

        viewHistoryLocationBack.setOnClickListener(null);
        viewHistoryLocationBack = null;

        viewSaveEditInfo.setOnClickListener(null);
        viewSaveEditInfo = null;

        viewSafetyBack.setOnClickListener(null);
        viewSafetyBack = null;

        viewObjectSettingBack.setOnClickListener(null);
        viewObjectSettingBack = null;

        viewShareObjectBack.setOnClickListener(null);
        viewShareObjectBack = null;

        viewSetCountryBack.setOnClickListener(null);
        viewSetCountryBack = null;

        viewAddEmergencyNumberBack.setOnClickListener(null);
        viewAddEmergencyNumberBack = null;

        viewCloseObjectDetail.setOnClickListener(null);
        viewCloseObjectDetail = null;

        viewClosePlaceDetail.setOnClickListener(null);
        viewClosePlaceDetail = null;

        viewShowMapDetail.setOnClickListener(null);
        viewShowMapDetail = null;

        viewCloseMapDetail.setOnClickListener(null);
        viewCloseMapDetail = null;

        viewMapStandardClick.setOnClickListener(null);
        viewMapStandardClick = null;

        viewMapSatelliteClick.setOnClickListener(null);
        viewMapSatelliteClick = null;

        viewSafetyDataClick.setOnClickListener(null);
        viewSafetyDataClick = null;
    }
}
