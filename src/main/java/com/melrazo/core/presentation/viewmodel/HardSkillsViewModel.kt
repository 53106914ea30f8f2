/*
 * Runs live, case-insensitive filtering of hard skills as the user types. The pipeline starts at
 * construction from the search subject, whose empty default makes the first result the full list.
 * Each settled search text fetches the skill list again and filters it before sending it to the
 * UI.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.extension.completeOnError
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.Constants
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class HardSkillsViewModel(
    private val professionsRepo: ProfessionsRepo,
    app: Application,
) : BaseViewModel(app) {
    private var hardSkillsDisposable: Disposable? = null

    private val hardSkillSearchSubject = BehaviorSubject.createDefault("")

    private val _hardSkills = MutableLiveData<ContentEvent<List<HardSkillModel>>>()
    val hardSkills: LiveData<ContentEvent<List<HardSkillModel>>> = _hardSkills

    init {
        processGetHardSkills()
    }

    fun changedHardSkillSearchText(searchText: String) {
        hardSkillSearchSubject.onNext(searchText)
    }

    private fun processGetHardSkills() {
        // Loading is posted before the pipeline starts, so the UI shows progress until the first
        // debounced result arrives.
        _hardSkills.postValue(ContentEvent.Loading())
        hardSkillsDisposable?.dispose()
        val disposable = hardSkillSearchSubject
            .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMapMaybe { name ->
                getHardSkills(name).completeOnError { _hardSkills.postValue(ContentEvent.Error(it)) }
            }
            .dispatchTo(_hardSkills)
        addDisposable(disposable)
        hardSkillsDisposable = disposable
    }

    private fun getHardSkills(name: String) =
        professionsRepo.getHardSkills()
            .subscribeOn(Schedulers.io())
            .map { hardSkills -> hardSkills.filter { it.name.contains(name, true) } }
}
