/*
 * A callback taking a SkillUiModel; invoke passes that same skill instance to the listener's
 * clickSkillItemDeleteButton and adds no logic of its own.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.skills.SkillUiModel

internal class PermanentEmploymentAction30(private val receiver: VacancyCreateAdapter.Listener) :
                    (SkillUiModel) -> Unit {
                    override fun invoke(skill: SkillUiModel) {
                        receiver.clickSkillItemDeleteButton(skill)
                    }
                }
