/*
 * Builds dialog screens from a view binding that each subclass supplies, and gives them a shared
 * toolbar and lifecycle hooks. The binding exists only from onCreateView to onDestroyView.
 * onViewCreated applies insets, sets up the toolbar, then calls onBindingReady, configureContent
 * and configureButtons in that order, so each hook can rely on the binding and toolbar being
 * ready. The fragment also logs attach and detach, reports itself as the current screen on resume,
 * and sends errors to ErrorsProcessor.
 */
package com.melrazo.core.presentation.dialog.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.melrazo.core.R
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.presentation.extension.applyInsetsWithKeyboardCallback
import com.melrazo.core.presentation.extension.isInternetAvailable
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ErrorsProcessor
import timber.log.Timber

public abstract class BaseBindingDialogFragment<TViewBinding : ViewBinding> : DialogFragment() {

    private var _binding: TViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    protected val binding get() = _binding!!

    protected open val requiredInternet = true
    /**
     * Computed once on first read and then cached, so later connectivity changes are not seen;
     * needs an attached context because requireContext throws otherwise. When requiredInternet is
     * false it is always false and connectivity is never checked.
     */
    protected val isInternetErrorVisible by lazyUnsynchronized {
        requiredInternet && !requireContext().isInternetAvailable()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("${javaClass.simpleName}.onAttach() hashCode = ${hashCode()}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attaching, so the root comes back unattached and the fragment framework
        // adds it to the window.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsetsWithKeyboardCallback(view)
        configureToolbar(view)
        onBindingReady(binding)
        configureContent()
        configureButtons()
    }

    override fun onResume() {
        super.onResume()
        Analytics.setCurrentScreen(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("${javaClass.simpleName}.onDetach() hashCode = ${hashCode()}")
    }

    abstract val toolbarResId: Int
    abstract val title: String
    protected open val toolbarButtonIconResId: Int? = null
    protected open val navigationIconResId: Int = R.drawable.ic_toolbar_close
    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TViewBinding
    protected open fun onBindingReady(binding: TViewBinding) {}
    protected open fun configureContent() {}
    protected open fun configureButtons() {}
    protected open fun onToolbarButtonClick() {}

    protected open fun onNavigationButtonClick(view: View) {
        dismiss()
    }

    protected open fun configureToolbar(view: View) {
        val title = this.title
        val toolbarButtonIconResId = this.toolbarButtonIconResId

        with(view.findViewById<Toolbar>(toolbarResId)!!) {
            setNavigationIcon(navigationIconResId)
            setNavigationOnClickListener { onNavigationButtonClick(it) }
            // The title label is looked up without a null check, so every toolbar layout must
            // contain it.
            findViewById<TextView>(R.id.labelToolbarTitle)!!.text = title
            // The button is optional: layouts without it skip this block. A null icon hides the
            // button, but its click listener is still set.
            findViewById<ImageView>(R.id.buttonToolbar)?.apply {
                visibility = if (toolbarButtonIconResId != null) ImageView.VISIBLE else ImageView.GONE
                if (toolbarButtonIconResId != null) {
                    setImageResource(toolbarButtonIconResId)
                }
                setOnSingleClickListener { onToolbarButtonClick() }
            }
        }
    }

    protected fun <T> LiveData<T>.observe(observer: (value: T) -> Unit) {
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed; call it only
        // once the view exists.
        observe(viewLifecycleOwner) { observer(it) }
    }

    @JvmName("observeLiveData")
    protected fun <T> observe(liveData: LiveData<T>, observer: (value: T) -> Unit) = liveData.observe(observer)

    open fun processThrowable(throwable: Throwable) {
        ErrorsProcessor.processThrowable(activity, throwable, null)
    }

}
