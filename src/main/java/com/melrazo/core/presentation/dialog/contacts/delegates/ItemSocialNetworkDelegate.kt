/*
 * Renders editable contact rows, each with a type spinner, a text input and a remove button,
 * inside a delegate-based RecyclerView adapter. The companion builds the row models from a contact
 * list and decides which types each spinner may offer. The ViewHolder binds a model by detaching
 * its listeners, applying the values and then reattaching them. User edits and removals are
 * reported through the model's callbacks as copied models. Listeners are cleared again when the
 * view is recycled.
 */
package com.melrazo.core.presentation.dialog.contacts.delegates

import android.text.Editable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.databinding.ItemSocialNetworkBinding
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.OnItemSelectedListenerWrapper
import com.melrazo.core.presentation.util.input.TextWatcherWrapper

class ItemSocialNetworkDelegate :
	DelegateListAdapter.Delegate<ItemSocialNetworkDelegate.Model, ItemSocialNetworkDelegate.ViewHolder>() {
	data class Model(
		val position: Int,
		val spinnerItems: List<SpinnerItem>,
		val spinnerPosition: Int,
		val isSpinnerEnabled: Boolean,
		val contactType: ContactType,
		val contactValue: String,
		val onRequestFocus: (action: () -> Boolean) -> Unit,
		val onUpdatedContact: (model: Model) -> Unit,
		val onRemovedContact: (model: Model) -> Unit,
	) {
		companion object {
			/**
			 * Rows are matched by contactType, so changing a row's type makes it a different item
			 * for diffing.
			 */
			fun areItemsTheSame(oldItem: Any, newItem: Any) =
				oldItem is Model && newItem is Model && oldItem.contactType == newItem.contactType

			/**
			 * Position, spinner items, spinner position and isSpinnerEnabled are compared, so
			 * changes to the value alone do not count as a content change.
			 */
			fun areContentsTheSame(oldItem: Any, newItem: Any) =
				oldItem is Model && newItem is Model && oldItem.isSpinnerEnabled == newItem.isSpinnerEnabled &&
					oldItem.position == newItem.position && oldItem.spinnerItems == newItem.spinnerItems &&
					oldItem.spinnerPosition == newItem.spinnerPosition

			operator fun invoke(
				types: Set<ContactType>,
				contacts: List<ContactModel>,
				resourcesRepo: ResourcesRepo,
				onUpdatedContact: (model: Model) -> Unit,
				onRemovedContact: (model: Model) -> Unit,
			): List<Model> {
				// Each row's spinner lists only the types not used by earlier rows. For example,
				// with types {A, B, C} and contacts [A, B], row 0 offers A, B, C at position 0 and
				// row 1 offers B, C at position 0. A contact type missing from the list gives
				// spinnerPosition -1.
				val typesWithoutContact = types.toMutableList()
				return contacts.mapIndexed { i, contact ->
					val contactValue = contact.getValueWithoutUrl(resourcesRepo::getString)
					Model(
						position = i,
						spinnerItems = typesWithoutContact.mapIndexed { indexItem, type ->
							SpinnerItem(
								position = indexItem, type = type
							)
						},
						spinnerPosition = typesWithoutContact.indexOf(contact.type),
						isSpinnerEnabled = i == contacts.lastIndex,
						contactType = contact.type,
						contactValue = contactValue,
						onRequestFocus = { action: () -> Boolean ->
							if (contactValue.isEmpty()) {
								action()
							}
						},
						onUpdatedContact = onUpdatedContact,
						onRemovedContact = onRemovedContact,
					).also { typesWithoutContact.remove(contact.type) }
				}
			}
		}
	}

	data class SpinnerItem(val position: Int, val type: ContactType)
	inner class ViewHolder(private val binding: ItemSocialNetworkBinding) :
		RecyclerView.ViewHolder(binding.root) {
		private val spinnerAdapter = BaseSpinnerAdapter(
			context = itemView.context,
			itemLayoutResId = R.layout.item_spinner_one_line_header,
			itemToStringAction = { item: SpinnerItem? -> item?.type?.stringResId?.let { getString(it) }; },
		)

		private var model: Model? = null
		/**
		 * The watcher reads the current model field, so edits are reported against the model most
		 * recently bound or selected.
		 */
		private val textWatcher = TextWatcherWrapper(
			afterTextChanged = { text: Editable? -> model?.let { model -> model.onUpdatedContact(model.copy(contactValue = text.toString())); } }
		)

		init {
			binding.spinner.adapter = spinnerAdapter
		}

		fun bind(model: Model) {
			this.model = model
			with(binding) {
				spinner.apply {
					isEnabled = model.isSpinnerEnabled
					// The listener is removed while the selection is restored, so binding does not
					// report a spurious update.
					onItemSelectedListener = null
					spinnerAdapter.submitList(model.spinnerItems)
					setSelection(model.spinnerPosition, false)
					onItemSelectedListener = OnItemSelectedListenerWrapper(this@ViewHolder::onItemSelected)
				}
				input.apply {
					// The watcher is detached while the text is set, so binding does not echo the
					// value back through onUpdatedContact. setTextKeepState keeps the cursor
					// state.
					removeTextChangedListener(textWatcher)
					setTextKeepState(model.contactValue)
					addTextChangedListener(textWatcher)
				}.also { model.onRequestFocus(it::requestFocus) }
				buttonRemove.setOnSingleClickListener { model.onRemovedContact(model) }
			}
		}

		fun onRecycled() = with(binding) {
			spinner.onItemSelectedListener = null
			input.removeTextChangedListener(textWatcher)
			buttonRemove.setOnClickListener(null)
		}

		/**
		 * The copy is stored as well as reported, so later text edits carry the newly chosen type.
		 */
		fun onItemSelected(item: SpinnerItem?) {
			item ?: return
			model?.let { model ->
				this.model = model.copy(
					contactType = item.type,
					contactValue = binding.input.text.toString(),
				).also(model.onUpdatedContact)
			}
		}

	}

	override fun createViewHolder(parent: ViewGroup) = ViewHolder(
		binding = parent.getBinding(ItemSocialNetworkBinding::inflate)
	)

	override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)
	/**
	 * Clearing listeners keeps a recycled holder from calling the callbacks of its previous model.
	 */
	override fun onViewRecycled(holder: ViewHolder) = holder.onRecycled()
}
