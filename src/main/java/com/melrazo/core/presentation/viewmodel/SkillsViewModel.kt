/*
 * Builds and maintains a sectioned skill list in a single delegate adapter: selected skills on
 * top, then recommended skills, then all skills, each under a header, with the first two sections
 * showing at most three rows and then a more button. Search text goes through a debounced subject,
 * and requestSkills either reloads the sectioned list (empty text) or shows results by name.
 * Checkbox changes edit adapter rows in place instead of reloading, moving a skill between
 * sections and republishing the selection through selectedModelsSubject. That subject drives the
 * ready button, filters the sections when they load, and feeds the result sent back by
 * clickReadyButton.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application
import android.text.Editable
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.R
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.plusIfNotNull
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.dialog.skills.delegates.HeaderDelegate
import com.melrazo.core.presentation.dialog.skills.delegates.ItemDelegate
import com.melrazo.core.presentation.dialog.skills.delegates.MoreButtonDelegate
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.viewmodel.SkillsState.HideSearchInput
import com.melrazo.core.presentation.viewmodel.SkillsState.ShowEmpty
import com.melrazo.core.presentation.viewmodel.SkillsState.ShowError
import com.melrazo.core.presentation.viewmodel.SkillsState.ShowList
import com.melrazo.core.presentation.viewmodel.SkillsState.ShowProgress
import com.melrazo.core.presentation.viewmodel.SkillsState.ShowSearchInput
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Edit mode is fixed at construction by whether any skills were preselected. typicalPositionId
 * decides whether a recommended section is requested at all.
 */
