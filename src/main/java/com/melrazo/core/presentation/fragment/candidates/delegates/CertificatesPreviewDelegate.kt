/*
 * Renders a collapsible CV section that lists a candidate's certificates inside a delegate-based
 * list adapter. createViewHolder inflates the section layout, and bind hands each Model to the
 * holder, whose bindContent rebuilds the content area with one row per certificate. Models are
 * built from a CvModel through the companion invoke, and the companion's two comparison functions
 * let the adapter tell items apart by id and detect changes by the certificate list.
 */
package com.melrazo.core.presentation.fragment.candidates.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemCertificatePreviewBinding
import com.melrazo.core.databinding.ItemCertificatesPreviewBinding
import com.melrazo.core.domain.models.cv.CertificateModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class CertificatesPreviewDelegate :
    DelegateListAdapter.Delegate<CertificatesPreviewDelegate.Model, CertificatesPreviewDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemCertificatesPreviewBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val certificates: List<CertificateModel> = emptyList(),
    ) {
        companion object {
            /**
             * Returns true only when both objects are Model with equal ids; because invoke never
             * sets id, every Model built from a CvModel has id 0 and counts as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * Compares only the certificate lists and ignores id, so a changed list triggers a
             * rebind of the existing item.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model &&
                        oldItem.certificates == newItem.certificates
            }

            /**
             * A null certificate list becomes an empty list, so the section binds with no rows
             * instead of failing.
             */
            operator fun invoke(model: CvModel): Model {
                return Model(certificates = model.certificates.orEmpty())
            }
        }
    }

    class ViewHolder(private val binding: ItemCertificatesPreviewBinding) :
        CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        /**
         * Resolved once per holder and reused for every certificate row inflated in
         * setupContainer.
         */
        private val inflater = getInflater()

        override fun bindContent(model: Model) {
            setupContainer(binding.layoutContent, model.certificates)
        }

        // Rebuilds the container with one inflated item per certificate.
        private fun setupContainer(container: ViewGroup, models: List<CertificateModel>) {
            // Holders are recycled, so old rows must be cleared first; without this each bind
            // would append another full set of rows.
            container.removeAllViews()

            models.forEach { model ->
                val binding = ItemCertificatePreviewBinding.inflate(inflater, container, true)

                // Passes the context's getString as a function reference, so the model resolves
                // its own type label from resources.
                binding.labelType.setText(model.getTypeText(container.context::getString))
                // The hint and the value share one flag, so a hint never appears without its name.
                binding.labelNameHint.isVisible = model.isDocumentNameVisible
                binding.labelName.apply {
                    isVisible = model.isDocumentNameVisible
                    text = model.documentName
                }

                binding.labelNumber.text = model.registrationNumber
                binding.labelDateOfIssue.text = model.dateOfIssueText
                binding.labelDateOfExpiration.text = model.dateOfExpirationText

                // Same pairing as the name: the organization hint and value are shown or hidden
                // together.
                binding.labelOrganizationHint.isVisible = model.isCertifyingOrganizationVisible
                binding.labelOrganization.apply {
                    isVisible = model.isCertifyingOrganizationVisible
                    text = model.certifyingOrganization
                }
            }
        }
    }
}
