/*
 * A response envelope whose data field holds a list of T, read through getData.
 */
package com.dalvirex.emergencyrescue.http.result;

import java.util.List;

/**
 * {code, msg, data: [T]}
 */
public class ListResult<T> extends Result {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
