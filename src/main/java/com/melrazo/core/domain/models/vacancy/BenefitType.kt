/*
 * Lists the known benefit kinds, each tied to a fixed server id and a string resource, and
 * converts between them and BenefitModel. Lookup from a model matches on id only.
 */
package com.melrazo.core.domain.models.vacancy

import androidx.annotation.StringRes
import com.melrazo.core.R

enum class BenefitType(val id: String) {

    INSURANCE("ee67a220-81cf-11e4-a6da-9be8de68eaf1"),
    OTHER("d3871276-b86d-11ef-9581-9b9c7697b565"),

    RENT("b98f3b5a-b86d-11ef-9581-9b9c7697b565"),
    SPORT("ee681752-81cf-11e4-a6da-9be8de68eaf1"),
    HEALTH("ee681750-81cf-11e4-a6da-9be8de68eaf1"),
    FOOD("ee681751-81cf-11e4-a6da-9be8de68eaf1"),
    TRANSPORT("c0a3dd2e-b86d-11ef-9581-9b9c7697b565"),
    HOUSE("c6a31668-b86d-11ef-9581-9b9c7697b565"),
    CAR("cc63806a-b86d-11ef-9581-9b9c7697b565");

    /**
     * The name comes from the caller's resource lookup, such as context::getString, so the model
     * carries localized text rather than the server's name.
     */
    fun toBenefitModel(getString: (Int) -> String): BenefitModel =
        BenefitModel(id = id, name = getString(stringResId))

    @get:StringRes
    val stringResId: Int
        get() = when (this) {
            INSURANCE -> R.string.benefit_type_insurance
            OTHER -> R.string.benefit_type_other
            RENT -> R.string.benefit_type_rent
            SPORT -> R.string.benefit_type_sport
            HEALTH -> R.string.benefit_type_health
            FOOD -> R.string.benefit_type_food
            TRANSPORT -> R.string.benefit_type_transport
            HOUSE -> R.string.benefit_type_house
            CAR -> R.string.benefit_type_car
        }

    companion object {

        /**
         * Returns null for any model whose id matches no constant.
         */
        operator fun invoke(model: BenefitModel) = entries.firstOrNull { it.id == model.id }
    }
}
