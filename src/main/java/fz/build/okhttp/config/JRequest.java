package fz.build.okhttp.config;

import java.util.Map;

/**
 * The parameters of one request, in the order they were given.
 */
public class JRequest {

    /**
     * Kept by reference; order is the map's own, so a LinkedHashMap keeps insertion order.
     */
    private final Map<String, Object> params;

    public JRequest(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
