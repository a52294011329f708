package event;

import com.zenmebex.base_model.request.EmergencyUpdateParam;
import java.util.List;

/**
 * A person's emergency contacts after they were edited.
 */
public class EmergencyListEvent {
    private final List<EmergencyUpdateParam.EmergencyContactListBean> emergencyList;

    public EmergencyListEvent(List<EmergencyUpdateParam.EmergencyContactListBean> emergencyList) {
        this.emergencyList = emergencyList;
    }

    public List<EmergencyUpdateParam.EmergencyContactListBean> getEmergencyList() {
        return emergencyList;
    }
}
