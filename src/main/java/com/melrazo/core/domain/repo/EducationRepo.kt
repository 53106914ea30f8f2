/*
 * Supplies education reference lists: levels in two variants, one for profiles and one general,
 * and Obpl courses.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.ObplCourseModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import io.reactivex.Single

interface EducationRepo {
  fun getProfileEducationLevels(): Single<List<EducationLevelModel>>
  fun getEducationLevels(): Single<List<EducationLevelModel>>
  fun getObplCourses(): Single<List<ObplCourseModel>>

}
