package com.zenmebex.base_model.event;

/**
 * The user declined the privacy terms; the first screen closes the app.
 */
public class ExitAppEvent {
}
