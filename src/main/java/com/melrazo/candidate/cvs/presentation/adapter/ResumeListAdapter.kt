/*
 * Shows a list of CVs in a RecyclerView, with chips for status, visibility and employment type,
 * plus counters that can be tapped. The companion factory on Item turns each CvModel into
 * display-ready texts, colors and visibility flags using ResourcesRepo. ViewHolder.bind only
 * copies those values onto the views. Rows are matched by model.localId. While the adapter is
 * attached, a data observer scrolls to newly inserted rows. The click callbacks are copied into
 * each ViewHolder when it is created, so they must be assigned before the RecyclerView first
 * creates rows.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.cvs.databinding.ItemResumeListBinding
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.lastUpdateDate
import com.melrazo.core.extension.postDelayedSmoothScrollToPosition
import com.melrazo.core.extension.print
import com.melrazo.core.extension.safeRegisterAdapterDataObserver
import com.melrazo.core.extension.safeUnregisterAdapterDataObserver
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.util.AdapterDataObserverWrapper
import com.melrazo.core.presentation.util.MoneyFormatter
import com.melrazo.core.presentation.util.delegates.weakReference

class ResumeListAdapter : ListAdapter<ResumeListAdapter.Item, ResumeListAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two Items count as the same row when their models share localId. A CV whose other fields
         * change therefore keeps its row and is rebound instead of being removed and re-inserted.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Item>({ oldItem, newItem ->
            oldItem.model.localId == newItem.model.localId
        })
    }

    /**
     * Held through a weak-reference delegate so the adapter does not keep the RecyclerView alive.
     * It is set on attach and nulled on detach. While it is null, the observer's safe call skips
     * the scroll.
     */
    private var recycler: RecyclerView? by weakReference()

    // Scrolls to the first inserted position once the list changes
    private val adapterDataObserver by lazyUnsynchronized {
        AdapterDataObserverWrapper { position, itemCount ->
            recycler?.postDelayedSmoothScrollToPosition(position, 500)
        }
    }

    // region listeners
    var onItemClick: ((CvModel) -> Unit)? = null
    /**
     * None of these callbacks is called from the adapter itself. Their current values are handed
     * to each ViewHolder in onCreateViewHolder.
     */
    var onOptionsButtonClick: ((CvModel) -> Unit)? = null
    var onResponsesButtonClick: ((CvModel) -> Unit)? = null
    var onViewsButtonClick: ((CvModel) -> Unit)? = null
    var onRecommendedVacanciesButtonClick: ((CvModel) -> Unit)? = null
    var onConfirmButtonClick: ((CvModel) -> Unit)? = null
    // endregion listeners


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The recycler is assigned before the observer is registered, so the first change
        // notification already has a view to scroll.
        this.recycler = recyclerView
        // Paired with the unregister in onDetachedFromRecyclerView, so the observer is registered
        // only while the adapter is attached.
        safeRegisterAdapterDataObserver(adapterDataObserver)
    }

    /**
     * Callbacks are captured by value at creation time. Reassigning an adapter callback later only
     * reaches ViewHolders created after that, not rows already on screen.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.getBinding(ItemResumeListBinding::inflate)).apply {
            onItemClick = this@ResumeListAdapter.onItemClick
            onOptionsButtonClick = this@ResumeListAdapter.onOptionsButtonClick
            onResponsesButtonClick = this@ResumeListAdapter.onResponsesButtonClick
            onViewsButtonClick = this@ResumeListAdapter.onViewsButtonClick
            onRecommendedVacanciesButtonClick = this@ResumeListAdapter.onRecommendedVacanciesButtonClick
            onConfirmButtonClick = this@ResumeListAdapter.onConfirmButtonClick
        }
    }

    /**
     * The item for this position comes from the current ListAdapter list and is passed straight to
     * bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The observer is unregistered before the recycler is cleared, which is the reverse of the
        // attach order.
        safeUnregisterAdapterDataObserver(adapterDataObserver)
        this.recycler = null
    }

    class ViewHolder(private val binding: ItemResumeListBinding) : RecyclerView.ViewHolder(binding.root) {
        var onItemClick: ((CvModel) -> Unit)? = null
        var onOptionsButtonClick: ((CvModel) -> Unit)? = null
        var onResponsesButtonClick: ((CvModel) -> Unit)? = null
        var onViewsButtonClick: ((CvModel) -> Unit)? = null
        var onRecommendedVacanciesButtonClick: ((CvModel) -> Unit)? = null
        var onConfirmButtonClick: ((CvModel) -> Unit)? = null

        fun bind(item: Item?) {
            // On a null item nothing is rebound, so the views keep whatever the holder showed
            // last.
            if (item == null) return
            // Listeners are set again on every bind so the captured item is the one now bound.
            // Otherwise a recycled holder would report the model it showed before.
            binding.root.setOnSingleClickListener { onItemClick?.invoke(item.model) }
            binding.buttonOptions.setOnSingleClickListener { onOptionsButtonClick?.invoke(item.model) }

            binding.chipStatus.apply {
                visibility = if (item.isStatusVisible) View.VISIBLE else View.GONE
                text = item.statusText
                chipBackgroundColor = ColorStateList.valueOf(item.statusBackgroundColor)
            }
            // The visibility and employment-type chips have no visibility flag and are always
            // shown. Only their text and color change.
            binding.chipVisibility.apply {
                text = item.visibilityText
                chipBackgroundColor = ColorStateList.valueOf(item.visibilityBackgroundColor)
            }
            binding.chipEmploymentType.apply {
                text = item.employmentTypeText
                chipBackgroundColor = ColorStateList.valueOf(item.employmentTypeBackgroundColor)
            }
            binding.labelDate.setTextOrMakeGone(item.dateText)
            binding.labelPosition.text = item.positionText
            binding.labelSalary.text = item.salaryText

            // The Item factory always sets isResponsesVisible to false, so this block is hidden
            // for every item it builds.
            binding.layoutResponses.apply {
                visibility = if (item.isResponsesVisible) View.VISIBLE else View.GONE
                setOnSingleClickListener { onResponsesButtonClick?.invoke(item.model) }
            }
            binding.labelResponsesTotal.text = item.responsesTotalText
            binding.labelResponsesNew.setTextOrMakeGone(item.responsesNewText)

            binding.layoutViews.apply {
                visibility = if (item.isViewsVisible) View.VISIBLE else View.GONE
                setOnSingleClickListener { onViewsButtonClick?.invoke(item.model) }
            }
            binding.labelViewsTotal.text = item.viewsTotalText
            binding.labelViewsNew.setTextOrMakeGone(item.viewsNewText)

            binding.layoutRecommendedVacancies.apply {
                visibility = if (item.isRecommendedVacanciesVisible) View.VISIBLE else View.GONE
                setOnSingleClickListener { onRecommendedVacanciesButtonClick?.invoke(item.model) }
            }
            binding.labelRecommendedVacanciesTotal.text = item.recommendedVacanciesTotalText

            // The factory always builds items with the confirmation card hidden, yet the confirm
            // listener below is still attached on every bind.
            binding.cardConfirmation.visibility = if (item.isConfirmationVisible) View.VISIBLE else View.GONE
            binding.buttonConfirm.setOnSingleClickListener { onConfirmButtonClick?.invoke(item.model) }

            binding.layoutCompleteness.visibility = if (item.isCompletenessVisible) View.VISIBLE else View.GONE
            binding.labelCompleteness.text = item.completenessText
            // Always 0 for items from the factory, since completeness is hidden there.
            binding.progressCompleteness.progress = item.completenessProgress
        }
    }

    /**
     * The defaults hide every optional block and make chip backgrounds transparent. An Item built
     * from only a model therefore shows empty chips and no counters.
     */
    data class Item(
        val model: CvModel,
        val isStatusVisible: Boolean = false,
        val statusText: CharSequence? = null,
        @ColorInt val statusBackgroundColor: Int = Color.TRANSPARENT,
        val visibilityText: CharSequence? = null,
        @ColorInt val visibilityBackgroundColor: Int = Color.TRANSPARENT,
        val employmentTypeText: CharSequence? = null,
        @ColorInt val employmentTypeBackgroundColor: Int = Color.TRANSPARENT,
        val dateText: CharSequence? = null,
        val positionText: CharSequence? = null,
        val salaryText: CharSequence? = null,
        val isResponsesVisible: Boolean = false,
        val responsesTotalText: CharSequence? = null,
        val responsesNewText: CharSequence? = null,
        val isViewsVisible: Boolean = false,
        val viewsTotalText: CharSequence? = null,
        val viewsNewText: CharSequence? = null,
        val isRecommendedVacanciesVisible: Boolean = false,
        val recommendedVacanciesTotalText: CharSequence? = null,
        val isConfirmationVisible: Boolean = false,
        val isCompletenessVisible: Boolean = false,
        val completenessText: CharSequence? = null,
        val completenessProgress: Int = 0
    ) {
        companion object {
            operator fun invoke(
                models: List<CvModel>,
                resourcesRepo: ResourcesRepo
            ): List<Item> {
                // Maps each model in order through the single-model factory. An empty list gives
                // an empty list.
                return models.map { model -> ResumeListAdapter.Item(model, resourcesRepo) }
            }

            /**
             * getString and getColor default to the repo's methods and can be replaced. The salary
             * text still goes through resourcesRepo directly.
             */
            operator fun invoke(
                model: CvModel,
                resourcesRepo: ResourcesRepo,

                getString: (id: Int) -> String = resourcesRepo::getString,
                getColor: (id: Int) -> Int = resourcesRepo::getColor
            ): Item {
                // Looked up once and reused for both the visible-state chip and the
                // employment-type chip.
                @ColorInt val blueColor = getColor(R.color.blueBackgroundColor)

                // A missing status falls back to CHANGED. Because isStatusVisible is passed as
                // true below, the status chip is shown for every CV.
                val status = model.status ?: ElementStatusType.CHANGED
                val statusText = status.let { getString(it.stringResId) }
                @ColorInt val statusBackgroundColor = status.let { getColor(it.backgroundColorResId) }

                val visibility = model.visibility
                val visibilityText = visibility
                    .let { type ->
                        when (type) {
                            // For example, a blacklistCompanies that is null or empty gives
                            // entity_state_visible, while one listed company gives
                            // entity_state_visible_except. The when has no else branch, so it must
                            // cover every VisibilityType value.
                            VisibilityType.VISIBLE_TO_ALL -> {
                                if (model.blacklistCompanies.isNullOrEmpty()) R.string.entity_state_visible
                                else R.string.entity_state_visible_except
                            }
                            VisibilityType.HIDDEN -> R.string.entity_state_hidden
                        }
                    }
                    .let { resId -> getString(resId) }
                // The color follows the same split as the text: blue for visible to all,
                // colorBlack04 for hidden. The blacklist does not affect the color.
                @ColorInt val visibilityBackgroundColor = visibility
                    .let { type ->
                        when (type) {
                            VisibilityType.VISIBLE_TO_ALL -> blueColor
                            VisibilityType.HIDDEN -> getColor(R.color.colorBlack04)
                        }
                    }

                val employmentTypeText = model.employmentType.let { getString(it.stringResId) }
                @ColorInt val employmentTypeBackgroundColor = blueColor

                // The update date is formatted with a pattern that is itself a string resource.
                val dateText = model.lastUpdateDate.print(getString(R.string.update_date_time_format))

                // A null position falls back to the not_filled string, so this label never
                // receives null.
                val positionText = model.position ?: getString(R.string.not_filled)

                // Missing bounds are passed as 0. For example, salary 50000 with salaryMax null
                // calls formatSalary(repo, 50000, 0).
                val salaryText = MoneyFormatter.formatSalary(
                    resourcesRepo,
                    model.salary ?: 0,
                    model.salaryMax ?: 0
                )

                // Responses are never shown here. Their texts stay null whatever the model holds.
                val isResponsesVisible = false
                val responsesTotalText: CharSequence? = null
                val responsesNewText: CharSequence? = null

                // Shown only for an accepted status with a known count. A count of 0 still shows
                // "0", but a null count hides the block. A null newViewingCount leaves
                // viewsNewText null.
                val isViewsVisible = (status.isAccepted && model.viewingCount != null)
                val viewsTotalText = model.viewingCount?.toString()
                val viewsNewText = model.newViewingCount?.toString()

                // A relevantCvsNum of 0 hides the block, while its text is still computed as "0".
                val isRecommendedVacanciesVisible = (model.relevantCvsNum > 0)
                val recommendedVacanciesTotalText = model.relevantCvsNum.toString()

                // The confirmation card and the completeness block are always hidden for items
                // built here, and completenessProgress stays 0.
                val isConfirmationVisible = false

                val isCompletenessVisible = false
                val completenessText: CharSequence? = null
                val completenessProgress = 0

                return Item(
                    model = model,
                    isStatusVisible = true,
                    statusText = statusText,
                    statusBackgroundColor = statusBackgroundColor,
                    visibilityText = visibilityText,
                    visibilityBackgroundColor = visibilityBackgroundColor,
                    employmentTypeText = employmentTypeText,
                    employmentTypeBackgroundColor = employmentTypeBackgroundColor,
                    dateText = dateText,
                    positionText = positionText,
                    salaryText = salaryText,
                    isResponsesVisible = isResponsesVisible,
                    responsesTotalText = responsesTotalText,
                    responsesNewText = responsesNewText,
                    isViewsVisible = isViewsVisible,
                    viewsTotalText = viewsTotalText,
                    viewsNewText = viewsNewText,
                    isRecommendedVacanciesVisible = isRecommendedVacanciesVisible,
                    recommendedVacanciesTotalText = recommendedVacanciesTotalText,
                    isConfirmationVisible = isConfirmationVisible,
                    isCompletenessVisible = isCompletenessVisible,
                    completenessText = completenessText,
                    completenessProgress = completenessProgress
                )
            }
        }
    }

}
