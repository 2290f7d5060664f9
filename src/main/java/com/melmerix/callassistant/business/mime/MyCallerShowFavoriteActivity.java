/*
 * Screen that shows the caller shows the user has saved as favorites. It places a new
 * FavoriteFragment in the fl_my_caller_show_favorite container on each onCreate and sets its title
 * with showTitle. start is the way to open it.
 */
package com.melmerix.callassistant.business.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.log.FragmentUtil;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.fragment.FavoriteFragment;

public class MyCallerShowFavoriteActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCallerShowFavoriteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_caller_show_favorite);
        showTitle("我收藏的来电秀");

        FragmentUtil.replaceFragment(getSupportFragmentManager(), new FavoriteFragment(), "",
                R.id.fl_my_caller_show_favorite);
    }

}
