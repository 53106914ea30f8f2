/*
 * Spinner entry over an optional TypeModel. title defaults to the model's text through orDash and
 * is computed once, at construction.
 */
package com.melrazo.services.domain.models

import com.melrazo.core.domain.models.SpinnerItem
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.extension.orDash

data class TypeSpinnerItem(
    override val model: TypeModel? = null,
    val title: String = model?.text.orDash()
) : SpinnerItem<TypeModel?>
