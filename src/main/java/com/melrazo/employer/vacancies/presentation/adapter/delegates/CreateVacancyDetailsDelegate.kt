/*
 * Builds and binds one collapsible form section that covers schedule type, shift types, busy type,
 * working conditions and salary inside a delegate-based list adapter. Model.invoke turns
 * VacancyParams into display state through VacancyDetailsModel: it works out spinner indices,
 * visibility flags and required-field errors based on errorFieldId, then attaches the caller's
 * callbacks. The static diff helpers compare models by id and by content, and gather what changed
 * into a Set of Payload values. bind with payloads then updates only the affected views, while an
 * empty payload list falls back to a full bind through bindHeader and bindContent. Spinner lists
 * are shared companion constants, so the indices stored in Model and the adapters built in
 * ViewHolder always refer to the same lists.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.WorkingConditionType
import com.melrazo.core.domain.models.SpinnerItem
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailsModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.baseSpinnerAdapter
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancyDetailsBinding

/**
 * Adapter delegate for the vacancy details section; it creates the holder and sends full or
 * partial binds to it.
 */
class CreateVacancyDetailsDelegate :
    DelegateListAdapter.Delegate<CreateVacancyDetailsDelegate.Model, CreateVacancyDetailsDelegate.ViewHolder>() {

    /**
     * Each payload marks one part of the section that changed. Classes carry the new value, while
     * data objects make the holder read fresh values from the bound Model.
     */
    sealed interface Payload {
        data class HeaderChanged(val isErrorVisible: Boolean) : Payload
        data object ScheduleTypeCommentChanged : Payload
        data object ShiftTypesChanged : Payload
        data class SalaryMinChanged(val error: CharSequence?) : Payload
        data class SalaryMrotChanged(val isErrorVisible: Boolean) : Payload
        data class SalaryMinMoreSalaryMaxChanged(val isErrorVisible: Boolean) : Payload
        data class SalaryMinMuchLessChanged(val isErrorVisible: Boolean) : Payload
        data class SalaryBiggerChanged(val isErrorVisible: Boolean) : Payload
        data object MedianSalaryChanged : Payload
    }

    /**
     * Immutable display state for the section. An index of -1 means the value was not found in its
     * spinner list, which is what indexOf and indexOfFirst return on no match.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val scheduleTypeIndex: Int = -1,
        val isScheduleTypeCommentVisible: Boolean = false,
        val scheduleTypeCommentText: CharSequence? = null,
        val scheduleTypeCommentError: CharSequence? = null,
        val isShiftTypesVisible: Boolean = false,
        val shiftTypes: CharSequence? = null,
        val shiftTypesError: CharSequence? = null,
        val busyTypeIndex: Int = -1,
        val workingConditionsIndex: Int = -1,
        val salaryMinText: CharSequence? = null,
        val salaryMinError: CharSequence? = null,
        val salaryMaxText: CharSequence? = null,
        val isSalaryMrotErrorVisible: Boolean = false,
        val isSalaryMinMoreSalaryMaxErrorVisible: Boolean = false,
        val isSalaryMinMuchLessErrorVisible: Boolean = false,
        val isSalaryBiggerErrorVisible: Boolean = false,
        val medianSalary: MedianSalaryUiModel? = null
    ) {

        /**
         * Callbacks are declared in the body, so they are left out of the data class equals,
         * hashCode and copy; swapping a callback alone never makes two models unequal.
         */
        var onScheduleTypeSelected: ((ScheduleType?) -> Unit)? = null
        var onScheduleTypeCommentTextChanged: ((CharSequence?) -> Unit)? = null
        var onShiftTypesClick: (() -> Unit)? = null
        var onBusyTypeSelected: ((BusyTypeSpinnerItem?) -> Unit)? = null
        var onWorkingConditionsSelected: ((WorkingConditionTypeSpinnerItem?) -> Unit)? = null
        var onSalaryMinTextChanged: ((CharSequence?) -> Unit)? = null
        var onSalaryMaxTextChanged: ((CharSequence?) -> Unit)? = null

        companion object {
            /**
             * Ids of fields in this section that can be reported as the missing or invalid field.
             * The first three match the tags set on the inputs in ViewHolder.init; the salaryMin@
             * variants also count as belonging to this section.
             */
            val REQUIRED_FIELD_IDS = listOf(
                "scheduleTypeComment", "shiftTypes",
                "salaryMin", "salaryMin@mrotError", "salaryMin@moreSalaryMaxError",
                "salaryMin@muchLessError", "salaryMin@biggerError"
            )
            /**
             * Operator invoke lets callers write Model(params, ...) as if calling a constructor
             * while the derived fields are worked out here.
             */
            operator fun invoke(
                params: VacancyParams,
                medianSalary: MedianSalaryUiModel?,
                errorFieldId: String,
                resources: ResourcesRepo,
                onScheduleTypeSelected: ((ScheduleType?) -> Unit)?,
                onScheduleTypeCommentTextChanged: ((CharSequence?) -> Unit)?,
                onShiftTypesClick: (() -> Unit)?,
                onBusyTypeSelected: ((BusyType?) -> Unit)?,
                onWorkingConditionsSelected: ((WorkingConditionType?) -> Unit)?,
                onSalaryMinTextChanged: ((CharSequence?) -> Unit)?,
                onSalaryMaxTextChanged: ((CharSequence?) -> Unit)?,
            ): Model {
                val model = VacancyDetailsModel(params)
                val isScheduleTypeCommentVisible = model.isScheduleTypeCommentVisible()
                val isShiftTypesVisible = model.isShiftTypesVisible()
                // For example, errorFieldId "salaryMin" gives true and required errors may appear;
                // an id not in the list gives false, so no required error and no header selection
                // are produced.
                val isRequiredFieldError = REQUIRED_FIELD_IDS.contains(errorFieldId)
                val requiredFieldError = resources.getString(R.string.field_is_required_error)
                // The header is selected only when the reported error belongs to this section and
                // VacancyDetailsModel says the data is still invalid.
                return Model(
                    isHeaderSelected = isRequiredFieldError && !model.isValid(),
                    scheduleTypeIndex = SCHEDULE_TYPES.indexOf(model.scheduleType),
                    isScheduleTypeCommentVisible = isScheduleTypeCommentVisible,
                    scheduleTypeCommentText = model.scheduleTypeComment,
                    scheduleTypeCommentError = if (isRequiredFieldError &&
                        isScheduleTypeCommentVisible && model.scheduleTypeComment.isNullOrEmpty()
                    ) {
                        // The comment error appears only when the field is visible and empty, so a
                        // hidden comment never blocks the section visually.
                        requiredFieldError
                    } else {
                        null
                    },
                    isShiftTypesVisible = isShiftTypesVisible,
                    shiftTypes = model.getShiftTypesText(resources::getString),
                    shiftTypesError = if (isRequiredFieldError &&
                        isShiftTypesVisible && model.shiftTypes.isEmpty()
                    ) {
                        // Same rule for shift types: visible and with an empty selection.
                        requiredFieldError
                    } else {
                        null
                    },
                    busyTypeIndex = BUSY_TYPES.indexOfFirst { it.model == model.busyType },
                    workingConditionsIndex = WORKING_CONDITION_TYPES.indexOfFirst {
                        // Both spinner lists start with a placeholder whose model is null, so a
                        // null busyType or workingCondition matches index 0 instead of -1.
                        it.model == model.workingCondition
                    },
                    salaryMinText = model.salaryMinText,
                    salaryMinError = if (isRequiredFieldError && model.salaryMin == null) {
                        // Unlike the other two required errors, this one does not depend on a
                        // visibility flag; it depends only on salaryMin being null.
                        requiredFieldError
                    } else {
                        null
                    },
                    salaryMaxText = model.salaryMaxText,
                    isSalaryMrotErrorVisible = model.isSalaryMinLessMROT(),
                    isSalaryMinMoreSalaryMaxErrorVisible = model.isSalaryMinMoreThanSalaryMax(),
                    isSalaryMinMuchLessErrorVisible = model.isSalaryMinMuchLessThanSalaryMax(),
                    isSalaryBiggerErrorVisible = model.isSalaryMinAndSalaryMaxBigger(),
                    medianSalary = medianSalary
                ).apply {
                    // Callbacks can't go through the constructor because they are body properties,
                    // so they are set after construction.
                    this.onScheduleTypeSelected = onScheduleTypeSelected
                    this.onScheduleTypeCommentTextChanged = onScheduleTypeCommentTextChanged
                    this.onShiftTypesClick = onShiftTypesClick
                    // The spinner reports wrapper items, so this lambda unwraps item?.model.
                    // Picking the placeholder therefore reaches the caller as null, and a null
                    // caller callback makes this a no-op.
                    this.onBusyTypeSelected = { item: BusyTypeSpinnerItem? ->
                        onBusyTypeSelected?.invoke(item?.model)
                    }
                    this.onWorkingConditionsSelected = { item: WorkingConditionTypeSpinnerItem? ->
                        onWorkingConditionsSelected?.invoke(item?.model)
                    }
                    this.onSalaryMinTextChanged = onSalaryMinTextChanged
                    this.onSalaryMaxTextChanged = onSalaryMaxTextChanged
                }
            }

            /**
             * Identity is the id alone; since id defaults to 0 and invoke never sets it, every
             * model built by invoke counts as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                        oldItem.id == newItem.id

            /**
             * scheduleTypeCommentText, salaryMinText, salaryMaxText and the callbacks are not
             * compared, so a change only in typed text counts as same content and triggers no
             * rebind and no setText on those inputs.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                        oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                        oldItem.scheduleTypeIndex == newItem.scheduleTypeIndex &&
                        oldItem.isScheduleTypeCommentVisible == newItem.isScheduleTypeCommentVisible &&
                        oldItem.scheduleTypeCommentError == newItem.scheduleTypeCommentError &&
                        oldItem.isShiftTypesVisible == newItem.isShiftTypesVisible &&
                        oldItem.shiftTypes == newItem.shiftTypes &&
                        oldItem.shiftTypesError == newItem.shiftTypesError &&
                        oldItem.busyTypeIndex == newItem.busyTypeIndex &&
                        oldItem.workingConditionsIndex == newItem.workingConditionsIndex &&
                        oldItem.salaryMinError == newItem.salaryMinError &&
                        oldItem.isSalaryMrotErrorVisible == newItem.isSalaryMrotErrorVisible &&
                        oldItem.isSalaryMinMoreSalaryMaxErrorVisible == newItem.isSalaryMinMoreSalaryMaxErrorVisible &&
                        oldItem.isSalaryMinMuchLessErrorVisible == newItem.isSalaryMinMuchLessErrorVisible &&
                        oldItem.isSalaryBiggerErrorVisible == newItem.isSalaryBiggerErrorVisible &&
                        oldItem.medianSalary == newItem.medianSalary

            /**
             * Returns a Set of Payload describing only the tracked differences, or null when there
             * is none or when either item is not a Model. Changes in the spinner indices, in the
             * visibility flags or in the shiftTypes text also return null, so that a full bind
             * applies them.
             */
            fun changePayload(oldItem: Any, newItem: Any): Any? {
                if (oldItem !is Model || newItem !is Model) return null
                if (oldItem.scheduleTypeIndex != newItem.scheduleTypeIndex ||
                    oldItem.isScheduleTypeCommentVisible != newItem.isScheduleTypeCommentVisible ||
                    oldItem.isShiftTypesVisible != newItem.isShiftTypesVisible ||
                    oldItem.shiftTypes != newItem.shiftTypes ||
                    oldItem.busyTypeIndex != newItem.busyTypeIndex ||
                    oldItem.workingConditionsIndex != newItem.workingConditionsIndex
                ) return null

                // A set removes duplicates; the data objects are equal to themselves, so each kind
                // of change is listed at most once.
                val payloads = mutableSetOf<Payload>()
                if (oldItem.isHeaderSelected != newItem.isHeaderSelected) {
                    // Carries the new selection state so the holder needn't read the model.
                    payloads.add(Payload.HeaderChanged(newItem.isHeaderSelected))
                }
                if (oldItem.scheduleTypeCommentError != newItem.scheduleTypeCommentError) {
                    // Visibility is not compared here, but the handler re-applies it together with
                    // the error.
                    payloads.add(Payload.ScheduleTypeCommentChanged)
                }
                if (oldItem.shiftTypesError != newItem.shiftTypesError) {
                    payloads.add(Payload.ShiftTypesChanged)
                }
                if (oldItem.salaryMinError != newItem.salaryMinError) {
                    payloads.add(Payload.SalaryMinChanged(newItem.salaryMinError))
                }
                if (oldItem.isSalaryMrotErrorVisible != newItem.isSalaryMrotErrorVisible) {
                    payloads.add(Payload.SalaryMrotChanged(newItem.isSalaryMrotErrorVisible))
                }
                if (oldItem.isSalaryMinMoreSalaryMaxErrorVisible !=
                    newItem.isSalaryMinMoreSalaryMaxErrorVisible
                ) {
                    payloads.add(
                        Payload.SalaryMinMoreSalaryMaxChanged(
                            newItem.isSalaryMinMoreSalaryMaxErrorVisible
                        )
                    )
                }
                if (oldItem.isSalaryMinMuchLessErrorVisible !=
                    newItem.isSalaryMinMuchLessErrorVisible
                ) {
                    payloads.add(
                        Payload.SalaryMinMuchLessChanged(newItem.isSalaryMinMuchLessErrorVisible)
                    )
                }
                if (oldItem.isSalaryBiggerErrorVisible != newItem.isSalaryBiggerErrorVisible) {
                    payloads.add(Payload.SalaryBiggerChanged(newItem.isSalaryBiggerErrorVisible))
                }
                if (oldItem.medianSalary != newItem.medianSalary) {
                    payloads.add(Payload.MedianSalaryChanged)
                }
                // For example, if only busyTypeIndex changed from 0 to 2, the set stays empty and
                // null is returned.
                return payloads.ifEmpty { null }
            }
        }
    }

    /**
     * Wraps BusyType for the spinner; the default null model is the "select value" placeholder.
     */
    data class BusyTypeSpinnerItem(
        override val model: BusyType? = null,
    ) : SpinnerItem<BusyType>

    /**
     * Same wrapper for WorkingConditionType, with null meaning the placeholder.
     */
    data class WorkingConditionTypeSpinnerItem(
        override val model: WorkingConditionType? = null
    ) : SpinnerItem<WorkingConditionType>

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * Inflates the section layout against the parent and hands the binding to a new holder.
         */
        val binding = parent.getBinding(ItemCreateVacancyDetailsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(
        holder: ViewHolder,
        model: Model
    ) {
        // Full bind with no payloads; it uses the inherited bind of CollapsedViewHolder.
        holder.bind(model)
    }

    override fun bind(
        holder: ViewHolder,
        model: Model,
        payloads: List<Any>
    ) {
        // An empty list means a full rebind is needed rather than a partial update.
        if (payloads.isEmpty()) {
            holder.bind(model)
        } else {
            // Only Set<Payload> entries are used and several sets are merged into one sequence;
            // payload objects of any other type are ignored, so a list with none of these sets
            // updates nothing.
            holder.applyPayloads(model, payloads.filterIsInstance<Set<Payload>>().flatten())
        }
    }

    /**
     * Holder for the section. It passes the header view and the content layout to
     * CollapsedViewHolder and overrides its bindHeader and bindContent.
     */
    class ViewHolder(
        private val binding: ItemCreateVacancyDetailsBinding
    ) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        binding.viewHeader,
        binding.layoutContent
    ) {

        /**
         * Resolved once per holder and used as the label of the null-model placeholder items in
         * both spinners.
         */
        private val selectValue: String = getString(R.string.select_value)

        /**
         * Adapters and tags are set once per holder rather than on every bind, since the lists are
         * constant companion values.
         */
        init {
            // Schedule items are shown by their stringResId; a null item yields null text because
            // this list has no placeholder.
            binding.spinnerScheduleType.adapter =
                baseSpinnerAdapter(
                    items = SCHEDULE_TYPES,
                    itemToStringAction = { it?.stringResId?.let(::getString) }
                )
            // Tags equal the REQUIRED_FIELD_IDS entries, so a reported errorFieldId can be matched
            // to these views.
            binding.inputScheduleTypeComment.tag = "scheduleTypeComment"
            binding.itemShiftTypes.tag = "shiftTypes"
            // A null model resolves to selectValue through the elvis operator, which gives the
            // first item its placeholder label.
            binding.spinnerBusyType.adapter =
                baseSpinnerAdapter(
                    items = BUSY_TYPES,
                    itemToStringAction = { it?.model?.stringResId?.let(::getString) ?: selectValue }
                )
            binding.spinnerWorkingConditions.adapter =
                baseSpinnerAdapter(
                    items = WORKING_CONDITION_TYPES,
                    itemToStringAction = { it?.model?.stringResId?.let(::getString) ?: selectValue }
                )
            // Marks the minimum salary label as required, in line with the salaryMinError rule in
            // Model.invoke.
            binding.labelSalaryMinHint.paintAsterisk()
            binding.inputSalaryMin.tag = "salaryMin"
        }

        override fun bindHeader(model: Model) {
            // The header's selected state shows whether this section holds an unresolved
            // required-field error.
            binding.viewHeader.setSelected(model.isHeaderSelected)
        }

        override fun bindContent(model: Model) {
            // The index is passed through unchanged, including -1 when the schedule type is not in
            // the list.
            binding.spinnerScheduleType.setSelection(model.scheduleTypeIndex)
            binding.spinnerScheduleType.setOnItemSelected(model.onScheduleTypeSelected)
            binding.inputScheduleTypeComment.isVisible = model.isScheduleTypeCommentVisible
            // Text is set on every full bind; partial updates never touch it, which keeps text
            // being typed intact.
            binding.inputScheduleTypeComment.setText(model.scheduleTypeCommentText)
            binding.inputScheduleTypeComment.setOnTextChanged(model.onScheduleTypeCommentTextChanged)
            binding.inputScheduleTypeComment.showError(model.scheduleTypeCommentError)
            binding.itemShiftTypes.isVisible = model.isShiftTypesVisible
            // Shift types are chosen elsewhere through the click callback; this view only shows
            // the formatted text.
            binding.itemShiftTypes.setText(model.shiftTypes)
            binding.itemShiftTypes.setOnTextClick(model.onShiftTypesClick)
            binding.itemShiftTypes.showError(model.shiftTypesError)
            binding.spinnerBusyType.setSelection(model.busyTypeIndex)
            binding.spinnerBusyType.setOnItemSelected(model.onBusyTypeSelected)
            binding.spinnerWorkingConditions.setSelection(model.workingConditionsIndex)
            binding.spinnerWorkingConditions.setOnItemSelected(model.onWorkingConditionsSelected)
            binding.inputSalaryMin.setText(model.salaryMinText)
            binding.inputSalaryMin.setOnTextChanged(model.onSalaryMinTextChanged)
            binding.inputSalaryMin.showError(model.salaryMinError)
            // The maximum salary has no required error of its own, only the shared range labels
            // below.
            binding.inputSalaryMax.setText(model.salaryMaxText)
            binding.inputSalaryMax.setOnTextChanged(model.onSalaryMaxTextChanged)
            // Each salary rule has its own label, and all four may be visible at once because
            // their flags are independent.
            binding.labelSalaryMinMrotError.isVisible = model.isSalaryMrotErrorVisible
            binding.labelSalaryMinMoreSalaryMaxError.isVisible =
                model.isSalaryMinMoreSalaryMaxErrorVisible
            binding.labelSalaryMinMuchLessError.isVisible = model.isSalaryMinMuchLessErrorVisible
            binding.labelSalaryBiggerError.isVisible = model.isSalaryBiggerErrorVisible
            // A null median salary is passed straight to the view.
            binding.itemMedianSalaryInfo.setModel(model.medianSalary)
        }

        /**
         * Applies partial updates in order. Classes use their own carried value, while data
         * objects reread the bound model, which must therefore be the new model.
         */
        fun applyPayloads(
            model: Model,
            changes: Iterable<CreateVacancyDetailsDelegate.Payload>
        ) {
            for (payload in changes) {
                when (payload) {
                    is Payload.HeaderChanged -> {
                        binding.viewHeader.setSelected(payload.isErrorVisible)
                    }

                    is Payload.ScheduleTypeCommentChanged -> {
                        // Visibility is re-applied too, because it can change together with the
                        // error.
                        binding.inputScheduleTypeComment.isVisible =
                            model.isScheduleTypeCommentVisible
                        binding.inputScheduleTypeComment.showError(model.scheduleTypeCommentError)
                    }

                    is Payload.ShiftTypesChanged -> {
                        binding.itemShiftTypes.isVisible = model.isShiftTypesVisible
                        // The text is refreshed here as well, since a new selection can change
                        // both the text and the error.
                        binding.itemShiftTypes.setText(model.shiftTypes)
                        binding.itemShiftTypes.showError(model.shiftTypesError)
                    }

                    is Payload.SalaryMinChanged -> {
                        // A null error is passed to showError unchanged.
                        binding.inputSalaryMin.showError(payload.error)
                    }

                    is Payload.SalaryMrotChanged -> {
                        binding.labelSalaryMinMrotError.isVisible = payload.isErrorVisible
                    }

                    is Payload.SalaryMinMoreSalaryMaxChanged -> {
                        binding.labelSalaryMinMoreSalaryMaxError.isVisible = payload.isErrorVisible
                    }

                    is Payload.SalaryMinMuchLessChanged -> {
                        binding.labelSalaryMinMuchLessError.isVisible = payload.isErrorVisible
                    }

                    is Payload.SalaryBiggerChanged -> {
                        binding.labelSalaryBiggerError.isVisible = payload.isErrorVisible
                    }

                    Payload.MedianSalaryChanged -> {
                        // Reads the median from the model because this payload carries no value.
                        binding.itemMedianSalaryInfo.setModel(model.medianSalary)
                    }
                }
            }
        }
    }
    companion object {

        /**
         * This list has no placeholder entry, so a schedule type outside it gives index -1.
         */
        private val SCHEDULE_TYPES = ScheduleType.vacancyFormTypes

        // The first item has no model and shows the "select value" placeholder
        private val BUSY_TYPES = listOf(
            BusyTypeSpinnerItem(),
            *BusyType.entries.map { BusyTypeSpinnerItem(it) }.toTypedArray()
        )

        /**
         * The placeholder takes index 0, so each WorkingConditionType sits one position after its
         * place in entries; the first entry is at index 1.
         */
        private val WORKING_CONDITION_TYPES = listOf(
            WorkingConditionTypeSpinnerItem(),
            *WorkingConditionType.entries.map { WorkingConditionTypeSpinnerItem(it) }
                .toTypedArray()
        )
    }
}
