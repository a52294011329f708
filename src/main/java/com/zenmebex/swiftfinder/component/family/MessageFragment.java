/*
 * Shows the user's notification messages as a paged list with pull-to-refresh, grouped under day
 * headers, and opens a location screen when a message is tapped. onCreateView binds the views and
 * starts the first fetch. reqMsg reloads from timestamp 0 and replaces the list, while reqLoadMore
 * asks for items from the oldest time seen so far and appends them. Both pass each response
 * through getFormatMsgModel, which sorts it, records that oldest time in mLastMsgTime and collects
 * every shown id in msgIds. When the view is destroyed, those ids are sent to be marked read and
 * the returned unread count is posted on the event bus.
 */
package com.zenmebex.swiftfinder.component.family;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.event.UnReadMsgCountEvent;
import com.zenmebex.base_model.model.MsgContentModel;
import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.component.SayHiNeighbourhoodActivity;
import com.zenmebex.swiftfinder.component.family.adapter.MessageAdapter;
import com.zenmebex.swiftfinder.component.family.model.MessageMultiItemModel;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

public class MessageFragment extends BaseFragment {
    private static final String TAG = "MessageFragment";

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by ButterKnife.bind in onCreateView. Unbinding nulls the two view fields, which is why
     * the network callbacks null-check swipeRefreshLayout.
     */
    Unbinder unbinder;

    private MessageAdapter mAdapter;
    /**
     * Creation time of the oldest message in the latest page, used as the cursor for the next
     * load-more request; reset to 0 when a page comes back empty.
     */
    private long mLastMsgTime;
    /**
     * Ids of every message shown since the fragment was created, across refreshes and pages; never
     * cleared, and markMsgRead sends all of them.
     */
    private Set<String> msgIds = new HashSet<>();

    /**
     * Orders messages newest first by the sign of the creation-time difference: compare on a model
     * at time 100 and one at time 300 returns 1, so 300 comes first.
     */
    private static class MsgComparator implements Comparator<MsgModel> {

        @Override
        public int compare(MsgModel o1, MsgModel o2) {
            if (o2.getCreateTime() - o1.getCreateTime() > 0) {
                return 1;
            } else if (o2.getCreateTime() - o1.getCreateTime() < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Turns one server page into adapter rows. Duplicates, as judged by MsgModel's equals and
     * hashCode, are dropped, the rest are sorted newest first, and a header row goes before the
     * first message of each formatted day. For times 300, 200 and 100, where 300 and 200 format as
     * the same day, the result is header, 300, 200, header, 100, and mLastMsgTime becomes 100. A
     * null or empty list yields no rows.
     */
    private List<MessageMultiItemModel> getFormatMsgModel(List<MsgModel> msgList) {
        List<String> list = new ArrayList<>();
        Set<MsgModel> msgModelSet;
        if (msgList != null && msgList.size() > 0) {
            msgModelSet = new HashSet<>(msgList);
        } else {
            msgModelSet = new HashSet<MsgModel>();
        }

        List<MsgModel> msgModels = new ArrayList<>(msgModelSet);
        Collections.sort(msgModels, new MsgComparator());

        // After the descending sort, the last element is the oldest message.
        if (msgModels.size() == 0) {
            mLastMsgTime = 0;
        } else {
            mLastMsgTime = msgModels.get(msgModels.size() - 1).getCreateTime();
        }
        List<MessageMultiItemModel> lists = new ArrayList<>();
        for (MsgModel placesModel : msgModels) {
            // Recorded here so that every message that reaches the list is later marked read.
            msgIds.add(placesModel.getMessageId());
            String day = TimeUtils.formatRelative(placesModel.getCreateTime(), getString(R.string.time_format));
            // Days already seen are tracked in list, and only within this call.
            if (!list.contains(day)) {
                // day header item
                MessageMultiItemModel model = new MessageMultiItemModel(MessageMultiItemModel.ITEM_HEADER);
                model.setDay(day);
                list.add(day);
                lists.add(model);
            }
            MessageMultiItemModel messageMultiItemModel = new MessageMultiItemModel(MessageMultiItemModel.ITEM_DATA);
            messageMultiItemModel.setPlacesModel(placesModel);
            lists.add(messageMultiItemModel);
        }
        return lists;
    }

    /**
     * The load-more listener fires when the user scrolls to the end of the list, and it pages
     * through reqLoadMore.
     */
    private void initAdapter() {
        rvMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MessageAdapter(new ArrayList<MessageMultiItemModel>());
        mAdapter.bindToRecyclerView(rvMsg);
        mAdapter.setOnLoadMoreListener(() -> reqLoadMore(), rvMsg);
        rvMsg.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are built without setPlacesModel; onMsgClick returns early on a null
                // model.
                MessageMultiItemModel item = (MessageMultiItemModel) adapter.getData().get(position);
                onMsgClick(item.getPlacesModel());
            }
        });
    }

