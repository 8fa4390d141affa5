/*
 * Holds a LinearLayout root with an ImageView and a WebView from the service layout. bind resolves
 * the image first and the web view second, then builds the holder. The first absent id ends the
 * block and is reported by resource name. Ids are searched only under the given root, so the same
 * id entries can exist in other layouts.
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

public final class ServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageL;

  @NonNull
  public final WebView webView;

  public ServiceBinding(@NonNull LinearLayout root, @NonNull ImageView imageL,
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
  public static ServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jallezo_activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.everythinggoesl;
      ImageView imageL = ViewBindings.findChildViewById(rootView, id);
      if (imageL == null) {
        break missingId;
      }

      // Reached only when the image was found, so a failure here reports everythinggoesweb.
      id = R.id.everythinggoesweb;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root last. A root that is not a LinearLayout throws ClassCastException after
      // both children were found.
      return new ServiceBinding((LinearLayout) rootView, imageL, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
