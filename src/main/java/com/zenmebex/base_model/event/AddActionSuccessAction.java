package com.zenmebex.base_model.event;

/**
 * Posted after an object was added to or changed in the account, so lists reload.
 */
public class AddActionSuccessAction {
}
