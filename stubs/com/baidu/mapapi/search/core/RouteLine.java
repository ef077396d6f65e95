// Stand-in for com.baidu.mapapi.search.core.RouteLine (Baidu map SDK): a route as a list of steps.
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine<T extends RouteStep> {
    private List<T> steps;

    public List<T> getAllStep() {
        return steps;
    }

    protected void setSteps(List<T> steps) {
        this.steps = steps;
    }
}
