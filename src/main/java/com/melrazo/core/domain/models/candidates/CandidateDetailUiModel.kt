/*
 * Parcelable key that identifies a candidate and their CV, built from either a CV summary or an
 * interview; both secondary constructors leave canInvite at its default of true.
 */
package com.melrazo.core.domain.models.candidates

import android.os.Parcelable
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CandidateDetailUiModel(
    val cvId: String,
    val candidateId: String,
    val canInvite: Boolean = true
): Parcelable {

    constructor(cv: CvLightModel): this(cv.id, cv.candidateId)
    constructor(interview: InterviewUiModel): this(interview.cvId, interview.candidateId)
}
