package com.dalvirex.emergencyrescue.http.result;

import java.util.List;

/**
 * A page of rows: {code, msg, data: {records: [T]}}
 */
public class ObjRecordListResult<T> extends Result {

    /**
     * TaskListFragment reads getData().getRecords() only when isSuccess(). Otherwise either level
     * may be left unset.
     */
    private Records<T> data;

    public Records<T> getData() {
        return data;
    }

    /**
     * Only the records list of the page object is kept.
     */
    public static class Records<T> {

        private List<T> records;

        public List<T> getRecords() {
            return records;
        }
    }
}
