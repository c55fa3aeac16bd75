/*
 * Binds the activity_launch layout. inflate creates the tree, and bind finds two ImageViews and
 * three TextViews by id, stopping at the first absent one, before a private constructor stores
 * them with the root. Unlike the two bindings above, the root is kept as a plain View, so bind
 * accepts any root type without a cast.
 */
package com.soldador.apps.littlebeekcnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldador.apps.littlebeekcnk.R;

public final class ActivityLaunchBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns whatever root the layout declares and no cast can fail when
   * it is stored.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewlaunch;

  @NonNull
  public final ImageView imageViewsponsor;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView4b;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so only bind creates instances, and then only after all five lookups succeed.
   */
  private ActivityLaunchBinding(@NonNull View rootView, @NonNull ImageView imageViewlaunch,
      @NonNull ImageView imageViewsponsor, @NonNull TextView textView4,
      @NonNull TextView textView4b, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageViewlaunch = imageViewlaunch;
    this.imageViewsponsor = imageViewsponsor;
    this.textView4 = textView4;
    this.textView4b = textView4b;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment is the separate addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id keeps the last id tried. If textView4b is absent,
    // textView5 is never searched and the exception names textView4b.
    missingId: {
      id = R.id.imageViewlaunch;
      ImageView imageViewlaunch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewlaunch == null) {
        break missingId;
      }

      id = R.id.imageViewsponsor;
      ImageView imageViewsponsor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewsponsor == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView4b;
      TextView textView4b = ViewBindings.findChildViewById(rootView, id);
      if (textView4b == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // rootView is passed as received, since the field type View needs no cast.
      return new ActivityLaunchBinding(rootView, imageViewlaunch, imageViewsponsor, textView4,
          textView4b, textView5);
    }
    // Reached only by a break, so id is the resource id of the first view not found;
    // getResourceName expands it into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
