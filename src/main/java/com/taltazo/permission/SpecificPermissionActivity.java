/*
 * Builds, in code, a page of step instructions for permission keys taken from the intent or from
 * the guide strategy, after checking that the list type is supported on this device. Each key
 * becomes an item of steps with images or custom views and an optional action button, and named
 * items become sections with a header and an arrow. With two or more sections, only one is open at
 * a time, toggled through setSelectedIndex. onResume, onBackPressed and the overridden finish()
 * share the list type, which decides the exit prompt, the auto-close on return and the shown-guide
 * preference.
 */
package com.taltazo.permission;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltazo.base.ui.FuncBarSecondaryView;
import com.taltazo.base.ui.dialog.CommonDialog;
import com.taltazo.base.util.FontHolder;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.HomeIntentFactory;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.TPBaseActivity;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;
import com.taltazo.permission.widget.HighlightImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpecificPermissionActivity extends TPBaseActivity {

    /**
     * Strategy built in onCreate after the support check; it stays null when onCreate finishes
     * early.
     */
    BasePermissionGuide permissionHelper;
    /**
     * Permission keys from the intent; null when the extra is missing, in which case the
     * strategy's own list is used.
     */
    private List<String> permissionList;
    /**
     * List type from the intent, -1 when absent; type 2 gets the ROM check, the exit dialog and
     * the shown flag.
     */
    private int listType;
    /**
     * Number of permissions whose guide item has a non-empty name; above 1 the page works as
     * collapsible sections, otherwise as one open list.
     */
    int guideCount;
    /**
     * One list per named section: its own content view first, then the content views of any
     * unnamed items that follow it.
     */
    private List<List<View>> itemViewGroups;
    /**
     * Arrow view of each named section, indexed like itemViewGroups.
     */
    private TextView[] arrowViews;
    /**
     * Last index given to setSelectedIndex; it is only set in section mode.
     */
    int selectedIndex;
    ScrollView scrollView;
    /**
     * Reported by finish() as the click index statistic.
     */
    int clickedIndex;

    /**
     * Set only through markSelectedDone; onResume reads it to decide whether to close.
     */
    boolean returnedFromSettings;

    /**
     * Shared by section headers, tagged with an Integer index, and by action buttons, tagged with
     * the permission String.
     */
    private View.OnClickListener itemClickListener = new SpecificPermissionItemClickListener(this);

    // Accessors used by the listener classes of this activity.
    static boolean markSelectedDone(SpecificPermissionActivity activity) {
        // Always returns true; the flag takes effect at the next onResume.
        activity.returnedFromSettings = true;
        return true;
    }

    static void setSelectedIndex(SpecificPermissionActivity activity, int index) {
        activity.setSelectedIndex(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.listType = getIntent().getIntExtra("permission_list_type", -1);
        String[] stringArrayExtra = getIntent().getStringArrayExtra("permission_list");
        if (stringArrayExtra != null) {
            // Arrays.asList gives a fixed-size list backed by the extra array.
            this.permissionList = Arrays.asList(stringArrayExtra);
        }
        // Leaving early still runs the overridden finish(): a type 2 start sets
        // has_shown_permission_guide and may open the main screen, while the statistics branch is
        // skipped because the check fails again, so the null permissionHelper is never read.
        if (!isPermissionSupported()) {
            finish();
            return;
        }
        this.permissionHelper = PermissionGuideStrategyFactory.createPermissionGuideStrategy(this, false);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(getResources().getColor(ColorRes.pageBackground));
        FuncBarSecondaryView funcBarSecondaryView = new FuncBarSecondaryView(this);
        // The title uses the first key, or an empty string when the list is null or empty.
        String firstPermission = "";
        if (this.permissionList != null && this.permissionList.size() > 0) {
            firstPermission = this.permissionList.get(
                    0);
        }
        funcBarSecondaryView.setTitleText(this.permissionHelper.getActionTitle(firstPermission, this.listType));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(
                DimenRes.funcBarHeight));
        layoutParams.addRule(
                RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayout.addView(funcBarSecondaryView, layoutParams);
        funcBarSecondaryView.setId(ViewIds.funcBar);
        funcBarSecondaryView.findViewById(ViewIds.funcBarBack).setOnClickListener(new SpecificPermissionSubmitListener(this));
        this.scrollView = new ScrollView(this);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The scroll view fills the space below the bar, which relies on the bar's id set above.
        layoutParams.addRule(
                RelativeLayout.BELOW, ViewIds.funcBar);
        relativeLayout.addView(this.scrollView, layoutParams);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        this.scrollView.addView(linearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Falls back to the strategy's list when no keys came with the intent.
        List<String> permissions = this.permissionList != null ? this.permissionList : this.permissionHelper.getPermissionList();
        int titleColor = this.permissionHelper.getTitleColor();
        int color = this.permissionHelper.getSubtitleColor();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout stepLayout;
        // Counting first sizes arrowViews and itemViewGroups before any item is built.
        this.guideCount = countGuideItems(permissions);
        this.itemViewGroups = new ArrayList(this.guideCount);
        this.arrowViews = new TextView[this.guideCount];
        // size counts the named sections built so far; it is the next arrowViews slot and the next
        // header tag.
        int size = 0;
        if (permissions != null) {
            Iterator it = permissions.iterator();
            while (it.hasNext()) {
                String permission = (String) it.next();
                PermissionPageConfig buildGuideItem = this.permissionHelper.buildGuideItem(permission, this.listType);
                View inflate = LayoutInflater.from(this).inflate(LayoutIds.guideItem, null);
                LinearLayout contentLayout = (LinearLayout) inflate.findViewById(ViewIds.itemContent);
                // In section mode every content area starts GONE. setSelectedIndex(0) later
                // opens the first one.
                if (this.guideCount > 1) {
                    contentLayout.setVisibility(View.GONE);
                }
                if (buildGuideItem != null) {
                    // Steps are walked from last to first and each is inserted at index 0, so they
                    // end in array order: for A, B, C the layout goes C, then B C, then A B C.
                    for (int length = buildGuideItem.permissions.length - 1; length >= 0; length--) {
                        stepLayout = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.guideStep, null);
                        stepLayout.findViewById(ViewIds.stepIndicator).setBackgroundColor(titleColor);
                        ((TextView) stepLayout.findViewById(ViewIds.stepText)).setText(buildGuideItem.permissions[length]);
                        // views is indexed in parallel with permissions; a null entry gives a step
                        // that has only its text.
                        IPermissionWrapperView[] vals = buildGuideItem.views[length];
                        if (vals != null) {
                            for (IPermissionWrapperView specificPermissionWrapperView : vals) {
                                // Raw resources become a HighlightImageView stretched to full
                                // width, and other entries supply their own view; both get a 12dp
                                // top margin, 24px at density 2.
                                if (specificPermissionWrapperView.isUseRawResource()) {
                                    HighlightImageView highlightImageView = new HighlightImageView(this);
                                    highlightImageView.setImageResource(specificPermissionWrapperView
                                            .getRawId());
                                    highlightImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    childParams.topMargin = (int) (12.0f * density);
                                    stepLayout.addView(highlightImageView, childParams);
                                } else {
                                    LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    childParams.topMargin = (int) (12.0f * density);
                                    stepLayout.addView(specificPermissionWrapperView.getWrapperView(this), childParams);
                                }
                            }
                        }
                        LinearLayout.LayoutParams stepParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        stepParams.bottomMargin = (int) (12.0f * density);
                        contentLayout.addView(stepLayout, 0, stepParams);
                    }
                }
                View headerView = inflate.findViewById(ViewIds.itemHeader);
                // An unnamed item has no header; in section mode its content joins the previous
                // named section so it opens and closes with it, which requires a named item before
                // it. With a single section it gets a 16dp top margin instead.
                if (buildGuideItem == null || TextUtils.isEmpty(buildGuideItem.name)) {
                    headerView.setVisibility(View.GONE);
                    if (this.guideCount > 1) {
                        this.itemViewGroups.get(size - 1).add(contentLayout);
                    } else {
                        ((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).topMargin = (int) (16.0f * density);
                    }
                } else {
                    TextView textView = (TextView) inflate.findViewById(ViewIds.itemIcon);
                    // The icon and arrow texts are glyphs drawn with the icon and arrow typefaces
                    // from FontHolder.
                    textView.setText("D");
                    textView.setTextColor(titleColor);
                    textView.setTypeface(FontHolder.iconTypeface);
                    textView = (TextView) inflate.findViewById(ViewIds.itemArrow);
                    textView.setTypeface(FontHolder.arrowTypeface);
                    // Stored at size before size is incremented, so the arrow, its group and the
                    // header tag share one index.
                    this.arrowViews[size] = textView;
                    TextView titleView = (TextView) inflate.findViewById(ViewIds.itemTitle);
                    titleView.setText(buildGuideItem.name);
                    layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                    // The title keeps 6dp beside a shown arrow, otherwise 16dp.
                    float margin = textView.getVisibility() == View.VISIBLE ? 6.0f : 16.0f;
                    // The margin uses the arrow's visibility from the inflated layout, because
                    // setSelectedIndex makes every arrow visible only afterwards; at density 3
                    // this gives 18px or 48px.
                    layoutParams.rightMargin = (int) (margin * density);
                    List<View> arrayList = new ArrayList<>();
                    arrayList.add(contentLayout);
                    this.itemViewGroups.add(arrayList);
                    headerView.setOnClickListener(this.itemClickListener);
                    headerView.setTag(Integer.valueOf(size));
                    size++;
                }
                View actionView = inflate.findViewById(ViewIds.itemAction);
                // The action button shows only for an item marked enabled; its tag carries the
                // permission key for the shared listener.
                if (buildGuideItem == null || !buildGuideItem.enabled) {
                    actionView.setVisibility(View.GONE);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(titleColor);
                    GradientDrawable pressedDrawable = new GradientDrawable();
                    pressedDrawable.setColor(color);
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // A StateListDrawable uses the first matching state set, so the empty set,
                    // which matches any state, is added last as the fallback with the title
                    // colour.
                    stateListDrawable.addState(new int[]{16842919}, pressedDrawable);
                    stateListDrawable.addState(new int[0], gradientDrawable);
                    actionView.setBackgroundDrawable(stateListDrawable);
                    actionView.setTag(permission);
                    actionView.setOnClickListener(this.itemClickListener);
                }
                linearLayout.addView(inflate);
                // A divider follows each item until the last named section is built: with three
                // named items, dividers follow the first two only, and unnamed items after the
                // third get none.
                if (this.guideCount > 1 && size < this.guideCount) {
                    View view = new View(this);
                    view.setBackgroundColor(getResources().getColor(ColorRes.divider));
                    linearLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                }
            }
        }
        // In section mode this opens section 0, since every content view starts GONE; with one
        // section it does nothing.
        setSelectedIndex(0);
        setContentView(relativeLayout);
        Map hashMap = new HashMap();
        hashMap.put("permission_guide_permission_type", Integer.valueOf(this.listType));
        if (this.permissionList != null) {
            permissions = this.permissionList;
        } else {
            permissions = this.permissionHelper.getPermissionList();
        }
        hashMap.put("permission_guide_permission_list", Arrays.toString(permissions.toArray()));

    }

    /**
     * Returns false when neither a type nor a list was given. Type 2 also needs one of these ROM
     * checks or vendor packages; the ZTE package counts only if readZteVersion()
     * returns more than 0.
     */
    private boolean isPermissionSupported() {
        if (this.listType == -1 && this.permissionList == null) {
            return false;
        }
        if (this.listType == 2) {
            return DeviceUtil.isRomV6() || DeviceUtil.isRomV7() || DeviceUtil.isRomV5() || DeviceUtil.isRomV8() || BackgroundPermissionHelper
                    .isPackageAvailable("com.huawei.systemmanager") || BackgroundPermissionHelper
                    .anyPackageAvailable(BackgroundPermissionHelper.colorSafePackages) || BackgroundPermissionHelper
                    .isPackageAvailable("com.iqoo.secure") || (BackgroundPermissionHelper.isPackageAvailable
                    ("com.zte.heartyservice") && ZtePermissionGuideStrategy.readZteVersion() > 0);
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes on return only after markSelectedDone, and only for type 2 or a one-key list;
        // longer lists stay open for the next item.
        if (this.returnedFromSettings && (this.listType == 2 || (this.permissionList != null && this.permissionList
                .size() == 1))) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the exit prompt, so only type 2 asks first.
        showExitConfirm();
    }

    final void showExitConfirm() {
        if (this.listType != 2) {
            finish();
            return;
        }
        CommonDialog dialog = new CommonDialog(this, 0);
        View inflate = LayoutInflater.from(this).inflate(LayoutIds.dialogContent, null);
        ((TextView) inflate.findViewById(ViewIds.dialogMessage)).setText(StringUtils.formatWithAppLabel(StringIds.exitGuideMessage));
        dialog.setContentView(inflate);
        // Outside touches are ignored, but the back key still cancels the dialog, which reaches
        // SpecificPermissionCancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(StringIds.exitGuideTitle);
        Button button = (Button) inflate.findViewById(ViewIds.dialogConfirm);
        Button button2 = (Button) inflate.findViewById(ViewIds.dialogCancel);
        // The confirm and cancel buttons get separate listeners, both holding the dialog and this
        // activity.
        button.setOnClickListener(new SpecificPermissionDialogConfirmListener(this, dialog));
        button2.setOnClickListener(new SpecificPermissionDialogDismissListener(this, dialog));
        dialog.setOnCancelListener(new SpecificPermissionCancelListener(this));
        dialog.show();
    }

    @Override
    public void finish() {
        // When the starter asks for it, the main screen is opened before this one closes, with the
        // extra fisrt_show_guide set.
        if (getIntent().getBooleanExtra("start_main_screen_when_exit", false)) {
            Intent intent = HomeIntentFactory.createMainIntent(this);
            intent.putExtra("fisrt_show_guide", true);
            startActivity(intent);
        }
        if (this.listType == 2) {
            // Type 2 records that the guide has been shown, even when finish comes from the early
            // exit in onCreate.
            PermissionPrefs.setBooleanValue("has_shown_permission_guide", true);
        }
        // Checked again because finish can run before permissionHelper exists; when the check
        // fails, the helper is not read.
        if (isPermissionSupported()) {
            Map hashMap = new HashMap();
            hashMap.put("permission_guide_click_index", Integer.valueOf(this.clickedIndex));
            hashMap.put("permission_guide_permission_type", Integer.valueOf(this.listType));
            List list;
            if (this.permissionList != null) {
                list = this.permissionList;
            } else {
                list = this.permissionHelper.getPermissionList();
            }
            hashMap.put("permission_guide_permission_list", Arrays.toString(list.toArray()));
        }
        super.finish();
    }

    /**
     * Builds each item only to test its name, so it must agree with the naming test in onCreate,
     * which builds the items again; a null list counts as zero.
     */
    private int countGuideItems(List<String> list) {
        int i = 0;
        if (list != null) {
            for (String buildGuideItem : list) {
                PermissionPageConfig buildGuideItem2 = this.permissionHelper.buildGuideItem(buildGuideItem, this.listType);
                if (!(buildGuideItem2 == null || TextUtils.isEmpty(buildGuideItem2.name))) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Toggles the chosen section and collapses the rest, only when there are at least two
     * sections; calling it twice with the same index opens and then closes that section.
     */
    private void setSelectedIndex(int index) {
        if (this.guideCount > 1) {
            boolean wasExpanded;
            int value;
            this.selectedIndex = index;
            for (int i = 0; i < this.guideCount; i++) {
                TextView textView = this.arrowViews[i];
                textView.setVisibility(View.VISIBLE);
                List<View> sectionViews = this.itemViewGroups.get(i);
                // The section's first view, its own content, decides whether it is open now; all
                // its views then flip together.
                if (i == this.selectedIndex) {
                    if (sectionViews.get(0).getVisibility() == View.VISIBLE) {
                        wasExpanded = true;
                    } else {
                        wasExpanded = false;
                    }
                    for (View view : sectionViews) {
                        if (wasExpanded) {
                            value = View.GONE;
                        } else {
                            value = View.VISIBLE;
                        }
                        view.setVisibility(value);
                    }
                    // An opened section shows the g glyph in the title colour, and a closed one
                    // shows the h glyph in the inactive colour.
                    String arrowGlyph = wasExpanded ? "h" : "g";
                    textView.setText(arrowGlyph);
                    if (wasExpanded) {
                        value = getResources().getColor(ColorRes.arrowInactive);
                    } else {
                        value = this.permissionHelper.getTitleColor();
                    }
                    textView.setTextColor(value);
                } else {
                    // Every other section closes, so at most one is open after the call.
                    for (View view : sectionViews) {
                        view.setVisibility(View.GONE);
                    }
                    textView.setText("h");
                    textView.setTextColor(getResources().getColor(ColorRes.arrowInactive));
                }
            }
            // The scroll runnable is posted, so it runs later on the UI thread, after this method
            // returns.
            this.scrollView.post(new SpecificPermissionScrollRunnable(this));
        }
    }
}
