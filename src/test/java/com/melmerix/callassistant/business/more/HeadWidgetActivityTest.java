package com.melmerix.callassistant.business.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.ContactSelectActivity;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.database.Repositories;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.privevia.assemble.ResourceIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HeadWidgetActivityTest {

    @After
    public void tearDown() throws Exception {
        Repositories.forget();
    }

    /**
     * The More tab's head widget: a widget saved for the default caller show comes back selected
     * when the editor opens again; one for chosen contacts is saved for each; the saved ones are
     * listed and a confirmed delete removes one.
     */
    @Test
    public void widgetsAreSavedForTheDefaultOrForContactsRestoredListedAndDeleted() {
        CallerShowEntity show = new CallerShowEntity();
        show.videoPath = "/sdcard/CallerShow/video/all.mp4";
        CallShowRepository repository = CallShowRepository.getInstance();
        repository.saveDefaultCallShow(show);

        HeadWidgetActivity editor = Robolectric.buildActivity(HeadWidgetActivity.class,
                MoreTab.headWidgetRewardVideoClosed()).setup().get();
        assertEquals("默认来电秀", ((TextView) editor.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView widgets = editor.findViewById(R.id.wdigetRecyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, widgets.getAdapter().getItemCount());
        widgets.findViewHolderForAdapterPosition(3).itemView.performClick();
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(3, repository.getDefaultContact().headWidget);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        editor = Robolectric.buildActivity(HeadWidgetActivity.class).setup().get();
        assertEquals("绿帽子", editor.selectedWidget.name);
        assertTrue(editor.widgetAdapter.getData().get(3).selected);

        // for chosen contacts: the contact picker's answer, then a widget and save
        editor.findViewById(R.id.rb_set_contact).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ContactSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<ContactModel> contacts = new ArrayList<>();
        contacts.add(new ContactModel(7, "Bob", "B", "13900000000"));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("contact_select_tag", contacts));
        assertEquals("设定给【 Bob】等联系人", ((RadioButton) editor.findViewById(R.id.rb_set_contact)).getText().toString());
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(3, repository.getContact("13900000000").headWidget);
        assertEquals("7", repository.getContact("13900000000").contactId);

        editor.findViewById(R.id.tv_head_widget_list).performClick();
        MyHeadWidgetActivity list = Robolectric.buildActivity(MyHeadWidgetActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        RecyclerView saved = list.findViewById(R.id.widgetRecyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, saved.getAdapter().getItemCount());
        saved.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_hangup).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.positiveButton).performClick();
        assertEquals(1, repository.getAllContacts().size());
        assertEquals(1, saved.getAdapter().getItemCount());
    }
}
