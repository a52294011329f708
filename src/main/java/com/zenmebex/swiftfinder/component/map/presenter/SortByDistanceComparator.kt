/*
 * Orders entries by ascending distance. For example, distances 3.0 and 7.5 compare as -1, so the
 * nearer entry sorts first, and equal distances compare as 0.
 */
package com.zenmebex.swiftfinder.component.map.presenter

import com.zenmebex.base_model.response.CovidResponse
import java.util.Comparator

class SortByDistanceComparator : Comparator<CovidResponse.NcovListDTO> {
    override fun compare(o1: CovidResponse.NcovListDTO, o2: CovidResponse.NcovListDTO): Int {
        return if (o2.distance - o1.distance > 0) {
            -1
        } else if (o2.distance - o1.distance < 0) {
            1
        } else {
            0
        }
    }
}
