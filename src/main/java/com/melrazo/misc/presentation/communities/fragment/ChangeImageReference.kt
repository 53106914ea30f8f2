/*
 * Invoking this no-argument function calls changeImage on the held fragment.
 */
package com.melrazo.misc.presentation.communities.fragment

internal class ChangeImageReference(
    private val receiver: CommunityFragment
) : () -> Unit by receiver::changeImage
