/*
 * Middle level of the profstandard tree. ProfstandardGeneralWorkFunctionModel's constructor calls
 * this list invoke for its children. Each work function then converts its own data entries through
 * ProfstandardWorkFunctionDataModel's list invoke.
 */
package com.melrazo.core.domain.models.profstandard

import com.melrazo.core.data.dto.profstandard.ProfstandardWorkFunctionEnriched

data class ProfstandardWorkFunctionModel(
    val id: String,
    val name: String,
    val generalWorkFunctionId: String,
    val profstandardWorkFunctionDataList: List<ProfstandardWorkFunctionDataModel>,
) {
    constructor(dto: ProfstandardWorkFunctionEnriched) : this(
        id = dto.id,
        name = dto.name,
        generalWorkFunctionId = dto.generalWorkFunctionId,
        profstandardWorkFunctionDataList = ProfstandardWorkFunctionDataModel(dto.profstandardWorkFunctionDataList),
    )

    companion object {
        // Keeps input order. An empty list gives an empty list.
        operator fun invoke(list: List<ProfstandardWorkFunctionEnriched>) =
            list.map { ProfstandardWorkFunctionModel(it) }
    }
}
