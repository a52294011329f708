/*
 * Holds one country's display name and its provinces, keyed by province code.
 */
package com.zenmebex.swiftfinder.component.ncov;

import java.util.Map;

public class CountryModel {
    public String name;
    //省
    public Map<String, ProvinceModel> provinces;
}
