/*
 * Empty marker object posted on the event bus after an invitation is accepted.
 */
package com.zenmebex.swiftfinder.component.family.event;

public class AcceptInviteEvent {
}
