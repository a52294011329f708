/*
 * Carries a picker result: choiceType says whether issue holds a device name (CHOICE_DEVICE) or an
 * issue text (CHOICE_ISSUE).
 */
package com.zenmebex.swiftfinder.component.helpcenter;

public class ChoiceEvent {
    private int choiceType;
    private String issue;
    public static final int CHOICE_DEVICE=0;
    public static final int CHOICE_ISSUE=1;
    public ChoiceEvent(int type, String string)
    {
        choiceType=type;
        issue=string;
    }

    public int getChoiceType() {
        return choiceType;
    }

    public String getIssue() {
        return issue;
    }
}
