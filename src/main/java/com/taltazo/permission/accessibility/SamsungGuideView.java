package com.taltazo.permission.accessibility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.DimenUtils;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;
import com.taltazo.permission.views.PermissionViewManager;

/**
 * Every getter returns null unless a subclass overrides it. Callers decide whether they need a
 * non-null view or intent.
 */
public abstract class SamsungGuideView {
  public Context context;

  public View getSecondaryView() {
    return null;
  }

  public View getImageView() {
    return null;
  }

  public View getGuideView() {
    return null;
  }

  public View getTitleView() {
    return null;
  }

  public Intent getAutobootIntent() {
    return null;
  }

  public Intent getToastIntent() {
    return null;
  }

  public Intent getNotificationIntent() {
    return null;
  }

  public Intent getDozeIntent() {
    return null;
  }

  /**
   * rowTexts and permissionWrapperViews are paired by index, so the views array needs at least
   * rowTexts.length entries. bottomMargin is in dp and becomes the container's top margin.
   */
  public final void populateGuideRows(
      RelativeLayout relativeLayout,
      String[] rowTexts,
      IPermissionWrapperView[] permissionWrapperViews,
      int bottomMargin) {
    LinearLayout llGuideRowContainer =
        (LinearLayout) relativeLayout.findViewById(ViewIds.guideRowsContainer);
    for (int i = 0; i < rowTexts.length; i++) {
      View v = LayoutInflater.from(context).inflate(LayoutIds.guideRowLayout, null);
      TextView tvTitle = (TextView) v.findViewById(ViewIds.rowTitle);
      FrameLayout flGuideRowImageContainer =
          (FrameLayout) v.findViewById(ViewIds.rowImageContainer);
      tvTitle.setText(rowTexts[i]);
      LinearLayout.LayoutParams layoutParams =
          new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

      Log.e(
          "SMView",
          "initSamsungGuideView: v.getWidth() = "
              + v.getWidth()
              + "v.getHeight() = "
              + v.getHeight());
      // This margin applies to the image placed in the row's image container: 0 for the first row,
      // 25 dp for each later row.
      if (i == 0) {
        layoutParams.topMargin = 0;
      } else {
        layoutParams.topMargin = DimenUtils.dpToPx(context, 25);
      }
      llGuideRowContainer.addView(v);
      IPermissionWrapperView permissionView = permissionWrapperViews[i];
      if (flGuideRowImageContainer != null) {
        if (permissionView.isUseRawResource()) {
          ImageView imageView = new ImageView(flGuideRowImageContainer.getContext());
          imageView.setImageResource(permissionView.getRawId());
          flGuideRowImageContainer.addView(imageView, layoutParams);
        } else if (permissionView.getWrapperView(flGuideRowImageContainer.getContext()).getParent()
            == null) {
          flGuideRowImageContainer.addView(
              permissionView.getWrapperView(flGuideRowImageContainer.getContext()), layoutParams);
        }
      }
    }
    // The rows container must sit directly in a RelativeLayout, or this cast throws.
    RelativeLayout.LayoutParams rlp =
        (RelativeLayout.LayoutParams) llGuideRowContainer.getLayoutParams();
    rlp.topMargin = DimenUtils.dpToPx(context, bottomMargin);
    llGuideRowContainer.setLayoutParams(rlp);
  }

  /**
   * The overlay of a page's guide: "find the app" over the picture of the list, then "turn on its
   * switch" over the picture of the switch (PermissionViewManager ids), 80 dp from the top.
   */
  protected final View buildGuideView(int listPicture, int switchPicture) {
    RelativeLayout layout =
        (RelativeLayout) LayoutInflater.from(context).inflate(LayoutIds.samsungGuide, null);
    populateGuideRows(
        layout,
        new String[] {
          StringUtils.formatWithAppLabel(StringIds.ITEM_TITLE_0),
          context.getString(StringIds.ITEM_TITLE_1)
        },
        new IPermissionWrapperView[] {
          PermissionViewManager.getInstance().getView(listPicture),
          PermissionViewManager.getInstance().getView(switchPicture)
        },
        80);
    return layout;
  }

  /**
   * A settings page for this app (data "package:"), or a component when className is given.
   */
  protected final Intent settingsIntent(String actionOrPackage, String className) {
    Intent intent = new Intent();
    if (className == null) {
      intent.setAction(actionOrPackage);
      intent.setData(Uri.parse("package:" + context.getPackageName()));
    } else {
      intent.setClassName(actionOrPackage, className);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }
}
