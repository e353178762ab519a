/*
 * Binds the views of the activity_offline_cabinet layout to typed fields: a ConstraintLayout root
 * holding buttons, titles, info texts, icons, two containers, a scroll view and a loader. Either
 * inflate overload builds the tree and calls bind. bind resolves all twenty-two children by id in
 * a fixed order and only then calls the private constructor with the root cast to
 * ConstraintLayout. If any child is absent, no binding is created and bind throws, naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.LoadingView;

import ua.in.checkbox.R;

public final class OfflineCabinetBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type narrows ViewBinding's View
   * to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id button_update_goods, not an id matching this field's name. It is
   * typed FrameLayout, so that id must name a FrameLayout in the layout or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout updateGoodsContainer;

  @NonNull
  public final Button clearDbButton;

  @NonNull
  public final Button exportDbButton;

  @NonNull
  public final TextView goodsInfo;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final Button invalidateGoodsButton;

  @NonNull
  public final TextView invalidateGoodsInfo;

  @NonNull
  public final LoadingView loader;

  @NonNull
  public final LinearLayout receiptContainer;

  @NonNull
  public final ImageView receiptIcon;

  @NonNull
  public final TextView receiptTitle;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final LinearLayout reportsContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button sendOfflineReceiptsButton;

  @NonNull
  public final TextView sendOfflineReceiptsDesc;

  @NonNull
  public final TextView sendOfflineReceiptsTitle;

  @NonNull
  public final Button syncFiscalizedCodesButton;

  @NonNull
  public final TextView syncFiscalizedCodesInfo;

  @NonNull
  public final TextView syncFiscalizedCodesTitle;

  @NonNull
  public final ImageView updateGoodsIcon;

  /**
   * Only bind calls this, after every lookup has produced a non-null view, so each field is set
   * exactly once and is never null.
   */
  private OfflineCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout updateGoodsContainer, @NonNull Button clearDbButton,
      @NonNull Button exportDbButton, @NonNull TextView goodsInfo, @NonNull TextView goodsTitle,
      @NonNull Button invalidateGoodsButton, @NonNull TextView invalidateGoodsInfo,
      @NonNull LoadingView loader, @NonNull LinearLayout receiptContainer,
      @NonNull ImageView receiptIcon, @NonNull TextView receiptTitle, @NonNull ImageView reportIcon,
      @NonNull TextView reportTitle, @NonNull LinearLayout reportsContainer,
      @NonNull NestedScrollView scrollView, @NonNull Button sendOfflineReceiptsButton,
      @NonNull TextView sendOfflineReceiptsDesc,
      @NonNull TextView sendOfflineReceiptsTitle,
      @NonNull Button syncFiscalizedCodesButton, @NonNull TextView syncFiscalizedCodesInfo,
      @NonNull TextView syncFiscalizedCodesTitle, @NonNull ImageView updateGoodsIcon) {
    this.rootView = rootView;
    this.updateGoodsContainer = updateGoodsContainer;
    this.clearDbButton = clearDbButton;
    this.exportDbButton = exportDbButton;
    this.goodsInfo = goodsInfo;
    this.goodsTitle = goodsTitle;
    this.invalidateGoodsButton = invalidateGoodsButton;
    this.invalidateGoodsInfo = invalidateGoodsInfo;
    this.loader = loader;
    this.receiptContainer = receiptContainer;
    this.receiptIcon = receiptIcon;
    this.receiptTitle = receiptTitle;
    this.reportIcon = reportIcon;
    this.reportTitle = reportTitle;
    this.reportsContainer = reportsContainer;
    this.scrollView = scrollView;
    this.sendOfflineReceiptsButton = sendOfflineReceiptsButton;
    this.sendOfflineReceiptsDesc = sendOfflineReceiptsDesc;
    this.sendOfflineReceiptsTitle = sendOfflineReceiptsTitle;
    this.syncFiscalizedCodesButton = syncFiscalizedCodesButton;
    this.syncFiscalizedCodesInfo = syncFiscalizedCodesInfo;
    this.syncFiscalizedCodesTitle = syncFiscalizedCodesTitle;
    this.updateGoodsIcon = updateGoodsIcon;
  }

  /**
   * Returns the ConstraintLayout the binding was built from; for a binding made by inflate, this
   * is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent. With a null parent the inflater has nothing to build layout
   * parameters from, so the root's layout_ attributes are not applied, and the view is left
   * detached.
   */
  @NonNull
  public static OfflineCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static OfflineCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. Passing false keeps the return value as the
    // inflated root rather than the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_offline_cabinet, parent, false);
    // The root is added to the parent before bind runs, so if bind throws, the view is already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, but every one of the twenty-two ids must resolve among its descendants,
   * and the root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static OfflineCabinetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // still set to the failed lookup's resource id, which is why id is assigned before every
    // lookup. For instance, if only reports_container is missing, the first thirteen lookups
    // succeed, id holds R.id.reports_container, and the exception names that id.
    missingId: {
      // Lookups run sorted by id name, so the reported id is the first missing one in that
      // sequence, even when several are absent.
      id = R.id.button_update_goods;
      FrameLayout updateGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateGoodsContainer == null) {
        break missingId;
      }

      id = R.id.clear_db_button;
      Button clearDbButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDbButton == null) {
        break missingId;
      }

      id = R.id.export_db_button;
      Button exportDbButton = ViewBindings.findChildViewById(rootView, id);
      if (exportDbButton == null) {
        break missingId;
      }

      id = R.id.goods_info;
      TextView goodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfo == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.invalidate_goods_button;
      Button invalidateGoodsButton = ViewBindings.findChildViewById(rootView, id);
      if (invalidateGoodsButton == null) {
        break missingId;
      }

      id = R.id.invalidate_goods_info;
      TextView invalidateGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (invalidateGoodsInfo == null) {
        break missingId;
      }

      id = R.id.loader;
      LoadingView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.receipt_container;
      LinearLayout receiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptContainer == null) {
        break missingId;
      }

      id = R.id.receipt_icon;
      ImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiptIcon == null) {
        break missingId;
      }

      id = R.id.receipt_title;
      TextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitle == null) {
        break missingId;
      }

      id = R.id.report_icon;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.reports_container;
      LinearLayout reportsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportsContainer == null) {
        break missingId;
      }

      // Found by id like any other child, so this scroll view is a descendant of the root and not
      // the root itself.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_offline_receipts_button;
      Button sendOfflineReceiptsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendOfflineReceiptsButton == null) {
        break missingId;
      }

      id = R.id.send_offline_receipts_desc;
      TextView sendOfflineReceiptsDesc = ViewBindings.findChildViewById(rootView, id);
      if (sendOfflineReceiptsDesc == null) {
        break missingId;
      }

      id = R.id.send_offline_receipts_title;
      TextView sendOfflineReceiptsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendOfflineReceiptsTitle == null) {
        break missingId;
      }

      id = R.id.sync_fiscalized_codes_button;
      Button syncFiscalizedCodesButton = ViewBindings.findChildViewById(rootView, id);
      if (syncFiscalizedCodesButton == null) {
        break missingId;
      }

      id = R.id.sync_fiscalized_codes_info;
      TextView syncFiscalizedCodesInfo = ViewBindings.findChildViewById(rootView, id);
      if (syncFiscalizedCodesInfo == null) {
        break missingId;
      }

      id = R.id.sync_fiscalized_codes_title;
      TextView syncFiscalizedCodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (syncFiscalizedCodesTitle == null) {
        break missingId;
      }

      id = R.id.update_goods_icon;
      ImageView updateGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateGoodsIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout but
      // also lacks a child reports the missing id first; ClassCastException arises only when all
      // children are present.
      return new OfflineCabinetBinding((ConstraintLayout) rootView, updateGoodsContainer,
          clearDbButton, exportDbButton, goodsInfo, goodsTitle, invalidateGoodsButton,
          invalidateGoodsInfo, loader, receiptContainer, receiptIcon, receiptTitle, reportIcon,
          reportTitle, reportsContainer, scrollView, sendOfflineReceiptsButton,
          sendOfflineReceiptsDesc, sendOfflineReceiptsTitle, syncFiscalizedCodesButton,
          syncFiscalizedCodesInfo, syncFiscalizedCodesTitle, updateGoodsIcon);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is unchecked and thrown at bind time, a partial layout never yields a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
