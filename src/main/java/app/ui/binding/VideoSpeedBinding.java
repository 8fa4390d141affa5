/*
 * Binds a video speed layout rooted at a ConstraintLayout with a Material Slider, a VideoView, a
 * progress bar, an image and four text views. inflate loads the layout, and bind finds seven
 * children by id in order. bind fails fast on the first absent child with its resource name in a
 * NullPointerException. Only bind checks presence, so the @NonNull contract of the fields rests on
 * building instances through it.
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
import com.google.android.material.slider.Slider;

public final class VideoSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The Material Slider found under id bar2. The lookup's assignment requires exactly that type or
   * a subclass.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView beiView;

  @NonNull
  public final ImageView imageL;

  @NonNull
  public final TextView selectView;

  @NonNull
  public final VideoView videoView;

  /**
   * Three TextView parameters sit at separate positions. bind passes them in the order slider,
   * textB, progressBar, beiView, imageL, selectView, videoView, and the compiler does not catch a
   * mix-up among the TextViews.
   */
  public VideoSpeedBinding(@NonNull ConstraintLayout root, @NonNull Slider slider,
      @NonNull TextView textB, @NonNull ProgressBar progressBar, @NonNull TextView beiView,
      @NonNull ImageView imageL, @NonNull TextView selectView, @NonNull VideoView videoView) {
    this.root = root;
    this.slider = slider;
    this.textB = textB;
    this.progressBar = progressBar;
    this.beiView = beiView;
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
  public static VideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jallezo_activity_videospeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpeedBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The slider is looked up first, so a layout lacking both bar2 and everythinggoesv reports
    // bar2.
    missingId: {
      id = R.id.bar2;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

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

      id = R.id.everythinggoesbei;
      TextView beiView = ViewBindings.findChildViewById(rootView, id);
      if (beiView == null) {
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

      // The root cast comes after all seven lookups. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new VideoSpeedBinding((ConstraintLayout) rootView, slider, textB, progressBar, beiView,
          imageL, selectView, videoView);
    }
    // The message carries the full resource name, so a missing slider produces a name ending in
    // id/bar2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
