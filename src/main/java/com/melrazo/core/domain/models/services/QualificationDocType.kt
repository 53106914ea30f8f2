/*
 * Lists three kinds of qualification document, each mapped to a string resource for display.
 */
package com.melrazo.core.domain.models.services

import com.melrazo.core.R

enum class QualificationDocType {
    TRAINING,
    RETRAINING,
    PROFESSION;

    /**
     * The when has no else branch, so a new constant won't compile until it is given a resource
     * here.
     */
    val stringResId: Int get() {
        return when (this) {
            TRAINING -> R.string.qualification_doc_type_training
            RETRAINING -> R.string.qualification_doc_type_retraining
            PROFESSION -> R.string.qualification_doc_type_profession
        }
    }
}
