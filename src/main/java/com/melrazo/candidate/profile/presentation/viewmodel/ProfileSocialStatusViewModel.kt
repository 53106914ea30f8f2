/*
 * Holds an editable social status draft in the base dialog model and saves it to the profile. The
 * constructor seeds the model from params and publishes the selectable social categories. Each
 * setter replaces the model through updateModel with a copy that changes one field. Children are
 * added, edited and removed through a details dialog whose callbacks write back into the children
 * list. Saving reads the model once, passes it to the update use case, reports progress in
 * isSaveButtonProgress and navigates back with the returned social status; clearing resets the
 * model and posts a ClearModel action.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.ChildProfileModel
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.SocialStatusParams
import com.melrazo.candidate.profile.extension.showChildDetailsDialog
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.addOrReplace
import com.melrazo.core.extension.remove
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.disposables.Disposable

/**
 * Представляет модель представления для управления данными социального статуса пользователя в профиле.
 *
 * @param params Начальные параметры для создания модели социального статуса.
 * @param resourcesRepo Репозиторий ресурсов для получения строк и других данных.
 * @param navigationManager Менеджер навигации для управления переходами между экранами.
 * @param updateProfileUseCase Используемый для обновления данных профиля.
 */
class ProfileSocialStatusViewModel (
    params: SocialStatusParams,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val updateProfileUseCase: UpdateProfileUseCase
): BaseDialogViewModel<SocialStatusParams>() {

    /**
     * Starts false and is written with postValue from the use case's progress callback.
     */
    private val _isSaveButtonProgress = MutableLiveData(false)
    val isSaveButtonProgress = _isSaveButtonProgress as LiveData<Boolean>

    /**
     * Has no initial value; it is filled once from init by getSocialProtected.
     */
    private val _allSocialProtected = MutableLiveData<List<DisadvantagedGroupType>>()
    val allSocialProtected = _allSocialProtected as LiveData<List<DisadvantagedGroupType>>

    /**
     * Starts with the full cvFormTypes list of disability groups and is never changed in this
     * class.
     */
    private val _allDisabilityGroups = MutableLiveData(DisabilityGroupsType.cvFormTypes)
    val allDisabilityGroups = _allDisabilityGroups as LiveData<List<DisabilityGroupsType>>

    /**
     * Subscription of the latest save, disposed before a new one starts.
     */
    private var updateProfileDisposable: Disposable? = null

    /**
     * setModel must run before any setter or save reads the model. getSocialProtected publishes
     * only a fixed list and does not depend on the model.
     */
    init {
        setModel(model = params)
        getSocialProtected()
    }

    /**
     * Sends whatever the model holds at the moment of the tap.
     */
    override fun clickSaveButton() {
        requestUpdateProfile(
            onProgress = _isSaveButtonProgress::postValue,
            onSuccess = { navigationManager.navigateBackWithResult(result = it.socialStatus) }
        )
    }

    /**
     * A null type is stored as is, leaving marital status unset.
     */
    fun setMaritalStatus(type: MaritalStatusType?) {
        updateModel {
            it.copy(maritalStatus = type)
        }
    }

    /**
     * null is stored as is, so the answer can be left unset.
     */
    fun setHasChildren(value: Boolean?) {
        updateModel {
            it.copy(hasChildren = value)
        }
    }

    /**
     * Отображает диалоговое окно для редактирования состояния ребенка, после клика по нему.
     *
     * @param model Ребенок, данные которого требуется изменить.
     */
    fun clickChildItem(model: ChildProfileModel) {
        // The same dialog serves both editing and adding. Its callbacks run later and apply to the
        // model as it is then, not as it was when the dialog opened.
        navigationManager.showChildDetailsDialog(
            model = model,
            onUpdatedModel = { updatedModel ->
                updateModel {
                    // A saved child goes through the addOrReplace extension, so an edited child
                    // and a new one share this path.
                    val children = it.children.addOrReplace(model = updatedModel)
                    it.copy(children = children)
                }
            },
            onRemovedModel = { removedModel ->
                updateModel {
                    // A removed child is taken out of the current list through the remove
                    // extension.
                    val children = it.children.remove(model = removedModel)
                    it.copy(children = children)
                }
            }
        )
    }

    /**
     * Открывает диалоговое окно с данными нового ребенка.
     * Необходимо для добавления ребенка в модель.
     */
    fun clickAddChildButton() {
        // A fresh ChildProfileModel goes through the same dialog, so saving it reaches the model
        // through addOrReplace.
        clickChildItem(model = ChildProfileModel())
    }

    /**
     * null is stored as is, leaving the accommodation answer unset.
     */
    fun setHasAccommodation(value: Boolean?) {
        updateModel {
            it.copy(hasAccommodation = value)
        }
    }

    /**
     * Устанавливает связь или ее отсутствие пользователя с инвалидами.
     *
     * @param isChecked флаг отметки.
     */
    fun setSocialProtectedInvalids(isChecked: Boolean) {
        // INVALIDS is filtered out of allSocialProtected, so it gets its own control but shares
        // the set logic below.
        setSocialProtected(type = DisadvantagedGroupType.INVALIDS, isChecked = isChecked)
    }

    /**
     * Устанавливает социальные категории, к которым относится пользователь.
     *
     * @param isChecked флаг отметки.
     * @param type Категория, к которой относится пользователь.
     */
    fun setSocialProtected(type: DisadvantagedGroupType, isChecked: Boolean) {
        // Recovers the selected types from the stored models by id. Ids that fromId cannot map are
        // dropped, and a missing model gives an empty list.
        val currentTypes = getModelValue()
            ?.socialProtected
            ?.map(SocialProtectedModel::id)
            ?.mapNotNull(DisadvantagedGroupType::fromId)
            .orEmpty()

        updateModel {
            // Going through a set drops duplicates. update receives isChecked, which
            // decides whether type stays in the result.
            val types = currentTypes
                .toSet()
                .update(value = type, isChecked = isChecked)
                .toList()

            // Every type is rebuilt as a fresh SocialProtectedModel with isMinor false and
            // resourcesRepo::getString as its string source. The selection is read back only by
            // id, so membership in this list records what is chosen.
            val socialProtected = types.map {
                SocialProtectedModel(
                    isMinor = false,
                    type = it,
                    getString = resourcesRepo::getString
                )
            }

            it.copy(socialProtected = socialProtected)
        }
    }

    /**
     * Устанавливает отметку наличия или отсутствие инвалидности.
     *
     * @param type Группа инвалидности.
     * @param isChecked флаг отметки.
     */
    fun setDisabilityGroups(type: DisabilityGroupsType, isChecked: Boolean) {
        // Uses the same set logic as the categories, but the enum values are stored directly, so
        // no id mapping is needed.
        val currentTypes = getModelValue()?.disabilityGroups.orEmpty()
        updateModel {
            val types = currentTypes
                .toSet()
                .update(value = type, isChecked = isChecked)
                .toList()

            it.copy(disabilityGroups = types)
        }
    }

    /**
     * Очищает модель и публикует действие ее очистки.
     */
    fun clickClearButton() {
        // withClearData gives the reset copy, which is stored and also sent with the action.
        // Without a model the method returns and posts nothing.
        val params = getModelValue()
            ?.withClearData()
            ?.also(::setModel)
            ?: return

        postAction(action = BaseDialogAction.ClearModel(model = params))
    }

    /**
     * Публикует социально защищенные категории анкеты.
     *
     * Инвалидность исключается из списка, так как для нее есть отдельный выбор.
     */
    private fun getSocialProtected() {
        // Publishes the form categories without INVALIDS, keeping their order from cvFormTypes.
        _allSocialProtected.postValue(
            DisadvantagedGroupType.cvFormTypes
                .filter { it != DisadvantagedGroupType.INVALIDS }
        )
    }

    /**
     * Отправляет запрос на обновление профиля с использованием текущей модели и переданных колбэков.
     *
     * @param onProgress Колбэк для отслеживания прогресса операции. Принимает значение, указывающее, выполняется
     * ли операция в данный момент.
     * @param onSuccess Колбэк, который вызывается при успешном обновлении профиля.
     * Передает параметры обновленного профиля.
     * @param onError Колбэк для обработки ошибок. Вызывается, если при обновлении профиля возникла ошибка.
     * Передает объект ошибки для обработки.
     */
    private fun requestUpdateProfile(
        onProgress: (isInProgress: Boolean) -> Unit,
        onSuccess: (updatedProfile: ProfileParams) -> Unit,
        onError: (throwable: Throwable) -> Unit = ::processThrowable
    ) {
        // Stops observing any earlier save so that only the newest is tracked.
        updateProfileDisposable?.dispose()
        // firstOrError takes one model value and ends, so edits made while the save runs are not
        // sent. A model stream that completes empty ends in an error that goes to onError.
        updateProfileDisposable = observeModel()
            .firstOrError()
            .flatMapCompletable {
                updateProfileUseCase.invoke(
                    params = it,
                    onProgress = onProgress,
                    onSuccess = onSuccess
                )
            }
            .subscribeUntilCleared(onError = onError)
    }

    /**
     * Обрабатывает возникшие в процессе выполнения ViewModel ошибки.
     *
     * @param throwable Исключение, которое требуется обработать.
     */
    private fun processThrowable(throwable: Throwable) {
        // Delegates to the shared processor with resourcesRepo; nothing is rethrown.
        ErrorsProcessor.processThrowable(resources = resourcesRepo, throwable = throwable)
    }
}
