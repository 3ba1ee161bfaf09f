// Stand-in for AMap's WalkRouteResult (search SDK not served: AMap's cloud): only drive routes are planned here, so no answer holds one.
package com.amap.api.services.route;

public interface WalkRouteResult {
}
