package com.dalvirex.emergencyrescue.http.result;

/**
 * {code, msg, data: T}
 */
public class ObjResult<T> extends Result {

    /**
     * Left null unless the response filled it; check isSuccess() first.
     */
    private T data;

    public T getData() {
        return data;
    }
}
