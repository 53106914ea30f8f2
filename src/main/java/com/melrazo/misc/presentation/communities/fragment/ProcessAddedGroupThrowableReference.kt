/*
 * Forwards throwables to the same processThrowable method that ProcessThrowableReference uses.
 */
package com.melrazo.misc.presentation.communities.fragment

internal class ProcessAddedGroupThrowableReference(
    private val receiver: CommunityFragment
) : (Throwable) -> Unit by receiver::processThrowable
