/*
 * Base for search screens built on one shared layout: a search field, a close icon, optional
 * favorite and filter buttons, a row of title-filter labels, a list and a progress indicator.
 * onBindingReady wires every view. Each text edit goes to the subclass through onSearchTextChanged
 * and also toggles the close icon. Label clicks go through onSearchTitleButtonClick, which updates
 * the selection and then calls the open hook. The keyboard is shown after binding and hidden on
 * pause, and a back press sends a null query before leaving.
 */
package com.melrazo.core.presentation.fragment.base

import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.VacanciesTitleType
import com.melrazo.core.databinding.FragmentBaseSearchBinding
import com.melrazo.core.extension.orEmpty
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed

abstract class BaseSearchFragment : BaseBindingFragment<FragmentBaseSearchBinding>() {

    /**
     * These visibility flags are read only once, in onBindingReady. Changing the values afterwards
     * does not touch the views.
     */
    protected open val filterButtonVisible: Boolean = false
    protected open val favoriteSearchButtonVisible: Boolean = false
    protected open val titleFilterButtonsVisible: Boolean = false
    protected open val searchHintResId = R.string.search

    abstract fun getRecyclerViewAdapter(): RecyclerView.Adapter<*>

    override val bindingInflater: InflateFragment<FragmentBaseSearchBinding> = FragmentBaseSearchBinding::inflate

    override fun onBindingReady(binding: FragmentBaseSearchBinding) {
        setupToolbar(binding.toolbar)

        binding.editTextSearch.apply {
            setHint(searchHintResId)

            // There are two independent listeners. This one reports every change to the subclass,
            // and the next one only updates the close icon. Both fire for typing, for the clear
            // done by the close icon, and for assignments through searchText.
            addTextChangedListener(
                afterTextChanged = { text ->
                    onSearchTextChanged(
                        text = text
                    )
                }
            )

            addTextChangedListener(
                afterTextChanged = { text ->
                    onInnerSearchTextChanged(
                        text = text
                    )
                }
            )

            // This is skipped when the fragment has no context.
            context?.showKeyboardPostDelayed(this)
        }

        binding.imageClose.setOnSingleClickListener {
            onCloseButtonClick()
        }

        binding.imageFavoriteSearch.apply {
            isVisible = favoriteSearchButtonVisible

            setOnSingleClickListener {
                onFavoriteSearchButtonClick()
            }
        }

        binding.imageFilter.apply {
            isVisible = filterButtonVisible

            setOnSingleClickListener {
                onFilterButtonClick()
            }
        }

        binding.layoutTitleFilterButtons.isVisible = titleFilterButtonsVisible

        binding.labelSearchByAll.setOnSingleClickListener {
            onSearchByAllButtonClick()
        }
        binding.labelSearchByVacancyName.setOnSingleClickListener {
            onSearchByVacancyNameButtonClick()
        }
        binding.labelSearchByVacancyDescription.setOnSingleClickListener {
            onSearchByVacancyDescriptionButtonClick()
        }
        binding.labelSearchByCompanyName.setOnSingleClickListener {
            onSearchByCompanyNameButtonClick()
        }

        // The adapter is read here, so a subclass must have it ready by binding time.
        binding.recycler.adapter = getRecyclerViewAdapter()
    }

    override fun onPause() {
        super.onPause()

        hideKeyboard()
    }

    override fun onBackPressed() {
        // The subclass receives null to mark the query as gone. The field's text itself is left
        // unchanged.
        onSearchTextChanged(null)

        super.onBackPressed()
    }

    protected fun updateFilterButtonIcon(@DrawableRes resId: Int) {
        binding.imageFilter.setImageResource(resId)
    }

    /**
     * Exactly one label ends up selected. For example, null selects only the "all" label, and
     * COMPANY_NAME selects only labelSearchByCompanyName.
     */
    protected fun updateTitleFilterButtons(titleType: VacanciesTitleType?) {
        binding.labelSearchByAll.isSelected = (titleType == null)
        binding.labelSearchByVacancyName.isSelected = (titleType == VacanciesTitleType.VACANCY_NAME)
        binding.labelSearchByVacancyDescription.isSelected = (titleType == VacanciesTitleType.VACANCY_DESCRIPTION)
        binding.labelSearchByCompanyName.isSelected = (titleType == VacanciesTitleType.COMPANY_NAME)
    }

    protected open fun onFilterButtonClick() {}

    abstract fun onSearchTextChanged(text: CharSequence?)

    protected open fun onFavoriteSearchButtonClick() {}

    protected open fun onTitleFilterButtonClick(titleType: VacanciesTitleType?) {}

    /**
     * Assigning a value goes through setText, so it triggers both text listeners, including
     * onSearchTextChanged.
     */
    protected var searchText: String
        get() = binding.editTextSearch.text.toString()
        set(value) = binding.editTextSearch.setText(value)

    /**
     * showProgress() shows the indicator and removes the list from layout (GONE).
     * showProgress(false) does the reverse.
     */
    fun showProgress(show: Boolean = true) {
        binding.progress.isVisible = show
        binding.recycler.isGone = show
    }

    private fun onInnerSearchTextChanged(text: CharSequence?) {
        // A null text counts as empty. The icon is shown only when at least one character is
        // present.
        binding.imageClose.isVisible = text.orEmpty().isNotEmpty()
    }

    internal fun onCloseButtonClick() {
        // Clearing the text fires both listeners with empty text, which hides this icon and
        // notifies the subclass.
        binding.editTextSearch.text?.clear()
    }

    internal fun onSearchByAllButtonClick() {
        onSearchTitleButtonClick(null)
    }

    internal fun onSearchByVacancyNameButtonClick() {
        onSearchTitleButtonClick(VacanciesTitleType.VACANCY_NAME)
    }

    internal fun onSearchByVacancyDescriptionButtonClick() {
        onSearchTitleButtonClick(VacanciesTitleType.VACANCY_DESCRIPTION)
    }

    internal fun onSearchByCompanyNameButtonClick() {
        onSearchTitleButtonClick(VacanciesTitleType.COMPANY_NAME)
    }

    /**
     * The selection is updated before the hook runs, so the subclass already sees the labels in
     * their new state.
     */
    private fun onSearchTitleButtonClick(titleType: VacanciesTitleType?) {
        updateTitleFilterButtons(titleType)
        onTitleFilterButtonClick(titleType)
    }
}
