/*
 * Shows one saved place on a map, with its neighbourhood safety state and a chart in a bottom
 * sheet, and offers edit and delete from a bottom dialog. open passes a PlacesModel under the key
 * "people_model", and initTitle reads it into mPlaceModel. initView, initData and the dialog all
 * use mPlaceModel, so they depend on initTitle having run first. initData fetches the place's
 * neighbourhood and shows or hides nhView from the result. Map clicks collapse the sheet and go to
 * a ShootingPanel, which is created only when the map reports ready.
 */
package com.zenmebex.swiftfinder.component.family;

import app.geofence.PlaceStore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.map.NeighbourhoodMap;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.response.BaseResponse;
import com.zenmebex.base_model.response.NeighbourhoodResponse;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.map.LocationHolder;
import com.zenmebex.map.map.NeighbourhoodGoogleMap;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.family.event.AddPlaceSuccessEvent;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.ShootingPanel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

public class PlaceDetailActivity extends MyBaseActivity {

   private static final String TAG = "PlaceDetailActivity";

   /**
    * Filled by view binding; usable only after binding and until unbind.
    */
   @BindView(R.id.nh_chart) NhChartView nhChartView;
   @BindView(R.id.nh_view) NhView nhView;
   @BindView(R.id.ll_sheet_root) LinearLayout llSheetRoot;

   /**
    * The place being shown, set from the intent in initTitle.
    */
   private PlacesModel mPlaceModel;
   /**
    * Map centred on the place; initView builds it and movePlace uses it.
    */
   private NeighbourhoodMap map;
   /**
    * Controls the neighbourhood chart sheet; set in initBottomSheet.
    */
   private BottomSheetBehavior mBehavior;
   /**
    * Last neighbourhood loaded by reqNhByNhId; it stays null until a successful response, and
    * onNhClick passes it to the chart as it is.
    */
   private NeighbourhoodModel mNhModel;
   /**
    * Stays null until onMapReady creates it, and map clicks are handed to it.
    */
   private ShootingPanel shootingView;
   @BindView(R.id.ll_sheet_root_shooting)
   LinearLayout ll_sheet_root_shooting;

   /**
    * Stores the place under the extra key "people_model", the same key initTitle reads back.
    */
   public static void open(Context context, PlacesModel placesModel) {
      Intent intent = new Intent(context, PlaceDetailActivity.class);
      intent.putExtra("people_model", placesModel);
      context.startActivity(intent);
   }

   @Override
   protected void initData() {
      reqNhByNhId();
   }

   @Override
   protected int getContentView() {
      return R.layout.activity_place_detail;
   }

   @Override
   protected void initTitle() {
      Intent intent = getIntent();
      // mPlaceModel is set here rather than in initView, and the title, the map and the requests
      // all read it.
      mPlaceModel = intent.getParcelableExtra("people_model");
      // The title shows the place name with its address detail as subtitle; the right button opens
      // the edit/delete dialog.
      new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(mPlaceModel.getName())
         .setSubtitle(mPlaceModel.getAddressDetail())
          .setRightTextHtml("&#xe916;")
          .setRightClickListener(v -> showDialog())
         .create();
   }

   @Override
   protected void initView() {
      // The sheet is set up first, so mBehavior is in place before the map listener or the chart's
      // close button uses it.
      initBottomSheet();
      // The map receives every stored place and the people cared for, with the camera on this
      // place and the zoom chosen from its radius.
      List<PlacesModel> safePlaces = PlaceStore.getInstance().getAllPlaces();
      LocalLatLng localLatLng = new LocalLatLng(mPlaceModel.getLocation().getLa(),
         mPlaceModel.getLocation().getLo());
      localLatLng.setZoomByRadius(mPlaceModel.getRadius());
      map = new NeighbourhoodGoogleMap(this, localLatLng, R.id.fl_map, safePlaces, PeopleHelper.getInstance().getPeopleICareForList(),null);
      map.setListener(new NeighbourhoodMap.NeighbourhoodMapListener() {

        @Override
        public void onClick(double latitude, double longitude) {
           // A map tap first collapses the chart sheet, then passes the tapped point to the panel.
           if (null != mBehavior) {
              mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
           }
           shootingView.handleMapClick(latitude,longitude);
        }

        @Override
        public void onMapReady() {
           // The panel is given the current location from LocationHolder and the owner's user id.
           shootingView = new ShootingPanel(getContext(),map,ll_sheet_root_shooting, LocationHolder.getInstance().getLocation(), null, true, DataModel.getInstance().getUserHelper().getOwnerUserId());
        }
      });
   }

