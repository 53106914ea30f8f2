/*
 * Wraps the item_feedback_manager_container layout so callers reach its five child views as typed
 * fields instead of repeating lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds every child by id and only then calls the private constructor, so a finished
 * binding never holds a null view. bind can also wrap a tree inflated elsewhere, as long as its
 * root is a FrameLayout that contains all five ids.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FeedbackStatusView;
import com.melrazo.core.presentation.view.FeedbackUserView;
import com.melrazo.core.presentation.view.PaleContentButton;
import com.melrazo.messages.R;

public final class ItemFeedbackManagerContainerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout so the
   * caller can add or measure the whole item at once.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once from bind's lookups and never reassigned, so reading these public fields always gives
   * the views that were found when the binding was made.
   */
  @NonNull
  public final PaleContentButton buttonChat;

  @NonNull
  public final PaleContentButton buttonHistory;

  @NonNull
  public final FeedbackUserView itemManager;

  @NonNull
  public final AppCompatTextView labelMessage;

  @NonNull
  public final FeedbackStatusView status;

  /**
   * Private, so bind is the only way in, and bind reaches this call only after all five arguments
   * were found non-null.
   */
  private ItemFeedbackManagerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull PaleContentButton buttonChat, @NonNull PaleContentButton buttonHistory,
      @NonNull FeedbackUserView itemManager, @NonNull AppCompatTextView labelMessage,
      @NonNull FeedbackStatusView status) {
    this.rootView = rootView;
    this.buttonChat = buttonChat;
    this.buttonHistory = buttonHistory;
    this.itemManager = itemManager;
    this.labelMessage = labelMessage;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackManagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes declared on the XML root are not turned into
    // layout parameters; the caller gets a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackManagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false, so the inflater can build layout parameters
    // from it without adding the view; adding happens below only on request. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_feedback_manager_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackManagerContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each step assigns id before it searches, so after a break id still holds the view that is
    // missing. For example, if buttonChat exists but buttonHistory does not, the error names
    // buttonHistory and the last three ids are never searched.
    missingId: {
      id = R.id.buttonChat;
      PaleContentButton buttonChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.buttonHistory;
      PaleContentButton buttonHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistory == null) {
        break missingId;
      }

      id = R.id.itemManager;
      FeedbackUserView itemManager = ViewBindings.findChildViewById(rootView, id);
      if (itemManager == null) {
        break missingId;
      }

      id = R.id.labelMessage;
      AppCompatTextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.id.status;
      FeedbackStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type fails here with
      // ClassCastException, even after every child was found.
      return new ItemFeedbackManagerContainerBinding((FrameLayout) rootView, buttonChat,
          buttonHistory, itemManager, labelMessage, status);
    }
    // Reached only through a break; getResourceName turns the int id into its package-qualified
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
