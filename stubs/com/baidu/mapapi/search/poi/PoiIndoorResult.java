// Stand-in for com.baidu.mapapi.search.poi.PoiIndoorResult (Baidu map SDK): never asked for here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
