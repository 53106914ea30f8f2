/*
 * Each invoke passes the throwable to the held fragment's processThrowable.
 */
package com.melrazo.misc.presentation.communities.fragment

internal class ProcessThrowableReference(
    private val receiver: CommunityFragment
) : (Throwable) -> Unit by receiver::processThrowable
