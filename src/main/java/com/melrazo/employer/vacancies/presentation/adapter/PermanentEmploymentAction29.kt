/*
 * A no-argument function object; every invoke calls clickHardSkillHideNotificationButton on the
 * listener given at construction.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction29(private val receiver: VacancyCreateAdapter.Listener) :
                () -> Unit {
                override fun invoke() {
                    receiver.clickHardSkillHideNotificationButton()
                }
            }
