/*
 * Gives typed access to the CV invite screen's views under a LinearLayoutCompat root: a scroll
 * container, two FeedbackItemView items, a FeedbackUserView, a divider, a progress bar, a state
 * text, a TextInputView and an included toolbar. Both inflate overloads hand the inflated root to
 * bind. bind finds each id in a fixed order and, for the toolbar, wraps the found view in its own
 * ToolbarBinding. Only when all nine are present does bind build the object, so every public field
 * is non-null. Otherwise it throws with the first missing id.
 */
package com.melrazo.employer.candidates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FeedbackItemView;
import com.melrazo.core.presentation.view.FeedbackUserView;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.candidates.R;

public final class FragmentCvInviteBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScrollView fragmentCvInviteContent;

  @NonNull
  public final FeedbackItemView fragmentCvInviteCv;

  /**
   * Held as a plain View because only its id is needed, so any view class in the layout satisfies
   * this lookup.
   */
  @NonNull
  public final View fragmentCvInviteDivider;

  @NonNull
  public final FeedbackUserView fragmentCvInviteManager;

  @NonNull
  public final ProgressBar fragmentCvInviteProgress;

  @NonNull
  public final TextView fragmentCvInviteState;

  @NonNull
  public final TextInputView fragmentCvInviteText;

  /**
   * A nested binding rather than a view. Its own views are reached through this object, and its
   * root comes from the view found under fragment_cv_invite_toolbar.
   */
  @NonNull
  public final ToolbarBinding fragmentCvInviteToolbar;

  @NonNull
  public final FeedbackItemView fragmentCvInviteVacancy;

  private FragmentCvInviteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScrollView fragmentCvInviteContent, @NonNull FeedbackItemView fragmentCvInviteCv,
      @NonNull View fragmentCvInviteDivider, @NonNull FeedbackUserView fragmentCvInviteManager,
      @NonNull ProgressBar fragmentCvInviteProgress, @NonNull TextView fragmentCvInviteState,
      @NonNull TextInputView fragmentCvInviteText, @NonNull ToolbarBinding fragmentCvInviteToolbar,
      @NonNull FeedbackItemView fragmentCvInviteVacancy) {
    this.rootView = rootView;
    this.fragmentCvInviteContent = fragmentCvInviteContent;
    this.fragmentCvInviteCv = fragmentCvInviteCv;
    this.fragmentCvInviteDivider = fragmentCvInviteDivider;
    this.fragmentCvInviteManager = fragmentCvInviteManager;
    this.fragmentCvInviteProgress = fragmentCvInviteProgress;
    this.fragmentCvInviteState = fragmentCvInviteState;
    this.fragmentCvInviteText = fragmentCvInviteText;
    this.fragmentCvInviteToolbar = fragmentCvInviteToolbar;
    this.fragmentCvInviteVacancy = fragmentCvInviteVacancy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent. Parent, when
    // non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cv_invite, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_cv_invite_content;
      // Searches below rootView, and the generic result is cast to ScrollView on this assignment,
      // so a view of another class throws ClassCastException here.
      ScrollView fragmentCvInviteContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvInviteContent == null) {
        break missingId;
      }

      id = R.id.fragment_cv_invite_cv;
      FeedbackItemView fragmentCvInviteCv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvInviteCv == null) {
        break missingId;
      }

      id = R.id.fragment_cv_invite_divider;
      View fragmentCvInviteDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvInviteDivider == null) {
        break missingId;
      }

      id = R.id.fragment_cv_invite_manager;
      FeedbackUserView fragmentCvInviteManager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvInviteManager == null) {
        break missingId;
      }

      id = R.id.fragment_cv_invite_progress;
      ProgressBar fragmentCvInviteProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvInviteProgress == null) {
        break missingId;
      }

      id = R.id.fragment_cv_invite_state;
      TextView fragmentCvInviteState = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvInviteState == null) {
        break missingId;
      }

      id = R.id.fragment_cv_invite_text;
      TextInputView fragmentCvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvInviteText == null) {
        break missingId;
      }

      id = R.id.fragment_cv_invite_toolbar;
      // Found as a plain View, because the field stores a binding built from it rather than the
      // view itself.
      View fragmentCvInviteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvInviteToolbar == null) {
        break missingId;
      }
      // Binding the toolbar happens before the vacancy lookup. Any failure inside
      // ToolbarBinding.bind leaves this method before the vacancy view is checked, and id still
      // names the toolbar at that point.
      ToolbarBinding binding_fragmentCvInviteToolbar = ToolbarBinding.bind(fragmentCvInviteToolbar);

      id = R.id.fragment_cv_invite_vacancy;
      FeedbackItemView fragmentCvInviteVacancy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvInviteVacancy == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The nested toolbar binding is passed in place of
      // its view, and the cast requires a LinearLayoutCompat root.
      return new FragmentCvInviteBinding((LinearLayoutCompat) rootView, fragmentCvInviteContent,
          fragmentCvInviteCv, fragmentCvInviteDivider, fragmentCvInviteManager,
          fragmentCvInviteProgress, fragmentCvInviteState, fragmentCvInviteText,
          binding_fragmentCvInviteToolbar, fragmentCvInviteVacancy);
    }
    // id names the first view not found in check order. For example, with both progress and
    // vacancy missing, the message names fragment_cv_invite_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
