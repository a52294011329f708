package com.zenmebex.swiftfinder.component.locationhistory;

/**
 * An empty final class with no members, state or behaviour.
 */
public final class LocationHistoryPlaceholder {}
