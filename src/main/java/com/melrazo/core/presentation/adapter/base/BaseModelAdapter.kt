/*
 * Base for form-like adapters where every position is its own view type: item count, view type and
 * item id all equal the position, so 0 until viewTypesCount covers every row. Subclasses supply
 * the count, the progress-button position and the field-id mapping, and read params, errorFieldId
 * and the other protected state while binding. submitItems, submitButtonProgress and
 * submitErrorFieldId change that state and notify the affected rows.
 */
package com.melrazo.core.presentation.adapter.base

import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.base.BaseParams
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.extension.postSmoothScrollToPosition
import com.melrazo.core.extension.postSmoothScrollWithTag
import com.melrazo.core.presentation.util.delegates.weakReference

abstract class BaseModelAdapter<Params : BaseParams> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set while the adapter is attached and cleared on detach, so scrolling in submitErrorFieldId
     * is skipped when it is null.
     */
    protected var recycler by weakReference<RecyclerView>()
    protected var params: Params? = null
    protected var errorFieldId: String? = null
    protected var isReadyButtonProgress = false
    protected var medianSalary: MedianSalaryUiModel? = null
    protected var recommendedSkills: String? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycler = recyclerView
        recyclerView.apply {
            itemAnimator = null
            setHasFixedSize(true)
        }
        // Each view type appears once, so the pool keeps at most one spare view per type.
        for (viewType in 0 until viewTypesCount) {
            recyclerView.recycledViewPool.setMaxRecycledViews(viewType, 1)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recycler = null
    }

    override fun getItemCount(): Int {
        return viewTypesCount
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    abstract val progressButtonPosition: Int

    abstract val viewTypesCount: Int

    abstract fun updateMedianSalary(model: MedianSalaryUiModel)

    abstract fun updateRecommendedSkills(skills: String)

    fun submitItems(params: Params) {
        this.params = params
        // New params clear any earlier error before every row rebinds.
        errorFieldId = null
        notifyItemRangeChanged(0, itemCount)
    }

    fun submitButtonProgress(show: Boolean) {
        isReadyButtonProgress = show
        notifyItemChanged(progressButtonPosition)
    }

    fun submitErrorFieldId(errorFieldId: String) {
        this.errorFieldId = errorFieldId
        // For example, "email@2" becomes "email"; a string with no '@' is used whole.
        val fieldId = getFieldIdByErrorFieldId(errorFieldId)
        val viewType = getPositionByFieldId(fieldId)

        // An id missing from viewTypeWithFieldIds refreshes no row, and only the tag scroll is
        // tried.
        viewType?.also {
            notifyItemChanged(viewType)
        }
        recycler?.apply {
            // The tag-based scroll is tried first; if it returns true, the scroll by position is
            // skipped.
            if (postSmoothScrollWithTag(fieldId)) return@apply
            viewType?.also {
                postSmoothScrollToPosition(viewType)
            }
        }
    }

    private fun getFieldIdByErrorFieldId(errorFieldId: String): String {
        return errorFieldId.substringBefore('@')
    }

    /**
     * Pairs of view type and field id; if a field id appears more than once, the first match wins.
     */
    abstract val viewTypeWithFieldIds: Set<Pair<Int, String>>

    private fun getPositionByFieldId(fieldId: String): Int? {
        return viewTypeWithFieldIds.find { it.second == fieldId }?.first
    }
}
