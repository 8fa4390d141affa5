/*
 * Holds a video upend layout rooted at a ConstraintLayout with a VideoView, a progress bar, an
 * image and two text views. Both inflate overloads go through bind. bind looks up five children by
 * id in a fixed order and either returns the holder or throws a NullPointerException naming the
 * first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caomeigzx.nam.R;

public final class VideoUpendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageL;

  @NonNull
  public final TextView selectView;

  @NonNull
  public final VideoView videoView;

  /**
   * References are stored unchanged. The two TextView parameters, textB and selectView, are
   * positional and unchecked.
   */
  public VideoUpendBinding(@NonNull ConstraintLayout root, @NonNull TextView textB,
      @NonNull ProgressBar progressBar, @NonNull ImageView imageL, @NonNull TextView selectView,
      @NonNull VideoView videoView) {
    this.root = root;
    this.textB = textB;
    this.progressBar = progressBar;
    this.imageL = imageL;
    this.selectView = selectView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoUpendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoUpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.jallezo_activity_videoupend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoUpendBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each of the five lookups is guarded. The order textB, progress bar, image, select, video
    // decides which id is reported when several are missing.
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

      // Cast last, so a root that is not a ConstraintLayout fails with ClassCastException only
      // after all five children are found.
      return new VideoUpendBinding((ConstraintLayout) rootView, textB, progressBar, imageL,
          selectView, videoView);
    }
    // For a missing VideoView the message names the resource whose entry is everythinggoesv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
