package com.zenmebex.base_model.event;

/**
 * The phone's location changed; rows that show distances redraw.
 */
public class LocationChangedEvent {
}
