/*
 * Builds the family list from PeopleMultiItemModel entries whose numeric item type picks both a
 * layout and a branch of convert: section titles (0 and 3), the row at type 6, person rows (1 and
 * 4) and default add entries (2 and 5). Title and default rows either report taps through the
 * adapter's child click listener or open an activity directly. Person rows call the two listener
 * interfaces for delete and send-safety actions. Badges are worked out at bind time from each
 * PeopleModel and from shared state in PeopleHelper, LocationHolder and FinderUtils, so a row
 * shows a change only after it is bound again.
 */
package com.zenmebex.swiftfinder.component.family.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.PeacefulGreetingModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PhoneModel;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.map.LocationHolder;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.AcceptInviteActivity;
import com.zenmebex.swiftfinder.component.family.AddPeopleActivity;
import com.zenmebex.swiftfinder.component.family.PeopleDetailActivity;
import com.zenmebex.swiftfinder.component.family.UpdatePermissionActivity;
import com.zenmebex.swiftfinder.component.family.model.PeopleMultiItemModel;
import com.zenmebex.swiftfinder.component.vip.ActiveVipActivity;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.Analytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PeopleAdapter  extends BaseMultiItemQuickAdapter<PeopleMultiItemModel,BaseViewHolder> {
    private Context mContext;
    /**
     * Receives delete taps from person rows of types 1 and 4; it gets the whole multi-item rather
     * than just its PeopleModel.
     */
    private OnDeleteListener mListener;
    /**
     * Receives taps on the greeting text of type 4 rows, together with that row's PeopleModel.
     */
    private OnSendSafteyListener mSendSafteyListener;

    public interface OnDeleteListener{
        void onDeleteListener(PeopleMultiItemModel peopleModel);
    }

    public interface OnSendSafteyListener{
        void onSendSafetyListener(PeopleModel peopleModel);
    }


    /**
     * Types 0 and 3 share the title layout, and types 2 and 5 share the default-entry layout; they
     * differ only in the texts and click targets that convert sets.
     */
    public PeopleAdapter( @Nullable List<PeopleMultiItemModel> data,Context context) {
        super(data);
        mContext=context;
        addItemType(0, R.layout.item_people_title);
        addItemType(6,R.layout.item_people_mine);
        addItemType(1,R.layout.item_friends_list);
        addItemType(2,R.layout.item_people_last);
        addItemType(3,R.layout.item_people_title);
        addItemType(4,R.layout.item_family_for_you_last);
        addItemType(5,R.layout.item_people_last);
    }

    public void setOnDeleteListener(OnDeleteListener mListener) {
        this.mListener = mListener;
    }

    public void setOnSendSafteyListener(OnSendSafteyListener onSendSafteyListener) {
        this.mSendSafteyListener = onSendSafteyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleMultiItemModel item) {
        switch (item.getItemType()){
            // The add button is registered as a child click, so it is handled by whatever
            // item-child click listener the owner sets on the adapter, not here.
            case 0:
                helper.setText(R.id.title_text,R.string.my_family)
                        .setText(R.id.status_add, "+ " + mContext.getString(R.string.add))
                        .addOnClickListener(R.id.status_add);
                break;
            case 3:
                helper.setText(R.id.title_text,R.string.pending_invites)
                        .setText(R.id.status_add, "+ " + mContext.getString(R.string.add_invite))
                        .addOnClickListener(R.id.status_add);
                break;
            // A tap on the share view goes to the child click listener, while a tap anywhere else
            // on the row logs the event and opens AddPeopleActivity for this default type.
            case 2:
                helper.setText(R.id.text,item.getDefaultPeople().getDefaultName())
                        .setImageResource(R.id.default_image,item.getDefaultPeople().getDefaultImage())
                        .addOnClickListener(R.id.share);
                helper.itemView.setOnClickListener(v->{
                    Analytics.trackEventWithSuffix("click_status",BaseQuickAdapter.TAG,"addCareForPeople");
                    AddPeopleActivity.open(mContext,item.getDefaultPeople().getDefaultType());
                });
                break;
            case 1:
                // The display name is the alias unless that is null or empty, in which case the
                // stored name is used.
                PeopleModel model=item.getPeople();
                helper.setText(R.id.name, TextUtils.isEmpty(model.getAlias())?model.getName(): model.getAlias());
                // A classify value of 7 hides the status line entirely; any other value fills it
                // from safety_battery_status using the classify-based texts from FinderUtils.
                if(model.getClassify()==7){
                    helper.setGone(R.id.status,false);
                }else {
                    helper.setGone(R.id.status,true);
                    helper.setText(R.id.status, mContext.getString(R.string.safety_battery_status, FinderUtils.getTextIfValid(mContext, model.getClassify(), mContext.getString(R.string.old)), FinderUtils.getTypeLabel(mContext, model.getClassify())));
                }
                // The phone_time badge is visible only when FinderUtils returns a non-null model
                // for this person's location.
                if (FinderUtils.findNearestShootingModel(mContext, item.getPeople().getLocation()) != null) {
                    helper.setGone(R.id.phone_time,true);
                } else {
                    helper.setGone(R.id.phone_time,false);
                }
                // SOS takes precedence: when an SOS model exists, the badge depends on it alone,
                // and the peaceful greeting is checked only when there is none.
                if(model.getSos()!=null){
                    if(model.getSos().getSos_status()==1){
                        helper.setGone(R.id.sos_status,true);
                        helper.setBackgroundRes(R.id.sos_status,R.drawable.ic_status_sos_selected);
                    }else{
                        helper.setGone(R.id.sos_status,false);
                    }
                }else if(model.getPeacefulGreeting()!=null){
                    // A reply status of 0 hides the badge, and any other status shows the matching
                    // small icon from FinderUtils.
                    if(model.getPeacefulGreeting().getReplyStatus()!=0){
                        helper.setGone(R.id.sos_status,true);
                        helper.setBackgroundRes(R.id.sos_status,FinderUtils.getSmallStatusIcon(model.getPeacefulGreeting().getReplyStatus()));
                        // Status 2 stays visible for only one hour after the reply. A reply 90
                        // minutes old gives an offset of 5,400,000 ms, which is above 3,600,000,
                        // so the badge is hidden again.
                        if(model.getPeacefulGreeting().getReplyStatus()==2){
                            long offset=System.currentTimeMillis()-model.getPeacefulGreeting().getReplyTimeTs();
                            if(offset>3600000){
                                helper.setGone(R.id.sos_status,false);
                            }
                        }
                    }else{
                        helper.setGone(R.id.sos_status,false);
                    }
                }else{
                    helper.setGone(R.id.sos_status,false);
                }
                // The quiet-area badge appears whenever the person has a relieved area. It uses
                // the selected icon while the in-area id list is non-empty and the normal icon
                // otherwise.
                if(model.getHasRelievedArea()){
                    helper.setGone(R.id.quiet_area_status,true);

                    if(model.getInRelievedAreaIdList()!=null&&model.getInRelievedAreaIdList().size()>0){
                        helper.setBackgroundRes(R.id.quiet_area_status,R.drawable.ic_quite_area_selected);
                    }else{
                        helper.setBackgroundRes(R.id.quiet_area_status,R.drawable.ic_quite_area_normal);
                    }
                }else{
                    helper.setGone(R.id.quiet_area_status,false);
                }
                // Both error and placeholder use user_default, so a missing or failed avatar still
                // shows the default image.
                Glide.with(mContext).load(model.getAvatar()).error(R.drawable.user_default).placeholder(R.drawable.user_default).into((ImageView)helper.getView(R.id.circle_image));

                // Click handlers are set again on every bind, so a recycled holder's earlier
                // handlers are replaced rather than stacked.
                helper.getView(R.id.delete).setOnClickListener(v -> mListener.onDeleteListener(item));

                // The details view opens PeopleDetailActivity only when PeopleHelper allows detail
                // for this person. Otherwise it shows an upgrade dialog whose positive button
                // opens ActiveVipActivity with the person's id.
                helper.getView(R.id.motification).setOnClickListener(v->{

                    if(PeopleHelper.getInstance().canShowDetail(model)){
                        Analytics.trackEventWithSuffix("click_status",BaseQuickAdapter.TAG,"showCareforDetail");
                        PeopleDetailActivity.open(mContext,model);
                    }else{
                        AlertDialog dialog= new AlertDialog.Builder(mContext).setMessage(mContext.getString(R.string.upgrade_unlimited, FinderUtils.getTextIfValid(mContext, model.getClassify(), mContext.getString(R.string.old_people)), FinderUtils.getTypeLabel(mContext, model.getClassify()), TextUtils.isEmpty(model.getAlias())?model.getName(): model.getAlias()))
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.upgrade, ((dialog1, which) -> {
                                    ActiveVipActivity.open(mContext, model.getId());
                                })).show();
                        // Button colours are applied after show(), since an AlertDialog's buttons
                        // exist only once it has been shown.
                        NetworkUtil.INSTANCE.setDialogButtonColors(dialog);
                    }
                });

                // A safety level of 3 or above shows the badge tinted by level, and a level of 2
                // or less hides it.
                if(item.getPeople().getSafetyLevel()>2){
                    helper.setGone(R.id.safety,true);
                    helper.getView(R.id.safety).setBackgroundTintList(FinderUtils.getColorStateList(mContext, model.getSafetyLevel()));
                }else{
                    helper.setGone(R.id.safety,false);
                }
                PhoneModel phoneModel = JsonUtils.fromJson(model.getPhone(), PhoneModel.class);
                // A holder can be recycled while an earlier address lookup is still pending, so
                // the subscription stored as a tag on location_time is cancelled first. Without
                // this, the old lookup could write another person's address into this row. It runs
                // before the check below, so rows that end up hiding the time also cancel it.
                Object previousLookup = helper.getView(R.id.location_time).getTag(R.id.location_time);
                if (previousLookup instanceof rx.Subscription) {
                    ((rx.Subscription) previousLookup).unsubscribe();
                }
                // Local time is shown only when the phone JSON parses, its time zone differs from
                // this device's offset, and the person has a location.
                if (phoneModel != null && FinderUtils.getTimeZoneOffset() != phoneModel.getTimezone()&&model.getLocation()!=null) {
                    String time=TimeUtils.formatTime(phoneModel.getTimezone(), System.currentTimeMillis());
                    helper.setGone(R.id.location_time,true);
                    helper.setText(R.id.location_time, time);
                    // The address lookup runs through RxTransformers.applySchedulers. A non-null
                    // result replaces the text with the time followed by the address in
                    // parentheses.
                    rx.Subscription lookup = rx.Observable.create(subscriber -> {
                        LocalLatLng localLatLng = new LocalLatLng(model.getLocation().getLa(), model.getLocation().getLo());
                        subscriber.onNext(LocationUtils.getAddress(mContext,localLatLng));
                    }).compose(RxTransformers.applySchedulers()).subscribe(addr->{
                        if(addr!=null){
                            helper.setText(R.id.location_time,time+" "+"("+addr+")");
                        }
                    },Throwable::printStackTrace);
                    // Keeping the subscription on the view lets the next bind of this holder
                    // cancel it.
                    helper.getView(R.id.location_time).setTag(R.id.location_time, lookup);
                }else{
                    helper.setGone(R.id.location_time,false);
                }
                // setVisible hides the lock as INVISIBLE, so it keeps its space, unlike the
                // setGone calls above. The lock shows exactly when detail is not allowed, which
                // matches the dialog branch of the click handler.
                if(PeopleHelper.getInstance().canShowDetail(item.getPeople())){
                    helper.setVisible(R.id.family_lock,false);
                }else{
                    helper.setVisible(R.id.family_lock,true);
                }
                break;
            case 4:
                // Uses the same name and status rules as type 1, but the type label comes from
                // getAlternateTypeLabel.
                helper.setText(R.id.name,TextUtils.isEmpty(item.getPeople().getAlias())?item.getPeople().getName(): item.getPeople().getAlias());
                if(item.getPeople().getClassify()==7){
                    helper.setGone(R.id.status,false);
                }else {
                    helper.setGone(R.id.status,true);
                    helper.setText(R.id.status, mContext.getString(R.string.safety_battery_status, FinderUtils.getTextIfValid(mContext, item.getPeople().getClassify(), mContext.getString(R.string.old)), FinderUtils.getAlternateTypeLabel(mContext, item.getPeople().getClassify())
));
                }

                Glide.with(mContext).load(item.getPeople().getAvatar()).error(R.drawable.user_default).placeholder(R.drawable.user_default).into((ImageView)helper.getView(R.id.circle_image));

                helper.getView(R.id.delete).setOnClickListener(v -> mListener.onDeleteListener(item));

                // Here the details view always opens UpdatePermissionActivity, with no
                // detail-or-upgrade check.
                helper.getView(R.id.motification).setOnClickListener(v->{
                    UpdatePermissionActivity.open(mContext, item.getPeople());
                });
                // A missing greeting hides the text. A status other than 2 always shows it with
                // its icon. Status 2 shows it only once the time since the reply reaches
                // getAutoRemindSayHiTs.
                if(item.getPeople().getPeacefulGreeting()!=null){
                    TextView statusText = helper.getView(R.id.sos_text);
                    PeacefulGreetingModel greeting=item.getPeople().getPeacefulGreeting();
                    if(greeting.getReplyStatus()==2){
                        long current=System.currentTimeMillis();
                        long offset=current-greeting.getReplyTimeTs();
                        // For example, with an auto-remind value of 600,000 ms and a reply 300,000
                        // ms ago, the text stays hidden; at 600,000 ms or more it appears.
                        if(offset>=greeting.getAutoRemindSayHiTs()){
                            helper.setGone(R.id.sos_text,true);
                            statusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, FinderUtils.getSmallStatusIcon(item.getPeople().getPeacefulGreeting().getReplyStatus())), null, null, null);
                        }else{
                            helper.setGone(R.id.sos_text,false);
                        }
                    }else{
                        helper.setGone(R.id.sos_text,true);
                        statusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, FinderUtils.getSmallStatusIcon(item.getPeople().getPeacefulGreeting().getReplyStatus())), null, null, null);
                    }
                }else{
                    helper.setGone(R.id.sos_text,false);
                }
                // The tap passes this row's person to the send-safety listener. The view is gone
                // whenever the text is hidden, so it can only be tapped while shown.
                helper.getView(R.id.sos_text).setOnClickListener(v->{
                    mSendSafteyListener.onSendSafetyListener(item.getPeople());
                });
                break;
            // This row ignores the item's greeting and location. Its SOS badge comes from
            // PeopleHelper's shared SOS model and its phone_time badge from LocationHolder's
            // current location, so it reflects that shared state as of the last bind.
            case 6:
                // The layout_add tap is reported through the adapter's child click listener.
                helper.setText(R.id.name, R.string.add_care)
                        .addOnClickListener(R.id.layout_add);
                helper.setTextColor(R.id.name,ContextCompat.getColor(mContext,R.color.blue_azure));
                // The avatar is loaded through ProfileImageLoader with the item's person rather
                // than through Glide directly.
                ProfileImageLoader.loadAvatar(mContext,(CircleImageView)helper.getView(R.id.circle_image),item.getPeople());
                if(item.getPeople().getSafetyLevel()>2){
                    helper.setGone(R.id.safety,true);
                    helper.getView(R.id.safety).setBackgroundTintList(FinderUtils.getColorStateList(mContext, item.getPeople().getSafetyLevel()));
                }else{
                    helper.setGone(R.id.safety,false);
                }
                if(PeopleHelper.getInstance().getSosModel()!=null&& PeopleHelper.getInstance().getSosModel().getSos_status()==1){
                    helper.setGone(R.id.my_sos_status,true);
                }else{
                    helper.setGone(R.id.my_sos_status,false);
                }
                if(FinderUtils.findNearestShootingModel(mContext, LocationHolder.getInstance().getLocation()) != null){
                    helper.setGone(R.id.phone_time,true);
                }else{
                    helper.setGone(R.id.phone_time,false);
                }
                break;
            // Uses the same layout as type 2, but a row tap opens AcceptInviteActivity and logs no
            // event.
            case 5:
                helper.setText(R.id.text,item.getDefaultPeople().getDefaultName())
                        .setImageResource(R.id.default_image,item.getDefaultPeople().getDefaultImage())
                        .addOnClickListener(R.id.share);
                helper.itemView.setOnClickListener(v->{
                    AcceptInviteActivity.open(mContext);
                });
                break;

        }
    }
}
