/*
 * Shows a dialog with a contact person's name and their contacts, one form-control row per
 * contact. getInstance packs the name and the list into a private Parcelable Argument, which is
 * kept through the argument delegate. Once the binding is ready, the name fills the full-name item
 * and setup rebuilds the contacts layout from the list. This class posts no fragment result under
 * its request key.
 */
package com.melrazo.messages.presentation.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemStandardFormControlBinding
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.setupContact
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.messages.databinding.DialogFragmentFeedbackContactsBinding

class FeedbackContactsDialogFragment : BaseBindingDialogFragment<DialogFragmentFeedbackContactsBinding>() {

    /**
     * Bundles the name and the contacts into one Parcelable so they are stored as a single
     * argument.
     */
    private data class Argument(
        val contactPerson: String,
        val contacts: List<ContactModel>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes the name, then the count, then each contact. createFromParcel must read in
         * exactly this order, because the count tells it how many contacts follow.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contactPerson)
            dest.writeInt(contacts.size)
            contacts.forEach { dest.writeParcelable(it, flags) }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {

                override fun createFromParcel(parcel: Parcel) = Argument(
                    contactPerson = parcel.readString()!!,
                    contacts = parcel
                        .run {
                            // The count written before the contacts sizes the list and bounds the
                            // loop: with two contacts written, two readParcelable calls follow.
                            val size = readInt()
                            val array = ArrayList<ContactModel?>(size)
                            repeat(size) {
                                // Argument's class loader is used to locate the ContactModel class
                                // while unparcelling each element.
                                val c = readParcelable<ContactModel>(Argument::class.java.classLoader)
                                array.add(c)
                            }
                            // The list is built as nullable because readParcelable's return type
                            // is nullable. The cast presents it as List<ContactModel> without
                            // copying.
                            @Suppress("UNCHECKED_CAST")
                            (array as List<ContactModel>)
                        }
                )

                override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
            }
        }
    }

    companion object {

        private val REQUEST_KEY = FeedbackContactsDialogFragment::class.simpleName.toString()

        fun getInstance(contactPerson: String, contacts: List<ContactModel>) =
            FeedbackContactsDialogFragment()
                .also { it.argument = Argument(contactPerson, contacts) }

        fun show(fragment: Fragment, contactPerson: String, contacts: List<ContactModel>) =
            getInstance(contactPerson, contacts).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY
            )
    }

    private var argument: Argument by argument()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentFeedbackContactsBinding
        get() = DialogFragmentFeedbackContactsBinding::inflate

    override val title get() = getString(R.string.manager)

    /**
     * The title string and the back icon come from the core module's R, while the toolbar id comes
     * from this module's R.
     */
    override val toolbarResId get() = com.melrazo.messages.R.id.toolbar

    override val navigationIconResId get() = R.drawable.ic_toolbar_back

    /**
     * The argument is read only here, after the binding exists, so both views are filled from the
     * same Argument.
     */
    override fun onBindingReady(binding: DialogFragmentFeedbackContactsBinding) {
        with(binding) {
            itemFullName.setSubtitle(argument.contactPerson)
            setup(
                parent = layoutContacts,
                contacts = argument.contacts
            )
        }
    }

    private fun setup(parent: ViewGroup, contacts: List<ContactModel>) {
        val inflater = parent.context.layoutInflater
        // Clearing first means a repeated bind replaces the rows instead of appending duplicates.
        parent.removeAllViews()
        contacts.forEach {
            // Passing true attaches each inflated row to parent, so three contacts produce three
            // rows in list order.
            val root = ItemStandardFormControlBinding.inflate(
                inflater,
                parent,
                true
            ).root
            // Each row's root view is filled from its own ContactModel.
            root.setupContact(it)
        }
    }
}
