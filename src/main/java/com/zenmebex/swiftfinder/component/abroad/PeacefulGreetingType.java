/*
 * Annotation with no members, kept only in source and dropped from compiled classes.
 */
package com.zenmebex.swiftfinder.component.abroad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PeacefulGreetingType {
}
