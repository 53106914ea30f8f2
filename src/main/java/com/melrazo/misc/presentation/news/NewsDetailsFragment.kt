/*
 * Shows one news item's publish date, title and HTML body in a WebView. The NewsModel travels
 * inside a parcelable Argument, either assigned directly by getInstance or placed in a bundle
 * under ARGUMENT_KEY by getArgumentsBundle. onAttach copies a bundled Argument into the argument
 * property, and onBindingReady later reads it to fill the views.
 */
package com.melrazo.misc.presentation.news

import android.content.Context
import android.os.Parcelable
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.news.NewsModel
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentNewsDetailsBinding
import kotlinx.parcelize.Parcelize

class NewsDetailsFragment : BaseBindingFragment<FragmentNewsDetailsBinding>() {
    
    companion object {
        private const val PUBLISH_DATE_FORMAT = "dd.MM.yyyy"
        private const val ARGUMENT_KEY = "argument"
        private const val HTML_STYLE =
            "<style>img{display: inline;height: auto;max-width: 100%;}</style>"

        /**
         * Assigns the argument through the delegate instead of building the bundle by hand as
         * getArgumentsBundle does.
         */
        fun getInstance(model: NewsModel) = NewsDetailsFragment().apply {
            argument = Argument(
                model = model
            )
        }
        
        fun getArgumentsBundle(model: NewsModel) = bundleOf(
            ARGUMENT_KEY to Argument(
                model = model
            )
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewsDetailsBinding
        get() = FragmentNewsDetailsBinding::inflate
    
    private var argument: Argument by argument()
    
    @Parcelize private data class Argument(
        val model: NewsModel
    ) : Parcelable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads the bundle only when it holds ARGUMENT_KEY, so an argument set through getInstance
        // is left as it is; requireArguments throws if the fragment has no arguments bundle at
        // all.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: FragmentNewsDetailsBinding) {
        val model = argument.model
        setupToolbar(binding.fragmentNewsDetailsToolbar.root, getString(R.string.fragment_news_title))
        // A missing date or name shows as empty text.
        binding.fragmentNewsDetailsDate.text = model.publishDate?.print(PUBLISH_DATE_FORMAT) ?: ""
        binding.fragmentNewsDetailsTitle.text = model.name ?: ""
        binding.fragmentNewsDetailsWebview.apply {
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            // The style rule keeps inline images within the page width and scales their height to
            // match; a null body gives a page holding only the style.
            val data = "<html>$HTML_STYLE${model.text ?: ""}</html>"
            // Base64 encoding keeps characters such as '#' or '%' in the HTML from being read as
            // URL syntax by loadData.
            loadData(Base64.encodeToString(data.toByteArray(), Base64.NO_PADDING), "text/html", "base64")
        }
    }
    
}
