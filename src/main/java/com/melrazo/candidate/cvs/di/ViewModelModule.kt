/*
 * Registers the CV screens' view models with Koin. Values a screen hands over with parametersOf
 * (the edited model, error flags, the import flag) are taken from the parameters in their order;
 * every other constructor argument is resolved by type from the container.
 */
package com.melrazo.candidate.cvs.di

import com.melrazo.candidate.cvs.domain.models.PersonalDataModel
import com.melrazo.candidate.cvs.presentation.dialog.ResumeProfessionsDialogFragment
import com.melrazo.candidate.cvs.presentation.viewmodel.BesidesEmployersViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.BusinessActivityViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.CandidateCvsViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.CvsViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeCertificateViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeCourseViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeCreateViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEducationViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEmailContactViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumePersonalDataViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumePreferredJobViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumePreviewViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeProfessionsViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeShortJobInfoViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeTestResultsViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeVisibilityViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeWorkHistoryViewModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ServiceAndPriceViewModel
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.ShortJobPartInfoModel
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.CertificateModel
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvPositionUiModel
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry is a Koin factory for one view model class. Every get() is resolved by the
 * type of the constructor slot it fills, so the number and order of get() calls must follow the
 * constructor. A type with no definition in any loaded module fails only when a screen asks for
 * that view model.
 */
val viewModelModule = module {
    // Takes no values from the screen; all four constructor arguments come from the container.
    viewModel { CandidateCvsViewModel(get(), get(), get(), get()) }
    viewModel { CvsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The destructured lambda reads the screen's parametersOf values by position, so
    // isImportFromProfile must be the first and only value passed; every later constructor
    // argument is resolved from the container.
    viewModel { (isImportFromProfile: Boolean) ->
        ResumeCreateViewModel(
            isImportFromProfile, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get()
        )
    }
    // The preview and the visibility screen both take the CV as their first parameter, with no
    // other values from the screen.
    viewModel { (model: CvModel) ->
        ResumePreviewViewModel(model, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { (model: CvModel) -> ResumeVisibilityViewModel(model, get(), get()) }
    // Takes the selected list from the screen as its only parameter; the test results entry below
    // follows the same pattern with its own item type.
    viewModel { (selectedItems: List<CompanyBlackListModel>) -> BesidesEmployersViewModel(selectedItems, get(), get(), get()) }
    viewModel { (selectedItems: List<ClientTestModel>) -> ResumeTestResultsViewModel(selectedItems, get(), get(), get()) }
    viewModel { (model: ContactModel) -> ResumeEmailContactViewModel(model, get(), get(), get(), get()) }
    viewModel { (model: PersonalDataModel) -> ResumePersonalDataViewModel(model, get()) }
    viewModel { (model: ShortJobPartInfoModel) -> ResumeShortJobInfoViewModel(model, get(), get(), get()) }
    // Takes the dialog's own Argument object as its single screen value, so this view model is
    // bound to ResumeProfessionsDialogFragment's argument type.
    viewModel { (argument: ResumeProfessionsDialogFragment.Argument) ->
        ResumeProfessionsViewModel(argument, get(), get(), get(), get())
    }
    // From here on the edit screens pass the edited model first and showErrorFields second, e.g.
    // parametersOf(model, true); reversing them would put a Boolean where the model type is
    // declared.
    viewModel { (model: CvPositionUiModel, showErrorFields: Boolean) ->
        ResumePreferredJobViewModel(model, showErrorFields, get(), get(), get(), get())
    }
    viewModel { (model: WorkHistoryModel, showErrorFields: Boolean) ->
        ResumeWorkHistoryViewModel(model, showErrorFields, get(), get())
    }
    // Three values in the order isMinor, model, showErrorFields. Both Booleans sit at the ends, so
    // a call that swaps them still matches every declared type and silently gives the wrong flags:
    // parametersOf(true, model, false) means a minor's education with error fields hidden.
    viewModel { (isMinor: Boolean, model: EducationModel, showErrorFields: Boolean) ->
        ResumeEducationViewModel(isMinor, model, showErrorFields, get(), get(), get(), get())
    }
    viewModel { (model: CourseModel, showErrorFields: Boolean) ->
        ResumeCourseViewModel(model, showErrorFields, get(), get(), get())
    }
    viewModel { (model: CertificateModel, showErrorFields: Boolean) ->
        ResumeCertificateViewModel(model, showErrorFields, get(), get(), get())
    }
    viewModel { (model: BusinessActivityModel, showErrorFields: Boolean) ->
        BusinessActivityViewModel(model, showErrorFields, get(), get())
    }
    // Needs only one dependency from the container besides the two screen values.
    viewModel { (model: ServiceAndPriceModel, showErrorFields: Boolean) ->
        ServiceAndPriceViewModel(model, showErrorFields, get())
    }
}
