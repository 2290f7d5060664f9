/*
 * Bottom dialog that applies a caller show, either as the default for every caller or for chosen
 * contacts, with or without its video as ringtone. The apply click is throttled, then the setting
 * is saved at once if no video is needed, the video is cached or the URL is a local path;
 * otherwise the video is downloaded into the video folder first. While the download runs, progress
 * replaces the set button and back is ignored; completion saves the setting and failure removes
 * the partial file. Contacts come back from ContactSelectActivity under request code 33, and a
 * static flag tracks whether this dialog is showing.
 */
package com.melmerix.callassistant.business.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.privevia.assemble.log.FileUtils;
import com.privevia.assemble.log.Logger;
import com.privevia.network.download.DownloadManager;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.base.AppPaths;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.business.call.overlay.CameraOverlay;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.privevia.assemble.views.dialog.ImageDialogBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * 来电秀设置的弹窗
 */
public class SetCallerShowDialogActivity extends android.app.Activity {

    /**
     * Static, so other code can check whether the dialog is up. It is set true on start, create
     * and resume and false on stop.
     */
    private static boolean dialogVisible = false;

    public static void start(Context context, CallShowDO show) {
        Intent intent = new Intent(context, SetCallerShowDialogActivity.class);
        intent.putExtra("extra_callshowdo", (Parcelable) show);
        context.startActivity(intent);
        dialogVisible = true;
    }

    private RadioGroup showGroup, ringGroup;
    private RadioButton defaultShowButton, contactShowButton;
    private RadioButton videoRingButton, defaultRingButton;

    CallShowDO callShow;

