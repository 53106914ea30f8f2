/*
 * Response that pairs an application flag and an application list with nullable CV data.
 */
package com.melrazo.core.data.dto

import com.melrazo.core.domain.models.cv.dto.CvDTO

class HasDocsResponseDTOCVDTO(
    val hasApplication : Boolean,
    val applications : List<ApplicationDTO>,
    val data: CvDTO?
)
