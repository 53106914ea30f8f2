/*
 * A view model for the company edit screen that runs company updates, logo upload and removal, and
 * the loading of state programs. Each request first disposes the previous request of the same
 * kind, then stores the new disposable and registers it with the base class so it is released
 * along with the model. The outcome of each request is dispatched into its own LiveData.
 * onCreateFragment must run first, because it registers the photo picker with updatePhotoUseCase
 * before clickUpdateImageButton can use it, and it also starts loading state programs. onCleared
 * tears the picker down.
 */
package com.melrazo.employer.companies.presentation.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.StateProgramModel
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.employer.companies.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class CompanyEditViewModel(
    private val companyRepo: CompanyRepo,
    private val resourcesRepo: ResourcesRepo,
    private val updatePhotoUseCase: UpdatePhotoUseCase,
    app: Application,
) : BaseViewModel(app) {

    private val _updatedCompany = MutableLiveData<Event>()
    /**
     * Each request kind keeps its last disposable, so a repeated call cancels the one still in
     * flight instead of letting two responses race into the same LiveData.
     */
    private var updateCompanyDisposable: Disposable? = null

    val updatedCompany: MutableLiveData<Event> = _updatedCompany

    private val _uploadedCompanyLogo = MutableLiveData<ContentEvent<CompanyModel>>()
    private var uploadCompanyLogoDisposable: Disposable? = null

    val uploadedCompanyLogo: LiveData<ContentEvent<CompanyModel>> = _uploadedCompanyLogo

    private val _deletedCompanyLogo = MutableLiveData<ContentEvent<CompanyModel>>()
    private var deleteCompanyLogoDisposable: Disposable? = null

    val deletedCompanyLogo: LiveData<ContentEvent<CompanyModel>> = _deletedCompanyLogo

    private val _statePrograms = MutableLiveData<ContentEvent<List<StateProgramModel>>>()
    private var loadStateProgramsDisposable: Disposable? = null

    val statePrograms: LiveData<ContentEvent<List<StateProgramModel>>> = _statePrograms

    override fun onCleared() {
        super.onCleared()
        // This releases whatever updatePhotoUseCase set up in create().
        updatePhotoUseCase.destroy()
    }

    /**
     * The register function comes from the fragment and lets the use case obtain an
     * ActivityResultLauncher for picking a photo.
     */
    fun onCreateFragment(register: (ActivityResultContract<Intent, ActivityResult>, ActivityResultCallback<ActivityResult>) -> ActivityResultLauncher<Intent>) {
        updatePhotoUseCase.create(register, false)
        requestStatePrograms()
    }

    fun clickUpdateImageButton() {
        // Once the user has chosen an image, its Uri is passed straight to
        // requestUploadCompanyLogo.
        updatePhotoUseCase.invoke(::requestUploadCompanyLogo)
    }

    fun requestUpdateCompany(company: CompanyModel) {
        updateCompanyDisposable?.dispose()
        // ignoreElement drops the returned company, so observers of updatedCompany receive only
        // completion or an error.
        val completable: Completable = companyRepo.updateCompany(company.toCompanyParams()).ignoreElement()
        updateCompanyDisposable = completable.dispatchTo(_updatedCompany)
        addDisposable(updateCompanyDisposable!!)
    }

    fun requestDeleteCompanyLogo(company: CompanyModel) {
        deleteCompanyLogoDisposable?.dispose()
        // This uses the same update endpoint as requestUpdateCompany, so the removal depends
        // entirely on the company passed in. The updated model that comes back is delivered to
        // deletedCompanyLogo.
        deleteCompanyLogoDisposable = companyRepo.updateCompany(company.toCompanyParams()).dispatchTo(_deletedCompanyLogo)
        addDisposable(deleteCompanyLogoDisposable!!)
    }

    fun processThrowable(throwable: Throwable): Boolean {
        return when {
            // Only a ServerException with code 403 is consumed here: it shows the no-access alert
            // and returns true. Anything else returns false so the caller handles it.
            throwable is ServerException && throwable.code == 403 -> {
                showNoAccessAlert()
                true
            }
            else -> false
        }
    }

    private fun requestStatePrograms() {
        loadStateProgramsDisposable?.dispose()
        loadStateProgramsDisposable = companyRepo.getStatePrograms().dispatchTo(_statePrograms)
        addDisposable(loadStateProgramsDisposable!!)
    }

    private fun requestUploadCompanyLogo(imageUri: Uri) {
        uploadCompanyLogoDisposable?.dispose()
        // Wrapping the Uri in Single.just and using flatMap places the repository upload inside
        // the chain that dispatchTo subscribes to.
        uploadCompanyLogoDisposable = Single.just(imageUri)
            .flatMap { companyRepo.uploadCompanyLogo(it) }
            .dispatchTo(_uploadedCompanyLogo)
        addDisposable(uploadCompanyLogoDisposable!!)
    }

    private fun showNoAccessAlert() {
        resourcesRepo.run {
            // The title and message come from this module's resources, while the button text comes
            // from the core module's resources.
            showAlert {
                title = getString(R.string.fragment_company_edit_no_access_alert_title)
                message = getString(R.string.fragment_company_edit_no_access_alert_message)
                positiveButtonText = getString(com.melrazo.core.R.string.okay)
            }
        }
    }
}
