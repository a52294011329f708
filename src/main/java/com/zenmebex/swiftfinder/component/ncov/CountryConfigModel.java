/*
 * Holds the parsed region names, keyed by country code, as filled by CountryAdapter.
 */
package com.zenmebex.swiftfinder.component.ncov;

import java.util.Map;

public class CountryConfigModel {
    public Map<String, CountryModel> countries;
}
