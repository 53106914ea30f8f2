/*
 * Renders a collapsible list row for a vacancy's preliminary interview settings: a company test
 * item with a "mandatory" switch, and a video interview item or an add button with its own
 * "mandatory" switch. The delegate only creates and binds a ViewHolder. All state lives in an
 * immutable Model built by one of two companion factories: a read-only one from VacancyModel and
 * an editable one from VacancyParams. Click and switch callbacks are attached to the Model after
 * construction, and ViewHolder.bindContent copies each flag and callback onto the views.
 */
package com.melrazo.core.presentation.adapter.delegate.vacancies

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemVacancyPreliminaryInterviewBinding
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class VacancyPreliminaryInterviewDelegate :
    DelegateListAdapter.Delegate<VacancyPreliminaryInterviewDelegate.Model, VacancyPreliminaryInterviewDelegate.ViewHolder>() {
    /**
     * Inflates the row layout against the parent through the getBinding extension and wraps the
     * binding in a new holder.
     */
    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        binding = parent.getBinding(ItemVacancyPreliminaryInterviewBinding::inflate)
    )

    /**
     * The delegate keeps no state of its own and hands the whole model to the holder.
     */
    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * Both factories leave id at its default of 0, so areItemsTheSame treats any two such models
     * as the same item. A list with two of these rows would need distinct ids set explicitly.
     */
    data class Model(
        val id: Int = 0,

        val isCompanyTestVisible: Boolean = false,
        val isCompanyTestEnabled: Boolean = false,
        val companyTest: CharSequence? = null,
        val isTestingMandatoryVisible: Boolean = false,
        val isTestingMandatoryEnabled: Boolean = false,
        val isTestingMandatoryChecked: Boolean = false,

        val isVideoInterviewVisible: Boolean = false,
        val videoInterviewName: CharSequence? = null,
        val isAddVideoInterviewButtonVisible: Boolean = false,
        val isVideoInterviewingMandatoryVisible: Boolean = false,
        val isVideoInterviewingMandatoryEnabled: Boolean = false,
        val isVideoInterviewingMandatoryChecked: Boolean = false,

        ) {
        /**
         * The callbacks are declared in the class body, not in the constructor, so they are left
         * out of the data class equals, hashCode and copy. A model produced by copy() has all of
         * them null.
         */
        var onCompanyTestButtonClick: (() -> Unit)? = null
        var onTestingMandatoryCheckedChanged: ((Boolean) -> Unit)? = null
        var onVideoInterviewButtonClick: (() -> Unit)? = null
        var onAddVideoInterviewButtonClick: (() -> Unit)? = null
        var onVideoInterviewingMandatoryCheckedChanged: ((Boolean) -> Unit)? = null

        companion object {
            /**
             * Items match by id only, and anything that is not a Model never matches.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares the visible, enabled and text fields listed here. The callbacks are not
             * compared, so a model whose only change is a new lambda is not treated as changed.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.isCompanyTestVisible == newItem.isCompanyTestVisible &&
                        oldItem.isCompanyTestEnabled == newItem.isCompanyTestEnabled &&
                        oldItem.companyTest == newItem.companyTest &&
                        oldItem.isTestingMandatoryVisible == newItem.isTestingMandatoryVisible &&
                        oldItem.isTestingMandatoryEnabled == newItem.isTestingMandatoryEnabled &&
                        oldItem.isVideoInterviewVisible == newItem.isVideoInterviewVisible &&
                        oldItem.videoInterviewName == newItem.videoInterviewName &&
                        oldItem.isAddVideoInterviewButtonVisible == newItem.isAddVideoInterviewButtonVisible &&
                        oldItem.isVideoInterviewingMandatoryVisible == newItem.isVideoInterviewingMandatoryVisible &&
                        oldItem.isVideoInterviewingMandatoryEnabled == newItem.isVideoInterviewingMandatoryEnabled

            /**
             * Read-only variant: the company test row shows only for permanent vacancies. Every
             * enabled flag, both switches and the add button keep their false defaults, so only
             * the company test and video interview items can appear.
             */
            inline operator fun invoke(
                model: VacancyModel,
                noinline onVideoInterviewButtonClick: ((CompanyScriptModel?) -> Unit)?,
            ) = Model(
                isCompanyTestVisible = model.isPermanent(),
                companyTest = model.companyTest?.name.orDash(),
                isVideoInterviewVisible = model.videoInterview != null,
                videoInterviewName = model.videoInterview?.name,
            ).apply {
                // Wraps the caller's callback so a click passes along this vacancy's
                // videoInterview. The parameter is noinline because it is nullable and captured inside this
                // lambda. When it is null, the click does nothing.
                this.onVideoInterviewButtonClick = {
                    onVideoInterviewButtonClick?.invoke(model.videoInterview)
                }
            }

            /**
             * Editable variant. Example: with companyTest = null, videoInterview = null and
             * isCompanyTestVisible = true, the testing switch is shown but disabled. The video
             * item is hidden and the add button is shown. The video switch is always visible but
             * disabled until a script is chosen.
             */
            inline operator fun invoke(
                params: VacancyParams,
                noinline onCompanyTestButtonClick: (() -> Unit)?,
                noinline onTestingMandatoryCheckedChanged: ((Boolean) -> Unit)?,
                noinline onVideoInterviewButtonClick: ((CompanyScriptModel?) -> Unit)?,
                // Defaults to the video interview callback with no script selected
                noinline onAddVideoInterviewButtonClick: (() -> Unit)? =
                    { onVideoInterviewButtonClick?.invoke(null) },
                noinline onVideoInterviewingMandatoryCheckedChanged: ((Boolean) -> Unit)?
            ) = Model(
                isCompanyTestVisible = params.isCompanyTestVisible(),
                isCompanyTestEnabled = true,
                companyTest = params.companyTest?.name.orDash(),
                isTestingMandatoryVisible = params.isCompanyTestVisible(),
                isTestingMandatoryEnabled = params.companyTest != null,
                isTestingMandatoryChecked = params.companyTestRequired,
                isVideoInterviewVisible = params.videoInterview != null,
                videoInterviewName = params.videoInterview?.name,
                isAddVideoInterviewButtonVisible = params.videoInterview == null,
                isVideoInterviewingMandatoryVisible = true,
                isVideoInterviewingMandatoryEnabled = params.videoInterview != null,
                isVideoInterviewingMandatoryChecked = params.videoInterviewingMandatory
            ).apply {
                // These noinline callbacks are stored as given, so a null argument leaves the
                // matching view without a handler.
                this.onCompanyTestButtonClick = onCompanyTestButtonClick
                this.onTestingMandatoryCheckedChanged = onTestingMandatoryCheckedChanged
                // Same wrapping as the read-only factory, but it passes the script currently held
                // in params.
                this.onVideoInterviewButtonClick = {
                    onVideoInterviewButtonClick?.invoke(params.videoInterview)
                }
                this.onAddVideoInterviewButtonClick = onAddVideoInterviewButtonClick
                this.onVideoInterviewingMandatoryCheckedChanged =
                    onVideoInterviewingMandatoryCheckedChanged
            }
        }
    }

    /**
     * Hands the header and content views to CollapsedViewHolder, and this class fills only the
     * content.
     */
    class ViewHolder(private val binding: ItemVacancyPreliminaryInterviewBinding) :
        CollapsedViewHolder<Model>(
            itemView = binding.root,
            headerView = binding.viewHeader,
            contentView = binding.layoutContent
        ) {
        /**
         * Every visibility, enabled state, checked state and listener is set on each bind, so a
         * recycled holder shows nothing from the model it last displayed.
         */
        override fun bindContent(model: Model) = with(binding) {
            itemCompanyTest.isVisible = model.isCompanyTestVisible
            itemCompanyTest.isEnabled = model.isCompanyTestEnabled
            itemCompanyTest.setSubtitle(model.companyTest)
            itemCompanyTest.setOnSingleClickListener(model.onCompanyTestButtonClick)

            switchTestingMandatory.isVisible = model.isTestingMandatoryVisible
            switchTestingMandatory.isEnabled = model.isTestingMandatoryEnabled
            switchTestingMandatory.isChecked = model.isTestingMandatoryChecked
            switchTestingMandatory.setOnCheckedChanged(model.onTestingMandatoryCheckedChanged)

            itemVideoInterview.isVisible = model.isVideoInterviewVisible
            itemVideoInterview.setSubtitle(model.videoInterviewName)
            itemVideoInterview.setOnSingleClickListener(model.onVideoInterviewButtonClick)

            // In the editable variant this button and itemVideoInterview are never visible at the
            // same time, because one requires videoInterview to be null and the other requires it
            // to be non-null.
            buttonAddVideoInterview.isVisible = model.isAddVideoInterviewButtonVisible
            buttonAddVideoInterview.setOnSingleClickListener(model.onAddVideoInterviewButtonClick)

            switchVideoInterviewingMandatory.isVisible = model.isVideoInterviewingMandatoryVisible
            switchVideoInterviewingMandatory.isEnabled = model.isVideoInterviewingMandatoryEnabled
            switchVideoInterviewingMandatory.isChecked = model.isVideoInterviewingMandatoryChecked
            switchVideoInterviewingMandatory.setOnCheckedChanged(
                model.onVideoInterviewingMandatoryCheckedChanged
            )
        }
    }
}
