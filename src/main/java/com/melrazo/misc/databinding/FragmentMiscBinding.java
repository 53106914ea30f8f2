/*
 * Holds typed references to every required view of the fragment_misc layout, whose root is a
 * ScrollView. Callers either use inflate, which builds the tree from R.layout.fragment_misc and
 * hands its root to bind, or call bind directly on a tree inflated elsewhere. bind looks each
 * child up by its R.id value in a fixed order and passes the results to the private constructor,
 * so an instance exists only when all twenty-seven child views were found. All fields are final,
 * so a binding stays tied to the single tree it was built from.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.ItemButton;
import com.melrazo.misc.R;

/**
 * View binding for the {@code fragment_misc} layout.
 */
public final class FragmentMiscBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemButton buttonAboutApp;

  @NonNull
  public final ItemButton buttonCompanyManagers;

  @NonNull
  public final ItemButton buttonCompanyProfile;

  /**
   * Unlike most buttons here this is an AppCompatTextView, not an ItemButton, so only text view
   * members are reachable on it without a cast; the same holds for buttonExitInSocial.
   */
  @NonNull
  public final AppCompatTextView buttonExit;

  @NonNull
  public final AppCompatTextView buttonExitInSocial;

  @NonNull
  public final ItemButton buttonFavorites;

  @NonNull
  public final ItemButton buttonGroups;

  @NonNull
  public final ItemButton buttonGroupsInvitations;

  @NonNull
  public final ItemButton buttonInformationPages;

  @NonNull
  public final ItemButton buttonInterviews;

  @NonNull
  public final ItemButton buttonJobsMap;

  @NonNull
  public final ItemButton buttonMyProfile;

  @NonNull
  public final ItemButton buttonNews;

  @NonNull
  public final ItemButton buttonPopularJobService;

  @NonNull
  public final ItemButton buttonPopularJobs;

  @NonNull
  public final ItemButton buttonSafetyMeasures;

  @NonNull
  public final ItemButton buttonSettings;

  @NonNull
  public final FilledProgressButton buttonSignIn;

  @NonNull
  public final ItemButton buttonStatements;

  @NonNull
  public final ItemButton buttonSubscriptions;

  @NonNull
  public final ItemButton buttonSupport;

  @NonNull
  public final ItemButton buttonUserProfile;

  /**
   * Typed as plain View, so any view class placed under this ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView labelAppType;

  @NonNull
  public final FrameLayout layoutAppType;

  @NonNull
  public final FrameLayout layoutStatements;

  @NonNull
  public final ProgressBar progressStatements;

  /**
   * Private so that instances come only from bind, which never passes the constructor a null
   * argument.
   */
  private FragmentMiscBinding(@NonNull ScrollView rootView,
      @NonNull ItemButton buttonAboutApp, @NonNull ItemButton buttonCompanyManagers,
      @NonNull ItemButton buttonCompanyProfile, @NonNull AppCompatTextView buttonExit,
      @NonNull AppCompatTextView buttonExitInSocial, @NonNull ItemButton buttonFavorites,
      @NonNull ItemButton buttonGroups, @NonNull ItemButton buttonGroupsInvitations,
      @NonNull ItemButton buttonInformationPages, @NonNull ItemButton buttonInterviews,
      @NonNull ItemButton buttonJobsMap, @NonNull ItemButton buttonMyProfile,
      @NonNull ItemButton buttonNews, @NonNull ItemButton buttonPopularJobService,
      @NonNull ItemButton buttonPopularJobs, @NonNull ItemButton buttonSafetyMeasures,
      @NonNull ItemButton buttonSettings, @NonNull FilledProgressButton buttonSignIn,
      @NonNull ItemButton buttonStatements, @NonNull ItemButton buttonSubscriptions,
      @NonNull ItemButton buttonSupport, @NonNull ItemButton buttonUserProfile,
      @NonNull View divider, @NonNull AppCompatTextView labelAppType,
      @NonNull FrameLayout layoutAppType, @NonNull FrameLayout layoutStatements,
      @NonNull ProgressBar progressStatements) {
    this.rootView = rootView;
    this.buttonAboutApp = buttonAboutApp;
    this.buttonCompanyManagers = buttonCompanyManagers;
    this.buttonCompanyProfile = buttonCompanyProfile;
    this.buttonExit = buttonExit;
    this.buttonExitInSocial = buttonExitInSocial;
    this.buttonFavorites = buttonFavorites;
    this.buttonGroups = buttonGroups;
    this.buttonGroupsInvitations = buttonGroupsInvitations;
    this.buttonInformationPages = buttonInformationPages;
    this.buttonInterviews = buttonInterviews;
    this.buttonJobsMap = buttonJobsMap;
    this.buttonMyProfile = buttonMyProfile;
    this.buttonNews = buttonNews;
    this.buttonPopularJobService = buttonPopularJobService;
    this.buttonPopularJobs = buttonPopularJobs;
    this.buttonSafetyMeasures = buttonSafetyMeasures;
    this.buttonSettings = buttonSettings;
    this.buttonSignIn = buttonSignIn;
    this.buttonStatements = buttonStatements;
    this.buttonSubscriptions = buttonSubscriptions;
    this.buttonSupport = buttonSupport;
    this.buttonUserProfile = buttonUserProfile;
    this.divider = divider;
    this.labelAppType = labelAppType;
    this.layoutAppType = layoutAppType;
    this.layoutStatements = layoutStatements;
    this.progressStatements = progressStatements;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiscBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and stays
    // unattached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // which bind needs for its cast; parent still supplies layout parameters for that root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_misc, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMiscBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding exactly the ID that was not found, while reaching the return means every
    // lookup succeeded. Lookups follow field order, which decides the reported ID when several are
    // missing: with buttonAboutApp present but buttonCompanyManagers and divider both absent, the
    // first break happens at buttonCompanyManagers and divider is never checked.
    missingId: {
      id = R.id.buttonAboutApp;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when the root is not a ViewGroup or nothing matches; in that non-ViewGroup case this first
      // check already breaks, so buttonAboutApp is the ID reported. The result is cast to the
      // declared type here, so a view of another class under this ID throws ClassCastException
      // instead of being reported as missing.
      ItemButton buttonAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonAboutApp == null) {
        break missingId;
      }

      id = R.id.buttonCompanyManagers;
      ItemButton buttonCompanyManagers = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompanyManagers == null) {
        break missingId;
      }

      id = R.id.buttonCompanyProfile;
      ItemButton buttonCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompanyProfile == null) {
        break missingId;
      }

      id = R.id.buttonExit;
      AppCompatTextView buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.buttonExitInSocial;
      AppCompatTextView buttonExitInSocial = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitInSocial == null) {
        break missingId;
      }

      id = R.id.buttonFavorites;
      ItemButton buttonFavorites = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorites == null) {
        break missingId;
      }

      id = R.id.buttonGroups;
      ItemButton buttonGroups = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroups == null) {
        break missingId;
      }

      id = R.id.buttonGroupsInvitations;
      ItemButton buttonGroupsInvitations = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupsInvitations == null) {
        break missingId;
      }

      id = R.id.buttonInformationPages;
      ItemButton buttonInformationPages = ViewBindings.findChildViewById(rootView, id);
      if (buttonInformationPages == null) {
        break missingId;
      }

      id = R.id.buttonInterviews;
      ItemButton buttonInterviews = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterviews == null) {
        break missingId;
      }

      id = R.id.buttonJobsMap;
      ItemButton buttonJobsMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonJobsMap == null) {
        break missingId;
      }

      id = R.id.buttonMyProfile;
      ItemButton buttonMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyProfile == null) {
        break missingId;
      }

      id = R.id.buttonNews;
      ItemButton buttonNews = ViewBindings.findChildViewById(rootView, id);
      if (buttonNews == null) {
        break missingId;
      }

      id = R.id.buttonPopularJobService;
      ItemButton buttonPopularJobService = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopularJobService == null) {
        break missingId;
      }

      id = R.id.buttonPopularJobs;
      ItemButton buttonPopularJobs = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopularJobs == null) {
        break missingId;
      }

      id = R.id.buttonSafetyMeasures;
      ItemButton buttonSafetyMeasures = ViewBindings.findChildViewById(rootView, id);
      if (buttonSafetyMeasures == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      ItemButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.buttonSignIn;
      // The only lookup of a FilledProgressButton; the view under buttonSignIn must be that class
      // or a subclass for this assignment to succeed.
      FilledProgressButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.buttonStatements;
      ItemButton buttonStatements = ViewBindings.findChildViewById(rootView, id);
      if (buttonStatements == null) {
        break missingId;
      }

      id = R.id.buttonSubscriptions;
      ItemButton buttonSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptions == null) {
        break missingId;
      }

      id = R.id.buttonSupport;
      ItemButton buttonSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonSupport == null) {
        break missingId;
      }

      id = R.id.buttonUserProfile;
      ItemButton buttonUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserProfile == null) {
        break missingId;
      }

      // Because divider accepts any View, this lookup can only fail by absence, never by a class
      // mismatch.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelAppType;
      AppCompatTextView labelAppType = ViewBindings.findChildViewById(rootView, id);
      if (labelAppType == null) {
        break missingId;
      }

      id = R.id.layoutAppType;
      FrameLayout layoutAppType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppType == null) {
        break missingId;
      }

      id = R.id.layoutStatements;
      FrameLayout layoutStatements = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatements == null) {
        break missingId;
      }

      id = R.id.progressStatements;
      ProgressBar progressStatements = ViewBindings.findChildViewById(rootView, id);
      if (progressStatements == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ScrollView; a root of another class that passes
      // every lookup throws ClassCastException here rather than the missing-view exception.
      return new FragmentMiscBinding((ScrollView) rootView, buttonAboutApp, buttonCompanyManagers,
          buttonCompanyProfile, buttonExit, buttonExitInSocial, buttonFavorites, buttonGroups,
          buttonGroupsInvitations, buttonInformationPages, buttonInterviews, buttonJobsMap,
          buttonMyProfile, buttonNews, buttonPopularJobService, buttonPopularJobs,
          buttonSafetyMeasures, buttonSettings, buttonSignIn, buttonStatements, buttonSubscriptions,
          buttonSupport, buttonUserProfile, divider, labelAppType, layoutAppType, layoutStatements,
          progressStatements);
    }
    // Reached only through a break, so id is the first missing ID; getResourceName turns it into a
    // full resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with that resource
    // name, for example the entry for buttonCompanyManagers in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
