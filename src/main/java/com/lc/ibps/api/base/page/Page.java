/*
 * Holds an immutable page number and page size; the example DAO treats page numbers as starting at
 * 1.
 */
package com.lc.ibps.api.base.page;

public class Page {

    private final int pageNo;
    private final int pageSize;

    public Page(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
