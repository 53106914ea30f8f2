/*
 * Renders a vacancy or CV summary as one feedback card in a delegate-based RecyclerView adapter.
 * Callers build a Model, usually through the companion invoke, from a domain object. The delegate
 * creates a FeedbackItemView holder, and bind copies the Model's strings and click action into
 * that view.
 */
package com.melrazo.messages.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.FeedbackItemView

class VacancyDelegate : DelegateAdapter.Delegate<VacancyDelegate.Model, VacancyDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(FeedbackItemView(parent.context))

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    data class Model(
        val header: String,
        val title: String?,
        val subtitle: String?,
        val warning: String?,
        val onClick: (() -> Unit)?,
    ) {
        // Title, subtitle and warning come from the extension helpers, which key off deleted. The
        // click action is dropped for a deleted vacancy, and the CV constructor below does the
        // same.
        constructor(resources: ResourcesRepo, vacancy: VacancyLightModel, onClick: (() -> Unit)?) : this(
            header = resources.getString(R.string.fragment_feedback_vacancy),
            title = vacancy.title,
            subtitle = vacancy.getSubtitle(resources),
            warning = vacancy.getWarning(resources::getString),
            onClick = onClick.takeUnless { vacancy.deleted }
        )

        constructor(resources: ResourcesRepo, cv: CvLightModel, onClick: (() -> Unit)?) : this(
            header = resources.getString(R.string.fragment_feedback_resume),
            title = cv.title,
            subtitle = cv.getSubtitle(resources),
            warning = cv.getWarning(resources::getString),
            onClick = onClick.takeUnless { cv.deleted}
        )

        companion object {
            // Dispatches on the runtime type. Null, or any type other than VacancyLightModel or
            // CvLightModel, yields null. The typed onClick is wrapped into a no-argument lambda
            // that captures the model, e.g. { open(it) } becomes { open(vacancy) }.
            inline operator fun <reified T : Any> invoke(
                resources: ResourcesRepo,
                model: T?,
                noinline onClick: ((T) -> Unit)? = null
            ): Model? = when (model) {
                null -> null
                is VacancyLightModel -> Model(resources, model, onClick?.let { { it(model) } })
                is CvLightModel -> Model(resources, model, onClick?.let { { it(model) } })

                else -> null
            }
        }
    }

    class ViewHolder(private val view: FeedbackItemView) : RecyclerView.ViewHolder(view) {

        init {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each card spans the list width and
            // wraps its height.
            view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        }

        fun bind(model: Model) {
            view.setup(
                header = model.header,
                title = model.title,
                subtitle = model.subtitle,
                warning = model.warning
            )
            // Set on every bind because holders are recycled. A deleted item's Model passes null
            // here.
            view.setOnSingleClickListener(model.onClick)
        }
    }
}
