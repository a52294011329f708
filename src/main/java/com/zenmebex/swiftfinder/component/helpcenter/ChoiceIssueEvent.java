/*
 * Wraps a single issue string that is set once in the constructor.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

public class ChoiceIssueEvent {
    private String issue;

    public ChoiceIssueEvent(String string)
    {
        issue=string;
    }
}
