/*
 * Orders shooting models by ascending distance, so sorting puts the nearest first. A model at 2.0
 * compares as -1 against one at 9.0, and equal distances give 0.
 */
package com.zenmebex.swiftfinder.component.map.presenter

import com.zenmebex.base_model.model.ShootingModel
import java.util.Comparator

class SortShootingByDistanceComparator : Comparator<ShootingModel> {
    override fun compare(o1: ShootingModel, o2: ShootingModel): Int {
        return if (o2.distance - o1.distance > 0) {
            -1
        } else if (o2.distance - o1.distance < 0) {
            1
        } else {
            0
        }
    }
}
