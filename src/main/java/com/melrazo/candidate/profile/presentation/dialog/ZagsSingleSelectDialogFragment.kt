/*
 * Shows a single-choice list of ZagsInfoModel entries from ZagsViewModel, re-queried as the user
 * types search text, and returns the chosen entry to the screen that opened it. show registers a
 * result listener under NAVIGATION_RESULT_KEY before navigating with a bundle that holds the
 * current model. onAttach copies that bundle into argument, and setupContent marks the matching
 * entry. onCheckedItem keeps argument in step with the user's pick. When the dialog is dismissed
 * with a checked item, the model is sent through NavigationManager to that listener.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.domain.models.ZagsInfoModel
import com.melrazo.candidate.profile.presentation.viewmodel.ZagsViewModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZagsSingleSelectDialogFragment : BaseSingleSelectDialogFragment<ZagsSingleSelectDialogFragment.SelectItem>() {

    override val requiredInternet: Boolean = true

    override val title: String get() = getString(R.string.dialog_fragment_child_details_certificate_authority_hint)

    private val viewModel by viewModel<ZagsViewModel>()

    private val navigationManager by inject<NavigationManager>()

    /**
     * Holds the current selection: it is set from the bundle or getInstance, updated on each check
     * and read by setupContent.
     */
    private var argument by argument<Argument>()

    override val searchTextChanged: (CharSequence) -> Unit = { viewModel.onSearchTextChanged(it) }

    @Parcelize
    data class Argument(
        val model: ZagsInfoModel?
    ) : Parcelable

    override fun onCheckedItem(item: SelectItem) {
        // Keeping the pick here lets a later setupContent call, such as after a new search, keep
        // the same entry marked.
        argument = argument.copy(model = item.model)
    }

    override fun onDismissWithCheckedItem(item: SelectItem) {
        navigationManager.sendResult(NAVIGATION_RESULT_KEY, item.model)
    }

    override fun convertItemToString(item: SelectItem): String {
        return item.model.name
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the key is absent or the parcelable is null, argument keeps whatever value it already
        // had.
        requireArguments().let {
            if (it.containsKey(ARGUMENT_KEY)) {
                BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)?.let { parcelable ->
                    argument = parcelable
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.zagsItems.observe { event ->
            event.setup(::showProgress, {}, {}, ::setupContent, ::processThrowable)
        }
    }

    data class SelectItem(override var selected: Boolean = false, val model: ZagsInfoModel) : BaseSelectItem(
        id = model.code,
        selected = selected
    )

    fun setupContent(spheres: List<ZagsInfoModel>) {
        /**
         * For example, with entries [A, B] and argument.model equal to B, the flags are [false,
         * true]; a null model marks none.
         */
        submitItemList(
            spheres.map { SelectItem(it == argument.model, it) }
        )
    }

    companion object {

        /**
         * The key is shared by show and onDismissWithCheckedItem, so the result reaches the
         * registered listener.
         */
        private val NAVIGATION_RESULT_KEY = ZagsSingleSelectDialogFragment::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: ZagsInfoModel?) = ZagsSingleSelectDialogFragment().apply {
            argument = Argument(model = model)
        }

        fun getArgumentsBundle(model: ZagsInfoModel?) = bundleOf(ARGUMENT_KEY to Argument(model = model))

        fun show(navigationManager: NavigationManager, model: ZagsInfoModel?, onUpdatedModel: (ZagsInfoModel?) -> Unit) {
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY, onUpdatedModel)
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowZagsSingleSelectDialog, getArgumentsBundle(model))
            }
        }
    }
}
