/*
 * Wraps the activity_audio_track_player layout. inflate creates the view tree, and bind looks up
 * three required Button children by id. bind then hands them, with the ConstraintLayout root, to a
 * private constructor, so callers reach each button through a final field instead of repeated
 * lookups. If any button is absent, bind throws before an object exists.
 */
package com.soldador.apps.littlebeekcnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldador.apps.littlebeekcnk.R;

public final class ActivityAudioTrackPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button playbutton;

  @NonNull
  public final Button playbutton2;

  @NonNull
  public final Button playbutton3;

  /**
   * Private, so bind is the only way to build an instance, and every field is set here once.
   */
  private ActivityAudioTrackPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button playbutton, @NonNull Button playbutton2, @NonNull Button playbutton3) {
    this.rootView = rootView;
    this.playbutton = playbutton;
    this.playbutton2 = playbutton2;
    this.playbutton3 = playbutton3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioTrackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioTrackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_audio_track_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioTrackPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id just tried, so a break leaves the id of the first absent button. For
    // example, if playbutton2 is absent, playbutton3 is never searched and the message names
    // playbutton2.
    missingId: {
      id = R.id.playbutton;
      Button playbutton = ViewBindings.findChildViewById(rootView, id);
      if (playbutton == null) {
        break missingId;
      }

      id = R.id.playbutton2;
      Button playbutton2 = ViewBindings.findChildViewById(rootView, id);
      if (playbutton2 == null) {
        break missingId;
      }

      id = R.id.playbutton3;
      Button playbutton3 = ViewBindings.findChildViewById(rootView, id);
      if (playbutton3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAudioTrackPlayerBinding((ConstraintLayout) rootView, playbutton,
          playbutton2, playbutton3);
    }
    // getResourceName expands the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
