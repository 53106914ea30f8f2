/*
 * Read-only string views of a Course's name and organization attributes.
 */
@file:JvmName("CourseKt")

package com.melrazo.core.data.network.response

val Course.name:String?
get() = this.nameAttr?.toStringOrNull()

val Course.organization:String?
    get() = this.orgAttr?.toStringOrNull()
