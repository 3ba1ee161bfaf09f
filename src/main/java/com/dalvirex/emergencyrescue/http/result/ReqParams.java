/*
 * Collects one request's parameters in insertion order through chained val calls, then wraps the
 * map in a JRequest on create.
 */
package com.dalvirex.emergencyrescue.http.result;

import java.util.LinkedHashMap;
import java.util.Map;

import fz.build.okhttp.config.JRequest;

/**
 * Builds the parameters of one request: ReqParams.get().val(k, v)...create().
 */
public class ReqParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public static ReqParams get() {
        return new ReqParams();
    }

    public ReqParams val(String key, Object value) {
        // A repeated key overwrites the earlier value but keeps its first position.
        params.put(key, value);
        return this;
    }

    public JRequest create() {
        return new JRequest(params);
    }
}
