/*
 * A no-argument function object; each invoke calls clickWorkPlaceQuotaHelpButton on the listener
 * passed in.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction13(private val receiver: VacancyCreateAdapter.Listener) :
                () -> Unit {
                override fun invoke() {
                    receiver.clickWorkPlaceQuotaHelpButton()
                }
            }
