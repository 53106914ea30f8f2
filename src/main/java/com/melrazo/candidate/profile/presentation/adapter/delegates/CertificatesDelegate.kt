/*
 * Renders a profile section that lists certificates, as one delegate of a delegate-based
 * RecyclerView adapter. The delegate creates a holder from the item layout and hands each Model to
 * it. Model carries the certificate list, whether the add button shows, and the click callbacks;
 * its companion object supplies the diff checks and builds Models from CertificatesParams. On
 * every bind the holder rebuilds one form-control row per certificate and wires up the add label.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.databinding.ItemProfileCertificatesBinding
import com.melrazo.candidate.profile.domain.models.CertificateProfileModel
import com.melrazo.candidate.profile.domain.models.CertificatesParams
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemStandardFormControlBinding
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener

internal class CertificatesDelegate : DelegateListAdapter.Delegate<CertificatesDelegate.Model, CertificatesDelegate.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return parent.getBinding(ItemProfileCertificatesBinding::inflate).let(::ViewHolder)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val certificates: List<CertificateProfileModel> = emptyList(),
        val isAddButtonVisible: Boolean = false,
    ) {
        /**
         * These callbacks are declared outside the constructor, so data-class equality, hashCode
         * and copy ignore them, and the diff checks below never compare them.
         */
        var onItemClick: (CertificateProfileModel) -> Unit = {}
        var onAddButtonClick: () -> Unit = {}

        companion object {
            /**
             * Identity rests on id alone; Models built by invoke keep the default id 0, so any two
             * of them count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model
                        && oldItem.certificates == newItem.certificates
                        && oldItem.isAddButtonVisible == newItem.isAddButtonVisible
            }

            /**
             * Both certificate clicks and the add button feed one nullable callback, and the add
             * button is always shown.
             */
            operator fun invoke(params: CertificatesParams, onItemClick: (CertificateProfileModel?) -> Unit) = Model(
                certificates = params.certificates,
                isAddButtonVisible = true,
            ).apply {
                this.onItemClick = onItemClick

                // A null certificate stands for adding a new one
                onAddButtonClick = { onItemClick(null) }
            }
        }
    }

    class ViewHolder(private val binding: ItemProfileCertificatesBinding) : RecyclerView.ViewHolder(binding.root) {
        private val inflater = getInflater()

        fun bind(model: Model) {
            binding.layoutCertificates.setup(model.certificates, model.onItemClick)
            binding.labelAddCertificate.apply {
                isVisible = model.isAddButtonVisible
                // Set again on each bind so the recycled label calls the current model's callback.
                setOnSingleClickListener(model.onAddButtonClick)
            }
        }

        private fun ViewGroup.setup(models: List<CertificateProfileModel>, onItemClick: (CertificateProfileModel) -> Unit) {
            // Clearing first stops rows from piling up when a recycled holder is rebound: two
            // certificates always leave exactly two rows.
            removeAllViews()

            models.forEach { model ->
                ItemStandardFormControlBinding.inflate(inflater, this, true).root.apply {
                    setIcon(R.drawable.ic_crt)
                    setTitle(model.getTitle(context::getString))
                    setSubtitle(model.getIssueDateText(context::getString))

                    setOnSingleClickListener { onItemClick(model) }
                }
            }
        }
    }
}
