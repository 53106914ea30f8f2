/*
 * Holds typed references to the six option buttons of a CV options bottom sheet and to its
 * LinearLayoutCompat root. Callers either use inflate, which builds the layout and hands its root
 * to bind, or call bind on a view they already have. bind resolves every child ID before
 * constructing the object, so a built instance never has a null field. The fields are public and
 * final, so a holder reaches each button directly without further lookups.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;

public final class BottomSheetCvOptionsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the incoming view to this class, so a root
   * of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonChangeVisibility;

  @NonNull
  public final AppCompatTextView buttonDelete;

  @NonNull
  public final AppCompatTextView buttonDownloadToPdf;

  @NonNull
  public final AppCompatTextView buttonShare;

  @NonNull
  public final AppCompatTextView buttonSync;

  @NonNull
  public final AppCompatTextView buttonUpdatePublishDate;

  /**
   * Private so that instances come only from bind, after each view has been found.
   */
  private BottomSheetCvOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonChangeVisibility, @NonNull AppCompatTextView buttonDelete,
      @NonNull AppCompatTextView buttonDownloadToPdf, @NonNull AppCompatTextView buttonShare,
      @NonNull AppCompatTextView buttonSync, @NonNull AppCompatTextView buttonUpdatePublishDate) {
    this.rootView = rootView;
    this.buttonChangeVisibility = buttonChangeVisibility;
    this.buttonDelete = buttonDelete;
    this.buttonDownloadToPdf = buttonDownloadToPdf;
    this.buttonShare = buttonShare;
    this.buttonSync = buttonSync;
    this.buttonUpdatePublishDate = buttonUpdatePublishDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the view gets no parent layout params and stays detached.
   */
  @NonNull
  public static BottomSheetCvOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCvOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the layout's own root rather than parent,
    // which is the view bind needs; parent only supplies layout params. Attaching happens
    // separately below and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_cv_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCvOptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, with id still
    // holding the last ID tried. Example: if buttonDelete is absent, id is R.id.buttonDelete, the
    // four later views are never searched, and the message names that resource.
    missingId: {
      id = R.id.buttonChangeVisibility;
      AppCompatTextView buttonChangeVisibility = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeVisibility == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      AppCompatTextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonDownloadToPdf;
      AppCompatTextView buttonDownloadToPdf = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadToPdf == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      AppCompatTextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonSync;
      AppCompatTextView buttonSync = ViewBindings.findChildViewById(rootView, id);
      if (buttonSync == null) {
        break missingId;
      }

      id = R.id.buttonUpdatePublishDate;
      AppCompatTextView buttonUpdatePublishDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdatePublishDate == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views.
      return new BottomSheetCvOptionsBinding((LinearLayoutCompat) rootView, buttonChangeVisibility,
          buttonDelete, buttonDownloadToPdf, buttonShare, buttonSync, buttonUpdatePublishDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
