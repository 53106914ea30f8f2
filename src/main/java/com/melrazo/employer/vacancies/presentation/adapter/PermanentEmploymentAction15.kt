/*
 * A text callback taking a nullable CharSequence; invoke passes it, null included, unchanged to
 * the listener's setSocialProtectedOther.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction15(private val receiver: VacancyCreateAdapter.Listener) :
                    (CharSequence?) -> Unit {
                    override fun invoke(sequence: CharSequence?) {
                        receiver.setSocialProtectedOther(sequence)
                    }
                }
