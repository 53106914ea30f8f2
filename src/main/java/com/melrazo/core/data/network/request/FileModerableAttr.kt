/*
 * Holds a new and a moderated File version and reads id, name and type from the moderated copy
 * first, falling back to the new one.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FileModerableAttr(
    @Expose
    @SerializedName("viewAsNew")
    val viewAsNew: Boolean? = true,
    @Expose
    @SerializedName("markedFiles")
    val markedFiles: List<String>? = null,
    @Expose
    @SerializedName("new")
    val new: File? = null,
    @Expose
    @SerializedName("moderated")
    val moderated: File? = null
) {

    /**
     * FileModerableAttr("a1") gives getFileId() "a1" but getFileName() null, since only the id is
     * set and viewAsNew stays true.
     */
    constructor(fileId: String) : this(
        moderated=File(fileId)
    )

    /**
     * The fallback works per property, so a moderated file without a name still gets the new
     * file's name.
     */
    val fileId: String? get() {
        return this.moderated?.id ?: this.new?.id
    }

    fun getFileName(): String?{
        return this.moderated?.name ?: this.new?.name
    }

    fun getFileType(): String?{
        return this.moderated?.type ?: this.new?.type
    }
}
