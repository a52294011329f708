/*
 * Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview; not served here): shows its showcase views one
 * after another, each once the previous one is dismissed.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Queue;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final Queue<MaterialShowcaseView> showcaseQueue = new LinkedList<>();
    private ShowcaseConfig config;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView sequenceItem) {
        if (config != null && config.getDelay() >= 0) {
            sequenceItem.setDelay(config.getDelay());
        }
        showcaseQueue.add(sequenceItem);
        return this;
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        if (activity.isFinishing()) {
            return;
        }
        MaterialShowcaseView next = showcaseQueue.poll();
        if (next != null) {
            next.setOnDismissed(this::showNext);
            next.show(activity);
        }
    }
}
