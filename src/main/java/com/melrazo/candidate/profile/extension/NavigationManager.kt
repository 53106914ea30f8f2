/*
 * Wraps the companion show call of each profile dialog fragment in an extension on
 * NavigationManager, so a screen opens a dialog through its navigation manager. Every function
 * passes this manager as navigationManager and forwards its other arguments and callbacks by name,
 * without reading, checking or changing them. None of the functions calls a callback itself.
 * Editor dialogs take a section's params, often with the model for one item, and a callback typed
 * to that same params class. Hint dialogs take no data and no callback. All functions are
 * internal, so only this module can call them.
 */
package com.melrazo.candidate.profile.extension

import com.melrazo.candidate.profile.domain.models.AdditionalEducationParams
import com.melrazo.candidate.profile.domain.models.BasicInformationParams
import com.melrazo.candidate.profile.domain.models.CertificateProfileModel
import com.melrazo.candidate.profile.domain.models.CertificatesParams
import com.melrazo.candidate.profile.domain.models.ChildProfileModel
import com.melrazo.candidate.profile.domain.models.CompetitionsParams
import com.melrazo.candidate.profile.domain.models.CourseProfileModel
import com.melrazo.candidate.profile.domain.models.EducationParams
import com.melrazo.candidate.profile.domain.models.EducationProfileModel
import com.melrazo.candidate.profile.domain.models.LanguagesParams
import com.melrazo.candidate.profile.domain.models.OtherDocumentsParams
import com.melrazo.candidate.profile.domain.models.RecommendationProfileModel
import com.melrazo.candidate.profile.domain.models.RecommendationsParams
import com.melrazo.candidate.profile.domain.models.SkillsParams
import com.melrazo.candidate.profile.domain.models.SocialStatusParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceProfileModel
import com.melrazo.candidate.profile.domain.models.ZagsInfoModel
import com.melrazo.candidate.profile.presentation.dialog.ChildDetailsDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileBasicInformationDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileCertificateDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileCertificateHintDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileCompetitionsDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileCourseDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileEducationDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileLanguageDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileOtherDocumentsDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileRecommendationDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileRecommendationsHintDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileResumeSelectDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileSkillsDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileSocialStatusDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ProfileWorkExperienceDialogFragment
import com.melrazo.candidate.profile.presentation.dialog.ZagsSingleSelectDialogFragment
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.navigation.NavigationManager

/**
 * Opens the resume picker with no input data; onSelectedModel is handed over as is and is typed to
 * receive a CvModel.
 */
internal fun NavigationManager.showResumeSelectDialog(
    onSelectedModel: (CvModel) -> Unit
) {
    ProfileResumeSelectDialogFragment.show(
        navigationManager = this,
        onSelectedModel = onSelectedModel,
    )
}

/**
 * Opens the basic information editor with only the current params and the callback; unlike the
 * item editors, no separate model is passed.
 */
internal fun NavigationManager.showBasicInformationDialog(
    params: BasicInformationParams,
    onUpdatedParams: (BasicInformationParams) -> Unit,
) {
    ProfileBasicInformationDialogFragment.show(
        navigationManager = this,
        params = params,
        onUpdatedParams = onUpdatedParams
    )
}

/**
 * Passes both the section params and a single WorkExperienceProfileModel; the callback is typed to
 * WorkExperienceParams, the params class, not the model.
 */
internal fun NavigationManager.showWorkExperienceDialog(
    params: WorkExperienceParams,
    model: WorkExperienceProfileModel,
    onUpdatedParams: (WorkExperienceParams) -> Unit,
) {
    ProfileWorkExperienceDialogFragment.show(
        navigationManager = this,
        params = params,
        model = model,
        onUpdatedParams = onUpdatedParams,
    )
}

/**
 * Same shape as the work experience editor: EducationParams plus one EducationProfileModel, with a
 * callback typed to EducationParams.
 */
internal fun NavigationManager.showProfileEducationDialog(
    params: EducationParams,
    model: EducationProfileModel,
    onUpdatedParams: (EducationParams) -> Unit,
) {
    ProfileEducationDialogFragment.show(
        navigationManager = this,
        params = params,
        model = model,
        onUpdatedParams = onUpdatedParams,
    )
}

/**
 * Course entries belong to AdditionalEducationParams, so the course dialog gets that params type
 * together with a CourseProfileModel, and its callback takes AdditionalEducationParams.
 */
internal fun NavigationManager.showProfileCourseDialog(
    params: AdditionalEducationParams,
    model: CourseProfileModel,
    onUpdatedParams: (AdditionalEducationParams) -> Unit,
) {
    ProfileCourseDialogFragment.show(
        navigationManager = this,
        params = params,
        model = model,
        onUpdatedParams = onUpdatedParams,
    )
}

/**
 * The skills editor takes the whole SkillsParams with no per-item model, and its callback is typed
 * to the same class.
 */
