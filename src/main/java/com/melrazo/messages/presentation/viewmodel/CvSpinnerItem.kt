/*
 * Spinner choice for a CV; title defaults to its position, or empty without one.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.domain.models.SpinnerItem
import com.melrazo.core.domain.models.cv.CvModel

data class CvSpinnerItem(
    override val model: CvModel? = null,
    val title: String = model?.position.orEmpty(),
) : SpinnerItem<CvModel>
