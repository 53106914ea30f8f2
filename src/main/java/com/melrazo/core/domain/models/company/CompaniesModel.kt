/*
 * Holds a paged company search result, built from a network response, that can be passed through
 * Android Parcels. writeToParcel and CREATOR must agree on the field order: total, pages, the list
 * size, and then each company written by CompanyModel's own parcel code. Reading in any other
 * order would misalign every value that follows.
 */
package com.melrazo.core.domain.models.company

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.melrazo.core.data.network.response.company.SearchCompanyResponse

data class CompaniesModel(
    val total: Long,
    val pages: Long,
    val result: List<CompanyModel>,
) : Parcelable {

    /**
     * Each response item becomes a CompanyModel, while total and pages are copied unchanged.
     */
    constructor(response: SearchCompanyResponse): this(
        total   = response.total,
        pages   = response.pages,
        result  = response.result.map { CompanyModel(it) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(total)
        dest.writeLong(pages)
        result.let { result ->
            dest.writeInt(result.size)
            result.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        fun testInstance(): CompaniesModel {
            return CompaniesModel(
                1,
                1,
                listOf(CompanyModel.testInstance())
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CompaniesModel> = object : Parcelable.Creator<CompaniesModel> {
            override fun createFromParcel(parcel: Parcel): CompaniesModel {
                val total = parcel.readLong()
                val pages = parcel.readLong()
                val result: ArrayList<CompanyModel> = arrayListOf()
                val resultSize = parcel.readInt()
                (0 until resultSize).forEach { _ ->
                    result.add(parcelableCreator<CompanyModel>().createFromParcel(parcel))
                }
                return CompaniesModel(total, pages, result)
            }

            override fun newArray(size: Int): Array<CompaniesModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
