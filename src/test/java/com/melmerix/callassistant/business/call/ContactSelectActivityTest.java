package com.melmerix.callassistant.business.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.util.ContactUtilsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ContactSelectActivityTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void contactsListUnderTheirInitialsAndTheChosenOnesAreReturned() {
        Robolectric.setupContentProvider(ContactUtilsTest.Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ContactSelectActivity activity = Robolectric.buildActivity(ContactSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.cs_contact_rv);
        assertEquals("L", text(list.getChildAt(0), R.id.header_title_tv));
        assertEquals("@李四", text(list.getChildAt(1), R.id.cs_contact_name_tv));
        assertEquals("Z", text(list.getChildAt(2), R.id.header_title_tv));
        View zhang = list.getChildAt(3);
        assertEquals("13812345678", text(zhang, R.id.cs_contact_phone));

        zhang.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ToggleButton) list.getChildAt(3).findViewById(R.id.cs_item_check_tb)).isChecked());
        TextView confirm = activity.findViewById(R.id.cs_contact_confirm_tv);
        assertEquals("确认选择(1)", confirm.getText().toString());

        // a touch on the index bar's first letter shows that section's hint
        View bar = activity.findViewById(R.id.slide_bar);
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f - 1, 0));
        View hint = activity.findViewById(R.id.cs_contact_fast_scroller);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("L", text(hint, R.id.indicator_letter));

        confirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<ContactModel> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("contact_select_tag");
        assertEquals("张三", chosen.get(0).getContactName());
        assertEquals(1, chosen.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoContactsATouchOnTheIndexBarSelectsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ContactSelectActivity activity = Robolectric.buildActivity(ContactSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View bar = activity.findViewById(R.id.slide_bar);
        assertTrue(bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f, 0)));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.cs_contact_fast_scroller).getVisibility());
    }
}
