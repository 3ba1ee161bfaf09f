/*
 * Holds the response of an administrative district query: a list of Districts, each with a name
 * and a center point, exposed through getters only.
 */
package com.dalvirex.emergencyrescue.bean;

import java.util.List;

/**
 * 高德行政区域查询的返回
 */
public class AMapDistrict {
    private List<Districts> districts;

    public List<Districts> getDistricts() {
        return districts;
    }

    public static class Districts {
        private String name;
        /**
         *des:中心点 "经度,纬度"
         */
        private String center;

        public String getName() {
            return name;
        }

        public String getCenter() {
            return center;
        }
    }
}
