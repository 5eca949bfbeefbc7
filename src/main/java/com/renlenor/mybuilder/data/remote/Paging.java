/*
 * Read-only holder for the paging block of list responses: Gson fills the fields from their JSON
 * keys, and callers can only read them through getters.
 */
package com.renlenor.mybuilder.data.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Paging {

    @SerializedName("page")
    @Expose
    private int mPage;

    @SerializedName("current")
    @Expose
    private int mCurrent;

    @SerializedName("count")
    @Expose
    private int mCount;

    /**
     * prevPage and nextPage are taken straight from the server rather than derived from page and
     * pageCount.
     */
    @SerializedName("prevPage")
    @Expose
    private boolean mPrevPage;

    @SerializedName("nextPage")
    @Expose
    private boolean mNextPage;

    @SerializedName("pageCount")
    @Expose
    private int mPageCount;

    public int getPage() {
        return mPage;
    }

    public int getCurrent() {
        return mCurrent;
    }

    public int getCount() {
        return mCount;
    }

    public boolean getPrevPage() {
        return mPrevPage;
    }

    public boolean getNextPage() {
        return mNextPage;
    }

    public int getPageCount() {
        return mPageCount;
    }

    /**
     * Omits current and the two flags. For page 2 of 5 with 40 items it prints Paging {page: 2,
     * count: 40, page count: 5}.
     */
    @Override
    public String toString() {
        return "Paging {" +
                "page: "       + mPage      +
                ", count: "    + mCount     +
                ", page count: " + mPageCount +
                "}";
    }
}
