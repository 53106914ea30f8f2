/*
 * Holds the social-package part of a vacancy (benefits, free-text benefit details, training days
 * and retraining grant) and derives display text and validation from it. The secondary constructor
 * reads these four fields from VacancyParams, and updateParams writes them back, so the model can
 * be edited and merged into params again. Validation rests on one rule: if any benefit reports
 * isOther, the details text must be non-empty. isValid and getErrorFieldIds both derive from that
 * rule. writeToParcel and CREATOR must keep the same field order.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.R

data class SocialPackageModel(
    val benefits: List<BenefitModel> = emptyList(),
    val benefitDetails: String? = null,
    val trainingDays: Int = 0,
    val retrainingGrantValue: Int = 0
) : Parcelable {

    constructor(
        params: VacancyParams
    ) : this(
        benefits = params.benefits,
        benefitDetails = params.benefitDetails,
        trainingDays = params.trainingDays,
        retrainingGrantValue = params.retrainingGrantValue
    )

    /**
     * Returns null rather than an empty string when there are no benefits; otherwise it joins the
     * names with joinToString's default ", ", e.g. two benefits A and B give "A, B".
     */
    val benefitsText: String? get() {
        return benefits
            .takeIf { it.isNotEmpty() }
            ?.joinToString { it.name }
    }

    fun isBenefitDetailsVisible(): Boolean {
        // An empty list gives false; otherwise the result is true when at least one benefit
        // reports isOther.
        return benefits.isNotEmpty() && benefits.any { it.isOther() }
    }

    fun isBenefitDetailsEmpty(): Boolean {
        return benefitDetails.isNullOrEmpty()
    }

    /**
     * Reports an error only when the details field is shown and the details are null or "".
     */
    fun isBenefitDetailsErrorVisible(): Boolean {
        return isBenefitDetailsVisible() && isBenefitDetailsEmpty()
    }

    /**
     * Zero or a negative count gives null, so the caller can hide the field; 5 gives "5".
     */
    val trainingDaysText: String? get() {
        return trainingDays
            .takeIf { it > 0 }
            ?.toString()
    }

    val retrainingGrantValueText: String? get() {
        return retrainingGrantValue
            .takeIf { it > 0 }
            ?.toString()
    }

    fun isValid(): Boolean {
        return !isBenefitDetailsErrorVisible()
    }

    fun hasErrorFields(
        errorFieldId: String?
    ): Boolean {
        // A null id never matches, so the result is false.
        return errorFieldId in REQUIRED_FIELD_IDS
    }

    val errorFieldIds: List<String> get() {
        // The result is ["benefitDetails"] while the details error is shown, and an empty list
        // otherwise.
        return listOfNotNull(
            BENEFIT_DETAILS.takeIf { isBenefitDetailsErrorVisible() }
        )
    }

    fun getTrainingDaysText(
        getString: (Int) -> String
    ): String? {
        val format = getString(
            R.string.fragment_vacancy_detail_training_days_format
        )
        // The format is fetched through the callback even when the result will be null; for 5
        // days, the digits "5" are substituted into the format.
        return trainingDaysText?.let { String.format(format, it) }
    }

    fun getRetrainingGrantValueText(
        getString: (Int) -> String
    ): String? {
        val format = getString(
            R.string.fragment_vacancy_detail_retraining_grant_value_format
        )
        return retrainingGrantValueText?.let { String.format(format, it) }
    }

    fun updateParams(
        params: VacancyParams
    ): VacancyParams {
        // Only the four social-package fields are replaced; every other field of params keeps its
        // value.
        return params.copy(
            benefits = benefits,
            benefitDetails = benefitDetails,
            trainingDays = trainingDays,
            retrainingGrantValue = retrainingGrantValue
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count is written first so that CREATOR knows how many BenefitModel entries to
            // read back.
            writeInt(benefits.size)
            benefits.forEach { it.writeToParcel(dest, flags) }
            writeString(benefitDetails)
            writeInt(trainingDays)
            writeInt(retrainingGrantValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val BENEFIT_DETAILS = "benefitDetails"

        val REQUIRED_FIELD_IDS = listOf(
            BENEFIT_DETAILS
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialPackageModel> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                SocialPackageModel(
                    benefits = MutableList(readInt()) {
                        BenefitModel.CREATOR.createFromParcel(parcel)
                    },
                    benefitDetails = readString(),
                    trainingDays = readInt(),
                    retrainingGrantValue = readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SocialPackageModel>(size)
        }
    }

}
