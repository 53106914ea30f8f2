/*
 * Gson model of a violation record, with its identifiers, raw string timestamps, an index and a
 * list of actions.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class ViolationResponse(
     @SerializedName("_id")
     val id: String,

     @SerializedName("name")
     val name: String,

     @SerializedName("entity")
     val entity: String,

     @SerializedName("actions")
     val actions: List<Action>,

     @SerializedName("createdAt")
     val createdAt: String,

     @SerializedName("updatedAt")
     val updatedAt: String,

     @SerializedName("index")
     val index: Int
)
{
     /**
      * One entry in actions. Like its parent, it reads its id from "_id".
      */
     class Action(
          @SerializedName("_id")
          val id: String,

          @SerializedName("template")
          val template: String,

          @SerializedName("type")
          val type: Int
     )
}
