/*
 * Parcelable blacklist entry that converts to and from CompanyBlackListDTO; the DTO side allows
 * nulls that the model rejects.
 */
package com.melrazo.core.domain.models

import android.os.Parcelable
import com.melrazo.core.domain.models.dto.CompanyBlackListDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyBlackListModel(val id: String, val name: String, val regionName: String, val deleted: Boolean) : Parcelable {

    /**
     * Copies all four fields into a fresh DTO.
     */
    fun toCompanyBlackListDTO() = CompanyBlackListDTO().apply {
        this.id = this@CompanyBlackListModel.id
        this.name = this@CompanyBlackListModel.name
        this.regionName = this@CompanyBlackListModel.regionName
        this.deleted = this@CompanyBlackListModel.deleted
    }

    companion object {
        fun testInstance() = CompanyBlackListModel("0", "Test", "Region", false)
        fun testInstances() = listOf(testInstance())

        /**
         * Returns null as soon as id, name or regionName is null; deleted is copied unchanged.
         */
        operator fun invoke(dto: CompanyBlackListDTO): CompanyBlackListModel? {
            return CompanyBlackListModel(
                id = dto.id ?: return null,
                name = dto.name ?: return null,
                regionName = dto.regionName ?: return null,
                deleted = dto.deleted
            )
        }

        /**
         * A null input gives null; DTOs that fail conversion are dropped, so two DTOs with one
         * nameless yield one model.
         */
        operator fun invoke(companiesBlackListsDTO: List<CompanyBlackListDTO>?): List<CompanyBlackListModel>? =
            companiesBlackListsDTO?.mapNotNull { companyListsDTO -> invoke(companyListsDTO) }
    }
}
