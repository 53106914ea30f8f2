/*
 * A course entry whose name and organization arrive as StringModerableAttr objects.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.request.StringModerableAttr

class Course {
    /**
     * Gson uses the no-argument constructor here, so graduateYear stays 0 when the key is absent
     * and every other field stays null.
     */
    @Expose
    @SerializedName("graduateYear")
    var graduateYear:Int=0
    @Expose
    @SerializedName("id")
    var id:String?=null
    @Expose
    @SerializedName("nameAttr")
    var nameAttr:StringModerableAttr?=null
    @Expose
    @SerializedName("orgAttr")
    var orgAttr:StringModerableAttr?=null
}
