/*
 * Gives typed access to the seven child views of the item_history_event layout, whose root is a
 * LinearLayoutCompat. inflate creates the tree, optionally attaches it to a parent, and then hands
 * it to bind. bind resolves each child id in a fixed order and constructs the binding only when
 * all of them exist; otherwise it throws and names the first missing id. The resulting object just
 * holds final references, so its views stay tied to the tree they came from.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.messages.R;

public final class ItemHistoryEventBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayoutCompat type; it is the same view that bind
   * received.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView labelComment;

  @NonNull
  public final AppCompatTextView labelDate;

  @NonNull
  public final AppCompatTextView labelHeader;

  @NonNull
  public final AppCompatTextView labelType;

  /**
   * Declared as a plain View, so the layout may use any view class for this id and the lookup
   * still succeeds.
   */
  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Only bind calls this, and only after it has checked all seven views for null.
   */
  private ItemHistoryEventBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView card,
      @NonNull AppCompatTextView labelComment, @NonNull AppCompatTextView labelDate,
      @NonNull AppCompatTextView labelHeader, @NonNull AppCompatTextView labelType,
      @NonNull View viewEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.card = card;
    this.labelComment = labelComment;
    this.labelDate = labelDate;
    this.labelHeader = labelHeader;
    this.labelType = labelType;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates into no parent and does not attach, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater apply the parent's layout
    // parameters without inserting the view. The explicit addView below then attaches it only when
    // asked. A null parent combined with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_history_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryEventBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Searches follow field order from card to viewStart and stop at the first null. For example,
    // if labelDate and viewStart are both absent, only labelDate is reported, because the break
    // happens before viewStart is searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.labelComment;
      AppCompatTextView labelComment = ViewBindings.findChildViewById(rootView, id);
      if (labelComment == null) {
        break missingId;
      }

      id = R.id.labelDate;
      AppCompatTextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelHeader;
      AppCompatTextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.labelType;
      AppCompatTextView labelType = ViewBindings.findChildViewById(rootView, id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayoutCompat; any other root throws
      // ClassCastException at this cast.
      return new ItemHistoryEventBinding((LinearLayoutCompat) rootView, card, labelComment,
          labelDate, labelHeader, labelType, viewEnd, viewStart);
    }
    // The only code after the block, reached solely by a break with id still holding the missing
    // view's id, which getResourceName renders as a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
