/*
 * Shows a company script as a dialog: its name, its public description, a numbered list of its
 * questions built as text views at runtime, and a button that shows or hides a help section. The
 * model reaches the fragment in one of two ways. getInstance assigns the argument property
 * directly. show navigates with a bundle that holds the Argument under ARGUMENT_KEY, and onAttach
 * copies that value into the property. Either way, onBindingReady reads argument.model once the
 * base class has inflated the binding through getBindingInflater.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentVacancyVideoInterviewBinding
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.company_script.ScriptQuestionModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setCompatLineHeight
import com.melrazo.core.presentation.extension.setCompatTextAppearance
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize

class VacancyVideoInterviewDialogFragment :
    BaseBindingDialogFragment<DialogFragmentVacancyVideoInterviewBinding>() {

    @Parcelize
    private data class Argument(val model: CompanyScriptModel) : Parcelable

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: CompanyScriptModel): VacancyVideoInterviewDialogFragment {
            return VacancyVideoInterviewDialogFragment().apply {
                // Assigns through the argument property instead of building a bundle, so no
                // ARGUMENT_KEY entry exists and onAttach leaves the value as set here.
                argument = Argument(model)
            }
        }

        fun getArgumentsBundle(model: CompanyScriptModel): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(model)
            )
        }

        fun show(
            navigationManager: NavigationManager,
            model: CompanyScriptModel,
        ) {
            navigationManager.navigateTo {
                // The bundle from getArgumentsBundle stores the Argument under ARGUMENT_KEY, which
                // is the key onAttach looks for after navigation creates the fragment.
                FragmentScreen(R.id.actionShowVacancyVideoInterviewDialog, getArgumentsBundle(model))
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyVideoInterviewBinding get() {
        return DialogFragmentVacancyVideoInterviewBinding::inflate
    }

    override val title: String get() {
        return getString(R.string.dialog_fragment_vacancy_video_interview_title)
    }

    override val toolbarResId: Int get() {
        return R.id.toolbar
    }

    override val navigationIconResId: Int get() {
        return R.drawable.ic_toolbar_back
    }

    /**
     * Lazy so getString runs on first use in setup, after the fragment is attached, rather than
     * when the fragment is constructed.
     */
    private val questionNumberFormat by lazyUnsynchronized {
        getString(R.string.question_number)
    }

    private val padding10dp by lazyUnsynchronized {
        resources.getDimensionPixelSize(R.dimen.padding_10dp)
    }

    private val globalHorizontalPadding by lazyUnsynchronized {
        resources.getDimensionPixelSize(R.dimen.global_horizontal_padding)
    }

    private var argument: Argument by argument()

    /**
     * requireArguments throws if the fragment has no arguments bundle at all. Only a present key
     * triggers the copy, so a bundle without it keeps whatever argument already holds.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the argument only when the bundle actually carries it
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.also {
                argument = it
            }
    }

    override fun onBindingReady(binding: DialogFragmentVacancyVideoInterviewBinding) {
        // Reading argument here relies on one of the two paths having set it before the binding is
        // ready.
        val model = argument.model
        binding.apply {
            buttonShow.setOnSingleClickListener(::onShowButtonClick)
            labelName.setText(model.name)
            labelDescription.setText(model.publicDescriptionText)
            setup(layoutQuestions, model.questions)
        }
    }

    private fun onShowButtonClick() {
        binding.apply {
            // The button title is picked after the toggle, so once the help becomes visible the
            // button shows the hide title.
            layoutHelp.isVisible = !layoutHelp.isVisible
            buttonShow.setText(if (layoutHelp.isVisible) R.string.dialog_fragment_vacancy_video_interview_hide_button_title else R.string.dialog_fragment_vacancy_video_interview_show_button_title)
        }
    }

    private fun setup(container: ViewGroup, models: List<ScriptQuestionModel>) {
        // Clearing first keeps a repeated bind from appending a second copy of every question.
        container.removeAllViews()
        models.forEachIndexed { index, model ->
            val number = index + 1
            // Numbers start at one, so the question at index 0 is formatted as number 1. Each
            // question adds two rows, a heading and then its text, so three questions give six
            // children in that order.
            val numberText = String.format(questionNumberFormat, number)
            addTextView(container, numberText, R.style.Text14sp_MontserratSemiBold_Black)
            addTextView(container, model.text, R.style.Text14sp_MontserratRegular_Black)
        }
    }

    private fun addTextView(container: ViewGroup, text: CharSequence?, textAppearanceResId: Int) {
        AppCompatTextView(container.context).apply {
            // A generated id keeps each runtime view distinct inside the container.
            id = View.generateViewId()
            setText(text)
            layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT,
            )
            setCompatTextAppearance(textAppearanceResId)
            setCompatLineHeight(20.0f)
            // Sets the start and end padding to the global horizontal padding and the top to 10dp,
            // while keeping the view's existing bottom padding.
            setPaddingRelative(globalHorizontalPadding, padding10dp, globalHorizontalPadding, paddingBottom)
            container.addView(this)
        }
    }
}
