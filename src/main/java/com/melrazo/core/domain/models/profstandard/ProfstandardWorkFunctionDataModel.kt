/*
 * Leaf of the profstandard tree: one data entry of a work function. The DTO's dataType is already
 * this enum, so it is copied across unchanged.
 */
package com.melrazo.core.domain.models.profstandard

import com.melrazo.core.data.dto.profstandard.ProfstandardWorkFunctionData

data class ProfstandardWorkFunctionDataModel(
    val id: String,
    val name: String,
    val workFunctionId: String,
    val dataType: ProfstandardWorkFunctionDataType,
) {
    constructor(dto: ProfstandardWorkFunctionData) : this(
        id = dto.id,
        name = dto.name,
        workFunctionId = dto.workFunctionId,
        dataType = dto.dataType,
    )

    companion object {
        // Maps each DTO in order. ProfstandardWorkFunctionModel calls this for its data list.
        operator fun invoke(list: List<ProfstandardWorkFunctionData>) =
            list.map { ProfstandardWorkFunctionDataModel(it) }
    }
}
