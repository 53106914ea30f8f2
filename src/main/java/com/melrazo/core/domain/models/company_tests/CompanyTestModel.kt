/*
 * Holds a company's test for the app layer. It is built from a CompanyTestDTO through invoke and
 * turned back into a DTO or a create request for the network. The optional string-resource error
 * ids for the name and public description survive only the constructor and the parcel round trip;
 * the DTO and request conversions drop them. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, and each delegates the questions and the company to their
 * own parcel code.
 */
package com.melrazo.core.domain.models.company_tests

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import androidx.annotation.StringRes
import com.melrazo.core.data.network.enums.CompanyTestStatus
import com.melrazo.core.data.network.request.CreateCompanyTestRequest
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.dto.CompanyTestDTO
import com.melrazo.core.presentation.extension.fromHtml

data class CompanyTestModel(
    val id: String,
    val name: String,
    @StringRes val nameErrorResId: Int? = null,
    val publicDescription: String,
    @StringRes val publicDescriptionErrorResId: Int? = null,
    val privateDescription: String,
    val questions: List<QuestionModel>,
    val status: CompanyTestStatus,
    val company: CompanyModel,
    val ready: Boolean,
    val active: Boolean,
) : Parcelable {
    companion object {
        /**
         * Maps the DTO field by field. Null text becomes an empty string and a null status becomes
         * ACCEPTED. Both descriptions pass through fromHtml and are kept as plain strings, and the
         * error ids stay null.
         */
        operator fun invoke(companyTestDTO: CompanyTestDTO): CompanyTestModel {
            return CompanyTestModel(
                id = companyTestDTO.id ?: "",
                name = companyTestDTO.name ?: "",
                privateDescription = companyTestDTO.privateDescription?.fromHtml()?.toString() ?: "",
                publicDescription = companyTestDTO.publicDescription?.fromHtml()?.toString() ?: "",
                questions = QuestionModel(companyTestDTO.questions) ?: emptyList(),
                status = companyTestDTO.status ?: CompanyTestStatus.ACCEPTED,
                company = CompanyModel(companyTestDTO.company),
                ready = companyTestDTO.ready,
                active = companyTestDTO.active,
            )
        }

        /**
         * Blank test with an empty id, which toCreateCompanyTestRequest turns into a null id. It
         * starts with status WAITING, both flags false and one default question.
         */
        fun createWithOneEmptyQuestion(): CompanyTestModel {
            return CompanyTestModel(
                id = "",
                name = "",
                privateDescription = "",
                publicDescription = "",
                questions = listOf(QuestionModel()),
                status = CompanyTestStatus.WAITING,
                company = CompanyModel(),
                ready = false,
                active = false,
            )
        }

        /**
         * Fixed sample with id "1", a sample company, status ACCEPTED and both flags true.
         */
        fun testInstance(): CompanyTestModel {
            return CompanyTestModel(
                id = "1",
                name = "testName",
                privateDescription = "",
                publicDescription = "",
                questions = listOf(QuestionModel()),
                status = CompanyTestStatus.ACCEPTED,
                company = CompanyModel.testInstance(),
                ready = true,
                active = true,
            )
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyTestModel> {
            // Reads in exactly the order writeToParcel writes, so a field added on one side must
            // be added at the same position on the other. Strings use !!, so a null string in the
            // parcel throws. Each error id is a flag int, followed by the id only when the flag is
            // nonzero. Questions are a count followed by that many items. Status is parsed back
            // from its enum name, so an unknown name throws.
            override fun createFromParcel(parcel: Parcel): CompanyTestModel {
                return CompanyTestModel(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    nameErrorResId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    publicDescription = parcel.readString()!!,
                    publicDescriptionErrorResId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    privateDescription = parcel.readString()!!,
                    questions = List(parcel.readInt()) { parcelableCreator<QuestionModel>().createFromParcel(parcel) },
                    status = enumValueOf(parcel.readString()!!),
                    company = parcelableCreator<CompanyModel>().createFromParcel(parcel),
                    ready = parcel.readInt() != 0,
                    active = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CompanyTestModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a null nameErrorResId writes a single 0, while an id writes 1 and then the id, so
     * the reader consumes two ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        with(parcel) {
            if (nameErrorResId != null) {
                writeInt(1)
                writeInt(nameErrorResId)
            } else {
                writeInt(0)
            }
        }
        parcel.writeString(publicDescription)
        with(parcel) {
            if (publicDescriptionErrorResId != null) {
                writeInt(1)
                writeInt(publicDescriptionErrorResId)
            } else {
                writeInt(0)
            }
        }
        parcel.writeString(privateDescription)
        // The count goes first so the reader knows how many questions to read before the status
        // string.
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
        // Written by name rather than ordinal, to match enumValueOf on read.
        parcel.writeString(status.name)
        company.writeToParcel(parcel, flags)
        parcel.writeInt(if (ready) 1 else 0)
        parcel.writeInt(if (active) 1 else 0)
    }

    /**
     * Copies every field except the two error ids into a new DTO, converting the questions and the
     * company through their own mappers.
     */
    fun toCompanyTestDTO(): CompanyTestDTO {
        return CompanyTestDTO().apply {
            id = this@CompanyTestModel.id
            name = this@CompanyTestModel.name
            privateDescription = this@CompanyTestModel.privateDescription
            publicDescription = this@CompanyTestModel.publicDescription
            questions = this@CompanyTestModel.questions.map { questionModel ->
                questionModel.toQuestionDTO()
            }
            status = this@CompanyTestModel.status
            company = this@CompanyTestModel.company.toCompany()
            ready = this@CompanyTestModel.ready
            active = this@CompanyTestModel.active
        }
    }

    /**
     * An empty id becomes null, so "" is sent as null and "42" stays "42". Status, company and the
     * two flags are not sent.
     */
    fun toCreateCompanyTestRequest(): CreateCompanyTestRequest {
        return CreateCompanyTestRequest(
            id = this.id.ifEmpty { null },
            name = this.name,
            privateDescription = this.privateDescription,
            publicDescription = this.publicDescription,
            questions = this.questions.map { it.toQuestionDTO() },
        )
    }
}
