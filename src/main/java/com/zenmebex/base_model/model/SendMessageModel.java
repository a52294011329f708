/*
 * Builds the request body for the websocket/messageSend action, aimed at one device id. Each send
 * method wraps a content object as a JSON string inside a MessageContentModel with a messageType,
 * serializes that wrapper to JSON again, and stores it with a relationship value in the private
 * ReqParam field. Each call replaces ReqParam, so the last method called decides what is sent.
 */
package com.zenmebex.base_model.model;

import android.text.TextUtils;

import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.request.BaseRequestParam;

import java.io.Serializable;

/**
 * @ ClassName: SendMessageModel
 */

public class SendMessageModel extends BaseRequestParam {

    private ReqParamBean ReqParam;

    private static class ReqParamBean implements Serializable {
        private String messageContent;
        private String messageTo;
        private int    relationship;

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public void setMessageTo(String messageTo) {
            this.messageTo = messageTo;
        }

        public void setRelationship(int relationship) {
            this.relationship = relationship;
        }
    }

    public void sendGiveMeLocation(String deviceId, GiveMeLocationContentModel content) {
        MessageContentModel model = new MessageContentModel();
        // The content is encoded here, and the wrapper holding that string is encoded again when
        // it is set as messageContent.
        model.setContent(JsonUtils.toJson(content));
        model.setMessageType("wsaction/fastupdatestart");
        ReqParamBean param = new ReqParamBean();
        param.setMessageTo(deviceId);
        param.setMessageContent(JsonUtils.toJson(model));
        // This path sends 1, while sendLocation sends 0.
        param.setRelationship(1);
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        // A token is attached only if it is non-empty and not the literal "anonymous", and
        // prevAuthToken is then set to "anonymous"; otherwise both keep whatever BaseRequestParam
        // already held.
        if(!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, "anonymous")){
            setAuthToken(authToken);
            setPrevAuthToken("anonymous");
        }
        setAction("websocket/messageSend");
        this.ReqParam = param;
    }

    public void sendLocation(String deviceId, FastUpdateLocationModel content) {

        MessageContentModel model = new MessageContentModel();
        model.setContent(JsonUtils.toJson(content));
        model.setMessageType("wsaction/fastupdatelocation");
        ReqParamBean param = new ReqParamBean();
        param.setMessageTo(deviceId);
        param.setMessageContent(JsonUtils.toJson(model));
        // Apart from the messageType and the content type, this 0 is the only difference from
        // sendGiveMeLocation.
        param.setRelationship(0);
        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if(!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, "anonymous")){
            setAuthToken(authToken);
            setPrevAuthToken("anonymous");
        }
        setAction("websocket/messageSend");
        this.ReqParam = param;
    }

    /**
     * Both fields stay null until the setters run.
     */
    public static class MessageContentModel implements Serializable{
        private String content;
        private String messageType;

        public String getContent() {
            return content;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }
    }
}
