/*
 * Shows a half-automatic guide that lists the device's pending permissions as rows and opens each
 * one's settings when it is tapped. Only the first row starts enabled; tapping a row records its
 * index, opens settings or a per-permission screen, and may poll its state. When the user comes
 * back, refreshPermissionState re-checks and either reopens the guide dialog or finishes.
 * clickIndex, selectedIndex, enabledIndex and grantedFlags are shared between the click, lifecycle
 * and dialog code, and are saved so a process kill during settings resumes in the dialog.
 */
package com.taltazo.permission;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltazo.base.util.FontHolder;
import com.taltazo.permission.accessibilitypermission.PermissionAccessActivity;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.config.StateFlag;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.DimenUtils;
import com.taltazo.permission.utils.Permission;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.utils.TPBaseActivity;
import com.taltazo.permission.utils.ColorUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.callershow.SharedPrefsUtils;
import com.taltazo.permission.widget.PermissionListItemLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PermissionGuideHalfAutoActivity extends TPBaseActivity {
  /**
   * These values are written unconditionally, so any recreation from saved state lands in onCreate
   * with the force-killed flag set, and the current indices are restored there.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    outState.putInt(PERMISSIONS_CHECH_STATE,grantedFlags);
    outState.putBoolean(PERMISSIONS_TO_BE_FORCE_KILLED_FLAG,true);
    outState.putString(PERMISSIONS_CLICKED_FLAG,clickedPermission);
    outState.putInt(MCLICKINDEX,clickIndex);
    outState.putInt(MSELECTEDINDEX,selectedIndex);
    outState.putInt(MENABLEDINDEX,enabledIndex);
    Log.e("papapa",grantedFlags+"  onSaveInstanceState");

    super.onSaveInstanceState(outState);
  }
   /**
    * Only grantedFlags is read back here. This runs after onCreate, so the grantedFlags logged in
    * onCreate is still the default on recreation.
    */
   @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
     grantedFlags = savedInstanceState.getInt(PERMISSIONS_CHECH_STATE);
     Log.e("papapa",grantedFlags+"  onRestoreInstanceState");
     super.onRestoreInstanceState(savedInstanceState);
   }

  /**
   * Bundle keys shared by onSaveInstanceState, onRestoreInstanceState and onCreate; renaming one
   * breaks restore of saved state.
   */
  private static final String PERMISSIONS_CHECH_STATE="current_state";
  private static final String PERMISSIONS_TO_BE_FORCE_KILLED_FLAG="toBeForceKilled";
  private static final String PERMISSIONS_CLICKED_FLAG="clickedPermission";
  private static final String MCLICKINDEX="mClickIndex";
  private static final String MSELECTEDINDEX="mSelectedIndex";
  private static final String MENABLEDINDEX="mEnabledIndex";


  /**
   * Set once in onCreate after the list is filtered; addPermissionItems builds exactly this many
   * rows.
   */
  int permissionCount;

  ArrayList<PermissionListItemLayout> itemViews = new ArrayList<PermissionListItemLayout>();
  List<String> permissionList = new ArrayList<>();
  ArrayList<String> guideShownPermissions = new ArrayList<>();

  /**
   * Index fields use -1 for none. clickIndex is the last tapped row, selectedIndex the furthest
   * row tapped so far, and enabledIndex the row unlocked after it.
   */
  int enabledIndex = -1;
  int selectedIndex = -1;
  int clickIndex = -1;
  /**
   * Bitwise OR of PERMISSION_FLAGS for every permission tapped so far.
   */
  int grantedFlags;
  /**
   * Cleared in onPause and set after a refresh, so refreshPermissionState runs at most once per
   * pause/return cycle.
   */
  private boolean resumedFromSettings = false;
  /**
   * Keeps the first onResume after creation from triggering a refresh.
   */
  private boolean pausedOnce = false;
  /**
   * Set only in onRestart, meaning the activity was stopped, usually behind a settings page.
   */
  boolean returnedFromSettings = false;

  private boolean forceKilledFlag =false;
  String clickedPermission;
  boolean autoSettingSuccess;


  BasePermissionGuide permissionController;
  Subscription intervalSubscription;

  private Subscription timerSubscription;


  /**
   * item click listener
   */
  View.OnClickListener itemClickListener = new HalfAutoItemClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // Indices are restored only when the force-killed flag is present, so a plain recreation
    // without it starts fresh.
    if (savedInstanceState!=null){
      forceKilledFlag = savedInstanceState.getBoolean(PERMISSIONS_TO_BE_FORCE_KILLED_FLAG,false);

      if (forceKilledFlag){
        clickIndex = savedInstanceState.getInt(MCLICKINDEX,clickIndex);
        selectedIndex = savedInstanceState.getInt(MSELECTEDINDEX,selectedIndex);
        enabledIndex = savedInstanceState.getInt(MENABLEDINDEX,enabledIndex);
        clickedPermission = savedInstanceState.getString(PERMISSIONS_CLICKED_FLAG,clickedPermission);

      }

    }



    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      getWindow().setStatusBarColor(ColorUtils.getColor(ColorRes.statusBarColor));
    }

    // Create a PermissionGuide for this device
    permissionController = PermissionGuideStrategyFactory.createPermissionGuideStrategy(this, false);
    if (!permissionController.isSupportedOnDevice()) {
      finish();
      return;
    }

    permissionList = permissionController.getPermissionList();
    if (permissionList == null || permissionList.size() <= 0 ) {
      finish();
      return;
    } else {
       // With no auto_setting_success value, already completed permissions are dropped. If none
       // remain, the screen either finishes for the default dialer or shows the single
       // system_dialing_permission row.
       if (TextUtils.isEmpty(PermissionPrefs.getStringValue("auto_setting_success"))){
         CallerShowUtils.removeHalfAutoDonePermissions(permissionList);

         if (permissionList == null || permissionList.size() == 0) {
           if (BasePermissionGuide.isDefaultDialer()) {
             finish();
             return;
           }
           permissionList.add("system_dialing_permission");
         }
      }
    }

    // In the legacy flow, the toast row is removed when the default permissions include TOAST.
    if (ShellConfig.getInstance().getDefaultPermissions().contains(Permission.TOAST)
        && CallerShowUtils.getLegacyFlow()) {
      permissionList.remove("toast_permission");
    }

    permissionCount = permissionList.size();

    setContentView(LayoutIds.activityHalfAuto);

    TextView tv = findViewById(ViewIds.closeButton);
    tv.setTypeface(FontHolder.ICON_FONT);
    tv.setText("L");
    tv.setOnClickListener(new HalfAutoCloseClickListener(this));

    TextView sTv = findViewById(ViewIds.titleText);
    StringBuilder sv = new StringBuilder(permissionCount + "");
    sv.append("项权限等待开启");
    // The highlight spans the count plus the three characters after it. For example, with 3
    // permissions the text is "3项权限等待开启", start is 1, the range 0..4 is highlighted, and the rest
    // uses the text color.
    int start = sv.indexOf("项");
    SpannableString spannableString = new SpannableString(sv);
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.getColor(ColorRes.highlightColor));
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getColor(ColorRes.textColor));
    spannableString.setSpan(foregroundColorSpan, 0, start + 1 + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(colorSpan, start + 1 + 2, sv.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    sTv.setText(spannableString);

    addPermissionItems();

    Log.e("papapa",grantedFlags+"  onCreate");


    // The three start modes are tried in order. First, a pending will-be-killed flag reopens the
    // dialog for toast_permission as row 0 with row 1 unlocked. Next, a saved force-kill reopens
    // the dialog for the restored row. Otherwise, the first row is highlighted after a one-second
    // delay.
    if ((boolean) SharedPrefsUtils.getValue(this,"key_is_Phone_System_Open_Permission_Will_Be_Killed",false)){
      Log.i("PermissionGuideHalfAutoAct","create dialog block.");
      clickIndex = 0;
      selectedIndex = 0;
      enabledIndex = 1;
      clickedPermission = "toast_permission";
      openPermissionSetting();
    }else if (forceKilledFlag){
      openPermissionSetting();
    } else if (itemViews != null && itemViews.size() > 0) {
      scheduleItemHighlight(itemViews.get(0));
    }
    CallerShowUtils.setHalfAutoActivityOpen(true);
    StateFlag.getInstance().enable();

  }

  private void addPermissionItems() {
    PermissionListItemLayout itemView;
    LinearLayout allItemsContainer = findViewById(ViewIds.itemContainer);

    for (int i = 0; i < permissionCount; i++) {
      String permission = permissionList.get(i);
      // Row 0 gets state 0 and is enabled; later rows get state 2, a top margin and start disabled
      // until refreshEnabledItemView unlocks them.
      if (i == 0) {
        itemView = new  PermissionListItemLayout(this).setPermission(permission,0);
      }else {
        itemView = new  PermissionListItemLayout(this).setPermission(permission,2);
      }
      // The tag holds the permission string; handleItemClick matches it against permissionList to
      // recover the row index.
      itemView.setTag(permission);
      itemView.setOnClickListener(itemClickListener);
      LinearLayout.LayoutParams itemLayoutParam = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.getDimensionPixelSize(DimenRes.itemHeight));
      if (i == 0) {
        itemView.setSelected(false);
        itemView.setEnabled(true);
      } else {
        itemLayoutParam.topMargin = DimenUtils.getDimensionPixelSize(DimenRes.itemTopMargin);
        itemView.setSelected(false);
        itemView.setEnabled(false);
      }

      itemViews.add(itemView);
      allItemsContainer.addView(itemView, itemLayoutParam);
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // onRestart runs before onResume, so after returning from a stopped state the refresh happens
    // here with returnedFromSettings set, and onResume then skips it.
    if (!(permissionController instanceof LegacyNotificationAccessGuide)) {
      if (!resumedFromSettings) {
        Log.e("papapa","===onRestart===");
        returnedFromSettings = true;
        refreshPermissionState();
        resumedFromSettings = true;
      }
    }
  }

  @Override
  protected void onResume() {

    super.onResume();

    if (!(permissionController instanceof LegacyNotificationAccessGuide)) {
      // Covers a pause without a stop, such as an overlay. pausedOnce prevents a refresh on the
      // very first resume.
      if (pausedOnce && !resumedFromSettings) {
        Log.e("papapa","===onResume===");
        refreshPermissionState();
        resumedFromSettings = true;
      }
    }
  }

  /**
   * show the guide dialog for the clicked permission
   */
  void openPermissionSetting() {

    // Out-of-range clickIndex, including the initial -1, shows nothing.
    if (clickIndex < 0 || clickIndex >= itemViews.size()) { return; }

    if (itemViews.get(clickIndex).getPermission() == null) { return ; }

    String settingsText = itemViews.get(clickIndex).getPermission().getSettingsText();
    // Falls back to the permission label when it has no settings text.
    if (TextUtils.isEmpty(settingsText)) {
      settingsText =  itemViews.get(clickIndex).getPermission().getLabel();
    }

    CallerShowUtils.showHalfAutoDialog(getFragmentManager(),
                                       settingsText,
                                       itemViews.get(clickIndex).getPermission().getDescription(),
                                       new HalfAutoDialogListener(this));
  }

  void refreshPermissionState() {
    // First finish check: with no auto_setting_success value, finish once all are done after
    // returning from settings. With the value set, finish only when the last row was the one
    // tapped.
    if (allPermissionsGranted()) {
      if (TextUtils.isEmpty(PermissionPrefs.getStringValue("auto_setting_success"))) {
        if (returnedFromSettings) {
          finish();
          return;
        }
      }else {
        if (!(clickIndex+1 >= itemViews.size())){
          //点了一个完全开启的,若没有完全开启,继续执行
        }else {
          //最后一个权限之后,按返回
          finish();
          return;
        }
      }

    }

    // A tap on a row before the furthest one selected does not reopen the dialog.
    if (clickIndex < selectedIndex) {
      return;
    }

    // If the tapped permission is still not done, the dialog is shown again and nothing else runs.
    if (!CallerShowUtils.isHalfAutoDone(clickedPermission)) {
      openPermissionSetting();
      return;
    }
    // With the permission done, the dialog is shown again when auto_setting_success is set.
    // Without that value, it is shown only for row 0 when not returning from settings, because the
    // isHalfAutoDone check for later rows repeats the one above.
    if (TextUtils.isEmpty(PermissionPrefs.getStringValue("auto_setting_success"))){
      if (clickIndex > 0){
        if (!CallerShowUtils.isHalfAutoDone(clickedPermission)){
          openPermissionSetting();
        }
      }else if(!returnedFromSettings){
        openPermissionSetting();
      }
    }else {
      openPermissionSetting();
    }




    // Second finish check after the dialog decision, applied only when returning from settings.
    if (allPermissionsGranted()) {
      if (returnedFromSettings) {
        if (TextUtils.isEmpty(PermissionPrefs.getStringValue("auto_setting_success"))) {
          finish();
        }else {
          if (!(clickIndex+1 >= itemViews.size())){
            //点了一个完全开启的,若没有完全开启,继续执行
          }else {
            //最后一个权限之后,按返回
            finish();
          }
        }
      }
    }

  }

  @Override
  protected void onPause() {
    super.onPause();
    Log.e("papapa","===onPause===");
    pausedOnce = true;
    resumedFromSettings = false;
  }

  @Override
  public void onBackPressed() {
    proceedToNext();
  }

  /**
   * Returns true for an empty list.
   */
  final boolean allPermissionsGranted() {
    for (int i = 0; i < permissionList.size(); i++) {
      if (!CallerShowUtils.isHalfAutoDone(permissionList.get(i))){
        return false;
      }
    }
    return true;
  }

  final void proceedToNext() {
    // Unfinished permissions trigger a confirmation dialog. Otherwise, with auto_setting_success
    // set and a row other than the last one tapped, the accessibility permission screen is opened
    // before finishing.
    if (!allPermissionsGranted()) {
      CallerShowUtils.showFinishCheckDialog(getFragmentManager(), new HalfAutoExitDialogListener(this));
    } else {

      if (TextUtils.isEmpty(PermissionPrefs.getStringValue("auto_setting_success"))){
        Log.i("PermissionRoute","success_null");
        finish();
      }else {
        if (!(clickIndex+1 >= itemViews.size())){
          Log.i("PermissionRoute","intent");
          startActivity(new Intent(this,PermissionAccessActivity.class));
          finish();
        }else {
          //最后一个权限之后,按返回
          Log.i("PermissionRoute",">");
          finish();
        }
      }

    }
  }
  final void scheduleItemHighlight(final View view) {
    // Only one highlight timer is active at once; a newer call cancels the earlier one, and a null
    // view only cancels.
    if (timerSubscription != null) {
      // cancel the pending timer
      timerSubscription.unsubscribe();
      timerSubscription = null;
    }

    if (view == null) {
      return;
    }

    // start a new one-second timer for the view
    timerSubscription = Observable
        .timer(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new PermissionStatusObserver(this,view));
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    try {
      // Both streams are stopped here so their observers do not reach this activity after destroy.
      if (intervalSubscription != null && !intervalSubscription.isUnsubscribed()) {
        intervalSubscription.unsubscribe();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
        timerSubscription.unsubscribe();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    CallerShowUtils.setHalfAutoActivityOpen(false);

    // Cleared so the next normal launch does not take the forced toast-dialog path in onCreate.
    SharedPrefsUtils.putValue(this,"key_is_Phone_System_Open_Permission_Will_Be_Killed",false);
  }

  void refreshSelectItemView() {
    Log.e("papapa","===refreshSelectItemView==="+selectedIndex);
    PermissionListItemLayout itemView = itemViews.get(selectedIndex);
    itemView.setSelected(true);
    itemView.showSetup();
  }

  void refreshEnabledItemView() {
    Log.e("papapa","===refreshEnabledItemView==="+enabledIndex);
    PermissionListItemLayout itemView = itemViews.get(enabledIndex);
    itemView.setEnabled(true);
    itemView.showOpen();
  }

  void handleItemClick(View view) {
    // If the tag matches no entry, clickIndex keeps its previous value.
    for (int i = 0; i < permissionList.size(); i++) {
      if (permissionList.get(i).equals(view.getTag().toString())) {
        clickIndex = i;
        break;
      }
    }
    String permission = (String) view.getTag();
    clickedPermission = permission;
    // Devices that match none of these vendors or security apps get the generic per-permission
    // screen with only this permission, with the extras this screen was started with (list type,
    // main screen on exit). The others open the vendor settings page directly.
    if (!DeviceUtil.isMiui() && !DeviceUtil.isOppo() && !DeviceUtil.isZte() && !DeviceUtil.isSmartisan()
        && !DeviceUtil.isLenovo() && !DeviceUtil.isLetv() && !DeviceUtil.isNubia() && !DeviceUtil.isGionee()
        && !BackgroundPermissionHelper.isPackageInstalled("com.huawei.systemmanager")
        && !BackgroundPermissionHelper.isPackageInstalled(BackgroundPermissionHelper.SAFE_CENTER_PACKAGE)
        && !BackgroundPermissionHelper.isPackageInstalled(BackgroundPermissionHelper.SECURITY_CENTER_PACKAGE)
        && !BackgroundPermissionHelper.isPackageInstalled(BackgroundPermissionHelper.PHONE_MANAGER_PACKAGE)
        && !BackgroundPermissionHelper.isPackageInstalled("com.meizu.safe")
        && !BackgroundPermissionHelper.isPackageInstalled("com.iqoo.secure")
        && !DeviceUtil.isOnePlus()
        && !BackgroundPermissionHelper.isPackageInstalled(BackgroundPermissionHelper.PERMISSION_MANAGER_PACKAGE)) {
      Intent intent = new Intent(this, SpecificPermissionActivity.class);
      intent.putExtras(getIntent());
      intent.putExtra("permission_list", new String[]{permission});
      startActivity(intent);
    } else {
      permissionController.startPermissionSetting(permission);
      // The previous poll is cancelled so only one permission is watched at a time.
      if (intervalSubscription != null) {
        intervalSubscription.unsubscribe();
        intervalSubscription = null;
      }
      // poll the permission state once a second while the settings page is open
      if (!TextUtils.isEmpty(permission) && CallerShowUtils.canPollPermissionStatus(permission)) {
        // Checks start immediately and repeat each second: PermissionCheckFunc runs on the io
        // scheduler, and PermissionEnabledObserver gets the result on the main thread.
        intervalSubscription = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .map(new PermissionCheckFunc(this, permission))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new PermissionEnabledObserver(this, permission));
      }
    }
    int index = permissionList.indexOf(permission);
    int flags = grantedFlags;
    grantedFlags = BasePermissionGuide.PERMISSION_FLAGS.get(permission).intValue() | flags;
    // The will-be-killed flag is set only when the accumulated flags equal exactly 4 on a device
    // killed by phone-permission changes; any other value clears it.
    if (grantedFlags == 4 && DeviceUtil.isKilledOnPhonePermissionChange()) {
      SharedPrefsUtils.putValue(this,"key_is_Phone_System_Open_Permission_Will_Be_Killed",true);
    } else {
      SharedPrefsUtils.putValue(this,"key_is_Phone_System_Open_Permission_Will_Be_Killed",false);
    }
    if (PermissionPrefs.getBooleanValue("permissionlist_guide_first_show", true)) {
      guideShownPermissions.add(permissionList.get(index));
    }
    // Only a tap past the furthest row advances state. For example, with 3 rows and selectedIndex
    // -1, tapping row 0 gives selected 0 and enabled 1, while tapping row 2 gives selected 2 and
    // leaves enabled unchanged because row 2 is last.
    if (index > selectedIndex) {
      selectedIndex = index;
      if (index < itemViews.size() - 1) {
        enabledIndex = index + 1;
      }
    }
  }

}
