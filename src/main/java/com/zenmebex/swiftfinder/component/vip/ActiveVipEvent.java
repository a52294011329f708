/*
 * Marker event that carries no data. The role-choice, care-for and no-care-for screens close
 * themselves when it is delivered to them.
 */
package com.zenmebex.swiftfinder.component.vip;

public class ActiveVipEvent {
}
