package com.melmerix.callassistant.business.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.FragmentUtil;
import com.bluliondotcn.phone_caller_show.R;

/**
 * Hosts WallPaperFragment: onCreate inflates the layout and places a new fragment into
 * fl_fragment_wraper with an empty tag through FragmentUtil.replaceFragment. start opens this
 * activity from the given context with a plain intent.
 */
public class WallPaperActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_paper);
        fragment = new WallPaperFragment();
        FragmentUtil.replaceFragment(getSupportFragmentManager(),fragment,"",R.id.fl_fragment_wraper);
    }

    private WallPaperFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context,WallPaperActivity.class));
    }
}
