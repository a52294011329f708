/*
 * Source-only annotation with no members; it is discarded after compilation.
 */
package com.zenmebex.swiftfinder.component.abroad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReplyType {
}
