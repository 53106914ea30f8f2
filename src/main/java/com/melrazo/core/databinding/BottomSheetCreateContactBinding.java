/*
 * Gives typed access to the four contact option text views (email, messengers, phone, social
 * networks) of the create-contact bottom sheet. A caller either inflates through one of the
 * inflate overloads or passes an existing view to bind. bind resolves all four children in order
 * and returns a binding whose fields are all non-null, or throws naming the first ID it could not
 * find. The root is held privately and reached only through getRoot.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class BottomSheetCreateContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView buttonEmail;

    @NonNull
    public final AppCompatTextView buttonMessengers;

    @NonNull
    public final AppCompatTextView buttonPhone;

    @NonNull
    public final AppCompatTextView buttonSocialNetworks;

    /**
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private BottomSheetCreateContactBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView buttonEmail, @NonNull AppCompatTextView buttonMessengers,
            @NonNull AppCompatTextView buttonPhone,
            @NonNull AppCompatTextView buttonSocialNetworks) {
        this.rootView = rootView;
        this.buttonEmail = buttonEmail;
        this.buttonMessengers = buttonMessengers;
        this.buttonPhone = buttonPhone;
        this.buttonSocialNetworks = buttonSocialNetworks;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCreateContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the layout root's params are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCreateContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the layout root rather than parent is what lets bind find the children. When
        // attachToParent is true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_create_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCreateContactBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Lookup order is email, messengers, phone, social networks. For example, if buttonEmail
        // and buttonMessengers are found but buttonPhone is absent, the break leaves id as
        // R.id.buttonPhone and buttonSocialNetworks is never checked.
        missingId: {
            id = R.id.buttonEmail;
            AppCompatTextView buttonEmail = ViewBindings.findChildViewById(rootView, id);
            if (buttonEmail == null) {
                break missingId;
            }

            id = R.id.buttonMessengers;
            AppCompatTextView buttonMessengers = ViewBindings.findChildViewById(rootView, id);
            if (buttonMessengers == null) {
                break missingId;
            }

            id = R.id.buttonPhone;
            AppCompatTextView buttonPhone = ViewBindings.findChildViewById(rootView, id);
            if (buttonPhone == null) {
                break missingId;
            }

            id = R.id.buttonSocialNetworks;
            AppCompatTextView buttonSocialNetworks = ViewBindings.findChildViewById(rootView, id);
            if (buttonSocialNetworks == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
            return new BottomSheetCreateContactBinding((LinearLayoutCompat) rootView, buttonEmail,
                    buttonMessengers, buttonPhone, buttonSocialNetworks);
        }
        // At this point id always names the lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
