/*
 * Binds one row layout: a LinearLayout holding four text views, correctnumber, incorrectnumber,
 * levelnumber and timer. inflate builds the row from its layout resource and passes the root to
 * bind. bind finds each text view by ID and returns a binding only if all four exist; otherwise it
 * throws with the first missing ID.
 */
package com.soldador.apps.littlebeekcnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldador.apps.littlebeekcnk.R;

public final class LeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correctnumber;

  @NonNull
  public final TextView incorrectnumber;

  @NonNull
  public final TextView levelnumber;

  @NonNull
  public final TextView timer;

  private LeaderRowBinding(@NonNull LinearLayout rootView, @NonNull TextView correctnumber,
      @NonNull TextView incorrectnumber, @NonNull TextView levelnumber, @NonNull TextView timer) {
    this.rootView = rootView;
    this.correctnumber = correctnumber;
    this.incorrectnumber = incorrectnumber;
    this.levelnumber = levelnumber;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout parameters. Attaching, when asked, is done by the
    // addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.leader_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the code after the block can name the missing view. Views
    // are checked in the order correctnumber, incorrectnumber, levelnumber, timer.
    missingId: {
      id = R.id.correctnumber;
      TextView correctnumber = ViewBindings.findChildViewById(rootView, id);
      if (correctnumber == null) {
        break missingId;
      }

      id = R.id.incorrectnumber;
      TextView incorrectnumber = ViewBindings.findChildViewById(rootView, id);
      if (incorrectnumber == null) {
        break missingId;
      }

      id = R.id.levelnumber;
      TextView levelnumber = ViewBindings.findChildViewById(rootView, id);
      if (levelnumber == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout. Any other root type throws
      // ClassCastException after all four views are found.
      return new LeaderRowBinding((LinearLayout) rootView, correctnumber, incorrectnumber,
          levelnumber, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
