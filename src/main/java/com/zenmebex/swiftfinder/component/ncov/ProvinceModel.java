/*
 * Plain data holder pairing a province name with a string-to-string map for its cities.
 */
package com.zenmebex.swiftfinder.component.ncov;

import java.util.Map;

public class ProvinceModel {
    public String name;
    public Map<String, String> cities;
}
