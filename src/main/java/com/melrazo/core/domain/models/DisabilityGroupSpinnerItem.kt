/*
 * Wraps a nullable DisabilityGroupsType as a SpinnerItem entry.
 */
package com.melrazo.core.domain.models

import com.melrazo.core.data.network.enums.DisabilityGroupsType

data class DisabilityGroupSpinnerItem(
    override val model: DisabilityGroupsType?
) : SpinnerItem<DisabilityGroupsType>
