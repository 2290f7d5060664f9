/*
 * Builds a permission-guide screen entirely in code: a title bar with a back button, a subtitle, a
 * numbered list with one row per permission key from a guide strategy, and an underlined link at
 * the bottom. onCreate gets the strategy, copies its permission keys into items and caches their
 * count and the accent color, and only then calls buildLayout, which reads those fields. Each row
 * is tagged with its key and gets a SettingsItemClickListener holding this activity and that key.
 * The launching and launchError fields record launch state: startActivityForResult updates them
 * only when trackLaunch is true, and the static helpers set or clear them. showHintDialog is
 * static and needs only a Context.
 */
package com.taltazo.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltazo.base.ui.FuncBarSecondaryView;
import com.taltazo.base.ui.dialog.BaseDialog;
import com.taltazo.permission.huawei.HuaweiPermissionHandler;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.DimenUtils;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.TPBaseActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PermissionGuideActivityForSettings extends TPBaseActivity {
    /**
     * Strategy made by the factory with a false flag; it supplies the permission keys and the
     * title color.
     */
    BasePermissionGuide settingsHelper;
    
    private View contentView;
    
    /**
     * Permission keys in strategy order; a key's index plus one is the number shown on its row.
     */
    private List<String> items = new ArrayList<String>();
    
    /**
     * Cached from items.size() in onCreate; buildLayout uses it for the row loop and to decide
     * which rows get a divider.
     */
    private int itemCount;
    private int accentColor;
    
    /**
     * While false, startActivityForResult passes straight through and launching and launchError
     * are left as they are.
     */
    boolean trackLaunch = false;
    boolean launching;
    String launchError;
    
    Handler handler = new Handler();

    /**
     * Sets launching without starting anything and always returns true.
     */
    static boolean markLaunching(PermissionGuideActivityForSettings settings) {
        settings.launching = true;
        return true;
    }
    
    /**
     * A row was clicked: no launch of it is known yet.
     */
    static void access$3000(PermissionGuideActivityForSettings settings) {
        settings.launching = false;
        settings.launchError = null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // The strategy has to exist before items, itemCount and accentColor are filled, and all
        // three are read by buildLayout.
        settingsHelper = PermissionGuideStrategyFactory.createPermissionGuideStrategy(this, false);
        
        if (!settingsHelper.isSupportedOnDevice()) {
            finish();
        }
        for (String per : settingsHelper.getPermissionList()) {
            items.add(per);
        }
        
        itemCount = items.size();
        
        accentColor = settingsHelper.getTitleColor();
        
        // Must run after items, itemCount and accentColor are set, because the rows are built from
        // them.
        contentView = buildLayout();
        setContentView(contentView);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("NewApi")
    private View buildLayout() {
        // Root layout: the title bar is pinned to the top and the scroll view is placed below it.
        RelativeLayout layout = new RelativeLayout(this);
        layout.setBackgroundResource(ColorRes.pageBackground);
        
        {
            
            FuncBarSecondaryView titleBar =new FuncBarSecondaryView(this);
            titleBar.setTitle(getResources().getString(StringIds.titleText));
            
            LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(DimenRes.titleBarHeight));
            lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            
            layout.addView(titleBar, lps);
            // This id is what the scroll view's BELOW rule refers to.
            titleBar.setId(ViewIds.titleBar);
            
            // The back button is looked up inside the title bar by id, and its listener receives
            // this activity.
            View backBtn =(View)titleBar.findViewById(ViewIds.backButton);
            backBtn.setOnClickListener(new FinishClickListener(this));
            
        }
        
        ScrollView scrollView = new ScrollView(this);
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lps.addRule(RelativeLayout.BELOW, ViewIds.titleBar);
        layout.addView(scrollView, lps);

        RelativeLayout subLayout = new RelativeLayout(this);
        subLayout.setPadding(0, 0, 0, DimenUtils.toPixels(DimenRes.bottomPadding));
        scrollView.addView(subLayout);

        TextView textView = new TextView(this);
        textView.setId(ViewIds.subtitleView);
        lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.BELOW, ViewIds.titleBar);
        lps.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lps.topMargin = DimenUtils.toPixels(DimenRes.topMargin);
        lps.rightMargin = DimenUtils.toPixels(DimenRes.sideMargin);
        lps.leftMargin = DimenUtils.toPixels(DimenRes.sideMargin);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.toPixelsFloat(DimenRes.bodyTextSize));
        textView.setTextColor(getResources().getColor(ColorRes.bodyTextColor));

        // The subtitle text comes from StringUtils.formatWithAppLabel.
        SpannableString spanText = new SpannableString(StringUtils.formatWithAppLabel(StringIds.subtitleText));
        // Only for locale country CN or TW, characters 7 to 10 are colored, since the end index 11
        // is exclusive; the formatted text must then be at least 11 characters long, because
        // setSpan rejects a range past the end.
        if (getResources().getConfiguration().locale.getCountry().equals("CN")|| getResources().getConfiguration().locale.getCountry().equals("TW"))
        {
            spanText.setSpan(new ForegroundColorSpan(getResources().getColor(ColorRes.highlightColor)), 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanText);

        subLayout.addView(textView, lps);
        
        LinearLayout listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.BELOW, ViewIds.subtitleView);
        lps.leftMargin = DimenUtils.toPixels(DimenRes.itemMarginSide);
        lps.rightMargin = DimenUtils.toPixels(DimenRes.itemMarginSide);
        lps.topMargin = DimenUtils.toPixels(DimenRes.itemMarginTop);
        subLayout.addView(listLayout, lps);

        // The bottom button's BELOW rule looks up this id.
        listLayout.setId(ViewIds.itemList);

        for (int position = 0; position < itemCount; position++) {
            String itemType = items.get(position);
            View view = LayoutInflater.from(this).inflate(LayoutIds.itemLayout, null);
            view.setBackgroundDrawable(getResources().getDrawable(DrawableRes.itemBackground));
            TextView numberView = (TextView) view.findViewById(ViewIds.numberView);
            TextView nameView = (TextView) view.findViewById(ViewIds.nameView);
            TextView statusView = (TextView) view.findViewById(ViewIds.statusView);
            
            // Rows are numbered from one, so the key at position 0 shows "1".
            numberView.setText(String.valueOf(position + 1));

            numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(DimenRes.numberTextSize));
            
            // The lock text replaces the status label only when all three hold: the Huawei manager
            // is installed, the detected level is at least 6, and the key is
            // background_protect_permission_lock.
            if (DeviceUtil.isHuaweiManagerInstalled() &&
                    HuaweiPermissionHandler.detectHuaweiLevel(this) >= 6 &&
                    "background_protect_permission_lock".equals(itemType)) {
                // Huawei specific
                statusView.setText(StringIds.lockText);
            } else {
                // Any other row takes its status label from the shared permissionLabels map.
                statusView.setText(BasePermissionGuide.permissionLabels.get(itemType));
            }
            
            // For the toast_permission key, when the com.meizu.safe package is available, a second
            // check can override the status label set above.
            if ("toast_permission".equals(itemType) && BackgroundPermissionHelper.isPackageAvailable("com.meizu.safe")) {
                // meizu specific
                String version = PermissionGuideUtil.getMeizuSecVersion(this);
                // Only versions starting with "2" are compared; a null version, or any other
                // version, keeps the earlier label.
                if (version != null && version.startsWith("2")) {
                    String versionWithoutDot = version.replace(".", "");
                    boolean late = false;
                    try {
                        // Dots are removed before the number is compared, so "2.1.0" becomes 210,
                        // which is below 220407; late stays false and the toast text is shown.
                        late = Integer.parseInt(versionWithoutDot) >= 220407;
                    } catch (NumberFormatException e) {}
                    if (!late) {
                        statusView.setText(StringIds.toastText);
                    }
                }
            }
            
            // A row shows a hint only when its key has an entry in permissionDescriptions;
            // otherwise the hint view keeps its inflated visibility.
            if (BasePermissionGuide.permissionDescriptions.containsKey(itemType)) {
                TextView hintView = (TextView) view.findViewById(ViewIds.hintView);
                hintView.setText(BasePermissionGuide.permissionDescriptions.get(itemType));
                hintView.setVisibility(View.VISIBLE);
            }
            
            // The tag holds the permission key, so the key can be read back from the row view.
            view.setTag(itemType);
            
            view.setOnClickListener(new SettingsItemClickListener(PermissionGuideActivityForSettings.this, itemType));
            view.setSelected(false);
            view.setEnabled(true);
            // The cast requires the card's background in the row layout to be a GradientDrawable,
            // or it throws ClassCastException; its fill color is set to the strategy's accent
            // color.
            LinearLayout circleLayout = (LinearLayout) view.findViewById(ViewIds.cardLayout);
            ((GradientDrawable) circleLayout.getBackground()).setColor(accentColor);
            numberView.setTextColor(getResources().getColor(ColorRes.highlightColor));
            ((GradientDrawable) numberView.getBackground()).setStroke((int) getResources().getDimension(DimenRes.strokeWidth), getResources().getColor(ColorRes.highlightColor));
            nameView.setText(getText(StringIds.actionText));

            listLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.toPixels(DimenRes.itemHeight)));
            // Dividers go only between rows, so n rows get n-1 dividers; for 3 items that means
            // one after position 0 and one after position 1.
            if (position < itemCount - 1) {
                View divider = new View(this);
                divider.setBackgroundColor(getResources().getColor(ColorRes.dividerColor));
                LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams((int) getResources().getDimension(DimenRes.dividerWidth), (int) getResources().getDimension(DimenRes.dividerHeight));
                dividerLp.leftMargin = (int) getResources().getDimension(DimenRes.dividerMarginLeft);
                listLayout.addView(divider, dividerLp);
            }
        }
        
        TextView buttonView = new TextView(this);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setPaintFlags(buttonView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DimenUtils.toPixels(DimenRes.buttonHeight));
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lps.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lps.bottomMargin = DimenUtils.toPixels(DimenRes.bottomPadding);
        lps.topMargin = DimenUtils.toPixels(DimenRes.buttonMarginTop);
        // The button is placed below the list and also aligned to the bottom of its parent.
        lps.addRule(RelativeLayout.BELOW, listLayout.getId());
        buttonView.setTextColor(getResources().getColor(ColorRes.linkColor));
        buttonView.setText(getResources().getText(StringIds.openSettingsText));
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.toPixels(DimenRes.buttonTextSize));
        buttonView.setOnClickListener(new OpenBrowserSettingsClickListener(this));
        subLayout.addView(buttonView, lps);
        
        return layout;
    }

    

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // With tracking off, the call goes straight to the platform and no launch state changes.
        if (!trackLaunch) {
            super.startActivityForResult(intent, requestCode, options);
            return;
        }
        // Set before the call, so launching is already true while the platform handles the intent.
        launching = true;
        try {
            super.startActivityForResult(intent, requestCode, options);
        } catch (Exception e) {
            // On failure, launching is cleared and the exception text is kept in launchError; the
            // exception is then rethrown, so the caller still sees it.
            launching = false;
            launchError = e.toString();
            throw e;
        }
    }

    static void showHintDialog(Context context) {
        // The second BaseDialog argument is 0.
        BaseDialog dialog = new BaseDialog(context, 0);
        // The button's listener receives the dialog, so the button can act on that dialog.
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutIds.dialogContent, null);
        ((TextView) dialogLayout.findViewById(ViewIds.dialogButton)).setOnClickListener(new DialogButtonClickListener(dialog));
        // the dialog's own header is not used here
        dialog.findViewById(ViewIds.dialogHeader).setVisibility(View.GONE);
        // The inflated layout is set as the dialog's content, then the dialog is shown.
        dialog.setContentView(dialogLayout);
        dialog.show();
    }
}
