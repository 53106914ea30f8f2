/*
 * Shows the resume's additional information as a collapsible list item with a text field and an
 * optional button that asks to fill the text from the profile. Models are built from CvParams,
 * where a timestamp marks text set from outside the field. The diff helpers use that timestamp to
 * separate edits typed into the field, which need no rebind, from replacements, which arrive as a
 * TextChanged payload. The delegate then either binds the whole model or applies only the payloads
 * to the holder.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup
import com.melrazo.candidate.cvs.databinding.ItemCreateResumeAdditionalInformationBinding
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import kotlin.NoWhenBranchMatchedException

class CreateResumeAdditionalInformationDelegate :
    DelegateListAdapter.Delegate<CreateResumeAdditionalInformationDelegate.Model, CreateResumeAdditionalInformationDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemCreateResumeAdditionalInformationBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * With no payloads the whole model is bound; otherwise every Set payload is merged into one
     * sequence, so several queued changes are applied in order. The type check only sees Set,
     * since generics are erased.
     */
    override fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(model)
        } else {
            holder.applyPayloads(payloads.filterIsInstance<Set<Payload>>().flatten())
        }
    }

    interface Payload {
        data class TextChanged(val text: CharSequence?): Payload
    }

    data class Model(
        val id: Int = 0,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val text: CharSequence? = null,
        val timestamp: Long = 0L
    ) {
        /**
         * Declared outside the constructor, so the callbacks take no part in the data class's
         * equals, hashCode or copy.
         */
        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onTextChanged: ((text: CharSequence?) -> Unit)? = null

        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model &&
                        oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Text is left out, so a change in text alone counts as the same content; only a
                // new timestamp or a change in button visibility marks the item as changed.
                return oldItem is Model && newItem is Model &&
                        oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible &&
                        oldItem.timestamp == newItem.timestamp
            }

            fun changePayload(oldItem: Any, newItem: Any): Any? {
                return if (oldItem is Model && newItem is Model) {
                    mutableSetOf<Payload>().apply {
                        // Both must differ: old timestamp 0 with text "a" and new timestamp 5 with
                        // text "b" gives {TextChanged("b")}, while timestamp 5 with text still "a"
                        // gives an empty set, which becomes null.
                        if (oldItem.timestamp != newItem.timestamp && oldItem.text != newItem.text) {
                            add(Payload.TextChanged(newItem.text))
                        }
                    }.takeIf { it.isNotEmpty() }
                } else null
            }

            operator fun invoke(
                params: CvParams,
                onFillInFromProfileButtonClick: ((ParamsFromProfileType) -> Unit)? = null,
                onTextChanged: (text: CharSequence?) -> Unit
            ) = Model(
                isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                text = params.additionalInformation,
                timestamp = params.additionalInformationTimestamp
            ).also {
                it.onFillInFromProfileButtonClick = {
                    onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.AdditionalInformation)
                }
                it.onTextChanged = onTextChanged
            }
        }
    }

    class ViewHolder(
        private val binding: ItemCreateResumeAdditionalInformationBinding
    ): CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent
    ) {

        init {
            // Not recyclable, so RecyclerView keeps this holder out of its pool of reusable views.
            setIsRecyclable(false)
        }

        override fun bindContent(model: Model) = with(binding) {
            buttonFillInFromProfile.apply {
                visibility = if (model.isFillInFromProfileButtonVisible) View.VISIBLE else View.GONE
                setOnSingleClickListener(model.onFillInFromProfileButtonClick)
            }
            inputText.text = model.text
            inputText.setOnTextChanged(model.onTextChanged)
        }

        /**
         * Writes only the new text into the field; any Payload type other than TextChanged throws
         * NoWhenBranchMatchedException.
         */
        fun applyPayloads(changes: Iterable<Payload>) {
            changes.forEach { payload ->
                when (payload) {
                    is Payload.TextChanged -> {
                        binding.inputText.setText(payload.text)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
