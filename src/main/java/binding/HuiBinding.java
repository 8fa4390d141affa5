package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caomeigzx.nam.R;

/**
 * Holds the lists, texts, buttons and product image of the purchase layout. All are required.
 */
public final class HuiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ImageView productImage;

  public HuiBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView cardList, @NonNull TextView cardText,
      @NonNull TextView clearButton, @NonNull RecyclerView modeList, @NonNull TextView payButton,
      @NonNull RecyclerView contentList, @NonNull ImageView productImage) {
    this.root = root;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.cardList = cardList;
    this.cardText = cardText;
    this.clearButton = clearButton;
    this.modeList = modeList;
    this.payButton = payButton;
    this.contentList = contentList;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.jallezo_hui_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuiBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order, so the error names the first missing view in that order.
    missingId: {
      id = R.id.everythinggoesl;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.everythinggoesbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.everythinggoeslistv1;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.everythinggoesmemb;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.everythinggoesicon;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.everythinggoeslistv2;
      RecyclerView modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.everythinggoesmempay;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.everythinggoestuijian;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.everythinggoespg;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new HuiBinding((ConstraintLayout) rootView, backButton, progressBar, cardList,
          cardText, clearButton, modeList, payButton, contentList, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
