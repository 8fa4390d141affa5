/*
 * Holds the views of a main layout rooted at a ConstraintLayout: a tab bar container, three tab
 * items and a ViewPager2. inflate obtains the root and bind collects the five children by id in a
 * fixed order. bind returns a populated holder or throws with the resource name of the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.caomeigzx.nam.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat itemTabFile;

  @NonNull
  public final LinearLayoutCompat itemTabHome;

  @NonNull
  public final LinearLayoutCompat itemTabMine;

  @NonNull
  public final LinearLayoutCompat layoutTab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the views as given. Nothing checks that the tab items sit inside layoutTab or under
   * root.
   */
  public MainBinding(@NonNull ConstraintLayout root, @NonNull LinearLayoutCompat itemTabFile,
      @NonNull LinearLayoutCompat itemTabHome, @NonNull LinearLayoutCompat itemTabMine,
      @NonNull LinearLayoutCompat layoutTab, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.itemTabFile = itemTabFile;
    this.itemTabHome = itemTabHome;
    this.itemTabMine = itemTabMine;
    this.layoutTab = layoutTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.jallezo_activity_main, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_tab_file;
      LinearLayoutCompat itemTabFile = ViewBindings.findChildViewById(rootView, id);
      if (itemTabFile == null) {
        break missingId;
      }

      id = R.id.item_tab_home;
      LinearLayoutCompat itemTabHome = ViewBindings.findChildViewById(rootView, id);
      if (itemTabHome == null) {
        break missingId;
      }

      id = R.id.item_tab_mine;
      LinearLayoutCompat itemTabMine = ViewBindings.findChildViewById(rootView, id);
      if (itemTabMine == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayoutCompat layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      // The id entry is viewPage. A view of another type under this id makes the generic lookup's
      // assignment throw ClassCastException rather than return null.
      id = R.id.viewPage;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainBinding((ConstraintLayout) rootView, itemTabFile, itemTabHome, itemTabMine,
          layoutTab, viewPager);
    }
    // This line is reached only through a break, so id still holds the failed lookup. For a
    // missing ViewPager2 the message ends in id/viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
