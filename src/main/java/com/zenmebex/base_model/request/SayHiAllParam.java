/*
 * Carries a list of PeacefulGreetingModel items so that several greetings go in one request,
 * whereas PeacefulGreetingParam carries a single model with a type.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.model.PeacefulGreetingModel;

import java.util.List;

public class SayHiAllParam {
    private List<PeacefulGreetingModel> sf_peaceful_greeting_list;

    public List<PeacefulGreetingModel> getSf_peaceful_greeting_list() {
        return sf_peaceful_greeting_list;
    }

    public void setSf_peaceful_greeting_list(List<PeacefulGreetingModel> sf_peaceful_greeting_list) {
        this.sf_peaceful_greeting_list = sf_peaceful_greeting_list;
    }
}
