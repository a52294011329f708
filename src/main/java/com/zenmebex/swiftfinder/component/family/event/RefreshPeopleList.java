/*
 * Empty marker object for the event bus that carries no data.
 */
package com.zenmebex.swiftfinder.component.family.event;

public class RefreshPeopleList {
}