open class SkillsViewModel(
    private val typicalPositionId: String,
    selectedModels: List<SkillUiModel>,
    private val professionsRepo: ProfessionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    companion object {
        /**
         * Number of rows shown under the selected and recommended headers before the more button.
         * In the selected section it is also an adapter position offset: header at 0, rows at
         * 1..3, more button at SELECTED_ITEMS_COUNT + 1, which is 4.
         */
        private const val SELECTED_ITEMS_COUNT = 3
        /**
         * The filter needs a trimmed length strictly greater than this, so "ab" starts no request
         * while "abc" does. Empty text always passes and reloads the full list.
         */
        private const val SEARCH_MIN_TEXT_SIZE = 2
    }

    private val isEditMode = selectedModels.isNotEmpty()

    private val _state = MutableLiveData<SkillsState>()
    val state: LiveData<SkillsState> = _state

    private val _addSkillButtonText = MutableLiveData("")
    val addSkillButtonText: LiveData<String> = _addSkillButtonText

    /**
     * In edit mode the button starts enabled, and the init subscription never changes it
     * afterwards.
     */
    private val _isReadyButtonEnabled = MutableLiveData(isEditMode)
    val isReadyButtonEnabled: LiveData<Boolean> = _isReadyButtonEnabled

    /**
     * Holds headers, skill rows and more buttons in one list. Rows are located by model, and a
     * lookup returns -1 when the row is absent, which the code below checks.
     */
    val adapter = DelegateAdapter.Builder()
        .addDelegate(HeaderDelegate.Model::class.java, HeaderDelegate())
        .addDelegate(ItemDelegate.Model::class.java, ItemDelegate())
        .addDelegate(MoreButtonDelegate.Model::class.java, MoreButtonDelegate())
        .build()

    /**
     * The default "" reaches the debounced pipeline in init, so 500 ms after construction
     * requestSkills("") performs the first full load.
     */
    private val searchTextSubject = BehaviorSubject.createDefault("")

    /**
     * Seeded with checked rows for the preselected skills; getSelectedDelegateModels falls back to
     * an empty list.
     */
    private val selectedModelsSubject = BehaviorSubject
        .createDefault<List<ItemDelegate.Model>>(selectedModels.map { getItemDelegateModel(it, true) } )

    /**
     * Filled by getRecommendedSkillModels before selected skills are filtered out. onCheckChanged
     * uses this full list to pick the next row to reveal and to restore unchecked skills.
     */
    private val recommendedModelsSubject = BehaviorSubject.createDefault(listOf<ItemDelegate.Model>())

    /**
     * Full list from getSkills, kept so an unchecked skill can be put back under the all header.
     */
    private val allModelsSubject = BehaviorSubject.createDefault(listOf<ItemDelegate.Model>())

    /**
     * Headers and more buttons are single instances so onCheckChanged and the more-button handlers
     * can find them again by position lookup.
     */
    private val selectedModelsHeaderModel = HeaderDelegate.Model(
        header = resourcesRepo.getString(R.string.dialog_fragment_skills_selected_header)
    )

    private val selectedModelsMoreButtonModel = MoreButtonDelegate.Model(
        onClick = ::clickSelectedModelsMoreButton
    )

    private val recommendedModelsHeaderModel = HeaderDelegate.Model(
        header = resourcesRepo.getString(R.string.dialog_fragment_skills_recommended_header)
    )

    private val recommendedModelsMoreButtonModel = MoreButtonDelegate.Model(
        onClick = ::clickRecommendedModelsMoreButton
    )

    private val allModelsHeaderModel = HeaderDelegate.Model(
        header = resourcesRepo.getString(R.string.dialog_fragment_skills_all_header)
    )

    private val searchModelsHeaderModel = HeaderDelegate.Model(
        header = resourcesRepo.getString(R.string.dialog_fragment_skills_search_header)
    )

    private val emptyTitleFormat = resourcesRepo.getString(R.string.dialog_fragment_skills_empty_title)

    private val emptyButtonTitleFormat =
        resourcesRepo.getString(R.string.dialog_fragment_skills_empty_button_title)

    private val addedToastFormat = resourcesRepo.getString(R.string.dialog_fragment_skills_added_format)

    /**
     * Unwraps the current selection, with selected models first in the order they were added.
     */
    protected fun getSelectedSkills(): List<SkillUiModel> {
        return getSelectedDelegateModels().map { it.model }
    }

    /**
     * Holds the latest load so a newer search disposes the older one, and a late response cannot
     * overwrite the list.
     */
    private var skillsDisposable: Disposable? = null

    init {
        // Outside of edit mode the ready button follows whether anything is selected
        selectedModelsSubject
            .map { it.isNotEmpty() }
            .filter { !isEditMode }
            .doOnNext(_isReadyButtonEnabled::postValue)
            .subscribeUntilCleared()

        // Each distinct trimmed text updates the add button title, even text too short to search,
        // and only then is the length filter applied. Typing "ab " sets the title from "ab" but
        // requests nothing.
        searchTextSubject
            .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .map { it.trim() }
            .distinctUntilChanged()
            .doOnNext { _addSkillButtonText.postValue(String.format(emptyButtonTitleFormat, it)) }
            .filter { it.isEmpty() || it.length > SEARCH_MIN_TEXT_SIZE }
            .subscribeUntilCleared(::requestSkills)
    }

    /**
     * selectedModelsSubject always has a value because it is created with a default, so the
     * fallback only guards the nullable type.
     */
    private fun getSelectedDelegateModels(): List<ItemDelegate.Model> {
        return selectedModelsSubject.value ?: listOf()
    }

    fun setSearchText(text: Editable?) {
        searchTextSubject.onNext(text.toString())
    }

    fun clickSearchButton() {
        _state.value = ShowSearchInput
    }

    /**
     * Adds the typed text as a new checked skill at the front, replacing any selected skill with
     * the same id. Only the subject is updated and no adapter row is inserted, so the skill
     * appears in the list after the next full reload.
     */
    fun clickAddSkillButton() {
        val searchText = (searchTextSubject.value ?: "").trim()
        if (searchText.isEmpty()) return
        val model = getItemDelegateModel(SkillUiModel.invoke(searchText), true)
        val list = getSelectedDelegateModels().filter { it.id != model.id }
        selectedModelsSubject.onNext(listOf(model) + list)
        _state.value = HideSearchInput
    }

    fun clickAddSkillsButton() {
        _state.value = HideSearchInput
    }

    fun clickReadyButton() {
        navigationManager.navigateBackWithResult(result = getSelectedSkills())
    }

    /**
     * Rows are removed before the subject is emptied, because getSelectedDelegateModels reads the
     * subject to know which rows to remove.
     */
    protected fun clearSelectedModels() {
        adapter.run {
            removeItem(selectedModelsHeaderModel)
            removeItems(getSelectedDelegateModels())
            removeItem(selectedModelsMoreButtonModel)
        }
        selectedModelsSubject.onNext(listOf())
    }

    /**
     * Handles checkbox changes in the sectioned list and assumes the selected section sits at the
     * top of the adapter. Clicks from rows that are no longer in the adapter are ignored. A
     * snapshot of the selection is edited and published at the end of each branch.
     */
    private fun onCheckChanged(model: ItemDelegate.Model, isChecked: Boolean) {
        if (adapter.getItemPosition(model) == -1) return

        val selectedModels = getSelectedDelegateModels().toMutableList()
        val recommendedModels = recommendedModelsSubject.value ?: listOf()
        val allModels = allModelsSubject.value ?: listOf()

        if (isChecked) {
            // Removes the first unchecked copy of the model from the other sections
            val removeUncheckedModel = {
                adapter.removeItemFirst {
                    it is ItemDelegate.Model && !it.isChecked && it.id == model.id
                }
            }

            // The first selection creates the selected header at position 0, before the new row is
            // inserted at position 1 right below it.
            if (selectedModels.isEmpty()) {
                adapter.addItem(0, selectedModelsHeaderModel)
            }

            // A skill whose id is already selected is not added twice. The new checked copy goes
            // to the front of both the list and the section, and a toast names it.
            if (!selectedModels.any { it.id == model.id }) {
                val selectedSkillModel = model.copy(isChecked = true)

                selectedModels.add(0, selectedSkillModel)

                adapter.addItem(1, selectedSkillModel)

                val toastMessage = String.format(addedToastFormat, selectedSkillModel.text)

                resourcesRepo.showToast(toastMessage, Toast.LENGTH_SHORT)
            }

            // Only the first SELECTED_ITEMS_COUNT selected models stay visible, the rest go behind the more button
            if (selectedModels.size > SELECTED_ITEMS_COUNT) {
                // Example: three rows are shown and a fourth is checked. The new row goes to 1 and
                // the old third row shifts to 4, so it is removed. The more button then takes
                // position 4.
                while (adapter.getItem(SELECTED_ITEMS_COUNT + 1) is ItemDelegate.Model) {
                    adapter.removeItem(adapter.getItem(SELECTED_ITEMS_COUNT + 1))
                }

                if (adapter.getItemPosition(selectedModelsMoreButtonModel) == -1) {
                    adapter.addItem(SELECTED_ITEMS_COUNT + 1, selectedModelsMoreButtonModel)
                }
            }

            // If the recommended section is shown, one call removes the first unchecked row with
            // this id, which is in that section when it holds one. With header at 5, rows 6..8 and
            // button at 9, a removal moves the button to 8. Then 8 - 5 = 3 passes the check, and
            // the next unselected recommended model after the row now at 7 is revealed before the button. If no
            // model follows, the button is removed.
            val recommendedModelStartPosition = adapter.getItemPosition(recommendedModelsHeaderModel)

            if (recommendedModelStartPosition != -1) {
                removeUncheckedModel()

                val recommendedModelEndPosition =
                    adapter.getItemPosition(recommendedModelsMoreButtonModel)

                if (recommendedModelEndPosition != -1 &&
                    recommendedModelEndPosition - recommendedModelStartPosition <= SELECTED_ITEMS_COUNT) {
                    val lastRecommendedModel = adapter
                        .getItem(recommendedModelEndPosition - 1)

                    val lastIndex = recommendedModels.indexOf(lastRecommendedModel)

                    val newRecommendedModel = recommendedModels
                        .drop(lastIndex + 1)
                        .firstOrNull { next -> selectedModels.none { it.id == next.id } }

                    if (newRecommendedModel != null) {
                        adapter.addItem(recommendedModelEndPosition, newRecommendedModel)
                    } else {
                        adapter.removeItem(recommendedModelsMoreButtonModel)
                    }
                }
            }

            // The recommended header stays only while some recommended skill is still unselected.
            // Either way the next call removes another unchecked copy, normally the one in the all
            // section.
            if (recommendedModels.any {
                    !selectedModels.any { recommendedModel ->
                        recommendedModel.id == it.id
                    }
                }) {
                removeUncheckedModel()

                selectedModelsSubject.onNext(selectedModels)
            } else {
                adapter.removeItem(recommendedModelsHeaderModel)

                removeUncheckedModel()

                selectedModelsSubject.onNext(selectedModels)
            }

            return
        }

        // Unchecking a selected row: the skill is dropped from the selection only if its row was
        // actually removed from the adapter.
        if (adapter.removeItem(model)) {
            selectedModels.removeAll { it.id == model.id }
        }

        // Example: five selected, rows 1..3, button at 4. Unchecking row 2 moves the button to 3
        // and leaves four selected, so selection[2] is inserted at 3 to refill the visible rows.
        // At three or fewer selected, the more button goes away, and with none selected the header goes
        // too.
        val moreSelectedModelButtonPosition = adapter.getItemPosition(selectedModelsMoreButtonModel)

        if (selectedModels.size >= SELECTED_ITEMS_COUNT) {
            if (moreSelectedModelButtonPosition >= SELECTED_ITEMS_COUNT) {
                selectedModels.getOrNull(SELECTED_ITEMS_COUNT - 1)?.let {
                    adapter.addItem(moreSelectedModelButtonPosition, it)
                }
            }
        }
        if (selectedModels.size <= SELECTED_ITEMS_COUNT) {
            if (moreSelectedModelButtonPosition != -1) {
                adapter.removeItem(selectedModelsMoreButtonModel)
            }

            if (selectedModels.isEmpty()) {
                adapter.removeItem(selectedModelsHeaderModel)
            }
        }

        // An unchecked skill that is recommended goes back as the first row under the recommended
        // header. If that header was removed, it is recreated just above the all header.
        val recommendedModelIndex = recommendedModels.indexOfFirst { it.id == model.id }

        if (recommendedModelIndex != -1) {
            val recommendedModelHeaderPosition =
                adapter.getItemPosition(recommendedModelsHeaderModel).let {
                    if (it == -1) {
                        val allModelsHeaderPosition = adapter.getItemPosition(allModelsHeaderModel)
                        adapter.addItem(allModelsHeaderPosition, recommendedModelsHeaderModel)
                        adapter.getItemPosition(recommendedModelsHeaderModel)
                    } else it
                }

            adapter.addItem(
                recommendedModelHeaderPosition + 1,
                model.copy(isChecked = false)
            )
        }

        // The same happens for the all section, where a missing header is appended at the end of
        // the adapter.
        val allModelIndex = allModels.indexOfFirst { it.id == model.id }

        if (allModelIndex != -1) {
            val allModelHeaderPosition =
                adapter.getItemPosition(allModelsHeaderModel).let {
                    if (it == -1) {
                        adapter.addItem(allModelsHeaderModel)
                        adapter.getItemPosition(allModelsHeaderModel)
                    } else it
                }

            adapter.addItem(
                allModelHeaderPosition + 1,
                model.copy(isChecked = false)
            )
        }

        selectedModelsSubject.onNext(selectedModels)
    }

    /**
     * Search rows do not edit the adapter. The selection is updated by id, and a checked skill is
     * stored as a fresh row wired to onCheckChanged, so it behaves as a normal row after the
     * sectioned list reloads.
     */
    private fun onSearchCheckChanged(model: ItemDelegate.Model, isChecked: Boolean) {
        val selectedModels = getSelectedDelegateModels().toMutableList()

        selectedModels.removeAll { it.id == model.id }

        if (isChecked) selectedModels.add(0, getItemDelegateModel(model.model, true))

        selectedModelsSubject.onNext(selectedModels)
    }

    /**
     * Expands the selected section. The rows between the header and the old button position are
     * already shown, so the remaining selected models go where the button was. Example: header 0,
     * rows 1..3, button 4: positions 1..3 are skipped and the rest are inserted at 4.
     */
    private fun clickSelectedModelsMoreButton() {
        val buttonPosition = adapter.getItemPosition(selectedModelsMoreButtonModel)

        if (buttonPosition == -1) return

        if (adapter.removeItem(selectedModelsMoreButtonModel)) {
            val headerPosition = adapter.getItemPosition(selectedModelsHeaderModel)

            if (headerPosition == -1) return

            val models = getSelectedDelegateModels().toMutableList()

            // Skip the models that are already shown
            for (position in (headerPosition + 1)..(buttonPosition - 1)) {
                (adapter.getItem(position) as? ItemDelegate.Model)?.let { item ->
                    models.removeAll { it.id == item.id }
                }
            }

            adapter.addItems(buttonPosition, models)
        }
    }

    /**
     * Works like the selected more button, but it also excludes selected skills, since checking a
     * skill removes its row from the recommended section.
     */
    private fun clickRecommendedModelsMoreButton() {
        val buttonPosition = adapter.getItemPosition(recommendedModelsMoreButtonModel)

        if (buttonPosition == -1) return

        if (adapter.removeItem(recommendedModelsMoreButtonModel)) {
            val headerPosition = adapter.getItemPosition(recommendedModelsHeaderModel)

            if (headerPosition == -1) return

            val models = (recommendedModelsSubject.value ?: listOf()).toMutableList()

            // Skip the models that are already shown
            for (position in (headerPosition + 1)..(buttonPosition - 1)) {
                (adapter.getItem(position) as? ItemDelegate.Model)?.let { item ->
                    models.removeAll { it.id == item.id }
                }
            }

            if (getSelectedDelegateModels().isNotEmpty()) {
                models.removeAll { model ->
                    getSelectedDelegateModels().any { it.id == model.id }
                }
            }

            adapter.addItems(buttonPosition, models)
        }
    }

    /**
     * Empty text zips the three section loads and concatenates them in display order: selected,
     * recommended, all. If any load fails, the whole zip fails and ShowError is posted. Non-empty
     * text shows every match by name under the search header, with no more button.
     */
    private fun requestSkills(name: String = "") {
        val requestSkillsSingle = when  {
            name.isEmpty() -> Single
                .zip(
                    getSelectedSkillModels(),
                    getRecommendedSkillModels(),
                    getSkillModels()
                ) { selectedSkills, recommendedSkills, skills ->
                    return@zip selectedSkills + recommendedSkills + skills
                }
            else -> professionsRepo
                .getSkillsByName(name)
                .map { skills ->
                    skills.map { getSearchItemDelegateModel(it) }
                }.map { models ->
                    addHeaderDelegateModel(models, searchModelsHeaderModel)
                }
        }

        skillsDisposable?.dispose()

        // postValue is used so states can be set from whatever thread the Single reports on. An
        // empty search result shows ShowEmpty with the text, but an empty full load still shows
        // ShowList. The result replaces all adapter rows.
        skillsDisposable = requestSkillsSingle
            .doOnSubscribe { _state.postValue(ShowProgress) }
            .doOnSuccess { list ->
                _state.postValue(
                    if (name.isNotEmpty() && list.isEmpty()) {
                        ShowEmpty(
                            title = String.format(emptyTitleFormat, name),
                            buttonTitle = String.format(emptyButtonTitleFormat, name)
                        )
                    } else {
                        ShowList(name.isNotEmpty())
                    }
                )
            }
            .doOnError { _state.postValue(ShowError(it)) }
            .subscribeUntilCleared(adapter::setItems)
    }

    /**
     * firstOrError takes the current selection once, so it always emits because the subject has a
     * default.
     */
    private fun getSelectedSkillModels(): Single<List<Any>> {
        return selectedModelsSubject
            .firstOrError()
            .map {
                addHeaderDelegateModel(
                    list = it,
                    headerModel = selectedModelsHeaderModel,
                    moreButtonModel = selectedModelsMoreButtonModel
                )
            }
    }

    /**
     * Without a position id the section is empty and no header is added. The full recommended list
     * is stored before selected skills are filtered out.
     */
    private fun getRecommendedSkillModels(): Single<List<Any>> {
        return if (typicalPositionId.isNotEmpty()) {
            professionsRepo
                .getRecommendedSkills(typicalPositionId)
                .map { skills -> skills.map { getItemDelegateModel(it, false) } }
                .doOnSuccess(recommendedModelsSubject::onNext)
                .flatMap(::getUnselectedModels)
                .map {
                    addHeaderDelegateModel(
                        list = it,
                        headerModel = recommendedModelsHeaderModel,
                        moreButtonModel = recommendedModelsMoreButtonModel
                    )
                }
        } else Single.just(listOf())
    }

    /**
     * Stores the full list, then drops selected skills, so each checked skill appears only once,
     * in the selected section.
     */
    private fun getSkillModels(): Single<List<Any>> {
        return professionsRepo
            .getSkills()
            .map { skills -> skills.map { getItemDelegateModel(it, false) } }
            .doOnSuccess(allModelsSubject::onNext)
            .flatMap(::getUnselectedModels)
            .map { addHeaderDelegateModel(it, allModelsHeaderModel) }
    }

    /**
     * Removes models whose id is already selected. An empty input returns an empty list without
     * reading the selection.
     */
    private fun getUnselectedModels(models: List<ItemDelegate.Model>): Single<List<ItemDelegate.Model>> {
        if (models.isNotEmpty()) {
            return selectedModelsSubject.firstOrError()
                .map { selectedModels ->
                    if (selectedModels.isNotEmpty()) {
                        models.filter { !selectedModels.any { model -> model.id == it.id } }
                    } else {
                        models
                    }
                }
        }

        return Single.just(listOf())
    }

    /**
     * Rows built here report to onCheckChanged, and isChecked defaults to unchecked.
     */
    private fun getItemDelegateModel(
        model: SkillUiModel,
        isChecked: Boolean = false
    ) = ItemDelegate.Model(
        model = model,
        isChecked = isChecked,
        onCheckedChanged = ::onCheckChanged
    )

    /**
     * The checked state is fixed when the row is built, by comparing selected ids with the skill's
     * skillId. The row reports to onSearchCheckChanged instead of onCheckChanged.
     */
    private fun getSearchItemDelegateModel(model: SkillUiModel) = ItemDelegate.Model(
        model = model,
        isChecked = getSelectedDelegateModels().any { it.id == model.skillId },
        onCheckedChanged = ::onSearchCheckChanged
    )

    /**
     * An empty list yields no rows, not even a header. When a more button is given, the header is
     * followed by the first three rows, with the button added only when more exist. Five models
     * give header, three rows and button; three models give header and three rows. Without a
     * button model, every row is returned under the header.
     */
    private fun addHeaderDelegateModel(
        list: List<ItemDelegate.Model>,
        headerModel: HeaderDelegate.Model,
        moreButtonModel: MoreButtonDelegate.Model? = null
    ): List<Any> {
        return if (list.isEmpty()) listOf() else if (moreButtonModel != null) (listOf<Any>(headerModel) + list.take(SELECTED_ITEMS_COUNT))
            .plusIfNotNull(if (list.size > SELECTED_ITEMS_COUNT) moreButtonModel else null) else listOf(headerModel) + list
    }
}
