/*
 * Renders the "services provided" section of the resume form as one collapsible list item. It
 * covers profession, remote-work and team switches, the professional sphere and date pickers, the
 * category and task-type spinners, and a list of service-and-price rows. The companion factory
 * turns a ShortJobPartInfoModel into an immutable Model and attaches the screen's callbacks. It
 * fills the error texts only when this section is the one being flagged. The ViewHolder then
 * copies every value, error and callback from that Model onto the views on each bind. The two
 * companion comparison functions tell the list adapter when an item is the same and when its
 * content changed.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.candidate.cvs.databinding.ItemCreateResumeServicesProvidedBinding
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemStandardFormControlBinding
import com.melrazo.core.domain.models.ShortJobPartInfoModel
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.StandardFormControl
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * Binds Model items to ViewHolder: createViewHolder inflates the item layout through getBinding,
 * and bind hands the whole model to the holder.
 */
class CreateResumeServicesProvidedDelegate :
    DelegateListAdapter.Delegate<CreateResumeServicesProvidedDelegate.Model, CreateResumeServicesProvidedDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(parent.getBinding(ItemCreateResumeServicesProvidedBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * Passes the header view and content layout to CollapsedViewHolder, which calls bindHeader and
     * bindContent for the two parts.
     */
    class ViewHolder(private val binding: ItemCreateResumeServicesProvidedBinding) :
        CollapsedViewHolder<Model>(
            itemView = binding.root,
            headerView = binding.viewHeader,
            contentView = binding.layoutContent
        ) {

        /**
         * Resolved once per holder and reused on every bind, so rebinding does not look them up
         * again.
         */
        private val inflater = getInflater()
        /**
         * Title for the empty selection in both spinners, shown when the model's category or task
         * type is null.
         */
        private val nothingSelected = getString(R.string.nothing_selected)

        init {
            // The same string the factory compares errorFieldId against to decide whether this
            // section shows its errors.
            binding.inputProfession.tag = "servicesProvided"
            binding.labelServicesAndPrices.paintAsterisk()
        }

        override fun bindHeader(model: Model) {
            // True only when the factory found this section flagged and invalid, so the header
            // signals an error even while the content is collapsed.
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        /**
         * Each control gets its value, its listener and its error text, in that order; the error
         * texts are null unless the factory decided to show errors.
         */
        override fun bindContent(model: Model) {
            binding.run {
                inputProfession.setText(model.professionText)
                inputProfession.setOnTextChanged(model.onProfessionTextChanged)
                inputProfession.showError(model.professionErrorText)

                switchRemoteWork.setChecked(model.isRemoteWorkChecked)
                switchRemoteWork.setOnCheckedChanged(model.onRemoteWorkCheckedChange)

                itemProfessionalSphere.setText(model.professionalSphere)
                itemProfessionalSphere.setOnTextClick(model.onProfessionalSphereClick)
                itemProfessionalSphere.showError(model.professionalSphereErrorText)

                // The selection comes from model.category; onItemSelected may be null, as the
                // factory passes it through unchanged.
                spinnerCategory.setup(
                    items = model.categories,
                    selectedItem = model.category,
                    defaultItemText = nothingSelected,
                    getItemText = { it?.text },
                    onItemSelected = model.onCategoryUpdated
                )
                spinnerCategory.showError(model.categoryErrorText)

                spinnerTaskType.setup(
                    items = model.taskTypes,
                    selectedItem = model.taskType,
                    defaultItemText = nothingSelected,
                    getItemText = { it?.text },
                    onItemSelected = model.onTaskTypeUpdated
                )
                spinnerTaskType.showError(model.taskTypeErrorText)

                itemStartDate.setText(model.startDateText)
                itemStartDate.setOnTextClick(model.onStartDateButtonClick)
                itemStartDate.showError(model.startDateErrorText)

                itemEndDate.setText(model.endDateText)
                itemEndDate.setOnTextClick(model.onEndDateButtonClick)
                itemEndDate.showError(model.endDateErrorText)

                switchWorkWithTeam.setChecked(model.isWorkWithTeamChecked)
                switchWorkWithTeam.setOnCheckedChanged(model.onWorkWithTeamCheckedChange)

                // The factory sets this from the same isWorkWithTeam() as the switch, so the team
                // description appears only while working with a team.
                inputDescriptionOfTeam.visibility =
                    if (model.isDescriptionOfTeamVisible) View.VISIBLE else View.GONE
                inputDescriptionOfTeam.setText(model.descriptionOfTeamText)
                inputDescriptionOfTeam.setOnTextChanged(model.onDescriptionOfTeamTextChanged)

                // Services-and-prices error is a separate label rather than a field error, since
                // the rows themselves carry no error state.
                labelServicesAndPricesError.visibility =
                    if (model.isServicesAndPricesErrorVisible) View.VISIBLE else View.GONE
                // Rebuilds the service rows from scratch on every content bind.
                layoutServicesAndPrices.setup(model.services)
                buttonAddService.visibility =
                    if (model.isAddServiceButtonVisible) View.VISIBLE else View.GONE
                // The factory's default for this handler calls onServiceAndPriceClick(null), so
                // unless it is overridden, adding goes through the same handler as editing.
                buttonAddService.setOnSingleClickListener(model.onAddServiceButtonClick)
            }
        }

        /**
         * removeAllViews must come first because each inflate attaches a new row to this layout.
         * For example, binding 3 services and then 2 leaves 2 rows, not 5.
         */
        private fun LinearLayoutCompat.setup(list: List<Model.ServiceItem>) {
            removeAllViews()
            list.forEach { item ->
                val formControlBinding = ItemStandardFormControlBinding.inflate(
                    inflater,
                    this,
                    true
                )
                // The inflated root is a StandardFormControl, which this holder's private
                // extension below fills in.
                formControlBinding.root.setup(item)
            }
        }

        /**
         * One row per service: fixed icon, name and price text. A tap runs the closure ServiceItem
         * built around its own ServiceAndPriceModel.
         */
        private fun StandardFormControl.setup(model: Model.ServiceItem) {
            setIcon(model.iconResId)
            setTitle(model.title)
            setSubtitle(model.subtitle)
            setOnSingleClickListener(model.onItemClick)
        }
    }

    /**
     * Only constructor properties take part in equals, hashCode and copy. The callback vars below
     * are left out, so models differing only in handlers are equal, and copy() resets them to
     * their defaults.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val professionText: CharSequence? = null,
        val professionErrorText: CharSequence? = null,
        val isRemoteWorkChecked: Boolean = false,
        val professionalSphere: CharSequence? = null,
        val professionalSphereErrorText: CharSequence? = null,
        val categories: List<TypeModel> = emptyList(),
        val category: TypeModel? = null,
        val categoryErrorText: CharSequence? = null,
        val taskTypes: List<TypeModel> = emptyList(),
        val taskType: TypeModel? = null,
        val taskTypeErrorText: CharSequence? = null,
        val startDateText: CharSequence? = null,
        val startDateErrorText: CharSequence? = null,
        val endDateText: CharSequence? = null,
        val endDateErrorText: CharSequence? = null,
        val isWorkWithTeamChecked: Boolean = false,
        val isDescriptionOfTeamVisible: Boolean = false,
        val descriptionOfTeamText: CharSequence? = null,
        val isServicesAndPricesErrorVisible: Boolean = false,
        val services: List<ServiceItem> = emptyList(),
        val isAddServiceButtonVisible: Boolean = false
    ) {
        /**
         * Default no-op handlers let a Model built without the factory bind without null checks.
         */
        var onProfessionTextChanged: (CharSequence?) -> Unit = {}
        var onProfessionalSphereClick: () -> Unit = {}
        /**
         * These two are nullable and passed straight to the spinners, which then get no selection
         * listener.
         */
        var onCategoryUpdated: ((TypeModel?) -> Unit)? = null
        var onTaskTypeUpdated: ((TypeModel?) -> Unit)? = null
        var onStartDateButtonClick: () -> Unit = {}
        var onEndDateButtonClick: () -> Unit = {}
        var onRemoteWorkCheckedChange: (Boolean) -> Unit = {}
        var onWorkWithTeamCheckedChange: (Boolean) -> Unit = {}
        var onDescriptionOfTeamTextChanged: (CharSequence?) -> Unit = {}
        /**
         * Row taps do not read this field. They use each ServiceItem.onItemClick, which the
         * factory builds from the same handler.
         */
        var onServiceAndPriceClick: (ServiceAndPriceModel) -> Unit = {}
        var onAddServiceButtonClick: () -> Unit = {}

        companion object {
            /**
             * Builds a bound-ready Model. Strings are resolved through getString, so the model
             * holds final text. id is never passed, so every model built here keeps the default 0.
             */
            operator fun invoke(
                servicesProvided: ShortJobPartInfoModel,
                categories: List<TypeModel>,
                taskTypes: List<TypeModel>,
                errorFieldId: String,
                getString: (resId: Int) -> String,
                onProfessionTextChanged: (CharSequence?) -> Unit,
                onRemoteWorkCheckedChange: (Boolean) -> Unit,
                onProfessionalSphereClick: () -> Unit,
                onCategoryUpdated: ((TypeModel?) -> Unit)?,
                onTaskTypeUpdated: ((TypeModel?) -> Unit)?,
                onStartDateButtonClick: () -> Unit,
                onEndDateButtonClick: () -> Unit,
                onServiceAndPriceClick: (ServiceAndPriceModel?) -> Unit,
                onAddServiceButtonClick: () -> Unit = { onServiceAndPriceClick(null) },
                onWorkWithTeamCheckedChange: (Boolean) -> Unit,
                onTeamDescriptionTextChanged: (CharSequence?) -> Unit
            ): Model {
                // Title fallback for a service whose name is null.
                val nothingSelected = getString(R.string.not_specified)
                // Handed to each service's getPriceText to produce the row subtitle.
                val serviceAndPriceTypeFormat =
                    getString(R.string.fragment_resume_detail_service_and_price_type_format)
                val fieldIsRequiredError = getString(R.string.field_is_required_error)

                // Errors appear only when this section is the flagged one and fails isValid().
                // With errorFieldId "servicesProvided" and only the profession empty, the header
                // is selected and just professionErrorText is set. Any other errorFieldId leaves
                // every error null, even when the data is invalid.
                val showError =
                    errorFieldId == "servicesProvided" &&
                            !servicesProvided.isValid()

                // Each error text uses takeIf, so a field shows the shared required-field message
                // only when showError holds and that field is empty, and null otherwise.
                return Model(
                    isHeaderSelected = showError,
                    professionText = servicesProvided.profession,
                    professionErrorText = fieldIsRequiredError.takeIf {
                        showError &&
                        servicesProvided.isProfessionEmpty()
                    },
                    isRemoteWorkChecked = servicesProvided.isRemoteJob,
                    professionalSphere = servicesProvided.professionalSphereText,
                    professionalSphereErrorText = fieldIsRequiredError.takeIf {
                        showError &&
                        servicesProvided.isProfessionalSphereEmpty()
                    },
                    categories = categories,
                    category = servicesProvided.category,
                    categoryErrorText = fieldIsRequiredError.takeIf {
                        showError &&
                        servicesProvided.isCategoryEmpty()
                    },
                    taskTypes = taskTypes,
                    taskType = servicesProvided.busyKind,
                    taskTypeErrorText = fieldIsRequiredError.takeIf {
                        showError &&
                        servicesProvided.isTaskTypeEmpty()
                    },
                    startDateText = servicesProvided.startDateText,
                    startDateErrorText = fieldIsRequiredError.takeIf {
                        showError &&
                        servicesProvided.isStartDateEmpty()
                    },
                    endDateText = servicesProvided.endDateText,
                    endDateErrorText = fieldIsRequiredError.takeIf {
                        showError &&
                        servicesProvided.isEndDateEmpty()
                    },
                    isWorkWithTeamChecked = servicesProvided.isWorkWithTeam,
                    isDescriptionOfTeamVisible = servicesProvided.isWorkWithTeam,
                    descriptionOfTeamText = servicesProvided.groupDescription,
                    isServicesAndPricesErrorVisible = showError && servicesProvided.isServicesAndPricesEmpty(),
                    services = ServiceItem(
                        models = servicesProvided.servicesAndPrices,
                        getTitleText = { it.name ?: nothingSelected },
                        getSubtitleText = { it.getPriceText(serviceAndPriceTypeFormat).orEmpty() },
                        onItemClick = onServiceAndPriceClick
                    ),
                    isAddServiceButtonVisible = servicesProvided.isAddServiceButtonVisible
                ).apply {
                    // The handlers are body properties rather than constructor parameters, so they
                    // are attached after construction inside apply.
                    this.onProfessionTextChanged = onProfessionTextChanged
                    this.onProfessionalSphereClick = onProfessionalSphereClick
                    this.onCategoryUpdated = onCategoryUpdated
                    this.onTaskTypeUpdated = onTaskTypeUpdated
                    this.onStartDateButtonClick = onStartDateButtonClick
                    this.onEndDateButtonClick = onEndDateButtonClick
                    this.onRemoteWorkCheckedChange = onRemoteWorkCheckedChange
                    this.onWorkWithTeamCheckedChange = onWorkWithTeamCheckedChange
                    // The factory's onTeamDescriptionTextChanged parameter fills the model's
                    // onDescriptionOfTeamTextChanged slot.
                    this.onDescriptionOfTeamTextChanged = onTeamDescriptionTextChanged
                    // A handler taking ServiceAndPriceModel? fits the model's non-null parameter
                    // type, since a function accepting null also accepts any non-null value.
                    this.onServiceAndPriceClick = onServiceAndPriceClick
                    // Without a caller override this is { onServiceAndPriceClick(null) }. That
                    // default can refer to the earlier parameter because Kotlin evaluates
                    // parameter defaults in order.
                    this.onAddServiceButtonClick = onAddServiceButtonClick
                }
            }

            /**
             * Both arguments must be Models with equal ids. Since the factory always leaves id at
             * 0, any two factory-built models count as the same item and get updated in place.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            // Profession and team description texts are left out so typing does not rebind the inputs
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                        oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                        oldItem.professionErrorText == newItem.professionErrorText &&
                        oldItem.isRemoteWorkChecked == newItem.isRemoteWorkChecked &&
                        oldItem.professionalSphere == newItem.professionalSphere &&
                        oldItem.professionalSphereErrorText == newItem.professionalSphereErrorText &&
                        oldItem.categories == newItem.categories &&
                        oldItem.category == newItem.category &&
                        oldItem.categoryErrorText == newItem.categoryErrorText &&
                        oldItem.taskTypes == newItem.taskTypes &&
                        oldItem.taskType == newItem.taskType &&
                        oldItem.taskTypeErrorText == newItem.taskTypeErrorText &&
                        oldItem.startDateText == newItem.startDateText &&
                        oldItem.startDateErrorText == newItem.startDateErrorText &&
                        oldItem.endDateText == newItem.endDateText &&
                        oldItem.endDateErrorText == newItem.endDateErrorText &&
                        oldItem.isWorkWithTeamChecked == newItem.isWorkWithTeamChecked &&
                        oldItem.isDescriptionOfTeamVisible == newItem.isDescriptionOfTeamVisible &&
                        oldItem.isServicesAndPricesErrorVisible == newItem.isServicesAndPricesErrorVisible &&
                        oldItem.services == newItem.services &&
                        oldItem.isAddServiceButtonVisible == newItem.isAddServiceButtonVisible
        }

        /**
         * One row in the services list. onItemClick sits in the body, so list equality in
         * areContentsTheSame compares only model, icon, title and subtitle.
         */
        data class ServiceItem(
            val model: ServiceAndPriceModel,
            @param:DrawableRes val iconResId: Int,
            val title: String?,
            val subtitle: String?
        ) {
            var onItemClick: () -> Unit = {}

            companion object {
                /**
                 * Maps each model to one row in input order, always with the documents icon; an
                 * empty list yields no rows. With two models, tapping the second row calls
                 * onItemClick with the second model.
                 */
                operator fun invoke(
                    models: List<ServiceAndPriceModel>,
                    getTitleText: (ServiceAndPriceModel) -> String,
                    getSubtitleText: (ServiceAndPriceModel) -> String,
                    onItemClick: (ServiceAndPriceModel) -> Unit
                ) = models.map { model ->
                    ServiceItem(
                        model = model,
                        iconResId = R.drawable.ic_documents,
                        title = getTitleText(model),
                        subtitle = getSubtitleText(model)
                    ).apply {
                        // The closure captures this iteration's model, so each row reports its own
                        // entry and not the last one mapped.
                        this.onItemClick = { onItemClick(model) }
                    }
                }
            }
        }
    }
}
