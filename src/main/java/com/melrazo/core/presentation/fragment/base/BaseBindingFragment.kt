/*
 * Base fragment that builds a ViewBinding through a subclass-supplied inflater and exposes it only
 * while the view exists. Back presses, auth errors and toolbar setup all go through an
 * activity-scoped AppViewModel. The lifecycle order matters: onAttach registers the back callback,
 * onCreateView creates the binding, onViewCreated passes it to onBindingReady, and onDestroyView
 * drops it. Errors go to ErrorsProcessor with this fragment as the listener, and it calls back
 * onUnauthorized or onUnauthorizedInSocial. The toolbar helpers fill optional child views by id
 * and hide those that get no data.
 */
package com.melrazo.core.presentation.fragment.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.melrazo.core.R
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.domain.models.app.ToolbarData
import com.melrazo.core.extension.clearFocus
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.AppViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

/**
 * The shape of a generated binding's inflate function, which bindingInflater holds.
 */
typealias InflateFragment<TViewBinding> = (LayoutInflater, ViewGroup?, Boolean) -> TViewBinding

abstract class BaseBindingFragment<TViewBinding: ViewBinding>: Fragment(), ErrorsProcessor.OnErrorListener {
    
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * they are destroyed.
     */
    private var _binding: TViewBinding? = null
    
    protected open val needToRegisterProcessOnBackPressed = true
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only inside the view lifecycle.
     */
    protected val binding get() = _binding!!
    /**
     * Scoped to the activity, so every fragment of that activity shares one instance and its
     * navigation state.
     */
    protected val appViewModel by activityViewModel<AppViewModel>()
    
    /**
     * Called with attachToParent false, because the fragment manager attaches the returned root
     * itself.
     */
    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TViewBinding
    
    protected open fun onBindingReady(binding: TViewBinding) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("${this::class.java.simpleName}.onAttach() hashCode = ${hashCode()}")
        // Runs in onAttach, where requireActivity already succeeds; the callback is bound to this
        // fragment's lifecycle and so is removed when the fragment is destroyed.
        processOnBackPressed(needToRegisterProcessOnBackPressed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingReady(binding)
    }

    override fun onResume() {
        super.onResume()
        Analytics.setCurrentScreen(this)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().clearFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("${this::class.java.simpleName}.onDetach() hashCode = ${hashCode()}")
    }

    override fun onUnauthorized() {
        Timber.d("${this::class.java.simpleName}.onUnauthorized() hashCode = ${hashCode()}")
        appViewModel.onUnauthorized()
    }

    override fun onUnauthorizedInSocial() {
        Timber.d("${this::class.java.simpleName}.onUnauthorizedInSocial() hashCode = ${hashCode()}")
        appViewModel.setUnauthorizedInSocial()
    }

    /**
     * Default back handling, which subclasses override to intercept or replace navigation.
     */
    open fun onBackPressed() {
        appViewModel.navigateBack()
    }
    
    open fun processThrowable(throwable: Throwable) {
        ErrorsProcessor.processThrowable(activity, throwable, this)
    }
    
    /**
     * The receiver form that callers use for a toolbar with only a title and the default back
     * arrow.
     */
    protected fun Toolbar.setupToolbar(title: String? = null) = setupToolbar(toolbar = this, title = title)

    protected fun setupToolbar(toolbar: Toolbar, data: ToolbarData) {
        setupToolbar(
            toolbar = toolbar,
            title = data.title,
            subtitle = data.subtitle,
            navigationIconResId = data.navigationIconResId,
            clickNavigationAction = data.clickNavigationAction,
            backgroundColor = data.backgroundColor,
            actionIconResId = data.actionIconResId,
            clickActionIconAction = data.clickActionIconAction,
            setPhotoAction = data.setPhotoAction
        )
    }
    
    /**
     * The defaults give a back arrow that calls onBackPressed and the main background colour. With
     * navigationIconResId set to null the icon is removed, but a click listener is still
     * installed; it does nothing when clickNavigationAction is null.
     */
    protected fun setupToolbar(
        toolbar: Toolbar,
        title: String? = null,
        subtitle: String? = null,
        @DrawableRes navigationIconResId: Int? = R.drawable.ic_toolbar_back,
        clickNavigationAction: (() -> Unit)? = { onBackPressed() },
        @ColorRes backgroundColor: Int? = null,
        @DrawableRes actionIconResId: Int? = null,
        clickActionIconAction: (() -> Unit)? = null,
        setPhotoAction: ((photoToolbar: ImageView) -> Unit)? = null
    ) {
        toolbar.findViewById<TextView>(R.id.labelToolbarTitle)?.text = title
        toolbar.findViewById<TextView>(R.id.labelToolbarSubtitle)?.setTextOrMakeGone(subtitle)
        if (navigationIconResId != null) {
            toolbar.setNavigationIcon(navigationIconResId)
        } else {
            toolbar.navigationIcon = null
        }
        toolbar.setNavigationOnClickListener { clickNavigationAction?.invoke() }
        // A null backgroundColor falls back to colorMainBackground, so the toolbar colour is
        // always reset on each call.
        toolbar.setBackgroundColor(toolbar.context.getCompatColor(backgroundColor ?: R.color.colorMainBackground))
        // Each lookup uses safe calls, so layouts without these ids are silently skipped.
        toolbar.findViewById<ImageView>(R.id.buttonToolbar)?.apply {
            if (actionIconResId != null) {
                visibility = View.VISIBLE
                setImageResource(actionIconResId)
                setOnRippleClickListener { clickActionIconAction?.invoke() }
            } else {
                visibility = View.GONE
            }
        }
        toolbar.findViewById<ImageView>(R.id.imageToolbar)?.apply {
            if (setPhotoAction != null) {
                visibility = View.VISIBLE
                setPhotoAction(this)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Goes through view, so it does nothing when no view exists.
     */
    protected fun updateToolbarActionIcon(@DrawableRes actionIconResId: Int) {
        view?.findViewById<ImageView>(R.id.buttonToolbar)?.setImageResource(actionIconResId)
    }
    
    /**
     * When enabled, the callback takes back presses from the dispatcher and routes them to
     * onBackPressed, and therefore to appViewModel.navigateBack unless overridden.
     */
    private fun processOnBackPressed(isEnabled: Boolean) {
        // A disabled callback is still registered below Android 13
        if (!isEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return
        requireActivity().onBackPressedDispatcher.addCallback(this, isEnabled) {
            onBackPressed()
        }
    }

    /**
     * Ties the observer to viewLifecycleOwner, so it stops at onDestroyView and never stacks
     * duplicates when the view is recreated; call it only after onCreateView.
     */
    protected fun <T> LiveData<T>.observe(observer: (value: T) -> Unit) {
        observe(viewLifecycleOwner, observer)
    }

    @JvmName("observeLiveData")
    protected fun <T> observe(liveData: LiveData<T>, observer: (value: T) -> Unit) = liveData.observe(observer)
}
