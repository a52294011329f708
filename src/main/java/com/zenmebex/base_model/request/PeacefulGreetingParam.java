/*
 * Pairs a PeacefulGreetingModel with an int type; the model is null and type is 0 until set, and
 * neither setter checks its value.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.model.PeacefulGreetingModel;

public class PeacefulGreetingParam {
    private PeacefulGreetingModel sf_peaceful_greeting;
    private int type;

    public PeacefulGreetingModel getPeacefulGreeting() {
        return sf_peaceful_greeting;
    }

    public int getType() {
        return type;
    }

    public void setPeacefulGreeting(PeacefulGreetingModel sfPeacefulGreeting) {
        sf_peaceful_greeting = sfPeacefulGreeting;
    }

    public void setType(int type) {
        this.type = type;
    }
}
