/*
 * Integer codes for three countries, plus, in a nested class, two distance units.
 */
package com.zenmebex.swiftfinder.component.drive;

public class CountryCode {
    public static final int CA = 1;
    public static final int US = 0;
    public static final int CN = 2;

    static class DistanceUnit {
        public static final int MILES = 1;
        public static final int KM    = 0;
    }
}
