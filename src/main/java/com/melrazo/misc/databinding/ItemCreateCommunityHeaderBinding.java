/*
 * Inflates or wraps the item_create_community_header layout and resolves sixteen descendant views
 * into final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which checks each id in a fixed order and stops at the first one it cannot find. A missing
 * view makes bind throw a NullPointerException carrying that id's resource name instead of
 * returning a binding with a null field. The root must be a LinearLayoutCompat, because bind casts
 * it before building the binding. After construction the binding only hands out the references it
 * was given and never reassigns them.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.misc.R;

public final class ItemCreateCommunityHeaderBinding implements ViewBinding
{

     /**
      * The view bind was given, cast to LinearLayoutCompat; getRoot returns it and the other
      * fields all sit beneath it.
      */
     @NonNull
     private final LinearLayoutCompat rootView;

     @NonNull
     public final TextView createCommunityActivityLabel;

     /**
      * Looked up with the project's TextInputView type, so the view at this id in the layout must
      * be that type or a subclass.
      */
     @NonNull
     public final TextInputView createCommunityDescriptionEdit;

     @NonNull
     public final TextInputView createCommunityNameEdit;

     @NonNull
     public final ImageView createCommunityPhoto;

     @NonNull
     public final LinearLayoutCompat createCommunityPhotoButton;

     @NonNull
     public final TextView createCommunityPhotoTitle;

     @NonNull
     public final RadioButton createCommunityRightsAllRadioButton;

     @NonNull
     public final RadioGroup createCommunityRightsGroup;

     @NonNull
     public final TextView createCommunityRightsLabel;

     @NonNull
     public final RadioButton createCommunityRightsOnlyMeRadioButton;

     @NonNull
     public final RadioButton createCommunityRightsOnlySubsRadioButton;

     @NonNull
     public final RadioGroup createCommunityTypeGroup;

     @NonNull
     public final RadioButton createCommunityTypeHiddenRadioButton;

     @NonNull
     public final TextView createCommunityTypeLabel;

     @NonNull
     public final RadioButton createCommunityTypePrivateRadioButton;

     @NonNull
     public final RadioButton createCommunityTypePublicRadioButton;

	/**
	 * Private, so bind is the only way to create an instance, and every argument has already
	 * passed its null check there.
	 */
	private ItemCreateCommunityHeaderBinding(
         @NonNull LinearLayoutCompat rootView,
         @NonNull TextView createCommunityActivityLabel,
         @NonNull TextInputView createCommunityDescriptionEdit,
         @NonNull TextInputView createCommunityNameEdit,
         @NonNull ImageView createCommunityPhoto,
         @NonNull LinearLayoutCompat createCommunityPhotoButton,
         @NonNull TextView createCommunityPhotoTitle,
         @NonNull RadioButton createCommunityRightsAllRadioButton,
         @NonNull RadioGroup createCommunityRightsGroup,
         @NonNull TextView createCommunityRightsLabel,
         @NonNull RadioButton createCommunityRightsOnlyMeRadioButton,
         @NonNull RadioButton createCommunityRightsOnlySubsRadioButton,
         @NonNull RadioGroup createCommunityTypeGroup,
         @NonNull RadioButton createCommunityTypeHiddenRadioButton,
         @NonNull TextView createCommunityTypeLabel,
         @NonNull RadioButton createCommunityTypePrivateRadioButton,
         @NonNull RadioButton createCommunityTypePublicRadioButton) {
	    this.rootView = rootView;
	    this.createCommunityActivityLabel = createCommunityActivityLabel;
	    this.createCommunityDescriptionEdit = createCommunityDescriptionEdit;
	    this.createCommunityNameEdit = createCommunityNameEdit;
	    this.createCommunityPhoto = createCommunityPhoto;
	    this.createCommunityPhotoButton = createCommunityPhotoButton;
	    this.createCommunityPhotoTitle = createCommunityPhotoTitle;
	    this.createCommunityRightsAllRadioButton = createCommunityRightsAllRadioButton;
	    this.createCommunityRightsGroup = createCommunityRightsGroup;
	    this.createCommunityRightsLabel = createCommunityRightsLabel;
	    this.createCommunityRightsOnlyMeRadioButton = createCommunityRightsOnlyMeRadioButton;
	    this.createCommunityRightsOnlySubsRadioButton = createCommunityRightsOnlySubsRadioButton;
	    this.createCommunityTypeGroup = createCommunityTypeGroup;
	    this.createCommunityTypeHiddenRadioButton = createCommunityTypeHiddenRadioButton;
	    this.createCommunityTypeLabel = createCommunityTypeLabel;
	    this.createCommunityTypePrivateRadioButton = createCommunityTypePrivateRadioButton;
	    this.createCommunityTypePublicRadioButton = createCommunityTypePublicRadioButton;
  }

     @Override
     @NonNull
     public LinearLayoutCompat getRoot() {
		return rootView;
   }

     /**
      * Passes a null parent, so the inflater has no parent to build layout params from and the
      * root's layout_ attributes are not applied until the view is added somewhere.
      */
     @NonNull
     public static ItemCreateCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
  }

     @NonNull
     public static ItemCreateCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here so inflate returns the layout's own root rather than
		// the parent, which is what bind needs. Attaching is done separately below.
		View root = inflater.inflate(R.layout.item_create_community_header, parent, false);
	    // When attachToParent is true the parent must be non-null, otherwise addView throws a
	    // NullPointerException.
	    if (attachToParent) {
			 parent.addView(root);
	    }
	    return bind(root);
  }

     @NonNull
     public static ItemCreateCommunityHeaderBinding bind(@NonNull View rootView) {
             // id keeps the last looked-up view id so the error can name the missing view.
				int id;
				// Every failed lookup breaks out of this labelled block to the throw below it. The
				// block can only end normally through its return, so reaching the code after it
				// always means a view was missing.
				missingId: {
				id = R.id.create_community_activity_label;
				// findChildViewById searches below rootView and returns null when nothing matches,
				// so each result is checked before the next id is tried.
				TextView createCommunityActivityLabel = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityActivityLabel == null) {
				break missingId;
			}

				// Lookups run in this fixed order, so only the first missing id is reported. For
				// example, if both create_community_photo and create_community_type_label are
				// absent, the error names create_community_photo and the later id is never
				// checked.
				id = R.id.create_community_description_edit;
				TextInputView createCommunityDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityDescriptionEdit == null) {
				break missingId;
			}

				id = R.id.create_community_name_edit;
				TextInputView createCommunityNameEdit = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityNameEdit == null) {
				break missingId;
			}

				id = R.id.create_community_photo;
				ImageView createCommunityPhoto = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityPhoto == null) {
				break missingId;
			}

				id = R.id.create_community_photo_button;
				LinearLayoutCompat createCommunityPhotoButton = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityPhotoButton == null) {
				break missingId;
			}

				id = R.id.create_community_photo_title;
				TextView createCommunityPhotoTitle = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityPhotoTitle == null) {
				break missingId;
			}

				id = R.id.create_community_rights_all_radio_button;
				RadioButton createCommunityRightsAllRadioButton = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityRightsAllRadioButton == null) {
				break missingId;
			}

				id = R.id.create_community_rights_group;
				RadioGroup createCommunityRightsGroup = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityRightsGroup == null) {
				break missingId;
			}

				id = R.id.create_community_rights_label;
				TextView createCommunityRightsLabel = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityRightsLabel == null) {
				break missingId;
			}

				id = R.id.create_community_rights_only_me_radio_button;
				RadioButton createCommunityRightsOnlyMeRadioButton = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityRightsOnlyMeRadioButton == null) {
				break missingId;
			}

				id = R.id.create_community_rights_only_subs_radio_button;
				RadioButton createCommunityRightsOnlySubsRadioButton = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityRightsOnlySubsRadioButton == null) {
				break missingId;
			}

				id = R.id.create_community_type_group;
				RadioGroup createCommunityTypeGroup = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityTypeGroup == null) {
				break missingId;
			}

				id = R.id.create_community_type_hidden_radio_button;
				RadioButton createCommunityTypeHiddenRadioButton = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityTypeHiddenRadioButton == null) {
				break missingId;
			}

				id = R.id.create_community_type_label;
				TextView createCommunityTypeLabel = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityTypeLabel == null) {
				break missingId;
			}

				id = R.id.create_community_type_private_radio_button;
				RadioButton createCommunityTypePrivateRadioButton = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityTypePrivateRadioButton == null) {
				break missingId;
			}

				id = R.id.create_community_type_public_radio_button;
				RadioButton createCommunityTypePublicRadioButton = ViewBindings.findChildViewById(rootView, id);
	       if (createCommunityTypePublicRadioButton == null) {
				break missingId;
			}

	       // The root is cast only after all sixteen lookups succeed. A wrongly typed root whose
	       // children are also missing therefore produces the missing-view error, not a
	       // ClassCastException.
	       return new ItemCreateCommunityHeaderBinding((LinearLayoutCompat) rootView,
                       createCommunityActivityLabel, createCommunityDescriptionEdit,
                       createCommunityNameEdit, createCommunityPhoto,
                       createCommunityPhotoButton, createCommunityPhotoTitle,
                       createCommunityRightsAllRadioButton, createCommunityRightsGroup,
                       createCommunityRightsLabel, createCommunityRightsOnlyMeRadioButton,
                       createCommunityRightsOnlySubsRadioButton, createCommunityTypeGroup,
                       createCommunityTypeHiddenRadioButton, createCommunityTypeLabel,
                       createCommunityTypePrivateRadioButton, createCommunityTypePublicRadioButton);
       }
	    // id still holds the id of the lookup that failed. getResourceName turns it into the
	    // package:type/entry form so the message names the view rather than a raw integer.
	    String missingId = rootView.getResources().getResourceName(id);
	    // Thrown on purpose, not from dereferencing null. Callers that catch NullPointerException
	    // around bind will also catch this layout mismatch.
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
