/*
 * Home screen with a three-page ViewPager and a bottom RadioGroup kept in step by two listeners:
 * swiping a page checks the matching button, and checking a button moves the pager. The fields are
 * package-visible so those listeners can reach them. Back exits only on a second press within two
 * seconds.
 */
package com.melmerix.callassistant.business.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.ToastUtil;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.CallShowFragment;
import com.melmerix.callassistant.business.mime.MimeFragment;
import com.melmerix.callassistant.business.wallpaper.WallPaperFragment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    ViewPager pager;
    ArrayList<Class<? extends Fragment>> fragmentClasses;
    RadioGroup bottomGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The list order sets the page index: 0 call show, 1 wallpaper, 2 mime. The radio ids in
        // BottomTabCheckListener and MainPageChangeListener use the same order.
        fragmentClasses = new ArrayList<>();
        fragmentClasses.add(CallShowFragment.class);
        fragmentClasses.add(WallPaperFragment.class);
        fragmentClasses.add(MimeFragment.class);

        pager = findViewById(R.id.main_pager);
        // A limit of 3 covers the other two pages from any position, so every page stays loaded
        // while swiping.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new MainPagerAdapter(this,
                getSupportFragmentManager()));
        pager.addOnPageChangeListener(new MainPageChangeListener(this));

        bottomGroup = findViewById(R.id.main_bottom_rg);
        bottomGroup.setOnCheckedChangeListener(new BottomTabCheckListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so the double-press rule applies
        // instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.showExitHint();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


}
