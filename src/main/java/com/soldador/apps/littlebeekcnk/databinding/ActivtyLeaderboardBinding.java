/*
 * Holds typed references to the views of the leaderboard screen layout, so callers can reach its
 * name box, buttons, spinners, list and text labels without looking each one up. Either inflate
 * overload turns the layout resource into a view tree and hands its root to bind. bind looks up
 * each required child by ID in a fixed order, and either returns one filled instance or throws
 * naming the first ID it could not find. Every field is final and set only by the private
 * constructor, which bind calls after all lookups succeed, so an instance never holds a null view.
 */
package com.soldador.apps.littlebeekcnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldador.apps.littlebeekcnk.R;

/**
 * Each public field is a child of the root RelativeLayout and is found by the ID of the same name,
 * so renaming an ID in the layout means renaming the field and its lookup together.
 */
public final class ActivtyLeaderboardBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is kept private and reached through getRoot, so every
   * user of the binding sees the same root view that bind checked and cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Header;

  @NonNull
  public final Button buttonreset;

  @NonNull
  public final Button buttonsave;

  @NonNull
  public final EditText entername;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout listheader;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout namebox;

  @NonNull
  public final TextView privacyView;

  @NonNull
  public final LinearLayout settingsbox;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView statusview;

  @NonNull
  public final TextView studentinfo;

  @NonNull
  public final TextView studentname;

  @NonNull
  public final TextView textViewage4;

  @NonNull
  public final TextView textViewage5;

  @NonNull
  public final TextView textViewage6;

  @NonNull
  public final TextView textViewage7;

  @NonNull
  public final TextView textViewage8;

  @NonNull
  public final TextView textViewage9;

  @NonNull
  public final TextView textViewmode1;

  @NonNull
  public final TextView textViewmode2;

  @NonNull
  public final TextView textViewmode3;

  @NonNull
  public final TextView timerdescview;

  @NonNull
  public final TextView timertitleview;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every view for null. The argument order here must match the order bind passes them, or views
   * would land in the wrong fields without any type error wherever two neighbours share a type.
   */
  private ActivtyLeaderboardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Header,
      @NonNull Button buttonreset, @NonNull Button buttonsave, @NonNull EditText entername,
      @NonNull ImageView imageView2, @NonNull ImageView imageView4,
      @NonNull LinearLayout listheader, @NonNull ListView listview, @NonNull LinearLayout namebox,
      @NonNull TextView privacyView, @NonNull LinearLayout settingsbox, @NonNull Spinner spinner,
      @NonNull Spinner spinner2, @NonNull TextView statusview, @NonNull TextView studentinfo,
      @NonNull TextView studentname, @NonNull TextView textViewage4, @NonNull TextView textViewage5,
      @NonNull TextView textViewage6, @NonNull TextView textViewage7, @NonNull TextView textViewage8,
      @NonNull TextView textViewage9, @NonNull TextView textViewmode1, @NonNull TextView textViewmode2,
      @NonNull TextView textViewmode3, @NonNull TextView timerdescview,
      @NonNull TextView timertitleview) {
    this.rootView = rootView;
    this.Header = Header;
    this.buttonreset = buttonreset;
    this.buttonsave = buttonsave;
    this.entername = entername;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.listheader = listheader;
    this.listview = listview;
    this.namebox = namebox;
    this.privacyView = privacyView;
    this.settingsbox = settingsbox;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.statusview = statusview;
    this.studentinfo = studentinfo;
    this.studentname = studentname;
    this.textViewage4 = textViewage4;
    this.textViewage5 = textViewage5;
    this.textViewage6 = textViewage6;
    this.textViewage7 = textViewage7;
    this.textViewage8 = textViewage8;
    this.textViewage9 = textViewage9;
    this.textViewmode1 = textViewmode1;
    this.textViewmode2 = textViewmode2;
    this.textViewmode3 = textViewmode3;
    this.timerdescview = timerdescview;
    this.timertitleview = timertitleview;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container. The caller must then place getRoot in a parent itself.
   */
  @NonNull
  public static ActivtyLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attaching turned off and adds the root itself only when asked, so bind
   * always receives the layout's root rather than the parent. If attachToParent is true, parent
   * must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivtyLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater build the root's layout
    // parameters to suit that parent's type.
    View root = inflater.inflate(R.layout.activty_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs below rootView, whether it was inflated here or
   * elsewhere. rootView itself must be a RelativeLayout, or the cast at the end throws
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  public static ActivtyLeaderboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so when a view is missing, the break leaves this
    // block with id naming exactly that view, and the code after the block reports it. Lookups run
    // in the order shown, so if listview and spinner were both absent, only listview would be
    // reported.
    missingId: {
      id = R.id.Header;
      // findChildViewById searches below rootView rather than matching rootView itself, and gives
      // null when nothing matches.
      LinearLayout Header = ViewBindings.findChildViewById(rootView, id);
      if (Header == null) {
        break missingId;
      }

      id = R.id.buttonreset;
      Button buttonreset = ViewBindings.findChildViewById(rootView, id);
      if (buttonreset == null) {
        break missingId;
      }

      id = R.id.buttonsave;
      Button buttonsave = ViewBindings.findChildViewById(rootView, id);
      if (buttonsave == null) {
        break missingId;
      }

      id = R.id.entername;
      EditText entername = ViewBindings.findChildViewById(rootView, id);
      if (entername == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.listheader;
      LinearLayout listheader = ViewBindings.findChildViewById(rootView, id);
      if (listheader == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.namebox;
      LinearLayout namebox = ViewBindings.findChildViewById(rootView, id);
      if (namebox == null) {
        break missingId;
      }

      id = R.id.privacyView;
      TextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.settingsbox;
      LinearLayout settingsbox = ViewBindings.findChildViewById(rootView, id);
      if (settingsbox == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.statusview;
      TextView statusview = ViewBindings.findChildViewById(rootView, id);
      if (statusview == null) {
        break missingId;
      }

      id = R.id.studentinfo;
      TextView studentinfo = ViewBindings.findChildViewById(rootView, id);
      if (studentinfo == null) {
        break missingId;
      }

      id = R.id.studentname;
      TextView studentname = ViewBindings.findChildViewById(rootView, id);
      if (studentname == null) {
        break missingId;
      }

      id = R.id.textViewage4;
      TextView textViewage4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewage4 == null) {
        break missingId;
      }

      id = R.id.textViewage5;
      TextView textViewage5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewage5 == null) {
        break missingId;
      }

      id = R.id.textViewage6;
      TextView textViewage6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewage6 == null) {
        break missingId;
      }

      id = R.id.textViewage7;
      TextView textViewage7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewage7 == null) {
        break missingId;
      }

      id = R.id.textViewage8;
      TextView textViewage8 = ViewBindings.findChildViewById(rootView, id);
      if (textViewage8 == null) {
        break missingId;
      }

      id = R.id.textViewage9;
      TextView textViewage9 = ViewBindings.findChildViewById(rootView, id);
      if (textViewage9 == null) {
        break missingId;
      }

      id = R.id.textViewmode1;
      TextView textViewmode1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewmode1 == null) {
        break missingId;
      }

      id = R.id.textViewmode2;
      TextView textViewmode2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewmode2 == null) {
        break missingId;
      }

      id = R.id.textViewmode3;
      TextView textViewmode3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewmode3 == null) {
        break missingId;
      }

      id = R.id.timerdescview;
      TextView timerdescview = ViewBindings.findChildViewById(rootView, id);
      if (timerdescview == null) {
        break missingId;
      }

      id = R.id.timertitleview;
      TextView timertitleview = ViewBindings.findChildViewById(rootView, id);
      if (timertitleview == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null views, so every field of the new
      // binding is filled.
      return new ActivtyLeaderboardBinding((RelativeLayout) rootView, Header, buttonreset,
          buttonsave, entername, imageView2, imageView4, listheader, listview, namebox,
          privacyView, settingsbox, spinner, spinner2, statusview, studentinfo, studentname,
          textViewage4, textViewage5, textViewage6, textViewage7, textViewage8, textViewage9,
          textViewmode1, textViewmode2, textViewmode3, timerdescview, timertitleview);
    }
    // Turns the failing ID into its full resource name for the message, for example
    // "com.soldador.apps.littlebeekcnk:id/listview".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no binding with a missing view ever reaches a caller.
    // Nothing here catches it, so it passes to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
