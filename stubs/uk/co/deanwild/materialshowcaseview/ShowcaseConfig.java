/*
 * Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview; not served here): settings shared by the steps
 * of a sequence (the delay before each step shows).
 */
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    private long delay = -1;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    long getDelay() {
        return delay;
    }
}
