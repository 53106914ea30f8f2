/*
 * Adapts a Throwable into a call to the service's getProfstandardsFromDataBase, passing the error
 * along and returning that call's Single of Profstandard lists.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.dto.profstandard.Profstandard
import io.reactivex.Single

private class ProfstandardsFallbackFunction(
    private val service: ProfessionsServiceImpl,
) : Function1<Throwable, Single<List<Profstandard>>> {
    override fun invoke(t: Throwable): Single<List<Profstandard>> {
        return service.getProfstandardsFromDataBase(t)
    }
}
