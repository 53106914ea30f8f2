package com.melrazo.core.domain.models.services.mycalendar

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.ServiceTagTDO
import com.melrazo.core.domain.models.services.dto.ActionDTO

/**
 * Data class representing a task associated with a service.
 */
data class ServiceTaskTDO(
    @SerializedName("createdDate")
    val createdDate: Long,
    @SerializedName("serviceCode")
    val serviceCode: String,
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("individualPlanId")
    val individualPlanId: String?,
    @SerializedName("detailedInformationUrl")
    val detailedInformationUrl: String,
    @SerializedName("detailedInformation")
    val detailedInformation: String?,
    @SerializedName("serviceInfoUrl")
    val serviceInfoUrl: String,
    @SerializedName("applicationUrl")
    val applicationUrl: String,
    @SerializedName("applicationUrlBff")
    val applicationUrlBff: FJBffRequest,
    @SerializedName("serviceName")
    val serviceName: String,
    @SerializedName("docId")
    val docId: String,
    @SerializedName("receiptDate")
    val receiptDate: Long,
    @SerializedName("serviceDate")
    val serviceDate: Long,
    @SerializedName("docNumber")
    val docNumber: String?,
    @SerializedName("arrangementName")
    val arrangementName: String,
    @SerializedName("cznCode")
    val cznCode: String,
    @SerializedName("cznName")
    val cznName: String?,
    @SerializedName("cznAddress")
    val cznAddress: String?,
    @SerializedName("stateComment")
    val stateComment: String?,
    @SerializedName("commentUserCzn")
    val commentUserCzn: String?,
    @SerializedName("serviceForm")
    val serviceForm: String?,
    @SerializedName("eventLocation")
    val eventLocation: String?,
    @SerializedName("eventDate")
    val eventDate: Long?,
    @SerializedName("eventEndDate")
    val eventEndDate: Long?,
    @SerializedName("eventResult")
    val eventResult: String?,
    @SerializedName("conclusionFileId")
    val conclusionFileId: String?,
    @SerializedName("urlMethodSave")
    val urlMethodSave: String?, // optional
    @SerializedName("urlMethodSaveBff")
    val urlMethodSaveBff: FJBffRequest?, // optional
    @SerializedName("urlMethodSaveArchive")
    val urlMethodSaveArchive: String?, // optional
    @SerializedName("urlMethodSaveArchiveBff")
    val urlMethodSaveArchiveBff: FJBffRequest?, // optional
    @SerializedName("tags")
    val tags: List<ServiceTagTDO>?, // optional
    @SerializedName("actions")
    val actions: List<ActionDTO>?, // optional
)
