/*
 * Holds and edits the short-job part of a resume through the base dialog view model's setModel,
 * updateModel and modelValue, with every user action producing a copy of the model with one or two
 * fields changed. Free-text fields are not written straight into the model: each goes into a
 * BehaviorSubject, and the observeText subscriptions started in init copy it into the model,
 * storing empty text as null. Categories and busy kinds are fetched once at creation into LiveData
 * for the screen. Date pickers and the service-and-price dialog report back through callbacks that
 * update the model.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.cvs.extension.showResumeServiceAndPriceDialog
import com.melrazo.core.domain.models.ShortJobPartInfoModel
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.addOrReplace
import com.melrazo.core.extension.observeText
import com.melrazo.core.extension.remove
import com.melrazo.core.extension.showProfSpheresSingleSelectDialog
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.subjects.BehaviorSubject

import java.util.Date

class ResumeShortJobInfoViewModel(
    model: ShortJobPartInfoModel,
    private val professionsRepo: ProfessionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<ShortJobPartInfoModel>() {

    private val _categories = MutableLiveData<List<TypeModel>>()
    val categories: LiveData<List<TypeModel>> = _categories
    private val _busyKinds = MutableLiveData<List<TypeModel>>()
    val busyKinds: LiveData<List<TypeModel>> = _busyKinds

    /**
     * Seeded with the model's current profession, with null turned into an empty string, so the
     * subscription made in init starts from the existing value.
     */
    private val professionSubject: BehaviorSubject<String> =
        BehaviorSubject.createDefault(model.profession.orEmpty())
    private val teamDescriptionSubject: BehaviorSubject<String> =
        BehaviorSubject.createDefault(model.groupDescription.orEmpty())


    /**
     * setModel runs before any stream is subscribed, so updates triggered by those subscriptions
     * apply to the model passed in.
     */
    init {
        setModel(model)
        subscribeUntilCleared(loadCategories())
        subscribeUntilCleared(loadBusyKinds())
        subscribeUntilCleared(observeProfessionText())
        subscribeUntilCleared(observeTeamDescriptionText())
    }


    fun setProfession(text: CharSequence?) {
        professionSubject.onNext(text.toString())
    }

    fun setIsRemoteWork(isChecked: Boolean) {
        updateModel {
            copy(isRemoteJob = isChecked)
        }
    }

    fun clickProfessionalSphereButton() {
        val model = modelValue
        // The current sphere is passed as the preselected value, and the dialog's choice replaces
        // it in the model.
        navigationManager.showProfSpheresSingleSelectDialog(model?.professionalSphere) {
            updateModel { _ ->
                copy(professionalSphere = it)
            }
        }
    }

    fun setCategory(type: TypeModel?) {
        updateModel {
            copy(category = type)
        }
    }

    fun setTaskType(type: TypeModel?) {
        updateModel {
            copy(busyKind = type)
        }
    }

    fun clickStartDateButton() {
        // maxDate of Date() stops the start date from being later than the moment the picker
        // opens.
        resourcesRepo.showDatePickerDialog(
            maxDate = Date(),
            date = modelValue?.startDate
        ) {
            // A new start date clears the previously chosen end date
            updateModel { _ ->
                copy(startDate = it, endDate = null)
            }
        }
    }

    fun clickEndDateButton() {
        // The end picker opens on the stored end date, and its lower bound is the chosen start
        // date, which is null before a start date is set.
        resourcesRepo.showDatePickerDialog(
            minDate = modelValue?.startDate,
            date = modelValue?.endDate
        ) {
            updateModel { _ ->
                copy(endDate = it)
            }
        }
    }

    /**
     * The first callback stores an edited entry with addOrReplace, and the second drops it with
     * remove, so the dialog never changes the list itself.
     */
    fun clickServiceAndPriceItem(model: ServiceAndPriceModel, showErrorFields: Boolean = true) {
        navigationManager.showResumeServiceAndPriceDialog(
            model,
            showErrorFields,
            {
                updateModel { _ ->
                    copy(servicesAndPrices = servicesAndPrices.addOrReplace(it))
                }
            },
            {
                updateModel { _ ->
                    copy(servicesAndPrices = servicesAndPrices.remove(it))
                }
            }
        )
    }

    /**
     * Nothing happens while there is no model. Otherwise a blank entry is added, the new list is
     * stored, and the dialog opens on that list's last element with showErrorFields false.
     */
    fun clickAddServiceButton() {
        modelValue?.servicesAndPrices
            ?.addOrReplace(ServiceAndPriceModel())
            ?.let { list ->
                updateModel {
                    copy(servicesAndPrices = list)
                }
                clickServiceAndPriceItem(list.last(), false)
            }
    }

    fun setIsWorkWithTeam(isChecked: Boolean) {
        updateModel {
            copy(isWorkWithTeam = isChecked)
        }
    }

    fun setTeamDescription(text: CharSequence?) {
        teamDescriptionSubject.onNext(text.toString())
    }


    /**
     * postValue lets the result be delivered from any thread; the list is loaded once per view
     * model instance.
     */
    private fun loadCategories() =
        professionsRepo.getShortJobCategories().doOnSuccess(_categories::postValue)

    private fun loadBusyKinds() =
        professionsRepo.getShortJobBusyKinds().doOnSuccess(_busyKinds::postValue)

    private fun observeProfessionText() = professionSubject.observeText {
        updateModel { _ ->
            // An empty field clears the profession to null instead of storing an empty string.
            copy(profession = if (it.isNotEmpty()) it else null)
        }
    }

    private fun observeTeamDescriptionText() = teamDescriptionSubject.observeText {
        updateModel { _ ->
            copy(groupDescription = if (it.isNotEmpty()) it else null)
        }
    }
}
