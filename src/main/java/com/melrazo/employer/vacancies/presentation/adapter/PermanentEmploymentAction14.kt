/*
 * A no-argument function object; each invoke calls clickSocialProtectedButton on the listener
 * passed in.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction14(private val receiver: VacancyCreateAdapter.Listener) :
                () -> Unit {
                override fun invoke() {
                    receiver.clickSocialProtectedButton()
                }
            }
