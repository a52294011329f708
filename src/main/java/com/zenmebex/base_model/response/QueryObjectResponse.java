/*
 * Reply holding a list of object entries; doNext passes each one whose action is "query" to the
 * action manager's query handler, in list order.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.util.SFObjectActionManager;

import java.util.List;

public class QueryObjectResponse extends BaseResponse {


    private static final String ACTION_QUERY = "query";
    private List<SfObjectListBean> sf_obj_list;


    public List<SfObjectListBean> getSfObjList() {
        return sf_obj_list;
    }

    public void setSfObjList(List<SfObjectListBean> sf_obj_list) {
        this.sf_obj_list = sf_obj_list;
    }

    /**
     * A null list does nothing. An entry with any other action is ignored. A null action throws
     * NullPointerException from the String switch and stops the loop.
     */
    public void doNext() {
        if (sf_obj_list != null) {
            for (SfObjectListBean sfObjectListBean : sf_obj_list) {
                switch (sfObjectListBean.getAction()) {
                    case ACTION_QUERY:
                        SFObjectActionManager.getInstance().actionQuery(sfObjectListBean);
                        break;
                }
            }
        }
    }
}