    /**
     * A refresh replaces all rows, even with an empty list, while load-more appends only a
     * non-empty page. An empty page ends paging, and the flag is the library's gone argument, so
     * an empty first page hides the end footer; otherwise the footer goes back to idle for the
     * next page.
     */
    private void setData(boolean isRefresh, List<MessageMultiItemModel> messageList) {
        final int size = messageList == null ? 0 : messageList.size();
        if (isRefresh) {
            mAdapter.setNewData(messageList);
        } else {
            if (size > 0) {
                mAdapter.addData(messageList);
            }
        }
        if (size == 0) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Reloads the first page. Load-more is switched off while the request runs, so a scroll cannot
     * start reqLoadMore with a stale mLastMsgTime; every outcome switches it back on and stops the
     * spinner.
     */
    private void reqMsg(long ts) {
        mAdapter.setEnableLoadMore(false);
        HttpHelper.getApiService().getMsg(PlaceReqParamUtil.getMsgParam(ts)).compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        List<MsgModel> messageList = response.getMsgList();
                        setData(true, getFormatMsgModel(messageList));
                        mAdapter.setEnableLoadMore(true);
                        // This is null once onDestroyView has unbound the views, which can happen
                        // before the response arrives.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        mAdapter.setEnableLoadMore(true);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        Logger.error(TAG, "get message failed " + response.getErrorMsg());
                    }

                }, throwable -> {
                    mAdapter.setEnableLoadMore(true);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * Fetches the page older than mLastMsgTime and appends it. On failure, loadMoreFail puts the
     * footer in its failed state instead of ending paging.
     */
    private void reqLoadMore() {
        HttpHelper.getApiService().getMsg(PlaceReqParamUtil.getMsgParam(mLastMsgTime)).compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        List<MsgModel> messageList = response.getMsgList();
                        setData(false, getFormatMsgModel(messageList));
                        mAdapter.setEnableLoadMore(true);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        mAdapter.loadMoreFail();
                        Logger.error(TAG, "get message failed " + response.getErrorMsg());
                    }
                }, throwable -> {
                    mAdapter.loadMoreFail();
                    throwable.printStackTrace();
                });
    }

    private void initView() {
        initAdapter();
        // Pull-to-refresh uses the same timestamp 0 as the initial load.
        swipeRefreshLayout.setOnRefreshListener(() -> reqMsg(0));
        // Shows the spinner for the initial load; reqMsg clears it in every outcome.
        swipeRefreshLayout.setRefreshing(true);
        reqMsg(0);
    }

    /**
     * Reports everything loaded into the list since the fragment was created, not just the current
     * page.
     */
    private void markMsgRead() {
        HttpHelper.getApiService().markMsgRead(PeopleReqParamUtil.getMsgParam(msgIds)).compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        // Posted sticky, so a subscriber that registers after this response still
                        // receives the latest unread count.
                        EventBus.getDefault().postSticky(new UnReadMsgCountEvent(response.getUnReadMsgNum()));
                    } else {
                        Logger.error(TAG, "mark msg read failed " + response.getErrorMsg());
                    }
                }, Throwable::printStackTrace);
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_msg, container, false);
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the view fields, which pending request callbacks detect through
        // their null checks; markMsgRead touches no views.
        unbinder.unbind();
        markMsgRead();
    }

    /**
     * Converts the stored location into an android Location with an empty provider name and opens
     * the neighbourhood screen for the message's person. With a null location, nothing opens.
     */
    private void openSayHiNhActivity(MsgContentModel msgContentModel, SFLocationBean lastLocation, boolean sendLocationIfLost) {
        if (lastLocation != null) {
            Location location = new Location("");
            location.setLatitude(lastLocation.getLa());
            location.setLongitude(lastLocation.getLo());
            location.setTime(lastLocation.getTimestamp());
            SayHiNeighbourhoodActivity.open(getContext(), msgContentModel.getPeople(), location, sendLocationIfLost);
        }
    }

    /**
     * Same conversion as openSayHiNhActivity, but opens the screen in shooting mode, passing the
     * incident info and both flags through.
     */
    private void openShootingActivity(MsgContentModel msgContentModel, SFLocationBean lastLocation, boolean answerCall, boolean sendLocationIfFound) {
        if (lastLocation != null) {
            Location location = new Location("");
            location.setLatitude(lastLocation.getLa());
            location.setLongitude(lastLocation.getLo());
            location.setTime(lastLocation.getTimestamp());
            SayHiNeighbourhoodActivity.openByShooting(getContext(), msgContentModel.getPeople(), location, answerCall, msgContentModel.getIncidentInfo(), sendLocationIfFound);
        }
    }

    /**
     * Decodes the message's JSON content and picks a screen by message type. A null model, content
     * that does not parse, or an unlisted type does nothing.
     */
    private void onMsgClick(MsgModel model) {
        if (model == null) {
            return;
        }
        MsgContentModel msgContentModel = JsonUtils.fromJson(model.getMessageContent(), MsgContentModel.class);
        if (msgContentModel == null) {
            return;
        }
        switch (model.getMessageType()) {
            // Here, opening also depends on the person's permission flags, as decoded by
            // PeoplePermissionModel.
            case PlaceMsgView.SHOOTING_GUARDIAN_NEARBY:
                // incident nearby
                if (PeoplePermissionModel.getPermission(msgContentModel.getPeople().getPermission()).isSendLocationWhenIncidentNearby()) {
                    openShootingActivity(msgContentModel, msgContentModel.getPeople().getLocation(), false, true);
                }
                break;
            // Answering a call opens without any permission check.
            case PlaceMsgView.SHOOTING_ME:
                //answer call
                openShootingActivity(msgContentModel, msgContentModel.getPeople().getLocation(),
                        true, true);
                break;
            case PlaceMsgView.TIMEOUT_GURADIAN_SAY_HI:
                if (PeoplePermissionModel.getPermission(msgContentModel.getPeople().getPermission()).isSendLocationWhenLost()) {
                    openSayHiNhActivity(msgContentModel, msgContentModel.getPeople().getLocation(), false);
                }
                break;

            // Gated by the same incident-nearby permission as the nearby case, but
            // sendLocationIfFound is false.
            case PlaceMsgView.SHOOTING_GUARDIAN_FAR_AWAY:
                if (PeoplePermissionModel.getPermission(msgContentModel.getPeople().getPermission()).isSendLocationWhenIncidentNearby()) {
                    openShootingActivity(msgContentModel, msgContentModel.getPeople().getLocation(), false, false);
                }
                break;

            // Unlike the guardian case, this uses the cared-for location and asks to send the
            // location if lost.
            case PlaceMsgView.TIMEOUT_SAY_HI:
                if (PeoplePermissionModel.getPermission(msgContentModel.getPeople().getPermission()).isSendLocationWhenLost()) {
                    openSayHiNhActivity(msgContentModel, msgContentModel.getCared_for_location(), true);
                }
                break;
            case PlaceMsgView.SOS_RECEIVER:
                // Each link from the person to the SOS location is checked, so a message without
                // SOS data is ignored.
                if (msgContentModel.getPeople() != null && msgContentModel.getPeople().getSos() != null &&
                        msgContentModel.getPeople().getSos().getLocation() != null) {
                    // type is sos
                    openSayHiNhActivity(msgContentModel, msgContentModel.getPeople().getSos().getLocation(), false);
                }
                break;
            default:
                break;

        }
    }
}
