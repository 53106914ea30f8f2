/*
 * Turns an enriched general work function DTO into its domain model, building the whole tree in
 * one call. The nested work function list goes through ProfstandardWorkFunctionModel's list
 * invoke, which in turn converts each function's data entries. The okpdtr and okz lists are
 * assigned without conversion.
 */
package com.melrazo.core.domain.models.profstandard

import com.melrazo.core.data.dto.profstandard.ProfstandardGeneralWorkFunctionEnriched

data class ProfstandardGeneralWorkFunctionModel(
    val id: String,
    val name: String,
    val profstandardId: String,
    val profstandardWorkFunctionList: List<ProfstandardWorkFunctionModel>,
    val okpdtr: List<String>,
    val okz: List<String>,
) {
    constructor(dto: ProfstandardGeneralWorkFunctionEnriched) : this(
        id = dto.id,
        name = dto.name,
        profstandardId = dto.profstandardId,
        profstandardWorkFunctionList = ProfstandardWorkFunctionModel(dto.profstandardWorkFunctionList),
        okpdtr = dto.okpdtr,
        okz = dto.okz,
    )

    companion object {
        // Lets ProfstandardGeneralWorkFunctionModel(list) map a whole DTO list in input order. An
        // empty list gives an empty list.
        operator fun invoke(list: List<ProfstandardGeneralWorkFunctionEnriched>) =
            list.map { ProfstandardGeneralWorkFunctionModel(it) }
    }
}
