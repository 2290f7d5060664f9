package com.melmerix.callassistant.business.call.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.telecom.IInCallAdapter;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.receiver.PhoneStateReceiver;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.business.call.service.CallerShowIncallService;
import com.melmerix.callassistant.business.call.view.CallerShowWidget;
import com.melmerix.callassistant.business.call.view.IncomingCallView;
import com.melmerix.callassistant.business.more.WidgetItem;
import com.melmerix.callassistant.database.Repositories;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;
import com.melmerix.callassistant.player.IjkVideoView;
import com.melmerix.callassistant.util.ContactUtilsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCall;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    @After
    public void tearDown() throws Exception {
        OverlayManager.getInstance().dismiss();
        Repositories.forget();
    }

    /** A caller show as the set dialog saves it. */
    private static CallerShowEntity show(String phone, String catId, String videoPath, boolean videoRing) {
        CallerShowEntity show = new CallerShowEntity();
        show.phone = phone;
        show.catId = catId;
        show.videoPath = videoPath;
        show.setUseVideoRing(videoRing);
        return show;
    }

    /** The overlays the app has put up, as the window manager holds them. */
    private List<View> overlays() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The phone-state broadcast that telephony sends, received by the manifest's receiver. */
    private void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRingingNumberWithItsShowGetsTheVideoOverlayUntilRingingEnds() {
        Robolectric.setupContentProvider(ContactUtilsTest.Contacts.class, ContactsContract.AUTHORITY);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/CallerShow/video/hot1.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        CallShowRepository.getInstance().saveCallShow(show("13812345678", "1", "/sdcard/CallerShow/video/hot1.mp4", true));
        CallerShowHeadEntity head = new CallerShowHeadEntity();
        head.phone = "13812345678";
        head.headWidget = 3;
        CallShowRepository.getInstance().updateContact(head);
        app.getSharedPreferences("user_config", Context.MODE_PRIVATE).edit().putInt("callshow_volume", 5).commit();
        audio.setStreamVolume(AudioManager.STREAM_RING, 6, 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "10086");
        assertEquals(0, overlays().size());
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13812345678");
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13812345678");
        assertEquals(1, overlays().size());
        CallerShowWidget widget = (CallerShowWidget) overlays().get(0);
        assertEquals("张三", ((TextView) widget.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13812345678", ((TextView) widget.findViewById(R.id.tv_phone)).getText().toString());
        ImageView icon = widget.findViewById(R.id.iv_widget);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(WidgetItem.ICON_RES_IDS[3], shadowOf(icon.getDrawable()).getCreatedFromResId());
        // the video's sound replaces the ring
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // a second on, the video still plays, and is heard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        IjkVideoView video = widget.findViewById(R.id.ijkVideoView);
        assertTrue(video.isPlaying());
        assertFalse(video.isMuted());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(0, overlays().size());
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theTransparentThemeRingsWithTheCameraOverBackgroundUntilAnswered() {
        CallerShowEntity transparent = show(null, "0", "", false);
        CallShowRepository.getInstance().saveDefaultCallShow(transparent);

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13900001111");
        IncomingCallView view = (IncomingCallView) overlays().get(0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_background).getVisibility());
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertEquals(0, overlays().size());
        assertTrue(PhoneStateReceiver.callActive);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13900001111");
        view = (IncomingCallView) overlays().get(0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_surfaceview).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.view_background).getVisibility());
    }

    @Test
    public void asThePhoneAppItAnswersAndEndsTheRingingCallFromTheOverlay() {
        CallShowRepository.getInstance().saveDefaultCallShow(show(null, "1", "/sdcard/CallerShow/video/hot1.mp4", false));
        List<String> telecom = new ArrayList<>();
        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IInCallAdapter.class},
                (proxy, method, args) -> {
                    telecom.add(method.getName() + " " + args[0]);
                    return null;
                });
        CallerShowIncallService service = Robolectric.setupService(CallerShowIncallService.class);

        Call first = ringingCall("call-1", "13812345678", adapter);
        service.onCallAdded(first);
        ((CallerShowWidget) overlays().get(0)).findViewById(R.id.iv_pickup).performClick();
        assertEquals(0, overlays().size());
        ((ShadowCall) Shadow.extract(first)).triggerStateChanged(Call.STATE_ACTIVE);
        service.onCallRemoved(first);

        Call second = ringingCall("call-2", "13900001111", adapter);
        service.onCallAdded(second);
        ((CallerShowWidget) overlays().get(0)).findViewById(R.id.iv_hangup).performClick();
        assertEquals(0, overlays().size());
        service.onCallRemoved(second);

        Call third = ringingCall("call-3", "13900001111", adapter);
        service.onCallAdded(third);
        assertEquals(1, overlays().size());
        ((ShadowCall) Shadow.extract(third)).triggerStateChanged(Call.STATE_DISCONNECTED);
        assertEquals(0, overlays().size());
        service.onCallRemoved(third);
        assertEquals("[answerCall call-1, disconnectCall call-2]", telecom.toString());
    }

    /** A call as Telecom hands it to the in-call service, commands going to adapter. */
    private static Call ringingCall(String id, String number, IInCallAdapter adapter) {
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(android.telecom.Phone.class, null),
                ClassParameter.from(String.class, id), ClassParameter.from(InCallAdapter.class, new InCallAdapter(adapter)),
                ClassParameter.from(int.class, Call.STATE_RINGING), ClassParameter.from(String.class, "com.android.server.telecom"),
                ClassParameter.from(int.class, 35));
        ((ShadowCall) Shadow.extract(call)).setDetails(new Call.Details(Call.STATE_RINGING, id, Uri.fromParts("tel", number, null), 1,
                null, 0, null, 0, 0, null, 0L, null, 0, null, null, null, 0L, null, 0, 0, null));
        return call;
    }
}
