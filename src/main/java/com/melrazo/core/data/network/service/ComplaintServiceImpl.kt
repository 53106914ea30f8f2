/*
 * Forwards complaint calls to ComplaintApi unchanged; violations are fetched as a list and sending
 * a complaint only signals completion.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.SendComplaintRequest
import com.melrazo.core.data.network.response.ViolationResponse
import com.melrazo.core.data.network.service.api.ComplaintApi
import com.melrazo.core.domain.services.ComplaintService

import io.reactivex.Completable
import io.reactivex.Single

class ComplaintServiceImpl(private val api: ComplaintApi) : ComplaintService {

    override fun getViolations(): Single<List<ViolationResponse>> = api.getViolations()

    override fun sendComplaint(request: SendComplaintRequest): Completable = api.sendComplaint(request)
}
