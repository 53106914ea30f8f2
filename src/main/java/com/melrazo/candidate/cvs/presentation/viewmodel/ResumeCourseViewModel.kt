/*
 * Backs the dialog for editing one résumé course, keeping a CourseModel in the base dialog state
 * and swapping it for a modified copy on each edit. Name and organization setters trim text and
 * store null when blank. The graduate-year button opens a year picker limited to the range from
 * the user's birthday to today, keeping only the picked year. Error field ids are posted to the
 * dialog when asked for at creation.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import com.melrazo.candidate.cvs.R
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.showYearPickerBottomSheet
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.Completable
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ResumeCourseViewModel(
    model: CourseModel,
    showErrorFields: Boolean,
    private val usersRepo: UsersRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
) : BaseDialogViewModel<CourseModel>() {
    /**
     * Loaded by a blocking read of the local user on first use and cached afterwards.
     */
    private val userBirthday by lazy {
        val user = usersRepo.getSelfLocalUser().blockingGet()
        user.userRvr?.birthday
    }

    init {
        setModel(model)

        if (showErrorFields) {
            observePostErrorFieldIds()
                .subscribeUntilCleared()
        }
    }

    fun setName(text: CharSequence?) {
        updateModel {
            it.copy(
                name = text.toTrimmedStringOrNull(),
            )
        }
    }

    fun setOrganization(text: CharSequence?) {
        updateModel {
            it.copy(
                organization = text.toTrimmedStringOrNull(),
            )
        }
    }

    /**
     * The picker preselects the model's current graduate year date, if any.
     */
    fun clickGraduateYearButton() {
        navigationManager.showYearPickerBottomSheet(
            title = resourcesRepo.getString(R.string.dialog_fragment_course_graduate_year),
            minDate = userBirthday,
            maxDate = Date(),
            date = modelValue?.graduateYearDate,
            onSelectedDate = { selectedDate ->
                updateModel {
                    // Only the year of the picked date is kept; day and month are dropped.
                    it.copy(
                        graduateYear = selectedDate.getYearValue(),
                    )
                }
            }
        )
    }

    /**
     * Posts the model's error field ids after edits pause for 500 ms, skipping unchanged models
     * and ending quietly on error.
     */
    private fun observePostErrorFieldIds(): Completable {
        return observeModel()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { it.errorFieldIds }
            .doOnNext { ids ->
                postAction(BaseDialogAction.DrawErrorFields(ids))
            }
            .ignoreElements()
            .onErrorComplete()
    }
}
