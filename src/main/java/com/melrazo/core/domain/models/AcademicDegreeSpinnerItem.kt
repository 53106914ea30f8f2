/*
 * Spinner entry for an optional academic degree; getText resolves the degree's string resource, or
 * emptyStringResId when the model is null.
 */
package com.melrazo.core.domain.models

import com.melrazo.core.R
import com.melrazo.core.data.network.enums.AcademicDegreeType

data class AcademicDegreeSpinnerItem(
    override val model: AcademicDegreeType?
) : SpinnerItem<AcademicDegreeType> {

    fun getText(getString: (resId: Int) -> String, emptyStringResId: Int = R.string.no): String {
        return model?.let { getString(it.stringResId) }
            ?: getString(emptyStringResId)
    }
}
