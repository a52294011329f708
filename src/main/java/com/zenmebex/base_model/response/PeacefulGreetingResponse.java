/*
 * Reply wrapper for one peaceful-greeting model; its accessors use shorter names than the
 * snake_case field behind them.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.PeacefulGreetingModel;

public class PeacefulGreetingResponse extends BaseResponse {

    private PeacefulGreetingModel sf_peaceful_greeting;


    public PeacefulGreetingModel getPeacefulGreeting() {
        return sf_peaceful_greeting;
    }

    public void setPeacefulGreeting(PeacefulGreetingModel sf_peaceful_greeting) {
        this.sf_peaceful_greeting = sf_peaceful_greeting;
    }
}
