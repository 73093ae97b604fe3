/*
 * Filters a transaction query by start date, end date, status and page.
 */
package com.dornero.valmerio.api.valmerio.models.transactions;

public class GetTransactionsRequest {
    private String startDate;
    private String endDate;
    private String status;
    /**
     * A boxed Integer, so the no-argument form leaves the page null, while the full constructor
     * always boxes a page number.
     */
    private Integer page;

    public GetTransactionsRequest() {
    }

    public GetTransactionsRequest(String startDate, String endDate, String status, int page) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.page = page;
    }
}
