/*
 * Adapts a Throwable into a call to the service's getProfessionsFromDataBase, passing the error
 * along and returning the Single that call yields.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.Profession
import io.reactivex.Single

private class ProfessionsFallbackFunction(
    private val service: ProfessionsServiceImpl,
) : Function1<Throwable, Single<List<Profession>>> {
    override fun invoke(t: Throwable): Single<List<Profession>> {
        return service.getProfessionsFromDataBase(t)
    }
}
