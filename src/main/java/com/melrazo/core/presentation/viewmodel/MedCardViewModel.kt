/*
 * Dialog view model for a MedCardUiModel; setMedCard stores yes, no or an unset null.
 */
package com.melrazo.core.presentation.viewmodel

import com.melrazo.core.domain.models.MedCardUiModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class MedCardViewModel : BaseDialogViewModel<MedCardUiModel>() {
    fun setMedCard(hasMedCard: Boolean?) = updateModel { copy(hasMedCard = hasMedCard) }
    
}
