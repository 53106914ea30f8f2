/*
 * Builds rows for a candidate's test results and binds the test name, the date and a results
 * button. The factory maps each ClientTestModel to a Model and attaches a click callback that
 * captures that test. Because the callback is declared in the class body, it stays out of data
 * class equality and out of areContentsTheSame. The ViewHolder copies the texts and sets the
 * button listener on every bind.
 */
package com.melrazo.core.presentation.fragment.candidates.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.databinding.ItemCandidateTestResultBinding
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class TestResultDelegate : DelegateListAdapter.Delegate<TestResultDelegate.Model, TestResultDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemCandidateTestResultBinding::inflate)
        return ViewHolder(binding)
    }


    override fun bind(holder: ViewHolder, model: Model) =
        holder.bind(model)


    data class Model(
        val id: Int = 0,
        val testName: CharSequence? = null,
        val date: CharSequence? = null,
    ) {

        // This is not a constructor property, so equals, hashCode and copy ignore it. A copied
        // Model starts with a null callback.
        var onShowResultsButtonClick: (() -> Unit)? = null


        companion object {

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model)
                    return oldItem.id == newItem.id

                return false
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model)
                    return oldItem.testName == newItem.testName &&
                            oldItem.date == newItem.date

                return false
            }

            /**
             * The factory never sets id, so every row keeps the default id. The date stays null
             * when the test has none, and otherwise print formats it with the given pattern.
             */
            operator fun invoke(
                testResults: List<ClientTestModel>,
                onShowResultsButtonClick: ((ClientTestModel) -> Unit)? = null,
            ): List<Model> = testResults.map { testResult ->
                Model(
                    testName = testResult.testName,
                    date = testResult.date?.print("Пройден: dd.MM.yyyy"),
                ).apply {
                    // The wrapper passes the test it was built from to the caller's callback. If
                    // the caller passed null, the wrapper still exists but does nothing when
                    // clicked.
                    this.onShowResultsButtonClick = {
                        onShowResultsButtonClick?.invoke(testResult)
                    }
                }
            }
        }
    }


    class ViewHolder(
        private val binding: ItemCandidateTestResultBinding,
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(model: Model) {
            binding.labelTestName.text = model.testName

            binding.labelDate.text = model.date

            // The listener is set on every bind because holders are reused across rows. Each
            // model's callback carries its own test.
            binding.buttonShowResults
                .setOnSingleClickListener(model.onShowResultsButtonClick)
        }
    }
}
