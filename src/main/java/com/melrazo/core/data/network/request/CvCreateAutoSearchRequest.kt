/*
 * Pairs a name with a nested CvsRequest filter, which Gson writes as a JSON object under the
 * "filter" key.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class CvCreateAutoSearchRequest(@SerializedName("name")val name: String,
                                @SerializedName("filter")val filter: CvsRequest)
