/*
 * Binds a link screen layout rooted at a ConstraintLayout, holding a title text view, a toolbar,
 * an input container with an edit field, and one more text view. inflate loads the layout and
 * passes its root to bind. bind casts the root, resolves five children by id in order, and throws
 * on the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caomeigzx.nam.R;

public final class LinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Always the same object as root, because bind passes the cast root view for both.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textB;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  public LinkBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textB, @NonNull EditText editText, @NonNull LinearLayout inputView,
      @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.textB = textB;
    this.editText = editText;
    this.inputView = inputView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView so that bind gets the inflated root even when a parent is
    // supplied. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jallezo_activity_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This cast happens before any child is searched, unlike the other bindings. A root that is
      // not a ConstraintLayout fails with ClassCastException even when children are also missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.everythinggoesb;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.everythinggoesu;
      // The id entry here is everythinggoesu while the field is editText. On failure the message
      // shows the id, not the field name.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_view;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This second cast of rootView yields the same reference as constraintLayout.
      return new LinkBinding((ConstraintLayout) rootView, constraintLayout, textB, editText,
          inputView, titleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
