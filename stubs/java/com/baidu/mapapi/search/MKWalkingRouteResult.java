// Stand-in for the Baidu Map SDK's MKWalkingRouteResult: a search result type the app's MKSearchListener names; the stand-in search never gives one.
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
}
