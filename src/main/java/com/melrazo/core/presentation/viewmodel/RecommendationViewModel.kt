/*
 * Edits the RecommendationModel held by BaseDialogViewModel. Each setter maps one text field into
 * a copy of the model through updateModel.
 */
package com.melrazo.core.presentation.viewmodel

import android.text.Editable
import com.melrazo.core.domain.models.cv.RecommendationModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

class RecommendationViewModel : BaseDialogViewModel<RecommendationModel>() {

    fun setFio(text: Editable?) = updateModel {
        // Text that is empty after trimming is stored as null, so a field of only spaces clears
        // fio.
        copy(fio = text.toString().trim().takeIf(String::isNotEmpty))
    }

    fun setPosition(text: Editable?) = updateModel {
        copy(position = text.toString().trim().takeIf(String::isNotEmpty))
    }

    fun setContacts(text: Editable?) = updateModel {
        copy(contacts = text.toString().trim().takeIf(String::isNotEmpty))
    }

}
