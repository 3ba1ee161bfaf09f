// Stand-in for AMap's RideRouteResult (search SDK not served: AMap's cloud): only drive routes are planned here, so no answer holds one.
package com.amap.api.services.route;

public interface RideRouteResult {
}
