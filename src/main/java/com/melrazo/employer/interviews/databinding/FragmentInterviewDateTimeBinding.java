/*
 * Binds the interview date-and-time layout: a LinearLayout root with an outlined calendar button,
 * a filled ready button, six TextView labels and an included toolbar. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves each child by id in a fixed order
 * and wraps the toolbar in its own ToolbarBinding. It then either returns a fully populated
 * binding or throws an exception naming the first missing id.
 */
package com.melrazo.employer.interviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.employer.interviews.R;

public final class FragmentInterviewDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OutlinedProgressButton buttonCalendar;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelDateHint;

  @NonNull
  public final TextView labelEndTime;

  @NonNull
  public final TextView labelEndTimeHint;

  @NonNull
  public final TextView labelStartTime;

  @NonNull
  public final TextView labelStartTimeHint;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentInterviewDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull OutlinedProgressButton buttonCalendar, @NonNull FilledProgressButton buttonReady,
      @NonNull TextView labelDate, @NonNull TextView labelDateHint,
      @NonNull TextView labelEndTime, @NonNull TextView labelEndTimeHint,
      @NonNull TextView labelStartTime, @NonNull TextView labelStartTimeHint,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonCalendar = buttonCalendar;
    this.buttonReady = buttonReady;
    this.labelDate = labelDate;
    this.labelDateHint = labelDateHint;
    this.labelEndTime = labelEndTime;
    this.labelEndTimeHint = labelEndTimeHint;
    this.labelStartTime = labelStartTime;
    this.labelStartTimeHint = labelStartTimeHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching by hand means root is always the layout root,
    // which bind needs; inflating with true would return the parent instead. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interview_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewDateTimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. If labelDate and buttonReady
    // were both absent, the error would name buttonReady, because it is checked earlier.
    missingId: {
      id = R.id.buttonCalendar;
      OutlinedProgressButton buttonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendar == null) {
        break missingId;
      }

      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelDateHint;
      TextView labelDateHint = ViewBindings.findChildViewById(rootView, id);
      if (labelDateHint == null) {
        break missingId;
      }

      id = R.id.labelEndTime;
      TextView labelEndTime = ViewBindings.findChildViewById(rootView, id);
      if (labelEndTime == null) {
        break missingId;
      }

      id = R.id.labelEndTimeHint;
      TextView labelEndTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (labelEndTimeHint == null) {
        break missingId;
      }

      id = R.id.labelStartTime;
      TextView labelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (labelStartTime == null) {
        break missingId;
      }

      id = R.id.labelStartTimeHint;
      TextView labelStartTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (labelStartTimeHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the nested ToolbarBinding is stored, so callers reach the toolbar's views through it
      // rather than through a View field.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all the lookups have succeeded.
      return new FragmentInterviewDateTimeBinding((LinearLayout) rootView, buttonCalendar,
          buttonReady, labelDate, labelDateHint, labelEndTime, labelEndTimeHint, labelStartTime,
          labelStartTimeHint, binding_toolbar);
    }
    // Only reached via break, with id left at the failed lookup; the id is converted to its full
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
