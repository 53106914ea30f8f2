/*
 * Shows one contacts row in a delegate-driven list: the Model companion converts an EkpCourseModel
 * into display fields plus click callbacks that call ResourcesRepo, the ViewHolder maps those
 * fields onto four form-control rows, and the delegate inflates and binds holders. Row visibility
 * follows the presence of each value, and the callbacks travel on the model rather than living in
 * the holder.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.StandardFormControl
import com.melrazo.services.databinding.ItemContactsBinding

class ContactsDelegate : DelegateListAdapter.Delegate<ContactsDelegate.Model, ContactsDelegate.ViewHolder>() {

    /**
     * Since invoke never sets id, every converted model keeps id "0", so areItemsTheSame treats
     * any two of them as the same item and only content changes are diffed.
     */
    data class Model(
        val id: String = "0",
        val phone: CharSequence? = null,
        val email: CharSequence? = null,
        val isAddressVisible: Boolean = false,
        val address: CharSequence? = null,
        val isSiteVisible: Boolean = false,
        val site: CharSequence? = null,
    ) {
        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model) return oldItem.id == newItem.id
                return false
            }

            /**
             * Only the visible fields are compared. The click callbacks are excluded, so a model
             * whose handlers change but whose text does not counts as unchanged.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model) {
                    return oldItem.phone == newItem.phone &&
                        oldItem.email == newItem.email &&
                        oldItem.isAddressVisible == newItem.isAddressVisible &&
                        oldItem.address == newItem.address &&
                        oldItem.isSiteVisible == newItem.isSiteVisible &&
                        oldItem.site == newItem.site
                }
                return false
            }

            /**
             * Lets callers write Model(course, repo). Each visibility flag is derived from a null
             * check; for example, addressText null gives isAddressVisible false and hides the
             * address row.
             */
            operator fun invoke(model: EkpCourseModel, resourcesRepo: ResourcesRepo) = Model(
                phone = model.phone,
                email = model.email,
                isAddressVisible = model.addressText != null,
                address = model.addressText,
                isSiteVisible = model.site != null,
                site = model.site,
            ).apply {
                // When phone is null, orEmpty passes an empty string, but the phone row is hidden
                // in that case, so the click cannot fire.
                onPhoneClick = { resourcesRepo.callToPhoneNumber(model.phone.orEmpty()) }
                onEmailClick = { resourcesRepo.composeEmail(arrayOf(model.email)) }
                onAddressClick = { }
                onSiteClick = { resourcesRepo.openBrowser(model.site.toString()) }
            }
        }

        /**
         * These are declared in the class body, so data-class equals, hashCode and copy ignore
         * them, and a copy() gets back the no-op defaults.
         */
        var onPhoneClick: () -> Unit = {}
        var onEmailClick: () -> Unit = {}
        var onAddressClick: () -> Unit = {}
        var onSiteClick: () -> Unit = {}
    }

    class ViewHolder(private val binding: ItemContactsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: Model) {
            binding.apply {
                itemPhone.apply {
                    // The phone row has no flag field, so its visibility is taken directly from
                    // whether phone is null.
                    visibility = if (model.phone != null) View.VISIBLE else View.GONE
                    setSubtitle(model.phone)
                    setOnSingleClickListener(model.onPhoneClick)
                }
                itemEmail.apply {
                    setSubtitle(model.email)
                    setOnSingleClickListener(model.onEmailClick)
                }
                itemAddress.apply {
                    visibility = if (model.isAddressVisible) View.VISIBLE else View.GONE
                    setSubtitle(model.address)
                    setOnSingleClickListener(model.onAddressClick)
                }
                itemSite.apply {
                    visibility = if (model.isSiteVisible) View.VISIBLE else View.GONE
                    setSubtitle(model.site)
                    setOnSingleClickListener(model.onSiteClick)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemContactsBinding::inflate)
        return ViewHolder(binding)
    }

    /**
     * The delegate forwards binding to the holder, which reads everything from the model.
     */
    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)
}
