/*
 * Query for the location history of one id between two timestamps.
 */
package com.zenmebex.base_model.request;

/*
Param of history Location
*/
public class HistoryLocationParam {

    /**
     * Query start timestamp
     */
    private long from;

    /**
     * Stays null until set, while the primitive bounds from and to read as 0 if never set.
     */
    private String id;
    /**
     * Query end timestamp
     */
    private long to;

    public long getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public long getTo() {
        return to;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTo(long to) {
        this.to = to;
    }
}
