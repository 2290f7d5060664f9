/*
 * Screen that hosts a LocalVideoFragment in the fl_local_video container, under a title set by
 * showTitle. start is the way to open it. The class is registered as a click listener, but its
 * onClick switch has no cases.
 */
package com.melmerix.callassistant.business.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.FragmentUtil;
import com.bluliondotcn.phone_caller_show.R;

public class MineLocalVideoActivity extends BaseActivity implements
        View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineLocalVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mime_local);
        showTitle("本地视频");

        // A new fragment is put in place on each onCreate.
        LocalVideoFragment fragment = new LocalVideoFragment();
        FragmentUtil.replaceFragment(getSupportFragmentManager(), fragment, "",
                R.id.fl_local_video);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

}
