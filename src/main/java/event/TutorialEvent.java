package event;

/**
 * Tutorial progress. The first flag is set when the tutorial was finished by the user
 * (from the object page), the second when the object sheet should show again.
 */
public class TutorialEvent {
    private final boolean tutorialFinished;
    private final boolean showObjectDetail;

    public TutorialEvent(boolean tutorialFinished, boolean showObjectDetail) {
        this.tutorialFinished = tutorialFinished;
        this.showObjectDetail = showObjectDetail;
    }

    public boolean isTutorialFinished() {
        return tutorialFinished;
    }

    public boolean isShowObjectDetail() {
        return showObjectDetail;
    }
}
