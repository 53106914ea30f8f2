/*
 * Renders one collapsible list item that shows a job part's sphere, category, task type, period,
 * remote-work and team texts, followed by a variable list of service-and-price rows. The two
 * companion invoke functions on Model turn either CvParams or CvModel into ready-to-show text.
 * Only the CvParams path sets error flags and click callbacks; the CvModel path leaves them unset.
 * The delegate inflates the binding into a ViewHolder and forwards each Model to it.
 * CollapsedViewHolder then splits each bind into header and content.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemResumeServicesProvidedBinding
import com.melrazo.core.databinding.ItemStandardFormControlBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.StandardFormControl
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * Registers with DelegateListAdapter as the delegate for Model items, leaving all view work to
 * ViewHolder.
 */
class ResumeServicesProvidedDelegate :
    DelegateListAdapter.Delegate<ResumeServicesProvidedDelegate.Model, ResumeServicesProvidedDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.getBinding(ItemResumeServicesProvidedBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * Every text is computed before binding, so the holder only copies values into views; the
     * false defaults keep the header unselected, the error label hidden and the add button hidden
     * unless a builder sets them.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val professionalSphere: CharSequence? = null,
        val category: CharSequence? = null,
        val taskType: CharSequence? = null,
        val period: CharSequence? = null,
        val isRemoteWorkText: CharSequence? = null,
        val workWithTeamText: CharSequence? = null,
        val teamDescription: CharSequence? = null,
        val isServiceAndPriceErrorVisible: Boolean = false,
        val serviceAndPriceItems: List<ServiceAndPriceItem> = emptyList(),
        val isAddServiceButtonVisible: Boolean = false
    ) {
        /**
         * One row of the services list; a null onItemClick means the row gets no click action.
         */
        data class ServiceAndPriceItem(
            val model: ServiceAndPriceModel,
            @DrawableRes val icon: Int,
            val title: String?,
            val subtitle: CharSequence?,
            val onItemClick: (() -> Unit)? = null
        ) {
            companion object {
                /**
                 * Maps each model to a row with the same documents icon, keeping input order.
                 * Title and subtitle come from the two receiver lambdas, and each click closure
                 * captures its own model so a click reports which entry was tapped; an empty input
                 * gives no rows.
                 */
                operator fun invoke(
                    models: List<ServiceAndPriceModel>,
                    getTitleText: ServiceAndPriceModel.() -> String,
                    getSubtitleText: ServiceAndPriceModel.() -> CharSequence?,
                    onItemClick: ((ServiceAndPriceModel) -> Unit)? = null
                ): List<ServiceAndPriceItem> {
                    return models.map { model ->
                        ServiceAndPriceItem(
                            model = model,
                            icon = R.drawable.ic_documents,
                            title = model.getTitleText(),
                            subtitle = model.getSubtitleText(),
                            onItemClick = if (onItemClick != null) {
                                { onItemClick(model) }
                            } else {
                                null
                            }
                        )
                    }
                }
            }
        }

        /**
         * Declared in the class body, so these are left out of equals, hashCode, toString and
         * copy: models differing only in callbacks compare equal, and copy() leaves them null.
         */
        var onEditButtonClick: (() -> Unit)? = null
        var onAddServiceButtonClick: (() -> Unit)? = null

        companion object {

            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Rows are compared by their service models, so new click closures alone are not a
             * content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model &&
                        oldItem.copy(serviceAndPriceItems = emptyList()) == newItem.copy(serviceAndPriceItems = emptyList()) &&
                        oldItem.serviceAndPriceItems.map { it.model } == newItem.serviceAndPriceItems.map { it.model }

            /**
             * With errorFieldId "servicesProvided", isValid false and an empty services list, both
             * isHeaderSelected and isServiceAndPriceErrorVisible become true; with any other id
             * both stay false.
             */
            operator fun invoke(
                params: CvParams,
                errorFieldId: String,
                getString: (resId: Int) -> String,
                onEditButtonClick: () -> Unit,
                onServiceAndPriceClick: (ServiceAndPriceModel?) -> Unit,
                // By default adding a service is reported as a click without an existing item
                onAddServiceButtonClick: () -> Unit = { onServiceAndPriceClick(null) }
            ): Model {
                // Resolved once here and captured by the per-row lambdas, so getString is not
                // called again for each service.
                val notSpecified = getString(R.string.not_specified)
                val typeFormat = getString(R.string.fragment_resume_detail_service_and_price_type_format)
                val resumeInfo = params.shortJobPartInfo
                val model = Model(
                    isHeaderSelected = errorFieldId == "servicesProvided" &&
                            !resumeInfo.isValid(),
                    professionalSphere = resumeInfo.professionalSphereText.orDash(),
                    category = resumeInfo.categoryText.orDash(),
                    taskType = resumeInfo.taskTypeText.orDash(),
                    period = resumeInfo.period.orDash(),
                    isRemoteWorkText = resumeInfo.getIsRemoteWorkText(getString),
                    workWithTeamText = resumeInfo.getIsWorkWithTeamText(getString),
                    teamDescription = resumeInfo.groupDescription?.takeIf { resumeInfo.isWorkWithTeam },
                    isServiceAndPriceErrorVisible = errorFieldId == "servicesProvided" &&
                            resumeInfo.isServicesAndPricesEmpty(),
                    serviceAndPriceItems = Model.ServiceAndPriceItem(
                        models = resumeInfo.servicesAndPrices,
                        getTitleText = { name ?: notSpecified },
                        getSubtitleText = { getPriceText(typeFormat) },
                        onItemClick = onServiceAndPriceClick
                    ),
                    isAddServiceButtonVisible = resumeInfo.isAddServiceButtonVisible
                )

                // The callbacks are not constructor parameters, so they are set after
                // construction.
                return model.apply {
                    this.onEditButtonClick = onEditButtonClick
                    this.onAddServiceButtonClick = onAddServiceButtonClick
                }
            }

            /**
             * Builds a model for read-only display. With a null shortJobPartInfo, each text field
             * goes through orDash, remote-work text stays null, team text falls back to
             * notSpecified and the services list is empty. No callbacks are set, so rows, edit and
             * add actions have no handlers.
             */
            operator fun invoke(
                model: CvModel,
                getString: (resId: Int) -> String
            ): Model {
                val notSpecified = getString(R.string.not_specified)
                val typeFormat = getString(R.string.fragment_resume_detail_service_and_price_type_format)
                val shortJobPartInfo = model.shortJobPartInfo
                return Model(
                    professionalSphere = shortJobPartInfo?.professionalSphereText.orDash(),
                    taskType = shortJobPartInfo?.taskTypeText.orDash(),
                    category = shortJobPartInfo?.categoryText.orDash(),
                    period = shortJobPartInfo?.period.orDash(),
                    isRemoteWorkText = shortJobPartInfo?.getIsRemoteWorkText(getString),
                    workWithTeamText = shortJobPartInfo?.getIsWorkWithTeamText(getString) ?: notSpecified,
                    teamDescription = shortJobPartInfo?.groupDescription
                        ?.takeIf { shortJobPartInfo.isWorkWithTeam },
                    serviceAndPriceItems = Model.ServiceAndPriceItem(
                        models = shortJobPartInfo?.servicesAndPrices.orEmpty(),
                        getTitleText = { name ?: notSpecified },
                        getSubtitleText = { getPriceText(typeFormat) }
                    )
                )
            }
        }
    }

    class ViewHolder(
        private val binding: ItemResumeServicesProvidedBinding
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        /**
         * Obtained once per holder and reused to inflate every service row on each bind.
         */
        private val inflater = getInflater()

        /**
         * Painted once at creation, not on each bind, since the label's text does not depend on
         * the model.
         */
        init {
            with(binding) {
                labelServicesAndPrices.paintAsterisk()
            }
        }

        /**
         * The header reflects selection state and calls the edit callback, which is null for
         * read-only models.
         */
        override fun bindHeader(model: Model) {
            binding.viewHeader.setup(
                model.isHeaderSelected,
                model.onEditButtonClick
            )
        }

        /**
         * Every view is set on each bind, because the holder is reused for other models and would
         * otherwise show stale values.
         */
        override fun bindContent(model: Model) {
            with(binding) {
                itemProfessionalSphere.setSubtitle(model.professionalSphere)
                itemCategory.setSubtitle(model.category)
                itemTaskType.setSubtitle(model.taskType)
                itemPeriod.setSubtitle(model.period)
                itemRemoteWork.setSubtitle(model.isRemoteWorkText)
                itemWorkWithTeam.run {
                    setTitle(model.workWithTeamText)
                    setSubtitle(model.teamDescription)
                }
                labelServicesAndPricesError.visibility = if (model.isServiceAndPriceErrorVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                layoutServicesAndPrices.setup(model.serviceAndPriceItems)
                buttonAddService.run {
                    visibility = if (model.isAddServiceButtonVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Set on every bind so a reused holder uses this model's add handler.
                    setOnSingleClickListener(model.onAddServiceButtonClick)
                }
            }
        }

        private fun LinearLayoutCompat.setup(items: List<Model.ServiceAndPriceItem>) {
            // Clears rows from the previous bind first; without this, rows from earlier models
            // would pile up. Inflating with attach true appends each row to this layout in item
            // order.
            removeAllViews()
            items.forEach { item ->
                val view = ItemStandardFormControlBinding.inflate(inflater, this, true)
                view.root.setup(item)
            }
        }

        private fun StandardFormControl.setup(
            item: Model.ServiceAndPriceItem
        ) {
            setIcon(item.icon)
            setTitle(item.title)
            setSubtitle(item.subtitle)
            // Passes the item's callback through, which is null for rows built without
            // onItemClick.
            setOnSingleClickListener(item.onItemClick)
        }
    }
}
