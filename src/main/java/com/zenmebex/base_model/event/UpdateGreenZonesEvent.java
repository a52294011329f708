package com.zenmebex.base_model.event;

import com.zenmebex.base_model.model.PlacesModel;
import java.util.ArrayList;

/**
 * A person's green zones as the server returned them after a change.
 */
public class UpdateGreenZonesEvent {
    private final ArrayList<PlacesModel> greenZones;

    public UpdateGreenZonesEvent(ArrayList<PlacesModel> greenZones) {
        this.greenZones = greenZones;
    }

    public ArrayList<PlacesModel> getGreenZones() {
        return greenZones;
    }
}
