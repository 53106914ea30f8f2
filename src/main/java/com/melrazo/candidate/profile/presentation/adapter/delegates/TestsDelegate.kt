/*
 * Renders a profile's tests block inside a delegate-based list adapter. The delegate builds a view
 * holder, and each bind toggles a hint label and a notification, then rebuilds one form-control
 * row per client test. The notification's link texts are wired once, when the holder is created,
 * to the two constructor callbacks, while the per-test click handler travels on the model. The
 * model's equality helpers compare items by id and contents by the visible fields.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.ItemProfileTestsBinding
import com.melrazo.candidate.profile.domain.models.TestsParams
import com.melrazo.core.databinding.ItemSimpleFormControlBinding
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class TestsDelegate(
    private val onCareerGuidanceLinkClick: () -> Unit = {},
    private val onPsychologicalTestsLinkClick: () -> Unit = {}
) : DelegateListAdapter.Delegate<TestsDelegate.Model, TestsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(parent.getBinding(ItemProfileTestsBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }


    data class Model(
        val id: Int = 0,
        val isHintVisible: Boolean = false,
        val isNotificationVisible: Boolean = false,
        val tests: List<ClientTestModel> = emptyList()
    ) {

        /**
         * Declared outside the constructor, so neither the generated equals nor areContentsTheSame
         * compares it.
         */
        var onTestItemClick: ((ClientTestModel) -> Unit)? = null

        companion object {
            /**
             * Builds a model from TestsParams with id left at 0, then attaches the click handler
             * afterwards because it is not a constructor property.
             */
            operator fun invoke(
                params: TestsParams,
                onTestItemClick: ((ClientTestModel) -> Unit)? = null
            ) = Model(
                isHintVisible = params.isHintVisible(),
                isNotificationVisible = params.isNotificationVisible(),
                tests = params.tests
            ).apply {
                this.onTestItemClick = onTestItemClick
            }

            /**
             * Returns false whenever either item is not a Model, so other row types never match
             * this one.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model
                        && oldItem.isHintVisible == newItem.isHintVisible
                        && oldItem.isNotificationVisible == newItem.isNotificationVisible
                        && oldItem.tests == newItem.tests
        }
    }



    inner class ViewHolder(
        private val binding: ItemProfileTestsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once per holder and reused for every inflated test row.
         */
        private val inflater = getInflater()


        /**
         * Runs once per holder rather than per bind, because the link callbacks come from the
         * delegate and not from the model.
         */
        init {
            with(binding.notification) {
                // Each link text in the notification opens its own test section
                val clickables = mapOf(
                    getString(R.string.fragment_profile_preview_tests_info_link_one) to onCareerGuidanceLinkClick,
                    getString(R.string.fragment_profile_preview_tests_info_link_two) to onPsychologicalTestsLinkClick
                )

                setClickableTexts(clickables)
            }
        }


        fun bind(data: Model) {
            with(binding){
                labelHint.isVisible = data.isHintVisible

                notification.isVisible = data.isNotificationVisible

                setup(layoutContainer, data.tests, data.onTestItemClick)
            }
        }

        private fun setup(
            container: ViewGroup,
            models: List<ClientTestModel>,
            onClick: ((ClientTestModel) -> Unit)?
        ) {
            // Clears rows left from a previous bind so that a recycled holder does not stack
            // tests. An empty list leaves the container empty.
            container.removeAllViews()

            models.forEach { model ->
                with(
                    ItemSimpleFormControlBinding.inflate(
                        inflater,
                        container,
                        true
                    ).root
                ) {
                    setTitle(model.testName)
                    // With no onClick, null is passed through. For example, three tests and a
                    // handler give three rows, each invoking it with its own test.
                    setOnSingleClickListener(
                        onClick?.let {
                            { it.invoke(model) }
                        }
                    )
                }
            }
        }
    }
}
