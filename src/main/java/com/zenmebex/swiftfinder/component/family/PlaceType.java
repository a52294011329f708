/*
 * Declares a source-retained annotation with no members, discarded at compilation.
 */
package com.zenmebex.swiftfinder.component.family;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlaceType {
}
