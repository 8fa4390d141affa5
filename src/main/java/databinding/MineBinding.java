package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caomeigzx.nam.R;

/**
 * Holds the progress bar, the account texts, the four item rows and the logout button of the
 * mine layout. All are required.
 */
public final class MineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout findPassItem;

  @NonNull
  public final LinearLayout privItem;

  @NonNull
  public final LinearLayout huikuiItem;

  @NonNull
  public final LinearLayout logoffItem;

  @NonNull
  public final TextView logoutButton;

  public MineBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar,
      @NonNull TextView phoneText, @NonNull TextView nicknameText,
      @NonNull LinearLayout findPassItem, @NonNull LinearLayout privItem,
      @NonNull LinearLayout huikuiItem, @NonNull LinearLayout logoffItem,
      @NonNull TextView logoutButton) {
    this.root = root;
    this.progressBar = progressBar;
    this.phoneText = phoneText;
    this.nicknameText = nicknameText;
    this.findPassItem = findPassItem;
    this.privItem = privItem;
    this.huikuiItem = huikuiItem;
    this.logoffItem = logoffItem;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.jallezo_frgament_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order, so the error names the first missing view in that order.
    missingId: {
      id = R.id.everythinggoesbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.everythinggoesa;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.everythinggoesn;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.jallezo_mine_layout_0;
      LinearLayout findPassItem = ViewBindings.findChildViewById(rootView, id);
      if (findPassItem == null) {
        break missingId;
      }

      id = R.id.jallezo_mine_layout_1;
      LinearLayout privItem = ViewBindings.findChildViewById(rootView, id);
      if (privItem == null) {
        break missingId;
      }

      id = R.id.jallezo_mine_layout_3;
      LinearLayout huikuiItem = ViewBindings.findChildViewById(rootView, id);
      if (huikuiItem == null) {
        break missingId;
      }

      id = R.id.jallezo_mine_layout_4;
      LinearLayout logoffItem = ViewBindings.findChildViewById(rootView, id);
      if (logoffItem == null) {
        break missingId;
      }

      id = R.id.everythinggoesb;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      return new MineBinding((FrameLayout) rootView, progressBar, phoneText, nicknameText,
          findPassItem, privItem, huikuiItem, logoffItem, logoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
