// Stand-in for AMap's AMapException (search SDK not served: AMap's cloud): the answer codes of a search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The answer needs AMap's cloud, which is not here. */
    public static final int CODE_AMAP_SERVICE_UNAVAILABLE = 1800;
    /** A start or end point is missing. */
    public static final int CODE_AMAP_INVALID_PARAMETER = 1901;

    private final int errorCode;

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
