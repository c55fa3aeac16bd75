/*
 * Holds a typed, final reference to each of the 44 views with ids in the activity_training layout,
 * plus its ConstraintLayout root, so callers never repeat lookups. The inflate overloads inflate
 * that layout, optionally add it to a parent, and pass the root to bind; bind can also wrap a root
 * that was inflated elsewhere. bind looks up each id in a fixed order and throws on the first one
 * that is absent. Only when all are present does it call the private constructor, so any instance
 * that exists has every field set.
 */
package com.soldador.apps.littlebeekcnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldador.apps.littlebeekcnk.R;

/**
 * Instances come only from bind, which checks that every view was found first, so each public
 * field is non-null for the binding's whole life.
 */
public final class ActivityTrainingBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, already cast; getRoot returns it unchanged on every
   * call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ButtonRow1;

  @NonNull
  public final LinearLayout ButtonRow2;

  @NonNull
  public final LinearLayout DisplayText;

  @NonNull
  public final LinearLayout Header;

  /**
   * button1 has no Space partner, while button2 through button10 each have one, giving nine Space
   * fields for ten buttons.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button10;

  @NonNull
  public final Space button10space;

  @NonNull
  public final Button button2;

  @NonNull
  public final Space button2space;

  @NonNull
  public final Button button3;

  @NonNull
  public final Space button3space;

  @NonNull
  public final Button button4;

  @NonNull
  public final Space button4space;

  @NonNull
  public final Button button5;

  @NonNull
  public final Space button5space;

  @NonNull
  public final Button button6;

  @NonNull
  public final Space button6space;

  @NonNull
  public final Button button7;

  @NonNull
  public final Space button7space;

  @NonNull
  public final Button button8;

  @NonNull
  public final Space button8space;

  @NonNull
  public final Button button9;

  @NonNull
  public final Space button9space;

  @NonNull
  public final Button buttonno;

  @NonNull
  public final Button buttonyes;

  @NonNull
  public final TextView dateview;

  @NonNull
  public final TextView emphasistextview;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewsound;

  /**
   * Ten text views, letterbox1 through letterbox10, are bound one-to-one from ids with the same
   * names.
   */
  @NonNull
  public final TextView letterbox1;

  @NonNull
  public final TextView letterbox10;

  @NonNull
  public final TextView letterbox2;

  @NonNull
  public final TextView letterbox3;

  @NonNull
  public final TextView letterbox4;

  @NonNull
  public final TextView letterbox5;

  @NonNull
  public final TextView letterbox6;

  @NonNull
  public final TextView letterbox7;

  @NonNull
  public final TextView letterbox8;

  @NonNull
  public final TextView letterbox9;

  @NonNull
  public final TextView scoreview;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final TextView statusview;

  @NonNull
  public final TextView timeview;

  /**
   * Several parameters share a type (Button, Space, TextView), so swapping two of them in bind's
   * call would still compile but would store views in the wrong fields. The order here and in that
   * call must stay in step.
   */
  private ActivityTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ButtonRow1, @NonNull LinearLayout ButtonRow2,
      @NonNull LinearLayout DisplayText, @NonNull LinearLayout Header, @NonNull Button button1,
      @NonNull Button button10, @NonNull Space button10space, @NonNull Button button2,
      @NonNull Space button2space, @NonNull Button button3, @NonNull Space button3space,
      @NonNull Button button4, @NonNull Space button4space, @NonNull Button button5,
      @NonNull Space button5space, @NonNull Button button6, @NonNull Space button6space,
      @NonNull Button button7, @NonNull Space button7space, @NonNull Button button8,
      @NonNull Space button8space, @NonNull Button button9, @NonNull Space button9space,
      @NonNull Button buttonno, @NonNull Button buttonyes, @NonNull TextView dateview,
      @NonNull TextView emphasistextview, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageViewsound,
      @NonNull TextView letterbox1, @NonNull TextView letterbox10, @NonNull TextView letterbox2,
      @NonNull TextView letterbox3, @NonNull TextView letterbox4, @NonNull TextView letterbox5,
      @NonNull TextView letterbox6, @NonNull TextView letterbox7, @NonNull TextView letterbox8,
      @NonNull TextView letterbox9, @NonNull TextView scoreview, @NonNull LinearLayout status,
      @NonNull TextView statusview, @NonNull TextView timeview) {
    // Only assignments happen here: views are neither looked up nor checked at this point, since
    // bind has already done both.
    this.rootView = rootView;
    this.ButtonRow1 = ButtonRow1;
    this.ButtonRow2 = ButtonRow2;
    this.DisplayText = DisplayText;
    this.Header = Header;
    this.button1 = button1;
    this.button10 = button10;
    this.button10space = button10space;
    this.button2 = button2;
    this.button2space = button2space;
    this.button3 = button3;
    this.button3space = button3space;
    this.button4 = button4;
    this.button4space = button4space;
    this.button5 = button5;
    this.button5space = button5space;
    this.button6 = button6;
    this.button6space = button6space;
    this.button7 = button7;
    this.button7space = button7space;
    this.button8 = button8;
    this.button8space = button8space;
    this.button9 = button9;
    this.button9space = button9space;
    this.buttonno = buttonno;
    this.buttonyes = buttonyes;
    this.dateview = dateview;
    this.emphasistextview = emphasistextview;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewsound = imageViewsound;
    this.letterbox1 = letterbox1;
    this.letterbox10 = letterbox10;
    this.letterbox2 = letterbox2;
    this.letterbox3 = letterbox3;
    this.letterbox4 = letterbox4;
    this.letterbox5 = letterbox5;
    this.letterbox6 = letterbox6;
    this.letterbox7 = letterbox7;
    this.letterbox8 = letterbox8;
    this.letterbox9 = letterbox9;
    this.scoreview = scoreview;
    this.status = status;
    this.statusview = statusview;
    this.timeview = timeview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Callers attach this view to show the layout, for example as an activity's content view.
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent supplies layout params when inflating, and nothing is
    // attached; the caller must put getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which bind needs. The parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_training, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent reaches
    // addView on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same bind lookups and checks apply to it.
    return bind(root);
  }

  /**
   * rootView must hold views for all 44 ids below it and must itself be a ConstraintLayout. The
   * cast to ConstraintLayout happens only after every lookup has succeeded, so a missing view is
   * reported before a wrong root type.
   */
  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every null check jumps to the single error path after this block; reaching the end of the
    // block means every view was found and the return leaves the method.
    missingId: {
      // id is reassigned before each lookup, so when a break fires it holds the id that failed.
      // Example: if ButtonRow1 and ButtonRow2 are found but DisplayText is not, id is
      // R.id.DisplayText at the break, and the lookups after it are never made.
      id = R.id.ButtonRow1;
      // The lookup returns a generic type, so the declared local type acts as a cast. If the view
      // with this id in the layout is not a LinearLayout, a ClassCastException is thrown here
      // instead of the missing-view error.
      LinearLayout ButtonRow1 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonRow1 == null) {
        break missingId;
      }

      id = R.id.ButtonRow2;
      LinearLayout ButtonRow2 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonRow2 == null) {
        break missingId;
      }

      id = R.id.DisplayText;
      LinearLayout DisplayText = ViewBindings.findChildViewById(rootView, id);
      if (DisplayText == null) {
        break missingId;
      }

      id = R.id.Header;
      LinearLayout Header = ViewBindings.findChildViewById(rootView, id);
      if (Header == null) {
        break missingId;
      }

      // Only the first absent view is reported; if several are missing, the message names
      // whichever comes earliest in this order.
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // The order sorts names as strings, so button10 is checked before button2. If both are
      // missing, the error names button10.
      id = R.id.button10;
      Button button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      // Spaces are looked up right after their button, so a missing button is reported before a
      // missing Space with the same number.
      id = R.id.button10space;
      Space button10space = ViewBindings.findChildViewById(rootView, id);
      if (button10space == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button2space;
      Space button2space = ViewBindings.findChildViewById(rootView, id);
      if (button2space == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button3space;
      Space button3space = ViewBindings.findChildViewById(rootView, id);
      if (button3space == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button4space;
      Space button4space = ViewBindings.findChildViewById(rootView, id);
      if (button4space == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button5space;
      Space button5space = ViewBindings.findChildViewById(rootView, id);
      if (button5space == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button6space;
      Space button6space = ViewBindings.findChildViewById(rootView, id);
      if (button6space == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button7space;
      Space button7space = ViewBindings.findChildViewById(rootView, id);
      if (button7space == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button8space;
      Space button8space = ViewBindings.findChildViewById(rootView, id);
      if (button8space == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button9space;
      Space button9space = ViewBindings.findChildViewById(rootView, id);
      if (button9space == null) {
        break missingId;
      }

      id = R.id.buttonno;
      Button buttonno = ViewBindings.findChildViewById(rootView, id);
      if (buttonno == null) {
        break missingId;
      }

      id = R.id.buttonyes;
      Button buttonyes = ViewBindings.findChildViewById(rootView, id);
      if (buttonyes == null) {
        break missingId;
      }

      id = R.id.dateview;
      TextView dateview = ViewBindings.findChildViewById(rootView, id);
      if (dateview == null) {
        break missingId;
      }

      id = R.id.emphasistextview;
      TextView emphasistextview = ViewBindings.findChildViewById(rootView, id);
      if (emphasistextview == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageViewsound;
      ImageView imageViewsound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewsound == null) {
        break missingId;
      }

      id = R.id.letterbox1;
      TextView letterbox1 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox1 == null) {
        break missingId;
      }

      // letterbox10 comes before letterbox2 for the same string-sort reason as button10.
      id = R.id.letterbox10;
      TextView letterbox10 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox10 == null) {
        break missingId;
      }

      id = R.id.letterbox2;
      TextView letterbox2 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox2 == null) {
        break missingId;
      }

      id = R.id.letterbox3;
      TextView letterbox3 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox3 == null) {
        break missingId;
      }

      id = R.id.letterbox4;
      TextView letterbox4 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox4 == null) {
        break missingId;
      }

      id = R.id.letterbox5;
      TextView letterbox5 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox5 == null) {
        break missingId;
      }

      id = R.id.letterbox6;
      TextView letterbox6 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox6 == null) {
        break missingId;
      }

      id = R.id.letterbox7;
      TextView letterbox7 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox7 == null) {
        break missingId;
      }

      id = R.id.letterbox8;
      TextView letterbox8 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox8 == null) {
        break missingId;
      }

      id = R.id.letterbox9;
      TextView letterbox9 = ViewBindings.findChildViewById(rootView, id);
      if (letterbox9 == null) {
        break missingId;
      }

      id = R.id.scoreview;
      TextView scoreview = ViewBindings.findChildViewById(rootView, id);
      if (scoreview == null) {
        break missingId;
      }

      // status and statusview are distinct ids of different types, a LinearLayout and a TextView,
      // each bound to its own field.
      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusview;
      TextView statusview = ViewBindings.findChildViewById(rootView, id);
      if (statusview == null) {
        break missingId;
      }

      // timeview is the last lookup; passing this check means all 44 views were found.
      id = R.id.timeview;
      TextView timeview = ViewBindings.findChildViewById(rootView, id);
      if (timeview == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new ActivityTrainingBinding((ConstraintLayout) rootView, ButtonRow1, ButtonRow2,
          DisplayText, Header, button1, button10, button10space, button2, button2space, button3,
          button3space, button4, button4space, button5, button5space, button6, button6space,
          button7, button7space, button8, button8space, button9, button9space, buttonno, buttonyes,
          dateview, emphasistextview, imageView2, imageView3, imageViewsound, letterbox1,
          letterbox10, letterbox2, letterbox3, letterbox4, letterbox5, letterbox6, letterbox7,
          letterbox8, letterbox9, scoreview, status, statusview, timeview);
    }
    // Turns the integer id into its full resource name in package:type/entry form, so the message
    // names the view, such as id/timeview, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
