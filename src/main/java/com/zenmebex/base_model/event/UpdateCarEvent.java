package com.zenmebex.base_model.event;

/**
 * A car was created or changed.
 */
public class UpdateCarEvent {
}
