/*
 * Declares an empty class with no fields or methods, so an instance carries no data of its own.
 */
package com.zenmebex.swiftfinder.component.abroad.event;

public class FinishAcceptActivity {
}