internal fun NavigationManager.showProfileSkillsDialog(
    params: SkillsParams,
    onUpdatedParams: (SkillsParams) -> Unit,
) {
    ProfileSkillsDialogFragment.show(
        navigationManager = this,
        params = params,
        onUpdatedParams = onUpdatedParams,
    )
}

/**
 * exclusionLanguageCodes goes to the language dialog exactly as given; an empty list stays empty,
 * and this function never filters, sorts or checks it against params.
 */
internal fun NavigationManager.showProfileLanguageDialog(
    params: LanguagesParams,
    model: LanguageLevelModel,
    exclusionLanguageCodes: List<String>,
    onUpdatedParams: (LanguagesParams) -> Unit,
) {
    ProfileLanguageDialogFragment.show(
        navigationManager = this,
        params = params,
        model = model,
        exclusionLanguageCodes = exclusionLanguageCodes,
        onUpdatedParams = onUpdatedParams,
    )
}

/**
 * Passes CertificatesParams and one CertificateProfileModel to the certificate editor; the
 * callback is typed to CertificatesParams.
 */
internal fun NavigationManager.showProfileCertificateDialog(
    params: CertificatesParams,
    model: CertificateProfileModel,
    onUpdatedParams: (CertificatesParams) -> Unit,
) {
    ProfileCertificateDialogFragment.show(
        navigationManager = this,
        params = params,
        model = model,
        onUpdatedParams = onUpdatedParams,
    )
}

/**
 * Opens the certificate hint dialog with only this manager, so it takes no data and has no
 * callback to return anything.
 */
internal fun NavigationManager.showProfileCertificateHintDialog() {
    ProfileCertificateHintDialogFragment.show(
        navigationManager = this,
    )
}

/**
 * The other documents editor gets only OtherDocumentsParams and a callback of the same type, with
 * no per-item model.
 */
internal fun NavigationManager.showProfileOtherDocumentsDialog(
    params: OtherDocumentsParams,
    onUpdatedParams: (OtherDocumentsParams) -> Unit,
) {
    ProfileOtherDocumentsDialogFragment.show(
        navigationManager = this,
        params = params,
        onUpdatedParams = onUpdatedParams,
    )
}

/**
 * The social status editor gets only SocialStatusParams and a callback of the same type, with no
 * per-item model.
 */
internal fun NavigationManager.showProfileSocialStatusDialog(
    params: SocialStatusParams,
    onUpdatedParams: (SocialStatusParams) -> Unit,
) {
    ProfileSocialStatusDialogFragment.show(
        navigationManager = this,
        params = params,
        onUpdatedParams = onUpdatedParams,
    )
}

/**
 * Unlike the params editors, the child dialog works on a single ChildProfileModel and takes two
 * callbacks, one named for updates and one for removal, both forwarded untouched.
 */
internal fun NavigationManager.showChildDetailsDialog(
    model: ChildProfileModel,
    onUpdatedModel: (ChildProfileModel) -> Unit,
    onRemovedModel: (ChildProfileModel) -> Unit,
) {
    ChildDetailsDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel,
        onRemovedModel = onRemovedModel,
    )
}

/**
 * model is nullable here, so the Zags picker can be opened with no current selection, while
 * onUpdatedModel is still typed to a non-null ZagsInfoModel.
 */
internal fun NavigationManager.showZagsDialog(
    model: ZagsInfoModel?,
    onUpdatedModel: (ZagsInfoModel?) -> Unit,
) {
    ZagsSingleSelectDialogFragment.show(
        navigationManager = this,
        model = model,
        onUpdatedModel = onUpdatedModel,
    )
}

/**
 * Passes RecommendationsParams and one RecommendationProfileModel to the recommendation editor;
 * the callback is typed to RecommendationsParams.
 */
internal fun NavigationManager.showProfileRecommendationDialog(
    params: RecommendationsParams,
    model: RecommendationProfileModel,
    onUpdatedParams: (RecommendationsParams) -> Unit,
) {
    ProfileRecommendationDialogFragment.show(
        navigationManager = this,
        params = params,
        model = model,
        onUpdatedParams = onUpdatedParams,
    )
}

/**
 * Opens the recommendations hint dialog with only this manager; like the certificate hint, it
 * takes no data and has no callback.
 */
internal fun NavigationManager.showRecommendationsHintDialog() {
    ProfileRecommendationsHintDialogFragment.show(
        navigationManager = this,
    )
}

/**
 * The competitions editor gets only CompetitionsParams and a callback of the same type, with no
 * per-item model.
 */
internal fun NavigationManager.showProfileCompetitionsDialog(
    params: CompetitionsParams,
    onUpdatedParams: (CompetitionsParams) -> Unit,
) {
    ProfileCompetitionsDialogFragment.show(
        navigationManager = this,
        params = params,
        onUpdatedParams = onUpdatedParams,
    )
}
