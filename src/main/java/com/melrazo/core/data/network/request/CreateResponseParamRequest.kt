/*
 * Holds a response letter plus the candidate, company, vacancy and CV ids as one request body that
 * Gson serializes under JSON keys matching the field names.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * As a data class it has value-based equals, hashCode and copy, and all five fields are non-null
 * Strings.
 */
data class CreateResponseParamRequest(@SerializedName("responseLetter")val responseLetter: String,
                                      @SerializedName("candidateId")val candidateId: String,
                                      @SerializedName("companyId")val companyId: String,
                                      @SerializedName("vacancyId")val vacancyId: String,
                                      @SerializedName("cvId")val cvId: String)
