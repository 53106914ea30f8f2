/*
 * Extension that treats a list as valid only when every item is.
 */
package com.melrazo.core.domain.models

/**
 * An empty list yields true, since all has no element to fail.
 */
fun List<BusinessActivityModel>.isValid() = all { businessActivity ->
    businessActivity.isValid()
}
