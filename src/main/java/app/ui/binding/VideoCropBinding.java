/*
 * Wraps a video crop layout rooted at a ConstraintLayout with a video view, a progress bar, start
 * and end labels, a select label, an image, a container, another text view and a JallezoTwoBar.
 * inflate produces the root, and bind resolves nine children by id in a fixed order. bind stops at
 * the first absent child and throws with its resource name. All ten references are final and set
 * only by the constructor, so the fields do not change after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caomeigzx.nam.R;
import com.jallezo.etgs.everythinggoesview.JallezoTwoBar;

public final class VideoCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageL;

  @NonNull
  public final LinearLayoutCompat layoutCompat;

  @NonNull
  public final TextView selectView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView endView;

  @NonNull
  public final TextView startView;

  /**
   * Typed as JallezoTwoBar, so the layout must place that class or a subclass under the id
   * twoWayRattingBar.
   */
  @NonNull
  public final JallezoTwoBar twoWayRatingBar;

  /**
   * Takes ten arguments in a fixed order. Four of them are TextView, so swapping textB,
   * selectView, endView or startView still compiles and quietly assigns views to the wrong fields.
   */
  public VideoCropBinding(@NonNull ConstraintLayout root, @NonNull TextView textB,
      @NonNull ProgressBar progressBar, @NonNull ImageView imageL,
      @NonNull LinearLayoutCompat layoutCompat, @NonNull TextView selectView,
      @NonNull VideoView videoView, @NonNull TextView endView, @NonNull TextView startView,
      @NonNull JallezoTwoBar twoWayRatingBar) {
    this.root = root;
    this.textB = textB;
    this.progressBar = progressBar;
    this.imageL = imageL;
    this.layoutCompat = layoutCompat;
    this.selectView = selectView;
    this.videoView = videoView;
    this.endView = endView;
    this.startView = startView;
    this.twoWayRatingBar = twoWayRatingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jallezo_activity_videocrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCropBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // With nine lookups, a layout missing only startView passes the first seven before the error
    // names everythinghoesstart.
    missingId: {
      id = R.id.everythinggoesb;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.everythinggoesbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.everythinggoesl;
      ImageView imageL = ViewBindings.findChildViewById(rootView, id);
      if (imageL == null) {
        break missingId;
      }

      id = R.id.everythinggoeslay;
      LinearLayoutCompat layoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompat == null) {
        break missingId;
      }

      id = R.id.everythinggoesselect;
      TextView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.everythinggoesv;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // endView is looked up before startView, so when both are missing the error reports the end
      // id.
      id = R.id.everythinghoesend;
      TextView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.everythinghoesstart;
      TextView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.twoWayRattingBar;
      // The lookup is generic. A view under this id that is not an JallezoTwoBar throws
      // ClassCastException, not the missing-view error.
      JallezoTwoBar twoWayRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (twoWayRatingBar == null) {
        break missingId;
      }

      // The cast runs after all nine lookups, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only when every child exists.
      return new VideoCropBinding((ConstraintLayout) rootView, textB, progressBar, imageL,
          layoutCompat, selectView, videoView, endView, startView, twoWayRatingBar);
    }
    // id holds whatever was assigned before the failing break, for example R.id.twoWayRattingBar
    // when only the bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
