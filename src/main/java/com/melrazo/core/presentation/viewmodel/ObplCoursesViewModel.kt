/*
 * Requests the ObplCourseModel list from educationRepo once at construction and exposes it through
 * models. There is no reload, so fetching again takes a new instance.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.ObplCourseModel
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo

class ObplCoursesViewModel(
    educationRepo: EducationRepo,
    app: Application,
) : BaseViewModel(app) {
    private val _models = MutableLiveData<ContentEvent<List<ObplCourseModel>>>()
    val models: LiveData<ContentEvent<List<ObplCourseModel>>> = _models
    
    init {
        addDisposable(educationRepo.getObplCourses().dispatchTo(_models))
    }
}
