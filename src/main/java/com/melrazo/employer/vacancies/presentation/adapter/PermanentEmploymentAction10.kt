/*
 * A Boolean callback; invoke hands the checked flag, true or false alike, straight to
 * setWorkPlaceOrdinary on the listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction10(private val receiver: VacancyCreateAdapter.Listener) :
                (Boolean) -> Unit {
                override fun invoke(checked: Boolean) {
                    receiver.setWorkPlaceOrdinary(checked)
                }
            }
