package com.dalvirex.emergencyrescue.http.result;

/**
 * Response envelope {code, msg}; code 200 is success. A new Result() stands for a failed request.
 */
public class Result {

    private int code;

    private String msg;

    public boolean isSuccess() {
        // Any other code is failure, including the 0 of an unfilled Result.
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }
}
