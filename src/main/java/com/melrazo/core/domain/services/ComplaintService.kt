/*
 * Contract to send a complaint, which only signals completion or error, and to fetch a list of
 * violation responses.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.SendComplaintRequest
import com.melrazo.core.data.network.response.ViolationResponse

import io.reactivex.Completable
import io.reactivex.Single

interface ComplaintService {

    fun sendComplaint(request: SendComplaintRequest): Completable

    fun getViolations(): Single<List<ViolationResponse>>
}
