/*
 * Parcelable pair of an employer id and name, built from a CompanyModel or taken from fixed
 * samples. The companion keeps both routes, so callers never fill the fields by hand.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcelable

import com.melrazo.core.domain.models.company.CompanyModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class BesidesEmployerModel(
    val id: String,
    val name: String
) : Parcelable {

    companion object {
        /**
         * Allows BesidesEmployerModel(company), which copies only the id and name and drops every
         * other CompanyModel field.
         */
        operator fun invoke(company: CompanyModel) = BesidesEmployerModel(
            id = company.id,
            name = company.name
        )

        /**
         * A single sample entry with id "0", matching the first entry of testInstances.
         */
        fun testInstance() = BesidesEmployerModel(
            id = "0",
            name = "KFC"
        )

        /**
         * Six fixed samples with ids "0" to "5", each distinct, for previews and tests.
         */
        fun testInstances() = listOf(
            BesidesEmployerModel(
                id = "0",
                name = "KFC"
            ),
            BesidesEmployerModel(
                id = "1",
                name = "Вкусно и точка"
            ),
            BesidesEmployerModel(
                id = "2",
                name = "Ростелеком"
            ),
            BesidesEmployerModel(
                id = "3",
                name = "МТС"
            ),
            BesidesEmployerModel(
                id = "4",
                name = "Спортмастер"
            ),
            BesidesEmployerModel(
                id = "5",
                name = "Озон"
            ),
        )
    }
}
