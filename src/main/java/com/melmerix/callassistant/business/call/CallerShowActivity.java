/*
 * Shows one screen using the activity_show_call layout; beyond setting that content view it has no
 * further logic.
 */
package com.melmerix.callassistant.business.call;

import android.os.Bundle;

import com.privevia.assemble.base.BaseActivity;
import com.bluliondotcn.phone_caller_show.R;

public class CallerShowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_call);
    }
}
