/*
 * Holds one PeacefulGreetingModel in a mutable wrapper. The constructor sets it and the setter can
 * replace it later, possibly with null.
 */
package com.zenmebex.swiftfinder.component.abroad.event;

import com.zenmebex.base_model.model.PeacefulGreetingModel;

public class GuradianSayHiEvent {
    private PeacefulGreetingModel model;

    public GuradianSayHiEvent(PeacefulGreetingModel model) {
        this.model = model;
    }

    public PeacefulGreetingModel getModel() {
        return model;
    }

    public void setModel(PeacefulGreetingModel model) {
        this.model = model;
    }
}
