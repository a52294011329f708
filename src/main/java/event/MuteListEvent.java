package event;

import com.zenmebex.base_model.config.SilentTimePeriod;

/**
 * A silent time period was set.
 */
public class MuteListEvent {
    private final SilentTimePeriod period;

    public MuteListEvent(SilentTimePeriod period) {
        this.period = period;
    }

    public SilentTimePeriod getPeriod() {
        return period;
    }
}
