/*
 * Builds Cicerone screens for the feed, post creation, post details and the two complaint steps.
 * Each screen is keyed by a string and creates its fragment lazily through getInstance.
 */
package com.melrazo.rostrud.data.navigation.cicerone

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.navigation.FeedScreens
import com.melrazo.core.presentation.fragment.complain.ComplainCommentFeedPostFragment
import com.melrazo.core.presentation.fragment.complain.ComplainReasonFeedPostFragment
import com.melrazo.core.presentation.fragment.feed.CreateFeedPostFragment
import com.melrazo.core.presentation.fragment.feed.FeedFragment
import com.melrazo.core.presentation.fragment.feed.FeedPostDetailsFragment

class FeedScreensImpl : FeedScreens {
    override fun main(): FragmentScreen {
        return FragmentScreen("FeedFragment") {
            FeedFragment.getInstance()
        }
    }

    override fun createFeedPost(): FragmentScreen {
        return FragmentScreen("CreateFeedPostFragment") {
            CreateFeedPostFragment.getInstance()
        }
    }

    /**
     * The lambda holds the post model until Cicerone creates FeedPostDetailsFragment, so the model
     * lives as long as the screen object.
     */
    override fun feedPostDetails(model: FeedPostModel): FragmentScreen {
        return FragmentScreen("FeedPostDetailsFragment") {
            FeedPostDetailsFragment.getInstance(model)
        }
    }

    /**
     * Neither complaint screen receives a post or reason here; both fragments are built from
     * getInstance with no parameters.
     */
    override fun complainReasonFeedPost(): FragmentScreen {
        return FragmentScreen("ComplainReasonFeedPostFragment") {
            ComplainReasonFeedPostFragment.getInstance()
        }
    }

    override fun complainCommentFeedPost(): FragmentScreen {
        return FragmentScreen("ComplainCommentFeedPostFragment") {
            ComplainCommentFeedPostFragment.instance
        }
    }
}