    int checkedOption = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_show_dialog);
        callShow = getIntent().getParcelableExtra("extra_callshowdo");

        findViewById(R.id.iv_close).setOnClickListener(new CloseDialogClickListener(this));
        showGroup = findViewById(R.id.radiogroup_show);
        showGroup.setOnCheckedChangeListener(new DefaultShowCheckListener(this));
        ringGroup = findViewById(R.id.radiogroup_ring);
        ringGroup.setOnCheckedChangeListener(new KeepRingCheckListener(this));

        defaultShowButton = findViewById(R.id.rb_set_default_show);
        // Defaults are the default-show option and video as ringtone; a transparent theme changes
        // the ring choice below.
        defaultShowButton.setChecked(true);
        contactShowButton = findViewById(R.id.rb_set_contact_show);
        contactShowButton.setOnClickListener(new PickContactsClickListener(this));

        defaultRingButton = findViewById(R.id.rb_keep_default_ring);
        videoRingButton = findViewById(R.id.rb_use_video_ring);
        videoRingButton.setChecked(true);

        // transparent theme: keep the default ring and disable the video ring option
        if (CameraOverlay.isTransparentTheme(callShow)) {
            defaultRingButton.setChecked(true);
            videoRingButton.setEnabled(false);
        }

        setButton = findViewById(R.id.btn_set_show);
        setButton.setOnClickListener(new ApplyClickListener(this));

        progressBar = findViewById(R.id.progress_download);
        progressLayout = findViewById(R.id.rl_progress);

        // Makes the window a full-width sheet of its own height pinned to the bottom of the
        // screen, with no decor padding.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        
        // Touching outside does not close it, so an ongoing download cannot be left by accident.
        setFinishOnTouchOutside(false);
        dialogVisible = true;
    }

    ArrayList<ContactModel> selectedContacts;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 33 is the request code used by openContactSelect. A cancelled or empty pick leaves the
        // button text as it was.
        switch (requestCode) {
            case 33 : {
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                selectedContacts = data.getParcelableArrayListExtra("contact_select_tag");
                if (selectedContacts == null || selectedContacts.size() <= 0) {
                    break;
                }
                // The label shows at most two names. Example: [Ann, Bo, Cy] gives "Ann、Bo...", two
                // contacts give "Ann、Bo", and one gives "Ann".
                String selectText = "";
                if (selectedContacts.size() > 0) {
                    selectText = selectedContacts.get(0).getContactName();
                }

                if (selectedContacts.size() >= 2) {
                    selectText += "、" + selectedContacts.get(1).getContactName();
                }

                if (selectedContacts.size() >= 3) {
                    selectText += "...";
                }

                contactShowButton.setText("设置给【" + selectText + "】联系人");
            }
        }
    }

    File videoFile;
    String  videoUrl;

    /**
     * Each progress update switches to progress mode, so the first update hides the set button.
     */
    final void updateProgress(int progress) {
        this.progress = progress;
        setProgressMode(true);
        progressBar.setProgress(progress);
    }

    private int progress;

    /**
     * Both ends count as idle: 0 before or after a failed download and 100 when it is done, so
     * back works in those states.
     */
    final boolean isDownloading() {
        return (progress > 0 && progress < 100);
    }

    Button setButton;
    private ProgressBar progressBar;
    private RelativeLayout progressLayout;

    /**
     * The set button and the progress views are shown in turn: exactly one of the two is visible.
     */
    private void setProgressMode(boolean progressMode){
        if (progressMode) {
            setButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            setButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Read by applySetting: whether to save one default entry or one entry per contact, and
     * whether the video also acts as the ringtone.
     */
    boolean applyToEveryone = true;
    boolean ringDisabled = false;

    /**
     * Saves through CallShowRepository, then shows the success dialog in both branches, including
     * when no contacts were chosen and nothing is saved.
     */
    final void applySetting() {
        if (applyToEveryone) {
            CallerShowEntity entity = new CallerShowEntity();
            entity.catId = callShow.category_id;
            entity.title = callShow.title;
            // When no file was set, as on the transparent-theme path, the path is stored as an
            // empty string.
            entity.videoPath = videoFile != null ? videoFile.getAbsolutePath() : "";
            // The stored flag is the inverse of ringDisabled, so the video ring is on unless it
            // was switched off.
            entity.setUseVideoRing(!ringDisabled);
            CallShowRepository.getInstance().saveDefaultCallShow(entity);
        } else {
            if (selectedContacts != null) {
                for (ContactModel contact : selectedContacts) {
                    // Each contact gets its own entity with phone, name and contact id; the show,
                    // video path and ring flag are the same for all.
                    CallerShowEntity entity = new CallerShowEntity();
                    entity.catId = callShow.category_id;
                    entity.title = callShow.title;
                    entity.videoPath = videoFile != null ? videoFile.getAbsolutePath() : "";
                    entity.phone = contact.getNumber();
                    entity.name = contact.getContactName();
                    entity.contactId = String.valueOf(contact.getContactId());
                    entity.setUseVideoRing(!ringDisabled);
                    CallShowRepository.getInstance().saveCallShow(entity);
                }
            }
        }

        ImageDialogBuilder builder = new ImageDialogBuilder(this);
        builder.setTitle("来电秀设置成功").setCancelable().setImageResource(R.drawable.img_pop_complete)
        .setButton("确定", new SetCallerShowDialogClickListener(this));
        builder.create().show();
    }

    private Handler handler = new Handler();

    long lastClickTime;

    @Override
    public void onBackPressed() {
        // Back is swallowed while a download is between 0 and 100 percent.
        if (isDownloading()) {
            return;
        }

        super.onBackPressed();
        // Plays the sheet's slide-down exit after the activity finishes.
        overridePendingTransition(R.anim.bottom_silent, R.anim.from_top_to_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dialogVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        dialogVisible = false;
    }

    static void openContactSelect(SetCallerShowDialogActivity activity) {
        activity.startActivityForResult(new Intent(activity, ContactSelectActivity.class), 33);
    }

    /**
     * Applies the setting at once when the video is local or cached, otherwise downloads it first.
     * Clicks within one second of the last one are ignored.
     */
    static void onApplyClick(SetCallerShowDialogActivity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes. Example: after a click at t
        // = 4500, one at 5200 is ignored and one at 5600 goes ahead.
        if (currentTimeMillis - activity.lastClickTime >= 1000L) {
            activity.lastClickTime = currentTimeMillis;
            activity.videoUrl = activity.callShow.url_video;
            Logger.debug(activity.callShow.toString());
            Logger.debug("ssss:" + AppPaths.videoDir);
            // The order matters: transparent-theme shows need no video. Next come the cached copy
            // in videoDir and a URL that is already a local path. Only otherwise is a file created
            // and downloaded.
            if (CameraOverlay.isTransparentTheme(activity.callShow)) {
                activity.applySetting();
                return;
            }
            String fileName = FileUtils.getFileName(activity.videoUrl);
            if (FileUtils.fileExists(AppPaths.videoDir, fileName)) {
                activity.videoFile = new File(AppPaths.videoDir, fileName);
                Logger.debug("已存在视频");
                activity.applySetting();
                return;
            }
            if (FileUtils.pathExists(activity.videoUrl)) {
                activity.videoFile = new File(activity.videoUrl);
                activity.applySetting();
                return;
            }
            // The target file is created in the video folder under the URL's file name, the same
            // name the cache check above looks for, so a finished download is found next time.
            activity.videoFile = FileUtils.createFile(AppPaths.videoDir, fileName);
            DownloadManager.getInstance().download(activity.videoUrl, activity.videoFile, new VideoDownloadListener(activity));
        }
    }

    /**
     * A failed download ends progress mode first, so the set button is back for the retry and
     * close and back work again; the unfinished file goes, so the retry downloads again.
     */
    static void showDownloadFailedDialog(SetCallerShowDialogActivity activity) {
        activity.progress = 0;
        activity.setProgressMode(false);
        activity.videoFile.delete();
        ImageDialogBuilder builder = new ImageDialogBuilder(activity);
        builder.setTitle("来电秀下载失败，请检查网络后重试").setCancelable()
                .setImageResource(R.drawable.img_pop_complete).setButton("确定", new DialogConfirmListener(activity));
        builder.create().show();
    }

    /**
     * The setting is saved before the progress views are hidden, so the success dialog opens while
     * the sheet returns to its normal state.
     */
    static void onDownloadComplete(SetCallerShowDialogActivity activity) {
        activity.applySetting();
        activity.setProgressMode(false);
    }
}
