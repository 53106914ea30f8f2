/*
 * Renders a collapsible resume section that lists certificates as a delegate inside a
 * delegate-based list adapter. The Model companion factory turns CvParams into a Model, mapping
 * each CertificateModel to an Item with display flags and a click lambda tied to that certificate.
 * ViewHolder then splits binding into header and content, rebuilding one child row per Item on
 * every content bind. Click lambdas are body properties, not constructor parameters, so data-class
 * equality and the diff checks ignore them.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.candidate.cvs.databinding.ItemResumeCertificateBinding
import com.melrazo.candidate.cvs.databinding.ItemResumeCertificatesBinding
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.CertificateModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.domain.models.cv.isValid
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeCertificatesDelegate(

) : DelegateListAdapter.Delegate<ResumeCertificatesDelegate.Model, ResumeCertificatesDelegate.ViewHolder>() {

    /**
     * Constructor values drive equals and the diff checks; the callbacks below are outside the
     * constructor, so copy() does not carry them and two models differing only in callbacks
     * compare equal.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val certificates: List<Item> = emptyList(),
        val isAddButtonVisible: Boolean = false
    ) {
        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onAddButtonClick: () -> Unit = {}

        /**
         * One certificate row; each visibility flag controls both a hint label and its value
         * label.
         */
        data class Item(
            val title: CharSequence,
            val isNameVisible: Boolean,
            val name: CharSequence?,
            val isNumberVisible: Boolean,
            val number: CharSequence?,
            val dateOfIssue: CharSequence?,
            val dateOfExpiration: CharSequence?,
            val isOrganizationVisible: Boolean,
            val organization: CharSequence?
        ) {

            var onItemClick: (() -> Unit)? = null

            companion object {

                /**
                 * The title falls back to notFilled when getTypeText returns null; name and
                 * organization need both the model's own visibility flag and non-empty text, while
                 * the number needs only non-empty text.
                 */
                operator fun invoke(
                    model: CertificateModel,
                    notFilled: String,
                    getString: (id: Int) -> String
                ): Item {
                    return Item(
                        title = model.getTypeText(getString) ?: notFilled,
                        isNameVisible = model.isDocumentNameVisible && !model.documentName.isNullOrEmpty(),
                        name = model.documentName,
                        isNumberVisible = !model.registrationNumber.isNullOrEmpty(),
                        number = model.registrationNumber,
                        dateOfIssue = model.dateOfIssueText,
                        dateOfExpiration = model.dateOfExpirationText,
                        isOrganizationVisible = model.isCertifyingOrganizationVisible && !model.certifyingOrganization.isNullOrEmpty(),
                        organization = model.certifyingOrganization
                    )
                }

                operator fun invoke(
                    list: List<CertificateModel>,
                    getString: (id: Int) -> String,
                    onItemClick: (CertificateModel) -> Unit
                ): List<Item> {
                    // getString(R.string.not_filled) is resolved again for every certificate, and
                    // an empty input list yields an empty Item list.
                    return list.map { model ->
                        invoke(model, getString(R.string.not_filled), getString)
                            .apply {
                                // Each lambda captures its own CertificateModel, so tapping a row
                                // reports exactly that certificate.
                                this.onItemClick = { onItemClick.invoke(model) }
                            }
                    }
                }
            }
        }

        companion object {

            operator fun invoke(
                params: CvParams,
                errorFieldId: String,
                getString: (id: Int) -> String,
                onFillInFromProfileButtonClick: ((ParamsFromProfileType) -> Unit)? = null,
                onItemClick: (CertificateModel?) -> Unit
            ): Model {
                // id stays at its default 0 and the add button is always shown; the fill-in button
                // is shown only when a fill-in callback was supplied.
                val model = Model(
                    isHeaderSelected = errorFieldId == "certificates" && !params.certificates.isValid(),
                    isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                    certificates = Item(
                        list = params.certificates,
                        getString = getString,
                        onItemClick = onItemClick
                    ),
                    isAddButtonVisible = true
                )
                return model.apply {
                    // This lambda is assigned even when the callback is null; it then does
                    // nothing, and the visibility flag above keeps the button hidden.
                    this.onFillInFromProfileButtonClick = {
                        onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.Certificates)
                    }
                    // Passing null to the shared onItemClick separates adding a certificate from
                    // opening an existing one.
                    onAddButtonClick = { onItemClick.invoke(null) }
                }
            }

            /**
             * Identity rests on id alone; models built by the factory all have id 0, so any two of
             * them count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model) {
                    // The certificates list is compared through Item data-class equality, so a
                    // change only in row callbacks does not mark the contents as changed.
                    return oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                            oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible &&
                            oldItem.certificates == newItem.certificates &&
                            oldItem.isAddButtonVisible == newItem.isAddButtonVisible
                }
                // Any pair that is not two Models is treated as different.
                return false
            }
        }
    }

    /**
     * CollapsedViewHolder receives the header and content views and calls bindHeader and
     * bindContent.
     */
    class ViewHolder(
        private val binding: ItemResumeCertificatesBinding
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        private val inflater: LayoutInflater = getInflater()

        override fun bindHeader(model: Model) = with(binding) {
            // The selected state on the header shows the validation error set up in the factory.
            viewHeader.isSelected = model.isHeaderSelected
        }

        override fun bindContent(model: Model) = with(binding) {
            buttonFillInFromProfile.isVisible = model.isFillInFromProfileButtonVisible
            // Listeners are set again on each bind because every new Model carries new lambdas.
            buttonFillInFromProfile.setOnSingleClickListener(model.onFillInFromProfileButtonClick)
            setup(layoutCertificates, model.certificates)
            labelAddCertificate.isVisible = model.isAddButtonVisible
            labelAddCertificate.setOnSingleClickListener(model.onAddButtonClick)
        }

        private fun setup(container: ViewGroup, models: List<Model.Item>) {
            // Clearing first stops rows from piling up on rebind; rows are inflated fresh each
            // time and attached straight to the container.
            container.removeAllViews()
            models.forEach { item ->
                val itemBinding = ItemResumeCertificateBinding.inflate(inflater, container, true)
                itemBinding.labelTitle.text = item.title
                itemBinding.labelNameHint.isVisible = item.isNameVisible
                itemBinding.labelName.isVisible = item.isNameVisible
                itemBinding.labelName.text = item.name
                itemBinding.labelNumberHint.isVisible = item.isNumberVisible
                itemBinding.labelNumber.isVisible = item.isNumberVisible
                itemBinding.labelNumber.text = item.number
                // Both dates are always set, with no visibility flag, so a null date leaves its
                // label empty.
                itemBinding.labelDateOfIssue.text = item.dateOfIssue
                itemBinding.labelDateOfExpiration.text = item.dateOfExpiration
                itemBinding.labelOrganizationHint.isVisible = item.isOrganizationVisible
                itemBinding.labelOrganization.isVisible = item.isOrganizationVisible
                itemBinding.labelOrganization.text = item.organization
                // A whole-row single-click listener sends the tap to the lambda captured for this
                // certificate.
                itemBinding.root.setOnSingleClickListener(item.onItemClick)
            }
        }
    }

    /**
     * The outer section layout is inflated once per holder; its certificate rows are rebuilt in
     * setup.
     */
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(parent.getBinding(ItemResumeCertificatesBinding::inflate))

    /**
     * Binding is delegated entirely to the holder's base bind.
     */
    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)
}
