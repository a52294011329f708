package com.zenmebex.base_model.request;

/**
 * A location-history window, from and to in epoch ms. account_id names the cared-for person;
 * it stays null for the user's own history.
 */
public class PeopleHistoryLocationParam {
    private String account_id;
    private long from;
    private long to;

    public void setAccountId(String account_id) {
        this.account_id = account_id;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setTo(long to) {
        this.to = to;
    }
}
