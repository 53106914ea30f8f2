/*
 * Typed Bundle reads through BundleCompat; reified T supplies the class token, so callers write
 * getCompatParcelable<Foo>(key) and get null when the key is absent.
 */
package com.melrazo.core.extension

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import java.io.Serializable

inline fun <reified T : Parcelable> Bundle.getCompatParcelable(key: String): T? =
        BundleCompat.getParcelable(this, key, T::class.java)

inline fun <reified T : Serializable> Bundle.getCompatSerializable(key: String): T? =
        BundleCompat.getSerializable(this, key, T::class.java)

inline fun <reified T> Bundle.getCompatParcelableArrayList(key: String): ArrayList<T>? =
        BundleCompat.getParcelableArrayList(this, key, T::class.java)
