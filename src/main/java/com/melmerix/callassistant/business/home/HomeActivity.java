/*
 * Tab-based home screen built on FragmentTabHost, with three fragment tabs that each get an
 * inflated icon-and-title indicator. onCreate builds the tabs and then requests a batch of runtime
 * permissions. Event-bus messages can switch back to the first tab or close the activity. Back
 * needs two presses within two seconds to exit.
 */
package com.melmerix.callassistant.business.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.event.MessageEvent;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission.PermissionUtil;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.CallShowFragment;
import com.melmerix.callassistant.business.mime.MimeFragment;
import com.melmerix.callassistant.business.more.MoreFragment;
import com.melmerix.callassistant.config.CallShowConstants;

public class HomeActivity extends BaseActivity {

  private FragmentTabHost tabHost;
  private FrameLayout tabContent;

  /**
   * tabClasses, tabTitles and tabIcons are parallel arrays read by the same index in onCreate, so
   * all three must keep the same length and order.
   */
  private Class[] tabClasses = new Class[]{CallShowFragment.class,
      MoreFragment.class, MimeFragment.class};
  private String[] tabTitles = new String[]{"来电秀", "更多秀", "个人中心"};
  private int[] tabIcons = new int[]{R.drawable.toolbar_home,
      R.drawable.toolbar_more, R.drawable.toolbar_me};

  public static void start(Context context) {
    Intent intent = new Intent(context, HomeActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_home);

    tabHost = findViewById(R.id.tabhost);
    tabContent = findViewById(R.id.realtabcontent);
    tabHost.setup(this, getSupportFragmentManager(),
        R.id.realtabcontent);
    // Passing null removes the divider drawn between tab indicators.
    tabHost.getTabWidget().setDividerDrawable(null);

    for (int i = 0; i < tabClasses.length; i++) {
      // The title is also used as the tab tag, so titles should stay distinct.
      TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]);
      View view = LayoutInflater.from(this)
          .inflate(R.layout.layout_tab_view, null);
      ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(tabIcons[i]);
      ((TextView) view.findViewById(R.id.tv_title)).setText(tabTitles[i]);
      tabSpec.setIndicator(view);
      tabHost.addTab(tabSpec, tabClasses[i], null);
    }

    String[] permissions = new String[]{
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG,
        Manifest.permission.PROCESS_OUTGOING_CALLS,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.ANSWER_PHONE_CALLS,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION};
    // 3 is the request code passed along with the permission list.
    PermissionUtil.requestPermissions(this, 3,
        permissions);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Because this starts at zero, the first back press always shows the hint.
   */
  private long lastBackPressTime = 0;

  @Override
  public void onBackPressed() {
    // Example: a press at 10000 ms shows the hint and records that time. A press at 11500 ms (a
    // gap of 1500, not over 2000) then finishes, while one at 12500 ms would show the hint again.
    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
      ToastUtil.showExitHint();
      lastBackPressTime = System.currentTimeMillis();
    } else {
      finish();
    }
  }

  @Override
  public void onEvent(MessageEvent messageEvent) {
    // The switchTabType message selects tab 0 (CallShowFragment), and the exit message string
    // closes this activity.
    if (CallShowConstants.switchTabType.equals(messageEvent.getMessage())) {
      tabHost.setCurrentTab(0);
    } else if ("eventtype_exit_homeactivity".equals(messageEvent.getMessage())) {
      finish();
    }
  }

}
