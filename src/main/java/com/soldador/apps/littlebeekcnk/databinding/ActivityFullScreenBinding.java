/*
 * Binds the activity_full_screen layout to typed fields. inflate creates the tree from that
 * layout, and bind finds thirty-three required views under the root by id, stopping at the first
 * absent one. It then passes them with the RelativeLayout root to a private constructor. The
 * result holds a LinearLayout, a GridLayout, three ImageViews, four TextViews and twenty-four
 * Views named emiter1 through emiter24, all final. Because bind is the only path to the
 * constructor, a binding object exists only when every one of these views was found.
 */
package com.soldador.apps.littlebeekcnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldador.apps.littlebeekcnk.R;

public final class ActivityFullScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout certcontainer;

  /**
   * The twenty-four emiter fields are plain Views, so any view type carrying ids emiter_1 to
   * emiter_24 satisfies bind. Each field name is its id with the underscore dropped; for example,
   * R.id.emiter_7 fills emiter7.
   */
  @NonNull
  public final View emiter1;

  @NonNull
  public final View emiter10;

  @NonNull
  public final View emiter11;

  @NonNull
  public final View emiter12;

  @NonNull
  public final View emiter13;

  @NonNull
  public final View emiter14;

  @NonNull
  public final View emiter15;

  @NonNull
  public final View emiter16;

  @NonNull
  public final View emiter17;

  @NonNull
  public final View emiter18;

  @NonNull
  public final View emiter19;

  @NonNull
  public final View emiter2;

  @NonNull
  public final View emiter20;

  @NonNull
  public final View emiter21;

  @NonNull
  public final View emiter22;

  @NonNull
  public final View emiter23;

  @NonNull
  public final View emiter24;

  @NonNull
  public final View emiter3;

  @NonNull
  public final View emiter4;

  @NonNull
  public final View emiter5;

  @NonNull
  public final View emiter6;

  @NonNull
  public final View emiter7;

  @NonNull
  public final View emiter8;

  @NonNull
  public final View emiter9;

  /**
   * This is the androidx GridLayout, not the android.widget one, so a view of the other class
   * under this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GridLayout emitercontainer;

  @NonNull
  public final ImageView fullscreenimage;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewappname;

  @NonNull
  public final TextView textViewdate;

  @NonNull
  public final TextView textViewlevel;

  @NonNull
  public final TextView textViewname;

  @NonNull
  public final TextView textViewto;

  /**
   * Parameters follow the same order as the lookups in bind, with emiter ids sorted as text rather
   * than by number. Keep the call at the end of bind aligned with this order: most parameters
   * share the type View, so a swap would still compile and silently put a view in the wrong field.
   */
  private ActivityFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout certcontainer, @NonNull View emiter1, @NonNull View emiter10,
      @NonNull View emiter11, @NonNull View emiter12, @NonNull View emiter13,
      @NonNull View emiter14, @NonNull View emiter15, @NonNull View emiter16,
      @NonNull View emiter17, @NonNull View emiter18, @NonNull View emiter19,
      @NonNull View emiter2, @NonNull View emiter20, @NonNull View emiter21,
      @NonNull View emiter22, @NonNull View emiter23, @NonNull View emiter24, @NonNull View emiter3,
      @NonNull View emiter4, @NonNull View emiter5, @NonNull View emiter6, @NonNull View emiter7,
      @NonNull View emiter8, @NonNull View emiter9, @NonNull GridLayout emitercontainer,
      @NonNull ImageView fullscreenimage, @NonNull ImageView imageView5,
      @NonNull ImageView imageViewappname, @NonNull TextView textViewdate,
      @NonNull TextView textViewlevel, @NonNull TextView textViewname, @NonNull TextView textViewto) {
    this.rootView = rootView;
    this.certcontainer = certcontainer;
    this.emiter1 = emiter1;
    this.emiter10 = emiter10;
    this.emiter11 = emiter11;
    this.emiter12 = emiter12;
    this.emiter13 = emiter13;
    this.emiter14 = emiter14;
    this.emiter15 = emiter15;
    this.emiter16 = emiter16;
    this.emiter17 = emiter17;
    this.emiter18 = emiter18;
    this.emiter19 = emiter19;
    this.emiter2 = emiter2;
    this.emiter20 = emiter20;
    this.emiter21 = emiter21;
    this.emiter22 = emiter22;
    this.emiter23 = emiter23;
    this.emiter24 = emiter24;
    this.emiter3 = emiter3;
    this.emiter4 = emiter4;
    this.emiter5 = emiter5;
    this.emiter6 = emiter6;
    this.emiter7 = emiter7;
    this.emiter8 = emiter8;
    this.emiter9 = emiter9;
    this.emitercontainer = emitercontainer;
    this.fullscreenimage = fullscreenimage;
    this.imageView5 = imageView5;
    this.imageViewappname = imageViewappname;
    this.textViewdate = textViewdate;
    this.textViewlevel = textViewlevel;
    this.textViewname = textViewname;
    this.textViewto = textViewto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching happens in the next step, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is absent the root stays added to parent
    // even though the exception propagates to the caller.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding. rootView must be a RelativeLayout holding all
   * thirty-three ids, and a lookup returns null for an absent id, which the checks below turn into
   * the single exception at the end.
   */
  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the outer variable before searching, so when break leaves the
    // block, id names the view that was not found. The labeled block lets all thirty-three checks
    // share one error path.
    missingId: {
      id = R.id.certcontainer;
      LinearLayout certcontainer = ViewBindings.findChildViewById(rootView, id);
      if (certcontainer == null) {
        break missingId;
      }

      // Emiter ids are checked in text order: emiter_1, then emiter_10 to emiter_19, then emiter_2
      // and emiter_20 to emiter_24, then emiter_3 to emiter_9. For example, if both emiter_3 and
      // emiter_12 are absent, emiter_12 is reached first and is the one reported.
      id = R.id.emiter_1;
      View emiter1 = ViewBindings.findChildViewById(rootView, id);
      if (emiter1 == null) {
        break missingId;
      }

      id = R.id.emiter_10;
      View emiter10 = ViewBindings.findChildViewById(rootView, id);
      if (emiter10 == null) {
        break missingId;
      }

      id = R.id.emiter_11;
      View emiter11 = ViewBindings.findChildViewById(rootView, id);
      if (emiter11 == null) {
        break missingId;
      }

      id = R.id.emiter_12;
      View emiter12 = ViewBindings.findChildViewById(rootView, id);
      if (emiter12 == null) {
        break missingId;
      }

      id = R.id.emiter_13;
      View emiter13 = ViewBindings.findChildViewById(rootView, id);
      if (emiter13 == null) {
        break missingId;
      }

      id = R.id.emiter_14;
      View emiter14 = ViewBindings.findChildViewById(rootView, id);
      if (emiter14 == null) {
        break missingId;
      }

      id = R.id.emiter_15;
      View emiter15 = ViewBindings.findChildViewById(rootView, id);
      if (emiter15 == null) {
        break missingId;
      }

      id = R.id.emiter_16;
      View emiter16 = ViewBindings.findChildViewById(rootView, id);
      if (emiter16 == null) {
        break missingId;
      }

      id = R.id.emiter_17;
      View emiter17 = ViewBindings.findChildViewById(rootView, id);
      if (emiter17 == null) {
        break missingId;
      }

      id = R.id.emiter_18;
      View emiter18 = ViewBindings.findChildViewById(rootView, id);
      if (emiter18 == null) {
        break missingId;
      }

      id = R.id.emiter_19;
      View emiter19 = ViewBindings.findChildViewById(rootView, id);
      if (emiter19 == null) {
        break missingId;
      }

      id = R.id.emiter_2;
      View emiter2 = ViewBindings.findChildViewById(rootView, id);
      if (emiter2 == null) {
        break missingId;
      }

      id = R.id.emiter_20;
      View emiter20 = ViewBindings.findChildViewById(rootView, id);
      if (emiter20 == null) {
        break missingId;
      }

      id = R.id.emiter_21;
      View emiter21 = ViewBindings.findChildViewById(rootView, id);
      if (emiter21 == null) {
        break missingId;
      }

      id = R.id.emiter_22;
      View emiter22 = ViewBindings.findChildViewById(rootView, id);
      if (emiter22 == null) {
        break missingId;
      }

      id = R.id.emiter_23;
      View emiter23 = ViewBindings.findChildViewById(rootView, id);
      if (emiter23 == null) {
        break missingId;
      }

      id = R.id.emiter_24;
      View emiter24 = ViewBindings.findChildViewById(rootView, id);
      if (emiter24 == null) {
        break missingId;
      }

      id = R.id.emiter_3;
      View emiter3 = ViewBindings.findChildViewById(rootView, id);
      if (emiter3 == null) {
        break missingId;
      }

      id = R.id.emiter_4;
      View emiter4 = ViewBindings.findChildViewById(rootView, id);
      if (emiter4 == null) {
        break missingId;
      }

      id = R.id.emiter_5;
      View emiter5 = ViewBindings.findChildViewById(rootView, id);
      if (emiter5 == null) {
        break missingId;
      }

      id = R.id.emiter_6;
      View emiter6 = ViewBindings.findChildViewById(rootView, id);
      if (emiter6 == null) {
        break missingId;
      }

      id = R.id.emiter_7;
      View emiter7 = ViewBindings.findChildViewById(rootView, id);
      if (emiter7 == null) {
        break missingId;
      }

      id = R.id.emiter_8;
      View emiter8 = ViewBindings.findChildViewById(rootView, id);
      if (emiter8 == null) {
        break missingId;
      }

      id = R.id.emiter_9;
      View emiter9 = ViewBindings.findChildViewById(rootView, id);
      if (emiter9 == null) {
        break missingId;
      }

      // The container is looked up after all twenty-four emiter views, so an absent
      // emitercontainer is reported only when every emiter id was found.
      id = R.id.emitercontainer;
      GridLayout emitercontainer = ViewBindings.findChildViewById(rootView, id);
      if (emitercontainer == null) {
        break missingId;
      }

      id = R.id.fullscreenimage;
      ImageView fullscreenimage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenimage == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageViewappname;
      ImageView imageViewappname = ViewBindings.findChildViewById(rootView, id);
      if (imageViewappname == null) {
        break missingId;
      }

      // The four TextViews come last, so a message naming one of them means every earlier view in
      // the chain was present.
      id = R.id.textViewdate;
      TextView textViewdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewdate == null) {
        break missingId;
      }

      id = R.id.textViewlevel;
      TextView textViewlevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewlevel == null) {
        break missingId;
      }

      id = R.id.textViewname;
      TextView textViewname = ViewBindings.findChildViewById(rootView, id);
      if (textViewname == null) {
        break missingId;
      }

      id = R.id.textViewto;
      TextView textViewto = ViewBindings.findChildViewById(rootView, id);
      if (textViewto == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The RelativeLayout cast still throws
      // ClassCastException if the layout's root is another type, even though every child was
      // found.
      return new ActivityFullScreenBinding((RelativeLayout) rootView, certcontainer, emiter1,
          emiter10, emiter11, emiter12, emiter13, emiter14, emiter15, emiter16, emiter17, emiter18,
          emiter19, emiter2, emiter20, emiter21, emiter22, emiter23, emiter24, emiter3, emiter4,
          emiter5, emiter6, emiter7, emiter8, emiter9, emitercontainer, fullscreenimage, imageView5,
          imageViewappname, textViewdate, textViewlevel, textViewname, textViewto);
    }
    // Reached only by a break, so id is the first absent view. getResourceName turns it into its
    // full name, giving a message of the form Missing required view with ID: followed by the
    // package, type and entry of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
