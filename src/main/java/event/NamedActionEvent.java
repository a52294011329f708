package event;

import com.zenmebex.base_model.config.RingtoneModel;

/**
 * Opens an object setting page by name ("goVoiceAssistant", "goCustomRingtones",
 * "goRingtoneEdit", ...); ringtone is the one to edit, or null.
 */
public class NamedActionEvent {
    public final String action;
    public final RingtoneModel ringtone;

    public NamedActionEvent(String action, RingtoneModel ringtone) {
        this.action = action;
        this.ringtone = ringtone;
    }
}
