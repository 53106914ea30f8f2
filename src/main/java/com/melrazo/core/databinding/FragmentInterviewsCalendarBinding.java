/*
 * Binds the interviews-calendar layout, whose root is a LinearLayout, to a calendar view and an
 * included toolbar. The inflate overloads create the layout and pass it to bind, which resolves
 * both ids in order and throws naming the first one missing.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

import ru.cleverpumpkin.calendar.CalendarView;

public final class FragmentInterviewsCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  /**
   * Nested binding over the included toolbar, found under the generic id R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentInterviewsCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendar, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_interviews_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewsCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated code.
    int id;
    // The calendar is checked first, so if both views are absent the message names the calendar
    // id.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout, unlike the other screens here,
      // whose roots are ConstraintLayouts.
      return new FragmentInterviewsCalendarBinding((LinearLayout) rootView, calendar,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
