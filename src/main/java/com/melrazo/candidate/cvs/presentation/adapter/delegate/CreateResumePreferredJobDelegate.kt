/*
 * Renders the preferred-job block of the resume form as one collapsible list item and keeps it in
 * step with the form state. Model.invoke turns CvParams, a median salary and the id of the field
 * that failed validation into a flat snapshot. That snapshot holds texts, visibility flags and
 * error messages, plus callbacks that report user edits back. The list compares snapshots with
 * areItemsTheSame, areContentsTheSame and changePayload. When a payload set comes back, the
 * delegate routes it to ViewHolder.applyPayloads, which touches only the affected views; otherwise
 * the holder rebinds header and content in full. All holders share the schedule spinner options
 * through a single companion list.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.candidate.cvs.databinding.ItemCreateResumePreferredJobBinding
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.CvPositionUiModel
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * Delegate for the preferred-job item: it creates the holder from the generated binding and
 * forwards full and partial binds to it, keeping no state of its own between calls.
 */
class CreateResumePreferredJobDelegate :
    DelegateListAdapter.Delegate<
        CreateResumePreferredJobDelegate.Model, CreateResumePreferredJobDelegate.ViewHolder
        >() {

    companion object {
        /**
         * Built once when the companion is initialised and reused by every holder as the spinner's
         * option list, so every bound item offers the same schedule choices in the same order.
         */
        private val SCHEDULE_TYPES = ScheduleType.cvFormTypes
    }

    // Inflates the item layout against the parent through getBinding and wraps the binding; the
    // holder's init then tags fields and paints the salary asterisk once for the holder's
    // lifetime.
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.getBinding(ItemCreateResumePreferredJobBinding::inflate))
    }

    // A full bind is left to the holder's inherited bind, which receives the whole model.
    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    // An empty payload list means a full rebind. Otherwise every payload set queued for this
    // position is flattened into one sequence. If two diffs queued {SalaryChanged} and
    // {SalaryChanged, HeaderChanged}, applyPayloads receives three entries and applies
    // SalaryChanged twice. That does no harm, because each branch reads from the latest model.
    override fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
        if (payloads.isEmpty()) bind(holder, model)
        else holder.applyPayloads(model, payloads.filterIsInstance<Set<Payload>>().flatten())
    }

    // Immutable snapshot of everything the block shows. Only constructor properties take part in
    // equals, hashCode and copy, so a copy() starts with every callback null and needs them
    // reassigned.
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val isPositionRequired: Boolean = false,
        val positionText: CharSequence? = null,
        val positionError: CharSequence? = null,
        val typicalPosition: CharSequence? = null,
        val isProfessionVisible: Boolean = false,
        val profession: CharSequence? = null,
        val professionalSphere: CharSequence? = null,
        val professionalSphereError: CharSequence? = null,
        val isScheduleVisible: Boolean = true,
        val scheduleType: ScheduleType? = null,
        val scheduleTypeError: CharSequence? = null,
        val isShiftTypesVisible: Boolean = false,
        val shiftTypesError: CharSequence? = null,
        val shiftTypes: CharSequence? = null,
        val isScheduleTypeCommentVisible: Boolean = false,
        val isScheduleTypeCommentRequired: Boolean = false,
        val scheduleTypeCommentHint: CharSequence? = null,
        val scheduleTypeCommentText: CharSequence? = null,
        val scheduleTypeCommentPlaceholder: CharSequence? = null,
        val scheduleTypeCommentError: CharSequence? = null,
        val isBusyTypeProjectChecked: Boolean = false,
        val isBusyTypeProbationChecked: Boolean = false,
        val isBusyTypeSeasonalChecked: Boolean = false,
        val isBusyTypeRemoteChecked: Boolean = false,
        val salaryText: CharSequence? = null,
        val salaryError: CharSequence? = null,
        val salaryMaxText: CharSequence? = null,
        val isSalaryMrotErrorVisible: Boolean = false,
        val isSalaryBiggerErrorVisible: Boolean = false,
        val isSalaryBiggerSalaryMaxErrorVisible: Boolean = false,
        val medianSalary: MedianSalaryUiModel? = null,
        val releaseDate: CharSequence? = null,
        val releaseDateError: CharSequence? = null,
        val isRetrainingVisible: Boolean = false,
        val isRetrainingChecked: Boolean = false,
        val isBusinessTripVisible: Boolean = false,
        val isBusinessTripChecked: Boolean = false
    ) {

        // Callbacks live in the class body, outside the constructor, so two snapshots that differ
        // only in their lambdas are still equal. invoke fills them in and the holder hands them to
        // the views at bind time. The busy-type checkboxes call theirs with ?.invoke, so a null
        // callback there makes the tap do nothing.
        var onPositionTextChanged: ((CharSequence?) -> Unit)? = null
        var onTypicalPositionClick: (() -> Unit)? = null
        var onProfessionClick: (() -> Unit)? = null
        var onProfessionalSphereClick: (() -> Unit)? = null
        var onScheduleTypeSelected: ((ScheduleType?) -> Unit)? = null
        var onShiftTypesClick: (() -> Unit)? = null
        var onScheduleCommentTextChanged: ((CharSequence?) -> Unit)? = null
        var onBusyTypeCheckedChanged: ((BusyType, Boolean) -> Unit)? = null
        var onSalaryTextChanged: ((CharSequence?) -> Unit)? = null
        var onSalaryMaxTextChanged: ((CharSequence?) -> Unit)? = null
        var onReleaseDateClick: (() -> Unit)? = null
        var onRetrainingCheckedChanged: ((Boolean) -> Unit)? = null
        var onBusinessTripCheckedChanged: ((Boolean) -> Unit)? = null

        companion object {
            /**
             * Identity is the id alone; every other field may change between snapshots of the same
             * item. Because id defaults to 0 and invoke never sets it, every model built by invoke
             * counts as the same item across rebuilds.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares every displayed field except the texts the user types: positionText,
             * scheduleTypeCommentText, salaryText and salaryMaxText. A new snapshot that differs
             * only in those, such as after a keystroke in the salary field, counts as unchanged,
             * so the field being edited is not rebound with its own text. Callbacks are not
             * compared either.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model
                        && oldItem.isHeaderSelected == newItem.isHeaderSelected
                        && oldItem.isPositionRequired == newItem.isPositionRequired
                        && oldItem.positionError == newItem.positionError
                        && oldItem.typicalPosition == newItem.typicalPosition
                        && oldItem.isProfessionVisible == newItem.isProfessionVisible
                        && oldItem.profession == newItem.profession
                        && oldItem.professionalSphere == newItem.professionalSphere
                        && oldItem.professionalSphereError == newItem.professionalSphereError
                        && oldItem.isScheduleVisible == newItem.isScheduleVisible
                        && oldItem.scheduleType == newItem.scheduleType
                        && oldItem.scheduleTypeError == newItem.scheduleTypeError
                        && oldItem.isShiftTypesVisible == newItem.isShiftTypesVisible
                        && oldItem.shiftTypesError == newItem.shiftTypesError
                        && oldItem.shiftTypes == newItem.shiftTypes
                        && oldItem.isScheduleTypeCommentVisible == newItem.isScheduleTypeCommentVisible
                        && oldItem.isScheduleTypeCommentRequired == newItem.isScheduleTypeCommentRequired
                        && oldItem.scheduleTypeCommentHint == newItem.scheduleTypeCommentHint
                        && oldItem.scheduleTypeCommentPlaceholder == newItem.scheduleTypeCommentPlaceholder
                        && oldItem.scheduleTypeCommentError == newItem.scheduleTypeCommentError
                        && oldItem.isBusyTypeProjectChecked == newItem.isBusyTypeProjectChecked
                        && oldItem.isBusyTypeProbationChecked == newItem.isBusyTypeProbationChecked
                        && oldItem.isBusyTypeSeasonalChecked == newItem.isBusyTypeSeasonalChecked
                        && oldItem.isBusyTypeRemoteChecked == newItem.isBusyTypeRemoteChecked
                        && oldItem.salaryError == newItem.salaryError
                        && oldItem.isSalaryMrotErrorVisible == newItem.isSalaryMrotErrorVisible
                        && oldItem.isSalaryBiggerErrorVisible == newItem.isSalaryBiggerErrorVisible
                        && oldItem.isSalaryBiggerSalaryMaxErrorVisible == newItem.isSalaryBiggerSalaryMaxErrorVisible
                        && oldItem.medianSalary == newItem.medianSalary
                        && oldItem.releaseDate == newItem.releaseDate
                        && oldItem.releaseDateError == newItem.releaseDateError
                        && oldItem.isRetrainingVisible == newItem.isRetrainingVisible
                        && oldItem.isRetrainingChecked == newItem.isRetrainingChecked
                        && oldItem.isBusinessTripVisible == newItem.isBusinessTripVisible
                        && oldItem.isBusinessTripChecked == newItem.isBusinessTripChecked

            /**
             * Narrows a content change to the views that need refreshing. Most checks look at
             * error fields and error flags rather than at the field values themselves. Example:
             * salaryError going from null to the required message yields {SalaryChanged}, and
             * applyPayloads then only calls showError on the salary input. Non-Model arguments
             * give null.
             */
            fun changePayload(oldItem: Any, newItem: Any): Any? {
                if (oldItem !is Model || newItem !is Model) return null

                // buildSet holds each payload at most once, and its read-only result is the object
                // the delegate's bind later filters and flattens.
                val payloads = buildSet {
                    if (oldItem.isHeaderSelected != newItem.isHeaderSelected) {
                        add(Payload.HeaderChanged)
                    }

                    if (oldItem.positionError != newItem.positionError) {
                        add(Payload.PositionChanged)
                    }

                    if (oldItem.typicalPosition != newItem.typicalPosition) {
                        add(Payload.TypicalPositionChanged)
                    }

                    if (oldItem.professionalSphereError != newItem.professionalSphereError) {
                        add(Payload.ProfessionalSphereChanged)
                    }

                    if (oldItem.scheduleTypeError != newItem.scheduleTypeError) {
                        add(Payload.ScheduleChanged)
                    }

                    if (oldItem.shiftTypesError != newItem.shiftTypesError) {
                        add(Payload.ShiftTypesChanged)
                    }

                    if (oldItem.scheduleTypeCommentError != newItem.scheduleTypeCommentError) {
                        add(Payload.ScheduleCommentChanged)
                    }

                    if (oldItem.salaryError != newItem.salaryError) {
                        add(Payload.SalaryChanged)
                    }

                    if (oldItem.isSalaryMrotErrorVisible != newItem.isSalaryMrotErrorVisible) {
                        add(Payload.SalaryMrotErrorChanged)
                    }

                    if (oldItem.isSalaryBiggerErrorVisible != newItem.isSalaryBiggerErrorVisible) {
                        add(Payload.SalaryBiggerErrorChanged)
                    }

                    if (oldItem.isSalaryBiggerSalaryMaxErrorVisible != newItem.isSalaryBiggerSalaryMaxErrorVisible) {
                        add(Payload.SalaryBiggerSalaryMaxErrorChanged)
                    }

                    if (oldItem.medianSalary != newItem.medianSalary) {
                        add(Payload.MedianSalaryChanged)
                    }

                    if (oldItem.releaseDateError != newItem.releaseDateError) {
                        add(Payload.ReleaseDateChanged)
                    }
                }
                // An empty set becomes null, which a list diff treats as no partial update, so the
                // item is bound again in full through the empty-payload path.
                return payloads.ifEmpty { null }
            }

            /**
             * Operator invoke lets callers write Model(params, ...) as if calling a constructor.
             * It derives every field from one CvPositionUiModel, uses errorFieldId to decide
             * whether errors may be shown, and then attaches the callbacks. Example: an
             * errorFieldId outside REQUIRED_FIELD_IDS makes isErrorField false, so every error
             * text is null and every salary error flag false, even for an invalid form. With
             * errorFieldId inside the set, isHeaderSelected is true only if isValid() is also
             * false.
             */
            operator fun invoke(
                params: CvParams,
                medianSalary: MedianSalaryUiModel?,
                errorFieldId: String,
                getString: (Int) -> String,
                onPositionTextChanged: (CharSequence?) -> Unit,
                onTypicalPositionClick: () -> Unit,
                onProfessionClick: () -> Unit,
                onProfessionalSphereClick: () -> Unit,
                onScheduleTypeSelected: (ScheduleType?) -> Unit,
                onShiftTypesClick: () -> Unit,
                onScheduleCommentTextChanged: (CharSequence?) -> Unit,
                onBusyTypeCheckedChanged: (BusyType, Boolean) -> Unit,
                onSalaryTextChanged: (CharSequence?) -> Unit,
                onSalaryMaxTextChanged: (CharSequence?) -> Unit,
                onReleaseDateClick: () -> Unit,
                onRetrainingCheckedChanged: (Boolean) -> Unit,
                onBusinessTripCheckedChanged: (Boolean) -> Unit
            ): Model {
                // Every field below reads from this one wrapper, so a value and its error always
                // come from the same params.
                val preferredJobUiModel = CvPositionUiModel(params)

                // Resolved once and reused for every required-field error; the release-date
                // message is fetched even when no error will be shown.
                val emptyValueError = getString(R.string.field_is_required_error)
                val releaseDateInPastError = getString(R.string.fragment_resume_create_preferred_job_release_date_error)
                // Field errors are shown only when validation was triggered for one of this block's fields
                val isErrorField = errorFieldId in CvPositionUiModel.REQUIRED_FIELD_IDS
                // The header is marked only when both conditions hold, so an invalid block stays
                // unmarked until validation points at one of its fields.
                val requiredFieldError = isErrorField && !preferredJobUiModel.isValid
                return Model(
                    isHeaderSelected = requiredFieldError,
                    isPositionRequired = preferredJobUiModel.isPositionRequired(),
                    positionText = preferredJobUiModel.position,
                    positionError = when {
                        // Same gate as isErrorField, checked first so no position message appears
                        // before validation reaches this block.
                        errorFieldId !in CvPositionUiModel.REQUIRED_FIELD_IDS -> null
                        // Emptiness is checked before characters, so an empty position shows only
                        // the required message.
                        preferredJobUiModel.isPositionEmpty() -> getString(R.string.fragment_resume_create_preferred_job_position_required_error)
                        // Disallowed characters pick one of two messages depending on isMinor.
                        // isMinor also hides profession, retraining and business trip, drops the
                        // median salary and makes the schedule comment required.
                        !preferredJobUiModel.isPositionAllowedCharacters() -> getString(
                            if (preferredJobUiModel.isMinor) R.string.fragment_resume_create_preferred_job_minor_position_prohibited_characters_error
                            else R.string.fragment_resume_create_preferred_job_position_prohibited_characters_error
                        )
                        else -> null
                    },
                    typicalPosition = preferredJobUiModel.getTypicalPositionText(),
                    isProfessionVisible = !preferredJobUiModel.isMinor,
                    profession = preferredJobUiModel.getProfessionText(),
                    professionalSphere = preferredJobUiModel.getProfessionalSphereText(),
                    professionalSphereError = if (isErrorField) emptyValueError
                        .takeIf { preferredJobUiModel.isProfessionalSphereEmpty() } else null,
                    isScheduleVisible = preferredJobUiModel.isScheduleVisible(),
                    scheduleType = preferredJobUiModel.scheduleType,
                    isShiftTypesVisible = preferredJobUiModel.isShiftsVisible,
                    shiftTypesError = if (isErrorField) emptyValueError
                        .takeIf { preferredJobUiModel.isShiftTypesEmpty() } else null,
                    shiftTypes = preferredJobUiModel.getShiftTypesText(getString),
                    isScheduleTypeCommentVisible = preferredJobUiModel.scheduleType.isScheduleTypeCommentVisible(),
                    isScheduleTypeCommentRequired = preferredJobUiModel.isMinor,
                    scheduleTypeCommentHint = preferredJobUiModel.getScheduleTypeCommentHintText(getString),
                    scheduleTypeCommentText = preferredJobUiModel.scheduleTypeComment,
                    scheduleTypeCommentPlaceholder = preferredJobUiModel.getScheduleTypeCommentPlaceholderText(getString),
                    scheduleTypeCommentError = if (isErrorField) emptyValueError
                        .takeIf { preferredJobUiModel.isScheduleTypeCommentEmpty() } else null,
                    isBusyTypeProjectChecked = BusyType.PROJECT in preferredJobUiModel.busyTypes,
                    isBusyTypeProbationChecked = BusyType.PROBATION in preferredJobUiModel.busyTypes,
                    isBusyTypeSeasonalChecked = BusyType.SEASONAL in preferredJobUiModel.busyTypes,
                    isBusyTypeRemoteChecked = BusyType.REMOTE in preferredJobUiModel.busyTypes,
                    salaryText = preferredJobUiModel.salary?.toString(),
                    salaryError = if (isErrorField) emptyValueError
                        .takeIf { preferredJobUiModel.isSalaryEmpty() } else null,
                    salaryMaxText = preferredJobUiModel.getSalaryMaxText(),
                    isSalaryMrotErrorVisible = isErrorField && preferredJobUiModel.isSalaryLessMROT(),
                    isSalaryBiggerErrorVisible = isErrorField && preferredJobUiModel.isSalaryBigger(),
                    isSalaryBiggerSalaryMaxErrorVisible = isErrorField && preferredJobUiModel.isSalaryBiggerSalaryMax(),
                    medianSalary = medianSalary.takeIf { !preferredJobUiModel.isMinor },
                    releaseDate = preferredJobUiModel.getReleaseDateText(getString),
                    releaseDateError = if (isErrorField) releaseDateInPastError
                        .takeIf { preferredJobUiModel.isReleaseDateInPast() } else null,
                    isRetrainingVisible = !preferredJobUiModel.isMinor,
                    isRetrainingChecked = preferredJobUiModel.isRetrainingChecked,
                    isBusinessTripVisible = !preferredJobUiModel.isMinor,
                    isBusinessTripChecked = preferredJobUiModel.isBusinessTripChecked
                ).apply {
                    // Callbacks are assigned after construction because they are body properties;
                    // without this apply the holder would bind every view with null handlers.
                    this.onPositionTextChanged = onPositionTextChanged
                    this.onTypicalPositionClick = onTypicalPositionClick
                    this.onProfessionClick = onProfessionClick
                    this.onProfessionalSphereClick = onProfessionalSphereClick
                    this.onScheduleTypeSelected = onScheduleTypeSelected
                    this.onShiftTypesClick = onShiftTypesClick
                    this.onScheduleCommentTextChanged = onScheduleCommentTextChanged
                    this.onBusyTypeCheckedChanged = onBusyTypeCheckedChanged
                    this.onSalaryTextChanged = onSalaryTextChanged
                    this.onSalaryMaxTextChanged = onSalaryMaxTextChanged
                    this.onReleaseDateClick = onReleaseDateClick
                    this.onRetrainingCheckedChanged = onRetrainingCheckedChanged
                    this.onBusinessTripCheckedChanged = onBusinessTripCheckedChanged
                }
            }
        }
    }

    // Partial-update keys produced by changePayload and consumed by applyPayloads. Being sealed,
    // the interface lets the when there cover every case without an else branch, so adding a key
    // forces a matching branch.
    sealed interface Payload {
        /**
         * Data objects give each key stable equality and a readable toString, so a set holds each
         * key at most once.
         */
        data object HeaderChanged : Payload
        data object PositionChanged : Payload
        data object TypicalPositionChanged : Payload
        data object ProfessionChanged : Payload
        data object ProfessionalSphereChanged : Payload
        data object ScheduleChanged : Payload
        data object ShiftTypesChanged : Payload
        data object ScheduleCommentChanged : Payload
        data object SalaryChanged : Payload
        data object SalaryMrotErrorChanged : Payload
        data object SalaryBiggerErrorChanged : Payload
        data object SalaryBiggerSalaryMaxErrorChanged : Payload
        data object MedianSalaryChanged : Payload
        data object ReleaseDateChanged : Payload
    }

    // Holder split into a header and a collapsible content layout through CollapsedViewHolder. It
    // supplies bindHeader and bindContent for full binds and applyPayloads for single-view
    // updates.
    class ViewHolder(
        private val binding: ItemCreateResumePreferredJobBinding
    ) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent
    ) {

        /**
         * Tags and the asterisk do not depend on the model, so they are applied once per holder
         * instead of on every bind, and they stay on these views while the holder is reused.
         */
        init {
            binding.includeForms.apply {
                inputPosition.setTag("position")
                itemProfessionalSphere.setTag("professionalSphere")
                itemShiftTypes.setTag("shiftTypes")
                inputScheduleComment.setTag("scheduleTypeComment")
                // The salary label gets its asterisk here, while position and schedule comment
                // take their required state from the model in bindContent.
                labelSalary.paintAsterisk()
                inputSalary.setTag("salary")
                itemReleaseDate.setTag("releaseDate")
            }
        }

        /**
         * The header's selected state carries the invalid-block mark from isHeaderSelected.
         */
        override fun bindHeader(model: Model) {
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        /**
         * Full bind of every form view from the snapshot: each view gets its visibility, value,
         * listener and error in turn. Listeners are taken from the model on each bind, so a reused
         * holder reports to the callbacks of the item it currently shows.
         */
        override fun bindContent(model: Model): Unit = with(binding.includeForms) {
            // The required marker here follows isPositionRequired from CvPositionUiModel, unlike
            // the salary asterisk painted once in init.
            inputPosition.apply {
                isRequired = model.isPositionRequired
                setText(model.positionText)
                setOnTextChanged(model.onPositionTextChanged)
                showError(model.positionError)
            }
            itemTypicalPosition.apply {
                setText(model.typicalPosition)
                setOnTextClick(model.onTypicalPositionClick)
            }
            itemProfession.apply {
                isVisible = model.isProfessionVisible
                setText(model.profession)
                setOnTextClick(model.onProfessionClick)
            }
            itemProfessionalSphere.apply {
                setText(model.professionalSphere)
                setOnTextClick(model.onProfessionalSphereClick)
                showError(model.professionalSphereError)
            }
            // The spinner always receives the full SCHEDULE_TYPES list, and the model's
            // scheduleType is passed unchanged as the selected item, null included.
            spinnerSchedule.apply {
                isVisible = model.isScheduleVisible
                // Titles come from each type's stringResId; a null item or a null resId yields a
                // null title.
                setup(
                    items = SCHEDULE_TYPES,
                    selectedItem = model.scheduleType,
                    getItemText = { it?.stringResId?.let { resId -> getString(resId) } },
                    onItemSelected = model.onScheduleTypeSelected
                )
                showError(model.scheduleTypeError)
            }
            itemShiftTypes.apply {
                isVisible = model.isShiftTypesVisible
                setText(model.shiftTypes)
                setOnTextClick(model.onShiftTypesClick)
                showError(model.shiftTypesError)
            }
            inputScheduleComment.apply {
                isVisible = model.isScheduleTypeCommentVisible
                isRequired = model.isScheduleTypeCommentRequired
                setHint(model.scheduleTypeCommentHint)
                setText(model.scheduleTypeCommentText)
                setPlaceholder(model.scheduleTypeCommentPlaceholder)
                setOnTextChanged(model.onScheduleCommentTextChanged)
                showError(model.scheduleTypeCommentError)
            }
            // All four busy-type boxes share one callback and differ only in the BusyType they
            // pass, so the receiver must use that argument to know which flag changed; the Boolean
            // is the box's new checked state.
            checkBoxBusyTypeProject.apply {
                isChecked = model.isBusyTypeProjectChecked
                setOnCheckedChanged {
                    model.onBusyTypeCheckedChanged?.invoke(BusyType.PROJECT, it)
                }
            }
            checkBoxBusyTypeProbation.apply {
                isChecked = model.isBusyTypeProbationChecked
                setOnCheckedChanged {
                    model.onBusyTypeCheckedChanged?.invoke(BusyType.PROBATION, it)
                }
            }
            checkBoxBusyTypeSeasonal.apply {
                isChecked = model.isBusyTypeSeasonalChecked
                setOnCheckedChanged {
                    model.onBusyTypeCheckedChanged?.invoke(BusyType.SEASONAL, it)
                }
            }
            checkBoxBusyTypeRemote.apply {
                isChecked = model.isBusyTypeRemoteChecked
                setOnCheckedChanged {
                    model.onBusyTypeCheckedChanged?.invoke(BusyType.REMOTE, it)
                }
            }
            // The salary error text sits on the input itself, while the three range errors below
            // are separate labels.
            inputSalary.apply {
                setText(model.salaryText)
                setOnTextChanged(model.onSalaryTextChanged)
                showError(model.salaryError)
            }
            inputSalaryMax.apply {
                setText(model.salaryMaxText)
                // isSelected marks the max-salary input when the salary exceeds the maximum. The
                // same flag drives labelSalaryBiggerSalaryMaxError, and applyPayloads updates both
                // together.
                isSelected = model.isSalaryBiggerSalaryMaxErrorVisible
                setOnTextChanged(model.onSalaryMaxTextChanged)
            }
            // These labels follow the flags directly; the flags are already false unless
            // validation targeted this block.
            labelSalaryMrotError.isVisible = model.isSalaryMrotErrorVisible
            labelSalaryBiggerError.isVisible = model.isSalaryBiggerErrorVisible
            labelSalaryBiggerSalaryMaxError.isVisible = model.isSalaryBiggerSalaryMaxErrorVisible
            // medianSalary is already null for minors, as decided in invoke, and the view receives
            // it as is.
            viewMedianSalaryInfo.setModel(model.medianSalary)
            itemReleaseDate.apply {
                setText(model.releaseDate)
                setOnTextClick(model.onReleaseDateClick)
                showError(model.releaseDateError)
            }
            // The retraining and business-trip switches are hidden for minors, but their checked
            // state is still bound from params.
            switchRetraining.apply {
                isVisible = model.isRetrainingVisible
                isChecked = model.isRetrainingChecked
                setOnCheckedChanged(model.onRetrainingCheckedChanged)
            }
            switchBusinessTrip.apply {
                isVisible = model.isBusinessTripVisible
                isChecked = model.isBusinessTripChecked
                setOnCheckedChanged(model.onBusinessTripCheckedChanged)
            }
        }

        /**
         * Applies only the listed changes, reading every value from the new model, so repeated or
         * reordered payloads give the same result. Views without a payload keep what the last full
         * bind gave them, including their listeners and the texts the user is typing.
         */
        fun applyPayloads(model: Model, changes: Iterable<CreateResumePreferredJobDelegate.Payload>) {
            // Salary error labels stay hidden while the block is collapsed
            val isContentVisible = binding.layoutContent.isVisible
            // Each branch refreshes only the views tied to its key. For example,
            // SalaryBiggerSalaryMaxErrorChanged updates both the max input's selected state and
            // its label, which matches what bindContent sets.
            changes.forEach { payload ->
                when (payload) {
                    CreateResumePreferredJobDelegate.Payload.HeaderChanged -> {
                        binding.viewHeader.isSelected = model.isHeaderSelected
                    }
                    CreateResumePreferredJobDelegate.Payload.PositionChanged -> {
                        binding.includeForms.inputPosition.showError(model.positionError)
                    }
                    // Only the text is reset here; the click handler from the last full bind stays
                    // in place.
                    CreateResumePreferredJobDelegate.Payload.TypicalPositionChanged -> {
                        binding.includeForms.itemTypicalPosition.setText(model.typicalPosition)
                    }
                    CreateResumePreferredJobDelegate.Payload.ProfessionChanged -> {
                        binding.includeForms.itemProfession.setText(model.profession)
                    }
                    // This branch also rewrites the sphere text along with its error.
                    CreateResumePreferredJobDelegate.Payload.ProfessionalSphereChanged -> {
                        binding.includeForms.itemProfessionalSphere.apply {
                            setText(model.professionalSphere)
                            showError(model.professionalSphereError)
                        }
                    }
                    CreateResumePreferredJobDelegate.Payload.ScheduleChanged -> {
                        binding.includeForms.spinnerSchedule.showError(model.scheduleTypeError)
                    }
                    CreateResumePreferredJobDelegate.Payload.ShiftTypesChanged -> {
                        binding.includeForms.itemShiftTypes.apply {
                            setText(model.shiftTypes)
                            showError(model.shiftTypesError)
                        }
                    }
                    CreateResumePreferredJobDelegate.Payload.ScheduleCommentChanged -> {
                        binding.includeForms.inputScheduleComment.showError(model.scheduleTypeCommentError)
                    }
                    CreateResumePreferredJobDelegate.Payload.SalaryChanged -> {
                        binding.includeForms.inputSalary.showError(model.salaryError)
                    }
                    // With the content collapsed, the label is forced hidden whatever the flag
                    // says. For example, isSalaryMrotErrorVisible true while collapsed still
                    // leaves the label gone.
                    CreateResumePreferredJobDelegate.Payload.SalaryMrotErrorChanged -> {
                        binding.includeForms.labelSalaryMrotError.isVisible =
                            isContentVisible && model.isSalaryMrotErrorVisible
                    }
                    CreateResumePreferredJobDelegate.Payload.SalaryBiggerErrorChanged -> {
                        binding.includeForms.labelSalaryBiggerError.isVisible =
                            isContentVisible && model.isSalaryBiggerErrorVisible
                    }
                    CreateResumePreferredJobDelegate.Payload.SalaryBiggerSalaryMaxErrorChanged -> {
                        binding.includeForms.inputSalaryMax.isSelected = model.isSalaryBiggerSalaryMaxErrorVisible
                        binding.includeForms.labelSalaryBiggerSalaryMaxError.isVisible =
                            isContentVisible && model.isSalaryBiggerSalaryMaxErrorVisible
                    }
                    // The median salary view gets the whole model again; it already holds null for
                    // minors.
                    CreateResumePreferredJobDelegate.Payload.MedianSalaryChanged -> {
                        binding.includeForms.viewMedianSalaryInfo.setModel(model.medianSalary)
                    }
                    CreateResumePreferredJobDelegate.Payload.ReleaseDateChanged -> {
                        binding.includeForms.itemReleaseDate.apply {
                            setText(model.releaseDate)
                            showError(model.releaseDateError)
                        }
                    }
                }
            }
        }

    }

}
