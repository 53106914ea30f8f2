/*
 * Binds the complaint-reasons screen to typed views: a progress bar, a recycler for the reason
 * list, a subtitle, an included toolbar and a select button. inflate creates the layout detached,
 * optionally adds it to a parent, and passes it to bind. bind resolves the five ids in order and
 * either returns a fully populated binding or throws naming the first missing id. Fields are final
 * and assigned once, in the private constructor that only bind calls.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class FragmentFeedPostComplainReasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentFeedComplainReasonsProgress;

  @NonNull
  public final RecyclerView fragmentFeedComplainReasonsRecycler;

  @NonNull
  public final TextView fragmentFeedComplainReasonsSubtitle;

  /**
   * Nested binding over the included toolbar; unlike the other fields it is not a View, so its
   * root must be reached through that binding.
   */
  @NonNull
  public final ToolbarBinding fragmentFeedComplainToolbar;

  @NonNull
  public final FilledProgressButton fragmentFeedSelectReasonButton;

  private FragmentFeedPostComplainReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentFeedComplainReasonsProgress,
      @NonNull RecyclerView fragmentFeedComplainReasonsRecycler,
      @NonNull TextView fragmentFeedComplainReasonsSubtitle,
      @NonNull ToolbarBinding fragmentFeedComplainToolbar,
      @NonNull FilledProgressButton fragmentFeedSelectReasonButton) {
    this.rootView = rootView;
    this.fragmentFeedComplainReasonsProgress = fragmentFeedComplainReasonsProgress;
    this.fragmentFeedComplainReasonsRecycler = fragmentFeedComplainReasonsRecycler;
    this.fragmentFeedComplainReasonsSubtitle = fragmentFeedComplainReasonsSubtitle;
    this.fragmentFeedComplainToolbar = fragmentFeedComplainToolbar;
    this.fragmentFeedSelectReasonButton = fragmentFeedSelectReasonButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedPostComplainReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedPostComplainReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout itself; attaching happens
    // on the next step only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_feed_post_complain_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedPostComplainReasonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated code.
    int id;
    // The break skips every later lookup and the constructor, so an instance is never built with a
    // partial set of views. For example, a missing recycler ends the block after one successful
    // lookup, with id equal to R.id.fragment_feed_complain_reasons_recycler.
    missingId: {
      id = R.id.fragment_feed_complain_reasons_progress;
      ProgressBar fragmentFeedComplainReasonsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainReasonsProgress == null) {
        break missingId;
      }

      id = R.id.fragment_feed_complain_reasons_recycler;
      RecyclerView fragmentFeedComplainReasonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainReasonsRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_feed_complain_reasons_subtitle;
      TextView fragmentFeedComplainReasonsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainReasonsSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_feed_complain_toolbar;
      View fragmentFeedComplainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the select button is checked, so a failure inside the toolbar
      // is reported before a missing button would be.
      ToolbarBinding binding_fragmentFeedComplainToolbar = ToolbarBinding.bind(fragmentFeedComplainToolbar);

      id = R.id.fragment_feed_select_reason_button;
      FilledProgressButton fragmentFeedSelectReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedSelectReasonButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found.
      return new FragmentFeedPostComplainReasonsBinding((ConstraintLayout) rootView,
          fragmentFeedComplainReasonsProgress, fragmentFeedComplainReasonsRecycler,
          fragmentFeedComplainReasonsSubtitle, binding_fragmentFeedComplainToolbar,
          fragmentFeedSelectReasonButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, carrying the resolved resource name of the
    // id left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
