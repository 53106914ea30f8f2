/*
 * Wraps a median salary range, the from and to amounts of a response, for display.
 */
package com.melrazo.core.domain.models.median_salary

import com.melrazo.core.data.network.response.median_salary.MedianSalaryResponse
import kotlin.random.Random

data class MedianSalaryUiModel(
    val from: Int = 0,
    val to: Int = 0,
) {

    constructor(response: MedianSalaryResponse) : this(
        from = response.medianSalaryFrom,
        to = response.medianSalaryTo
    )

    companion object {

        // to is drawn from [20 000, 1 000 000), so it never falls below from.
        fun testInstance(): MedianSalaryUiModel = MedianSalaryUiModel(
            from = 20_000,
            to = Random.nextInt(from = 20_000, until = 1_000_000)
        )
    }
}