   @OnClick(R.id.iv_move_place)
   public void movePlace() {
      // Brings the camera back through the map's own moveCamera.
      map.moveCamera();
   }

   @OnClick(R.id.nh_view)
   public void onNhClick() {
      // The chart is reloaded from mNhModel on every tap. The sheet then toggles: from collapsed
      // it expands, and from any other state (expanded, dragging, settling, hidden) it collapses.
      nhChartView.setNhChartData(mNhModel);
      if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
         mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      } else {
         mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
   }

   private void initBottomSheet() {
      // Two thirds of the screen height, multiplied before dividing; for example, 1920 px gives
      // 3840 / 3 = 1280, and 1000 px gives 666 after integer truncation.
      final int height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
      final ViewGroup.LayoutParams layoutParams = llSheetRoot.getLayoutParams();
      layoutParams.height = height;
      // Applies the new height to the sheet root before its BottomSheetBehavior is fetched.
      llSheetRoot.requestLayout();
      mBehavior = BottomSheetBehavior.from(llSheetRoot);
      // The chart's close button only collapses the sheet.
      nhChartView.setOnCloseClickListener(new NhChartView.OnCloseClickListener() {
         @Override
         public void OnCloseClick() {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

         }
      });
   }

   private void reqDeletePlace() {
      // The loading indicator is hidden on all three outcomes: success, failure response and
      // error.
      showLoading();
      HttpHelper.getApiService()
         .placeDelete(PlaceReqParamUtil.placeDelete(mPlaceModel.getSfPlaceId()))
         .compose(RxTransformers.<BaseResponse> applySchedulers()).subscribe(baseResponse -> {
         hideLoading();
         // On success the place is removed from the local store, AddPlaceSuccessEvent lets other
         // screens refresh, and this screen closes. A failure response is only logged and the
         // screen stays open.
         if (baseResponse.success()) {
            PlaceStore.getInstance().removePlace(mPlaceModel);
            EventBus.getDefault().post(new AddPlaceSuccessEvent());
            finish();
         } else {
            Logger.error(TAG, "delete place failed  " + baseResponse.getErrorMsg());
         }
      }, throwable -> {
         hideLoading();
         throwable.printStackTrace();
         // A network or parse error leaves the place in place and shows a toast.
         showToast(getString(R.string.network_error));
      });
   }

   private void reqNhByNhId() {
      // Runs without a loading indicator; a failure response changes nothing and an error is only
      // printed.
      HttpHelper.getApiService()
         .getNeighbourhoodById(PlaceReqParamUtil.getNhByNhIdParam(mPlaceModel.getNeighborhoodId()))
         .compose(RxTransformers.<NeighbourhoodResponse> applySchedulers()).subscribe(nhResponse -> {
         if (nhResponse.success()) {
            mNhModel = nhResponse.getNeighbourhood();
            // A null neighbourhood or an empty id hides the safety view, so onNhClick cannot be
            // reached by tapping it.
            if (mNhModel == null || TextUtils.isEmpty(mNhModel.getNeighbourhoodId())) {
               nhView.setVisibility(View.GONE);
            } else {
               nhView.setNhState(mNhModel.getSafetyLevel());
               nhChartView.setNhChartData(mNhModel);
               nhView.setVisibility(View.VISIBLE);
            }
         }
      }, Throwable::printStackTrace);
   }

   private void showDialog() {
      // Bottom sheet dialog at full width with edit, delete and cancel actions.
      final CustomDialog bottomDialog = new CustomDialog.DialogBuilder(this).setContentLayout(
         R.layout.dialog_peopel_detail_edit_bottom).fullWidth().fromBottom(true).show();

      bottomDialog.setOnClickListener(R.id.tv_edit, v -> {
         Analytics.trackEventWithSuffix("click_status", TAG, "editPlace");
         // The editor opens and this screen closes, so returning from the editor does not land on
         // stale place details.
         EditPlaceActivity.open(this, mPlaceModel);
         finish();
         bottomDialog.dismiss();
      });
      bottomDialog.setOnClickListener(R.id.tv_delete, v -> {
         Analytics.trackEventWithSuffix("click_status", TAG, "delPlace");
         // The dialog is dismissed right away while the delete request keeps running; the activity
         // then closes itself only if the delete succeeds.
         reqDeletePlace();
         bottomDialog.dismiss();
      });
      bottomDialog.setOnClickListener(R.id.tv_cancel, view -> bottomDialog.dismiss());
   }
}
