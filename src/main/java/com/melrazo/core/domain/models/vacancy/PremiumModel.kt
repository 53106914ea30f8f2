/*
 * Describes a vacancy's extra premium as a bonus type, an integer amount and a unit that defaults
 * to rubles. It is built from VacancyDTO and turned into display text by getString. Parcelling is
 * done by hand with an int presence flag before each nullable field, so the reads in CREATOR must
 * stay aligned with writeToParcel.
 */
package com.melrazo.core.domain.models.vacancy

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.enums.BonusType
import com.melrazo.core.data.network.enums.PremiumMeasureType
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.util.MoneyFormatter

data class PremiumModel(
    val bonusType: BonusType? = null,
    val amount: Int? = null,
    val measureType: PremiumMeasureType? = PremiumMeasureType.RUBLE
) : Parcelable {

    companion object {
        /**
         * A missing premiumMeasure in the DTO becomes RUBLE, so a null measureType comes only from
         * the constructor or from a parcel written with null.
         */
        operator fun invoke(vacancy: VacancyDTO) = PremiumModel(
            bonusType = vacancy.bonusType,
            amount = vacancy.additionalPremium,
            measureType = vacancy.premiumMeasure ?: PremiumMeasureType.RUBLE
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<PremiumModel> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                PremiumModel(
                    bonusType = if (readInt() == 0) null else BonusType.valueOf(readString()!!),
                    amount = if (readInt() == 0) null else readInt(),
                    measureType = if (readInt() == 0) null else PremiumMeasureType.valueOf(readString()!!)
                )
            }

            override fun newArray(size: Int): Array<PremiumModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    val isAmountEnabled: Boolean get() {
        return bonusType != null
    }

    val amountText: String? get() = amount?.toString()

    fun getString(context: Context): String {
        // Rubles go through MoneyFormatter, and a blank formatted result counts as no amount.
        // Percent uses the raw number, and any other or null unit gives no amount text.
        val amountText = when (measureType) {
            PremiumMeasureType.RUBLE -> amount
                ?.let { MoneyFormatter.formatMoney(it.toDouble()) }
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
            PremiumMeasureType.PERCENT -> amount?.toString()
            else -> null
        }
        // Joins the bonus label, the amount and the unit symbol with spaces, and drops the symbol
        // when there is no amount. For example, PERCENT with amount 10 and no bonus type gives
        // "10" followed by the PERCENT symbol. An empty list becomes null, which is passed to
        // orDash.
        return listOfNotNull(
            bonusType?.let { context.getString(it.stringResId) },
            amountText,
            if (amountText != null) measureType?.symbol else null
        )
            .takeIf { it.isNotEmpty() }
            ?.run { joinToString(" ") }
            .orDash()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Enums are written by name and restored with valueOf, which throws if a stored name
            // no longer matches a constant.
            if (bonusType == null) writeInt(0) else { writeInt(1); writeString(bonusType.name) }
            if (amount == null) writeInt(0) else { writeInt(1); writeInt(amount) }
            if (measureType == null) writeInt(0) else { writeInt(1); writeString(measureType.name) }
        }
    }
}
