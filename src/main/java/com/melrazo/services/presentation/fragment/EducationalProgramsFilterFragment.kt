/*
 * Shows a filter screen for educational programs and sends user choices to a view model built from
 * the filter params it was opened with. The params arrive as a parcelable Argument read from the
 * fragment arguments in onAttach, and the view model is created lazily from them. onBindingReady
 * wires the toolbar, spinners, item buttons, checkbox and show button to view model actions. It
 * then observes view model state to refresh visibility, item texts and spinner contents. The
 * companion builds either a ready instance or an arguments bundle under the same key.
 */
package com.melrazo.services.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.RegionSpinnerItem
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.extension.baseSpinnerAdapter
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.view.Spinner
import com.melrazo.services.databinding.FragmentEducationalProgramsFilterBinding
import com.melrazo.services.domain.models.TypeSpinnerItem
import com.melrazo.services.presentation.viewmodel.EducationalProgramsFilterViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EducationalProgramsFilterFragment : BaseBindingFragment<FragmentEducationalProgramsFilterBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEducationalProgramsFilterBinding
        get() = FragmentEducationalProgramsFilterBinding::inflate

    // Parameters
    private var argument: Argument by argument()

    // View Model
    private val viewModel: EducationalProgramsFilterViewModel by viewModel { parametersOf(argument.params) }

    // Adapters
    private val publishTypesSpinnerAdapter: BaseSpinnerAdapter<TypeSpinnerItem> by baseSpinnerAdapter { it?.title }
    private val stateRegionsSpinnerAdapter: BaseSpinnerAdapter<RegionSpinnerItem> by baseSpinnerAdapter { it?.title }
    private val cityRegionsSpinnerAdapter: BaseSpinnerAdapter<RegionSpinnerItem> by baseSpinnerAdapter { it?.title }

    /**
     * Wraps the filter params so they can be stored in a Bundle under ARGUMENT_KEY.
     */
    @Parcelize
    data class Argument(
        val params: EkpCourseFilterParams
    ) : Parcelable

    /**
     * Restores argument from the bundle only when ARGUMENT_KEY is present. The lazily created view
     * model reads argument.params, so this must run before its first access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Setup parameters
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    /**
     * Each spinner is given its adapter here, before any observer fires, because setup casts the
     * spinner's current adapter and submits the list to it.
     */
    override fun onBindingReady(binding: FragmentEducationalProgramsFilterBinding) {
        // Initialize display Toolbar
        binding.toolbar.root.setupToolbar(title = getString(R.string.filter))

        // Initialize Spinner Adapters
        binding.spinnerUpdated.adapter = publishTypesSpinnerAdapter
        binding.spinnerStateRegion.adapter = stateRegionsSpinnerAdapter
        binding.spinnerCityRegion.adapter = cityRegionsSpinnerAdapter

        // Initialize Item Buttons
        binding.itemEducationForms.setOnTextClick(viewModel::clickEducationFormsButton)
        binding.itemEducationLevels.setOnTextClick(viewModel::clickEducationLevelsButton)
        binding.itemCategories.setOnTextClick(viewModel::clickCategoriesButton)
        binding.itemProfessionalSpheres.setOnTextClick(viewModel::clickProfessionalSpheresButton)

        // Initialize CheckBox
        binding.checkBoxHighRating.run {
            // The initial checked state comes from the passed params and is assigned before the
            // change listener is attached.
            isChecked = argument.params.highRating
            setOnCheckedChanged(viewModel::setHighRatingChecked)
        }

        // Initialize Button
        binding.buttonShow.setOnSingleClickListener(viewModel::clickShowButton)

        // Initialize Observers
        viewModel.state.observe { state ->
            binding.progress.isVisible = state.isProgressVisible
            binding.scroll.isVisible = state.isListVisible
            binding.buttonShow.isVisible = state.isButtonVisible
        }
        // Item texts are built by the model from string resources, so getString is passed in for
        // the lookup.
        viewModel.model.observe { model ->
            binding.itemEducationForms.setText(model.getEducationFormsText(::getString))
            binding.itemEducationLevels.setText(model.getEducationLevelsText(::getString))
            binding.itemCategories.setText(model.getCategoriesText(::getString))
            binding.itemProfessionalSpheres.setText(model.getProfessionalSpheresText(::getString))
        }
        // Every new list from the view model re-runs setup, which refreshes the items and restores
        // the position the view model reports.
        viewModel.publishTypes.observe { binding.spinnerUpdated.setup(it, viewModel::getPublishTypePosition, viewModel::setPublishType) }
        viewModel.stateRegions.observe { binding.spinnerStateRegion.setup(it, viewModel::getStateRegionPosition, viewModel::setStateRegion) }
        viewModel.cityRegions.observe { binding.spinnerCityRegion.setup(it, viewModel::getCityRegionPosition, viewModel::setCityRegion) }
    }

    /**
     * Setup [Spinner] value and listener
     * @param items list of items to select
     * @param getPosition get position of [T] item
     * @param onItemSelected invoke when [T] value selected
     */
    private fun <T> Spinner.setup(items: List<T>, getPosition: () -> Int, onItemSelected: (T?) -> Unit) {
        // A spinner with zero or one item is disabled. For example, a single city region leaves
        // nothing to pick.
        isEnabled = items.size > 1
        // The listener is removed while items are submitted and the position is restored. This
        // keeps the programmatic setSelection from being reported back to the view model setter,
        // and the listener is reattached afterwards.
        setOnItemSelected<T>(null)
        (adapter as? BaseSpinnerAdapter<T>)?.submitList(items)
        setSelection(getPosition())
        setOnItemSelected(onItemSelected)
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * Builds the fragment with its params already assigned through the argument delegate.
         */
        fun getInstance(params: EkpCourseFilterParams): EducationalProgramsFilterFragment {
            return EducationalProgramsFilterFragment().apply {
                argument = Argument(params)
            }
        }

        /**
         * Builds the arguments for navigation, using the key that onAttach reads.
         */
        fun getArgumentsBundle(params: EkpCourseFilterParams): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(params))
        }
    }
}
