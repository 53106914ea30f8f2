/*
 * Binds one candidate row: a linear root holding city, occupation and salary text, a photo, a
 * favourites image and two title/value text pairs. The inflate overloads create the row from its
 * layout and pass it to bind. bind looks up all nine children in a fixed order and returns a
 * binding with every field non-null, or throws a NullPointerException naming the first absent id.
 * This class holds references only; it sets no text or images and adds no listeners.
 */
package com.melrazo.employer.candidates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.employer.candidates.R;

public final class ItemCandidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemCandidateCity;

  @NonNull
  public final TextView itemCandidateCompanyTitle;

  @NonNull
  public final TextView itemCandidateCompanyValue;

  @NonNull
  public final TextView itemCandidateExperienceTitle;

  @NonNull
  public final TextView itemCandidateExperienceValue;

  @NonNull
  public final ImageView itemCandidateFavorites;

  @NonNull
  public final TextView itemCandidateOccupation;

  @NonNull
  public final ImageView itemCandidatePhoto;

  @NonNull
  public final TextView itemCandidateSalary;

  private ItemCandidateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemCandidateCity, @NonNull TextView itemCandidateCompanyTitle,
      @NonNull TextView itemCandidateCompanyValue,
      @NonNull TextView itemCandidateExperienceTitle,
      @NonNull TextView itemCandidateExperienceValue, @NonNull ImageView itemCandidateFavorites,
      @NonNull TextView itemCandidateOccupation, @NonNull ImageView itemCandidatePhoto,
      @NonNull TextView itemCandidateSalary) {
    this.rootView = rootView;
    this.itemCandidateCity = itemCandidateCity;
    this.itemCandidateCompanyTitle = itemCandidateCompanyTitle;
    this.itemCandidateCompanyValue = itemCandidateCompanyValue;
    this.itemCandidateExperienceTitle = itemCandidateExperienceTitle;
    this.itemCandidateExperienceValue = itemCandidateExperienceValue;
    this.itemCandidateFavorites = itemCandidateFavorites;
    this.itemCandidateOccupation = itemCandidateOccupation;
    this.itemCandidatePhoto = itemCandidatePhoto;
    this.itemCandidateSalary = itemCandidateSalary;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params, so any width or height
    // resolved against a parent is not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the row's root rather than the parent. When
    // the parent is a RecyclerView, attachToParent must also be false, because RecyclerView
    // rejects item views that are already attached when a ViewHolder is created.
    View root = inflater.inflate(R.layout.item_candidate, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflating, and bind then works on the row root, not on the
      // parent it was added to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCandidateBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // Nine lookups run in sequence. For example, if only item_candidate_photo is absent, the first
    // seven succeed, id is left at the photo id, and the salary lookup never runs.
    missingId: {
      id = R.id.item_candidate_city;
      TextView itemCandidateCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidateCity == null) {
        break missingId;
      }

      id = R.id.item_candidate_company_title;
      TextView itemCandidateCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidateCompanyTitle == null) {
        break missingId;
      }

      id = R.id.item_candidate_company_value;
      TextView itemCandidateCompanyValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidateCompanyValue == null) {
        break missingId;
      }

      id = R.id.item_candidate_experience_title;
      TextView itemCandidateExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidateExperienceTitle == null) {
        break missingId;
      }

      id = R.id.item_candidate_experience_value;
      TextView itemCandidateExperienceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidateExperienceValue == null) {
        break missingId;
      }

      id = R.id.item_candidate_favorites;
      ImageView itemCandidateFavorites = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidateFavorites == null) {
        break missingId;
      }

      id = R.id.item_candidate_occupation;
      TextView itemCandidateOccupation = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidateOccupation == null) {
        break missingId;
      }

      id = R.id.item_candidate_photo;
      ImageView itemCandidatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidatePhoto == null) {
        break missingId;
      }

      id = R.id.item_candidate_salary;
      TextView itemCandidateSalary = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidateSalary == null) {
        break missingId;
      }

      // Every reference is non-null by this point. The cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ItemCandidateBinding((LinearLayoutCompat) rootView, itemCandidateCity,
          itemCandidateCompanyTitle, itemCandidateCompanyValue, itemCandidateExperienceTitle,
          itemCandidateExperienceValue, itemCandidateFavorites, itemCandidateOccupation,
          itemCandidatePhoto, itemCandidateSalary);
    }
    // id still holds the value set just before the lookup that broke out of the block, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
