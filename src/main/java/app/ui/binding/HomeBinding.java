/*
 * Wraps a home layout rooted at a LinearLayoutCompat that holds four item containers, a main
 * function container and a RecyclerView. Callers either inflate the layout through an inflate
 * overload or pass an already inflated root to bind. Both paths end in bind, which resolves the
 * six children in a fixed order and throws on the first one that is absent. Fields are final and
 * set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caomeigzx.nam.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat homeItemView1;

  @NonNull
  public final LinearLayoutCompat homeItemView2;

  @NonNull
  public final LinearLayoutCompat homeItemView3;

  @NonNull
  public final LinearLayoutCompat homeItemView4;

  @NonNull
  public final LinearLayout mainFunctionView;

  @NonNull
  public final RecyclerView recyclerView;

  public HomeBinding(@NonNull LinearLayoutCompat root,
      @NonNull LinearLayoutCompat homeItemView1, @NonNull LinearLayoutCompat homeItemView2,
      @NonNull LinearLayoutCompat homeItemView3, @NonNull LinearLayoutCompat homeItemView4,
      @NonNull LinearLayout mainFunctionView, @NonNull RecyclerView recyclerView) {
    // No null checks here. The @NonNull guarantee holds only for instances built by bind.
    this.root = root;
    this.homeItemView1 = homeItemView1;
    this.homeItemView2 = homeItemView2;
    this.homeItemView3 = homeItemView3;
    this.homeItemView4 = homeItemView4;
    this.mainFunctionView = mainFunctionView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here. Attaching happens in the next
    // step, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.jallezo_frgament_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in declaration order. If both home_item_view_2 and rvview are missing, the error
    // names home_item_view_2.
    missingId: {
      id = R.id.home_item_view_1;
      LinearLayoutCompat homeItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (homeItemView1 == null) {
        break missingId;
      }

      id = R.id.home_item_view_2;
      LinearLayoutCompat homeItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (homeItemView2 == null) {
        break missingId;
      }

      id = R.id.home_item_view_3;
      LinearLayoutCompat homeItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (homeItemView3 == null) {
        break missingId;
      }

      id = R.id.home_item_view_4;
      LinearLayoutCompat homeItemView4 = ViewBindings.findChildViewById(rootView, id);
      if (homeItemView4 == null) {
        break missingId;
      }

      id = R.id.main_function_view;
      LinearLayout mainFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (mainFunctionView == null) {
        break missingId;
      }

      // The field is recyclerView but the layout id entry is rvview. A rename of that id in the
      // layout must be mirrored here, or R.id.rvview no longer compiles.
      id = R.id.rvview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type passes all six lookups before it fails with
      // ClassCastException.
      return new HomeBinding((LinearLayoutCompat) rootView, homeItemView1, homeItemView2,
          homeItemView3, homeItemView4, mainFunctionView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
