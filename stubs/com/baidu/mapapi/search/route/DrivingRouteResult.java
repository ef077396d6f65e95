// Stand-in for com.baidu.mapapi.search.route.DrivingRouteResult (Baidu map SDK): only walking routes are asked for
// here, so this answer never comes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
}
