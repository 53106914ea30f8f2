/*
 * Backs the screen where a candidate responds to a vacancy. The chosen vacancy and CV live in two
 * BehaviorSubjects, and init subscribes to both. Each vacancy emission turns into display text and
 * a fresh company test status request. Each CV emission turns into display text. A CV arrives from
 * another screen through a navigation result listener. Responding needs a non-empty message and a
 * selected CV; on success it logs an analytics event, shows an alert and navigates back.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.R
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.CompanyTestsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.MoneyFormatter
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class VacancyResponseViewModel(
    vacancyArgument: VacancyModel,
    private val vacanciesRepo: VacanciesRepo,
    private val companyTestsRepo: CompanyTestsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * Each holds the request in flight, so starting a new one disposes the old and only one of
     * each kind stays active.
     */
    private var companyTestStateDisposable: Disposable? = null
    private var createResponseDisposable: Disposable? = null

    private val _action = SingleLiveEvent<VacancyResponseAction>()
    val action: LiveData<VacancyResponseAction> = _action

    private val _vacancyState = MutableLiveData<ModelState>()
    val vacancyState: LiveData<ModelState> = _vacancyState

    /**
     * Starts as null so the view can tell that no CV has been chosen yet.
     */
    private val _cvState = MutableLiveData<ModelState?>(null)
    val cvState: LiveData<ModelState?> = _cvState

    private val _companyTestState = MutableLiveData<ContentEvent<CompanyTestState>>()
    val companyTestState: LiveData<ContentEvent<CompanyTestState>> = _companyTestState

    /**
     * Written with postValue, so clickRespondButton only sees text once the main thread has
     * applied the posted update.
     */
    private val _message = MutableLiveData<String>()

    /**
     * Seeded with the constructor argument, so subscribing in init at once publishes vacancy state
     * and requests the test status.
     */
    private val _selectedVacancySubject = BehaviorSubject.createDefault(vacancyArgument)
    /**
     * Created empty, so cvState stays null and selectedCv returns null until a CV result arrives.
     */
    private val _selectedCvSubject = BehaviorSubject.create<CvModel>()

    private val _responseCreated = MutableLiveData<Event>()
    val responseCreated: LiveData<Event> = _responseCreated

    private val selectedVacancy get() = _selectedVacancySubject.value
    private val selectedCv get() = _selectedCvSubject.value

    private val notSpecified by lazy { resourcesRepo.getString(R.string.not_specified) }

    init {
        // Each emission first updates the vacancy display and then re-requests the test status for
        // that vacancy.
        _selectedVacancySubject
            .doOnNext(::setVacancyState)
            .subscribeUntilCleared(::requestGetCompanyTestState)

        _selectedCvSubject.doOnNext(::setCvState).subscribeUntilCleared()

        // A CV picked on the selection screen comes back under this key and is pushed into the
        // subject, which updates cvState and selectedCv.
        navigationManager.setResultListener("cv_result", _selectedCvSubject::onNext)

    }

    fun clickViewOtherVacanciesButton() {}

    fun onMessageTextChanged(text: CharSequence?) {
        _message.postValue(text?.toString().orEmpty())
    }

    fun clickCvButton() {
        // Passes the current CV, which is null before one has been chosen.
        navigationManager.navigateTo { vacancies.cvSelect(selectedCv) }
    }

    fun clickTakeTestButton() {
        // Returns silently when the vacancy has no company test.
        val companyTest = checkNotNull(selectedVacancy) { "vacancy can't be null" }.companyTest ?: return
        navigationManager.navigateTo { vacancies.respondCompanyTest(companyTest) }
    }

    fun clickRespondButton() {
        resourcesRepo.hideKeyboard()
        // A null or empty message shows the required-field error. Otherwise the response is
        // requested, which returns Unit, so the error branch is skipped.
        _message.value?.takeIf(String::isNotEmpty)?.let(::requestCreateResponse)
            ?: _action.setValue(
                VacancyResponseAction.ShowMessageError(
                    resourcesRepo.getString(R.string.field_is_required_error)
                )
            )
    }

    private fun setVacancyState(vacancy: VacancyModel) {
        _vacancyState.postValue(
            ModelState(
                title = vacancy.name ?: notSpecified,
                subtitle = resourcesRepo.getString(
                    R.string.fragment_vacancy_response_vacancy_description,
                    vacancy.company.name,
                    vacancy.salary.format(resourcesRepo)
                ),
            )
        )
    }

    private fun setCvState(cv: CvModel) {
        _cvState.postValue(
            ModelState(
                title = cv.position ?: notSpecified,
                subtitle = MoneyFormatter.formatMoney(
                    cv.salary?.toDouble() ?: 0.0,
                    resourcesRepo.getString(R.string.salary_from_format)
                )
            )
        )
    }

    private fun requestGetCompanyTestState(vacancy: VacancyModel) {
        companyTestStateDisposable?.dispose()
        companyTestStateDisposable = getCompanyTestState(vacancy.companyTest)
            .dispatchTo(_companyTestState)
            .also { addDisposable(it) }
    }

    private fun requestCreateResponse(message: String) {
        // With no CV selected the tap does nothing and shows no error.
        val cv = selectedCv ?: return
        val vacancy = checkNotNull(selectedVacancy) { "vacancy can't be null" }

        createResponseDisposable?.dispose()
        createResponseDisposable = vacanciesRepo
            .createResponse(
                message,
                cv.id,
                vacancy.id,
                vacancy.company.id
            )
            .doOnComplete(::onResponseCreatedComplete)
            .dispatchTo(_responseCreated)
            .also { addDisposable(it) }
    }

    /**
     * A null test gives NOT_REQUIRED. A true result gives SUCCESS and false gives FAILED. Any
     * error from the result request gives REQUIRED.
     */
    private fun getCompanyTestState(
        companyTest: CompanyTestModel?
    ): Single<CompanyTestState> = if (companyTest == null) {
        Single.just(CompanyTestState.NOT_REQUIRED)
    } else {
        companyTestsRepo.getCompanyTestResult(companyTest.id, companyTest.company.id)
            .map {
                if (it) {
                    CompanyTestState.SUCCESS
                } else {
                    CompanyTestState.FAILED
                }
            }
            .onErrorReturnItem(CompanyTestState.REQUIRED)
    }

    /**
     * Runs from doOnComplete, so it only happens after createResponse completes without error.
     */
    private fun onResponseCreatedComplete() {
        Analytics.logEvent(Analytics.Event.MA_SUCCESS_CANDIDATE_APPLY_VACANCY)
        showResponseCreatedAlert(resourcesRepo)
        resourcesRepo.hideKeyboard()
        navigationManager.navigateBack()
    }

    private fun showResponseCreatedAlert(resourcesRepo: ResourcesRepo) {
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.fragment_vacancy_response_created_alert_title)
            message = resourcesRepo.getString(R.string.fragment_vacancy_response_created_alert_message)
            positiveButtonText = resourcesRepo.getString(R.string.understandable)
        }
    }

    /**
     * description is the string resource shown for the state; NOT_REQUIRED carries null, so there
     * is no text for it.
     */
    enum class CompanyTestState(@StringRes val description: Int?) {
        NOT_REQUIRED(null),
        REQUIRED(R.string.fragment_vacancy_response_test_required_message),
        FAILED(R.string.fragment_vacancy_response_test_failed_message),
        SUCCESS(R.string.fragment_vacancy_response_test_success_message),
    }
}
