/*
 * Binds a layout rooted at a LinearLayout that holds an ImageView and a WebView. Both inflate
 * overloads end in bind. bind looks up the image and then the web view by id, and throws naming
 * whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caomeigzx.nam.R;

public final class PrivateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageL;

  @NonNull
  public final WebView webView;

  /**
   * Keeps references only and does not configure the WebView.
   */
  public PrivateBinding(@NonNull LinearLayout root, @NonNull ImageView imageL,
      @NonNull WebView webView) {
    this.root = root;
    this.imageL = imageL;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jallezo_activity_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If both children are absent, the error names everythinggoesl because the image is looked up
    // first.
    missingId: {
      id = R.id.everythinggoesl;
      ImageView imageL = ViewBindings.findChildViewById(rootView, id);
      if (imageL == null) {
        break missingId;
      }

      id = R.id.everythinggoesweb;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new PrivateBinding((LinearLayout) rootView, imageL, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
