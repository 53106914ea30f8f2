/*
 * Keeps one LiveData per reference list (typical positions, professions, legal forms, professional
 * spheres, profstandards and specialties) and fills each from ProfessionsRepo through an Rx chain.
 * Searchable lists pair a BehaviorSubject, fed by the matching on…TextChanged method, with a
 * process… method that subscribes to it. Nothing is delivered until that process or request method
 * is called, but text pushed earlier is kept because the subject replays its latest value. Each
 * chain's Disposable is passed to addDisposable and also held in its own field, so calling the
 * starter again disposes the previous chain first and leaves one live subscription per list.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.vacancy.LegalFormModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.extension.completeOnError
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.Constants
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ProfessionsViewModel(
    private val professionsRepo: ProfessionsRepo,
    app: Application
) : BaseViewModel(app) {

    /* Действие: Запрос типовых должностей */
    private val typicalPositionSearchSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Holds only the current chain, so processGetTypicalPositions can stop the older search stream
     * before it builds a new one.
     */
    private var typicalPositionsDisposable: Disposable? = null
    private val _typicalPositions = MutableLiveData<ContentEvent<List<TypicalPositionModel>>>()
    val typicalPositions: LiveData<ContentEvent<List<TypicalPositionModel>>> = _typicalPositions

    fun onTypicalPositionSearchTextChanged(searchText: CharSequence) {
        typicalPositionSearchSubject.onNext(searchText.toTrimmedString())
    }

    fun processGetTypicalPositions() {
        typicalPositionsDisposable?.dispose()
        // The subject starts with an empty string, so the first result arrives 500 ms after
        // subscribing, with an unfiltered list. Later texts wait for 500 ms of quiet, and a repeat
        // of the last text is dropped. switchMapMaybe drops a lookup still running when newer
        // text arrives, so only the latest query reaches _typicalPositions. No Loading state is
        // posted on this path.
        val requestEvent =
            typicalPositionSearchSubject
                .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapMaybe {
                    getTypicalPositionsByName(it)
                        .completeOnError { error -> _typicalPositions.postValue(ContentEvent.Error(error)) }
                }
        val disposable = requestEvent dispatchTo _typicalPositions
        addDisposable(disposable)
        typicalPositionsDisposable = disposable
    }

    /* Действие: Запрос профессий */
    private val professionSearchSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private var professionsDisposable: Disposable? = null
    private val _professions = MutableLiveData<ContentEvent<List<ProfessionModel>>>()
    val professions: LiveData<ContentEvent<List<ProfessionModel>>> = _professions

    fun onProfessionSearchTextChanged(searchText: CharSequence) {
        professionSearchSubject.onNext(searchText.toTrimmedString())
    }

    fun processGetProfessions() {
        // Loading is posted before subscribing, so observers see it during the first 500 ms
        // debounce. Later searches post no Loading of their own.
        _professions.postValue(ContentEvent.Loading())
        professionsDisposable?.dispose()
        val requestEvent =
            professionSearchSubject
                .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapMaybe {
                    getProfessionsByName(it)
                        .completeOnError { error -> _professions.postValue(ContentEvent.Error(error)) }
                }
        val disposable = requestEvent dispatchTo _professions
        addDisposable(disposable)
        professionsDisposable = disposable
    }

    /* Действие: Запрос типов организации */
    private var legalFormsDisposable: Disposable? = null
    private val _legalForms = MutableLiveData<ContentEvent<List<LegalFormModel>>>()
    val legalForms: LiveData<ContentEvent<List<LegalFormModel>>> = _legalForms

    fun requestGetLegalForms() {
        legalFormsDisposable?.dispose()
        // A one-shot request with no search text. Calling this again disposes a request still in
        // flight and starts a new one.
        val requestEvent = professionsRepo.getLegalForms()
        val disposable = requestEvent dispatchTo _legalForms
        addDisposable(disposable)
        legalFormsDisposable = disposable
    }

    /* Действие: Запрос сфер деятельности */
    private val professionalSphereSearchSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private var professionalSpheresDisposable: Disposable? = null
    private val _professionalSpheres = MutableLiveData<ContentEvent<List<ProfessionalSphereModel>>>()
    val professionalSpheres: LiveData<ContentEvent<List<ProfessionalSphereModel>>> = _professionalSpheres

    fun onProfessionalSphereSearchTextChanged(searchText: CharSequence) {
        professionalSphereSearchSubject.onNext(searchText.toTrimmedString())
    }

    fun processGetProfessionalSpheres() {
        professionalSpheresDisposable?.dispose()
        // The spheres are fetched once per call and captured in the flatMapObservable lambda.
        // Every later search text only filters that in-memory list, so typing causes no further
        // repo calls.
        val professionalSpheres = professionsRepo.getProfessionalSpheres()
        val requestEvent =
            professionalSpheres
                .doOnSubscribe { _professionalSpheres.postValue(ContentEvent.Loading()) }
                .flatMapObservable { professionalSpheres ->
                    professionalSphereSearchSubject
                        .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .map { searchText ->
                            professionalSpheres.filter {
                                // Matches substrings, ignoring case. An empty search text matches
                                // every name: "" keeps all spheres, while "cons" keeps
                                // "Construction".
                                it.name.contains(
                                    searchText,
                                    true
                                )
                            }
                        }
                }

        val disposable = requestEvent dispatchTo _professionalSpheres
        addDisposable(disposable)
        professionalSpheresDisposable = disposable
    }

    /* Действие: Запрос проф.стандартов */
    private var profstandardsDisposable: Disposable? = null
    private val _profstandards = MutableLiveData<ContentEvent<List<ProfstandardModel>>>()
    val profstandards: LiveData<ContentEvent<List<ProfstandardModel>>> = _profstandards

    fun requestGetProfstandards(okzCode: String) {
        profstandardsDisposable?.dispose()
        // Each call replaces the previous profstandards request, so only the latest okzCode's
        // result is dispatched.
        val requestEvent = professionsRepo.getProfstandardsByOkzCode(okzCode)
        val disposable = requestEvent dispatchTo _profstandards
        addDisposable(disposable)
        profstandardsDisposable = disposable
    }

    /* Действие: Запрос специальностей */
    private val specialitySearchSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private var specialtiesDisposable: Disposable? = null
    private val _specialties = MutableLiveData<ContentEvent<List<OksoModel>>>()
    val specialties: LiveData<ContentEvent<List<OksoModel>>> = _specialties

    fun onSpecialitySearchTextChanged(searchText: CharSequence) {
        specialitySearchSubject.onNext(searchText.toTrimmedString())
    }

    fun processGetSpecialties() {
        // Posted before the debounced stream starts, as in processGetProfessions.
        _specialties.postValue(ContentEvent.Loading())
        specialtiesDisposable?.dispose()
        val requestEvent =
            specialitySearchSubject
                .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapMaybe {
                    getSpecialtiesByName(it)
                        .completeOnError { error -> _specialties.postValue(ContentEvent.Error(error)) }
                }
        val disposable = requestEvent dispatchTo _specialties
        addDisposable(disposable)
        specialtiesDisposable = disposable
    }

    //region Internals

    private fun getProfessionsByName(name: String): Single<List<ProfessionModel>> {
        // subscribeOn puts the repo request on the io scheduler instead of the thread that emits
        // the debounced text.
        return professionsRepo.getProfessionsByName(name).subscribeOn(Schedulers.io())
    }

    private fun getTypicalPositionsByName(name: String): Single<List<TypicalPositionModel>> {
        // Reloads the whole typical-position list for every debounced text and filters it locally.
        // With ignoreCase set to true, "ENG" matches "Engineer", and an empty name keeps every
        // entry.
        return professionsRepo.getTypicalPositions()
            .map { typicalPositions ->
                typicalPositions.filter { it.name.contains(name, true) }
            }
            .subscribeOn(Schedulers.io())
    }

    private fun getSpecialtiesByName(name: String): Single<List<OksoModel>> {
        // Unlike typical positions, the name goes to the repo, and it runs on the io scheduler.
        return professionsRepo.getOksoByName(name).subscribeOn(Schedulers.io())
    }

    //endregion

}
