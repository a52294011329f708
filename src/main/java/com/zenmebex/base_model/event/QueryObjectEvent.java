package com.zenmebex.base_model.event;

/**
 * The account's objects were queried again; screens showing them refresh.
 */
public class QueryObjectEvent {
}
