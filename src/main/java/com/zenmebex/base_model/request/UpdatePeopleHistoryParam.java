/*
 * Two public int fields written directly, each 0 until assigned.
 */
package com.zenmebex.base_model.request;

public class UpdatePeopleHistoryParam {

    public int account_location_record_status;
    public int del_account_location_history;
}
