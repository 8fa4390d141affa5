/*
 * Inflates or wraps a feedback layout whose root is a LinearLayout and exposes its two edit
 * fields, its image and the text view used as a submit button as public final fields. Both inflate
 * overloads end in bind. bind looks up each child by id and builds the holder only when every
 * lookup succeeds. Otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caomeigzx.nam.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText editTextA;

  @NonNull
  public final EditText editTextC;

  @NonNull
  public final ImageView imageL;

  @NonNull
  public final TextView submitButton;

  public FeedbackBinding(@NonNull LinearLayout root, @NonNull EditText editTextA,
      @NonNull EditText editTextC, @NonNull ImageView imageL, @NonNull TextView submitButton) {
    this.root = root;
    this.editTextA = editTextA;
    this.editTextC = editTextC;
    this.imageL = imageL;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and false, so the root is inflated detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still supplies
    // layout params for the root. The view is added by hand below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.jallezo_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.everythinggoesa;
      EditText editTextA = ViewBindings.findChildViewById(rootView, id);
      if (editTextA == null) {
        break missingId;
      }

      id = R.id.everythinggoesc;
      EditText editTextC = ViewBindings.findChildViewById(rootView, id);
      if (editTextC == null) {
        break missingId;
      }

      id = R.id.everythinggoesl;
      ImageView imageL = ViewBindings.findChildViewById(rootView, id);
      if (imageL == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new FeedbackBinding((LinearLayout) rootView, editTextA, editTextC, imageL,
          submitButton);
    }
    // getResourceName returns the full package, type and entry, so a missing submit button puts
    // the entry submit_button into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
