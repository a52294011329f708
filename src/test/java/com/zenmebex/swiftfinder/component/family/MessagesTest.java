package com.zenmebex.swiftfinder.component.family;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.appAccepts;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.shownTab;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static com.zenmebex.swiftfinder.component.StartTests.startWhenStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.adapter.MessageAdapter;
import com.zenmebex.swiftfinder.component.family.model.MessageMultiItemModel;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.service.MessageDispatcher;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import gmshost.PlayServices;

/**
 * A guardian's check-in requests reach the inbox (MsgActivity, sf_message/list, a page at a
 * time as the list scrolls to its end) and are marked read when the inbox closes
 * (sf_message/markashasread); the main screen's messages tab lists them too. Pushed while that screen is in front, it opens CareforDialog, whose "I am OK" answers the
 * guardian. A push that doesn't parse shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class MessagesTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    private static MsgModel checkInRequest(MessageAdapter adapter) {
        for (MessageMultiItemModel m : adapter.getData()) {
            if (m.getItemType() == 1 && m.getPlacesModel().getMessageType() == 15) {
                return m.getPlacesModel();
            }
        }
        return null;
    }

    private static Set<String> messageIds(MessageAdapter adapter) {
        Set<String> ids = new HashSet<>();
        for (MessageMultiItemModel m : adapter.getData()) {
            if (m.getItemType() == 1) {
                ids.add(m.getPlacesModel().getMessageId());
            }
        }
        return ids;
    }

    /** The guardian asks the user (kidId) to check in, times times. */
    private static void asksToCheckIn(FamilyTests.Phone parent, String kidId, int times) {
        JsonObject greeting = new JsonObject();
        greeting.addProperty("guardian_account_id", parent.id);
        greeting.addProperty("cared_for_account_id", kidId);
        JsonObject rp = new JsonObject();
        rp.addProperty("type", 0);
        rp.add("sf_peaceful_greeting", greeting);
        for (int i = 0; i < times; i++) {
            assertEquals(0, parent.call("sf_peaceful_greeting/update", rp).get("status_code").getAsInt());
        }
    }

    @Test
    public void aCheckInRequestIsListedMarkedReadAndAnsweredFromItsDialog() {
        String kidId = signIn("kid-f5");
        FamilyTests.Phone parent = new FamilyTests.Phone("parent-f5");
        appAccepts(parent.invite(2, 370));
        // asked again and again: more messages than the inbox's first page
        asksToCheckIn(parent, kidId, 25);

        // the main screen's message button opens the inbox
        tap(MainTests.mainScreen().findViewById(R.id.iv_msg));
        ActivityController<MsgActivity> inbox = startWhenStarted(MsgActivity.class);
        RecyclerView rows = inbox.get().findViewById(R.id.rv_msg);
        MessageAdapter adapter = (MessageAdapter) rows.getAdapter();
        waitFor(() -> checkInRequest(adapter) != null);
        MsgModel request = checkInRequest(adapter);
        assertEquals(0, request.getHasRead());
        // scrolled to its end, the inbox loads the older ones: each message once
        rows.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> messageIds(adapter).size() == 25);
        Tags.pass(500);
        assertEquals(25, messageIds(adapter).size());
        assertEquals(25, adapter.getData().stream().filter(m -> m.getItemType() == 1).count());
        inbox.pause().stop().destroy();
        waitFor(() -> HttpHelper.getApiService().getMsg(PlaceReqParamUtil.getMsgParam(0)).toBlocking().first()
                .getMsgList().get(0).getHasRead() == 1);

        // the main screen's messages tab lists it too; pushed again while that screen is in front
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_3);
        RecyclerView tab = shownTab(main.get(), MessageFragment.class).getView().findViewById(R.id.rv_msg);
        waitFor(() -> checkInRequest((MessageAdapter) tab.getAdapter()) != null);
        MessageDispatcher.handleMessage("Check in", "{\"message_type\":15,\"message_content\":");
        Tags.pass(200);
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("carefor"));

        MessageDispatcher.handleMessage("Check in", JsonUtils.toJson(request));
        Tags.pass(200);
        DialogFragment dialog = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("carefor");
        assertNotNull(dialog);
        tap(dialog.getDialog().findViewById(R.id.tv_safe));
        waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());

        // the guardian has the answer
        JsonObject none = new JsonObject();
        boolean answered = false;
        for (JsonElement m : parent.call("sf_message/list", none).getAsJsonArray("sf_message_list")) {
            answered |= m.getAsJsonObject().get("message_type").getAsInt() == 16;
        }
        assertEquals(true, answered);
        main.pause().stop().destroy();
    }

    @Test
    public void anAnswerSentAsTheScreenGoesShowsNoFailure() {
        String kidId = signIn("kid-f5-gone");
        FamilyTests.Phone parent = new FamilyTests.Phone("parent-f5-gone");
        appAccepts(parent.invite(2, 370));
        asksToCheckIn(parent, kidId, 1);
        MsgModel request = HttpHelper.getApiService().getMsg(PlaceReqParamUtil.getMsgParam(0)).toBlocking().first()
                .getMsgList().stream().filter(m -> m.getMessageType() == 15).findFirst().get();

        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_3);
        MessageDispatcher.handleMessage("Check in", JsonUtils.toJson(request));
        Tags.pass(200);
        DialogFragment dialog = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("carefor");
        // the request is still pending when the screen is gone
        TestApp.answerAfter(() -> {
            tap(dialog.getDialog().findViewById(R.id.tv_safe));
            main.pause().stop().destroy();
        });
        assertNotEquals(main.get().getString(R.string.failed), ShadowToast.getTextOfLatestToast());
    }
}
