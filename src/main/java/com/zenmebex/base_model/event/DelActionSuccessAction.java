package com.zenmebex.base_model.event;

/**
 * Posted after an object was deleted, so lists and the map reload.
 */
public class DelActionSuccessAction {
}
