/*
 * A callback taking a nullable DisabilityGroupsType; invoke forwards it, null included, unchanged
 * to the listener's setDisabilityGroup and makes no checks of its own.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.DisabilityGroupsType

internal class PermanentEmploymentAction16(private val receiver: VacancyCreateAdapter.Listener) :
                    (DisabilityGroupsType?) -> Unit {
                    override fun invoke(type: DisabilityGroupsType?) {
                        receiver.setDisabilityGroup(type)
                    }
                }
