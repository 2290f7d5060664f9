package com.melmerix.callassistant.business.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.base.AppPaths;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.database.Repositories;
import com.melmerix.callassistant.database.entity.CallerShowEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import standin.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SetCallerShowDialogActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Repositories.forget();
    }

    static CallShowDO show(String video, String category) {
        CallShowDO show = new CallShowDO();
        show.url_video = video;
        show.title = "海边日落";
        show.category_id = category;
        return show;
    }

    static SetCallerShowDialogActivity open(CallShowDO show) {
        Intent intent = new Intent().putExtra("extra_callshowdo", (android.os.Parcelable) show);
        return Robolectric.buildActivity(SetCallerShowDialogActivity.class, intent).setup().get();
    }

    private static Dialog dialogAfter(Dialog earlier) throws InterruptedException {
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != earlier && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message_text)).getText().toString();
    }

    @Test
    public void theVideoIsDownloadedAndSetForEveryoneWithItsSound() throws Exception {
        File video = new File(AppPaths.videoDir, "hot1.mp4");
        video.delete();
        SetCallerShowDialogActivity activity = open(show("http://content.example/media/hot1.mp4", "1"));
        assertNotEquals(((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor(),
                ((TextView) activity.findViewById(R.id.rb_set_default_show)).getCurrentTextColor());
        activity.findViewById(R.id.btn_set_show).performClick();

        Dialog done = dialogAfter(null);
        assertEquals("来电秀设置成功", text(done));
        CallerShowEntity saved = CallShowRepository.getInstance().getDefaultCallShow();
        assertEquals(video.getAbsolutePath(), saved.videoPath);
        assertTrue(video.length() > 0);
        assertTrue(saved.isUseVideoRing());
        assertEquals("1", saved.catId);
        done.findViewById(R.id.image_dialog_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenContactsEachGetTheShowWithTheDefaultRing() throws Exception {
        SetCallerShowDialogActivity activity = open(show("http://content.example/media/hot2.mp4", "1"));
        activity.findViewById(R.id.rb_set_contact_show).performClick();
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactSelectActivity.class.getName(), select.intent.getComponent().getClassName());
        ArrayList<ContactModel> chosen = new ArrayList<>(Arrays.asList(
                new ContactModel(2, "张三", "Z", "13812345678"), new ContactModel(1, "李四", "L", "13900001111")));
        shadowOf(activity).receiveResult(select.intent, Activity.RESULT_OK, new Intent().putExtra("contact_select_tag", chosen));
        assertEquals("设置给【张三、李四】联系人", ((TextView) activity.findViewById(R.id.rb_set_contact_show)).getText().toString());
        activity.findViewById(R.id.rb_keep_default_ring).performClick();
        activity.findViewById(R.id.btn_set_show).performClick();

        dialogAfter(null);
        CallShowRepository repository = CallShowRepository.getInstance();
        assertEquals(2, repository.getAllCallShows().size());
        assertEquals(new File(AppPaths.videoDir, "hot2.mp4").getAbsolutePath(), repository.getCallShow("13900001111").videoPath);
        assertEquals("张三", repository.getCallShow("13812345678").name);
        assertFalse(repository.getCallShow("13812345678").isUseVideoRing());
        assertEquals(null, repository.getDefaultCallShow());
    }

    @Test
    public void aFailedDownloadEndsProgressSoCloseWorksAndOffersARetry() throws Exception {
        SetCallerShowDialogActivity activity = open(show("http://content.example/media/nosuch.mp4", "1"));
        View set = activity.findViewById(R.id.btn_set_show);
        set.performClick();
        Dialog failed = dialogAfter(null);
        assertEquals("来电秀下载失败，请检查网络后重试", text(failed));
        assertFalse(new File(AppPaths.videoDir, "nosuch.mp4").exists());

        // a download that breaks off half way
        VideoDownloadListener download = new VideoDownloadListener(activity);
        download.onProgress(40, 100);
        assertEquals(View.GONE, set.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        download.onError(new IOException("connection reset"));
        assertEquals(View.VISIBLE, set.getVisibility());

        // the retry, a second later than the first try, downloads again, and fails again
        Thread.sleep(1000);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.image_dialog_button).performClick();
        assertEquals("来电秀下载失败，请检查网络后重试", text(dialogAfter(again)));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(null, CallShowRepository.getInstance().getDefaultCallShow());
    }
}
