/*
 * Shows a message list grouped by day: header items put their day text into item_message_title,
 * and data items hand their PlacesModel to a PlaceMsgView inside item_message_place, which does
 * its own rendering. The item's getItemType value picks both the layout registered in the
 * constructor and the branch taken in convert.
 */
package com.zenmebex.swiftfinder.component.family.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.PlaceMsgView;
import com.zenmebex.swiftfinder.component.family.model.MessageMultiItemModel;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageMultiItemModel, BaseViewHolder> {

    public MessageAdapter(List<MessageMultiItemModel> data) {
        super(data);
        addItemType(MessageMultiItemModel.ITEM_HEADER, R.layout.item_message_title);
        addItemType(MessageMultiItemModel.ITEM_DATA, R.layout.item_message_place);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageMultiItemModel item) {
        // Any type other than ITEM_HEADER or ITEM_DATA matches no case and binds nothing.
        switch (item.getItemType()){
            case MessageMultiItemModel.ITEM_HEADER:
                helper.setText(R.id.title_text,item.getDay());
                break;
            case MessageMultiItemModel.ITEM_DATA:
                PlaceMsgView view=helper.getView(R.id.place_msg_view);
                view.showMsg(item.getPlacesModel());
                break;
        }
    }
}
