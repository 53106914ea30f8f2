/*
 * A RecyclerView ListAdapter that picks a view type from each item's exact runtime class and hands
 * view holder creation, binding and recycling to the Delegate registered for that class. Items
 * whose class is not registered, or that are null, get a stub delegate that shows an empty View.
 * The Builder collects delegates and per-class actions, and every bind then runs the matching
 * actions through AdapterActionsBinder. A weakly held RecyclerView, set on attach and cleared on
 * detach, is what the scroll helpers work on.
 */
package com.melrazo.core.presentation.adapter.base

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.extension.postSmoothScrollToPosition
import com.melrazo.core.extension.postSmoothScrollWithTag
import com.melrazo.core.presentation.util.delegates.weakReference

class DelegateListAdapter(
    delegatesMap: Map<Class<*>, Delegate<Any, RecyclerView.ViewHolder>>,
    private val actionsBinder: AdapterActionsBinder = AdapterActionsBinder(),
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    private var recycler: RecyclerView? by weakReference()

    private val viewTypes = HashMap<Class<*>, Int>()
    private val delegates = SparseArray<Delegate<Any, RecyclerView.ViewHolder>>()

    init {
        // View types are the map's iteration indices, so three delegates get types 0, 1 and 2, and
        // these never clash with the stub type -1.
        delegatesMap.onEachIndexed { index, entry ->
            viewTypes[entry.key] = index
            delegates.append(index, entry.value)
        }
        delegates.append(VIEW_TYPE_STUB, EmptyDelegate.INSTANCE)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycler = recyclerView
        // Every RecyclerView this adapter is attached to loses its item animator, so list changes
        // show without animation.
        recyclerView.itemAnimator = null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recycler = null
    }

    override fun getItemViewType(position: Int): Int {
        // The lookup uses the exact class, so a subclass of a registered model class falls to the
        // stub type.
        val viewType = viewTypes[getItem(position)?.let { it::class.java }]
        return viewType ?: VIEW_TYPE_STUB
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType always comes from getItemViewType, so the SparseArray holds an entry for
        // it.
        return delegates[viewType].createViewHolder(parent)
    }

    /**
     * RecyclerView calls the payload overload below, which does all the binding here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A null item is left unbound.
        val item = getItem(position) ?: return
        delegates[getItemViewType(position)].bind(holder, item, payloads)
        // Actions run after the delegate's bind, so a listener they set replaces one that bind set
        // on the same view.
        actionsBinder.bindActions(item, holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The holder's own view type picks the delegate that created it, even after list updates.
        delegates[holder.itemViewType].onViewRecycled(holder)
    }

    fun smoothScrollToModelClass(modelClass: Class<*>) {
        // Matching is by exact class equality, and the first match in the current list wins.
        val index = currentList.indexOfFirst { item -> item::class.java == modelClass }

        recycler?.postSmoothScrollToPosition(index)
    }

    /**
     * Прокручивает список к элементу с тегом из [errorFieldId],
     * а если такого нет — к первому элементу класса [modelClass]
     */
    fun smoothScrollToFieldId(errorFieldId: String, modelClass: Class<*>? = null) {
        if (errorFieldId.isEmpty()) return

        // Only the part before the first '@' is used, so "phone@2" becomes "phone", and a string
        // with no '@' is used whole.
        val fieldId = getFieldIdByErrorFieldId(errorFieldId)
        // With no attached RecyclerView the method returns without trying the model class
        // fallback.
        val hasScroll = recycler?.postSmoothScrollWithTag(fieldId) ?: return

        if (!hasScroll && modelClass != null) {
            smoothScrollToModelClass(modelClass)
        }
    }

    private fun getFieldIdByErrorFieldId(errorFieldId: String): String {
        return errorFieldId.substringBefore('@')
    }

    abstract class Delegate<Model, ViewHolder : RecyclerView.ViewHolder> {

        abstract fun createViewHolder(parent: ViewGroup): ViewHolder

        abstract fun bind(holder: ViewHolder, model: Model)

        /**
         * Payloads are ignored by default; override this overload to apply partial updates.
         */
        open fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
            bind(holder, model)
        }

        open fun onViewRecycled(holder: ViewHolder) = Unit
    }

    class Builder constructor(private val diffCallback: DiffUtil.ItemCallback<Any>) {

        /**
         * Keyed by model class, so adding a second delegate for the same class replaces the first.
         */
        private val delegates = HashMap<Class<*>, Delegate<*, *>>()
        private val actionsBinder = AdapterActionsBinder()

        fun <Model : Any, ViewHolder : RecyclerView.ViewHolder> addDelegate(
            modelClass: Class<Model>,
            delegate: Delegate<in Model, ViewHolder>
        ): Builder {
            delegates[modelClass] = delegate
            return this
        }

        fun <Model : Any, ViewHolder : RecyclerView.ViewHolder> addDelegate(
            modelClass: Class<Model>,
            delegate: Delegate<in Model, ViewHolder>,
            action: AdapterAction<in Model, in ViewHolder>,
        ): Builder {
            delegates[modelClass] = delegate
            addAction(modelClass, action)
            return this
        }

        fun <Model : Any, ViewHolder : RecyclerView.ViewHolder> addAction(
            modelClass: Class<Model>,
            action: AdapterAction<in Model, in ViewHolder>
        ): Builder {
            actionsBinder.addActionForModel(action, modelClass)
            return this
        }

        /**
         * The cast holds because addDelegate only accepts delegates that take the key's class as
         * their model.
         */
        @Suppress("UNCHECKED_CAST")
        fun build(): DelegateListAdapter {
            // Building without any delegate throws IllegalArgumentException.
            require(delegates.isNotEmpty()) {
                "Необходимо добавить как минимум один делегат"
            }

            return DelegateListAdapter(
                delegatesMap = delegates as Map<Class<*>, Delegate<Any, RecyclerView.ViewHolder>>,
                actionsBinder = actionsBinder,
                diffCallback = diffCallback
            )
        }
    }

    class EmptyViewHolder(context: Context) : RecyclerView.ViewHolder(View(context))

    class EmptyDelegate private constructor() : Delegate<Any, RecyclerView.ViewHolder>() {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = EmptyViewHolder(parent.context)
        override fun bind(holder: RecyclerView.ViewHolder, model: Any) = Unit

        companion object {
            /**
             * One shared instance serves every adapter, since it keeps no state.
             */
            val INSTANCE = EmptyDelegate()
        }
    }

    companion object {
        private const val VIEW_TYPE_STUB = -1
    }
}
