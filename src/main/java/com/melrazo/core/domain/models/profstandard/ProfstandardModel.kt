/*
 * Converts between the Profstandard DTO and a Parcelable domain model with id, name and okz, so it
 * can travel in Android bundles.
 */
package com.melrazo.core.domain.models.profstandard

import android.os.Parcelable
import com.melrazo.core.data.dto.profstandard.Profstandard
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfstandardModel(
    val id: String,
    val name: String,
    val okz: List<String>,
) : Parcelable {

    constructor(response: Profstandard) : this(
        id = response.id,
        name = response.name,
        okz = response.okz
    )

    companion object {
        fun testInstance() = ProfstandardModel(
            id = "1",
            name = "Специалист по платежным системам",
            okz = listOf("testOkz")
        )

        // Returns null for a null DTO instead of failing, so optional responses can be mapped in
        // one call.
        operator fun invoke(profStandard: Profstandard?): ProfstandardModel? =
            profStandard?.let { ProfstandardModel(it) }
    }

    /**
     * Passes the fields positionally, so it relies on Profstandard taking them in the order id,
     * name, okz.
     */
    fun toProfstandard() = Profstandard(id, name, okz)
}
