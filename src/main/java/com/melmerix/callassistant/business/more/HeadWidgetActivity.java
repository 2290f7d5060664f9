/*
 * Screen for choosing a head widget and a head image for the caller show and saving them, either
 * as the default or for picked contacts. onCreate starts a looping preview video, fills a
 * four-column grid with one WidgetItem per icon, wires the listener classes of this package and
 * restores a saved default record. The contact and image pickers return through onActivityResult
 * under contactRequestCode and headImageRequestCode. refreshPreview redraws everything from the
 * shared fields useDefaultContact, contacts, headPath and selectedWidget, and saveHeadWidget
 * writes those same fields to CallShowRepository.
 */
package com.melmerix.callassistant.business.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.event.MessageEvent;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.log.UriPathUtil;
import com.privevia.assemble.views.dialog.ImageDialogBuilder;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.config.CallShowConstants;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;
import com.melmerix.callassistant.player.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

public class HeadWidgetActivity extends BaseActivity {
    //默认的在线视频地址
    private String defaultVideoUrl = "http://appdata.example/AppData/CallerShow/data/yinyue/3ef15f9b-a0ee-4561-422d-f87a1eb128cc.mp4";
    /**
     * Package-visible so the success-dialog listeners can click it, which reaches
     * TogglePanelListener and toggles the selection panel.
     */
    IjkVideoView videoView;
    private RecyclerView recyclerView;
    WidgetAdapter widgetAdapter;
    private CallerShowEntity defaultWidget;
    private ImageView headImageView;
    private ImageView widgetPreview;
    private View closeButton;
    /**
     * Null means no widget, either grid position 0 or nothing restored; saving stops with a toast
     * while it is null.
     */
    WidgetItem selectedWidget;
    View selectPanel;
    private RadioGroup contactRadioGroup;
    private RadioButton defaultRadio;
    private RadioButton contactRadio;
    /**
     * Set by ContactModeListener. When true, saving writes one default record; when false, it
     * writes one record per picked contact.
     */
    boolean useDefaultContact;
    private View saveButton;
    private CallerShowHeadEntity savedConfig;
    private TextView nameView;
    private TextView phoneView;
    private ImageView iconView;
    private View openListButton;

    public static void launch(Context context) {
        Intent intent = new Intent(context, HeadWidgetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_show_head);
        openListButton = findViewById(R.id.tv_head_widget_list);
        openListButton.setOnClickListener(new OpenMyWidgetsListener(this));

        iconView = findViewById(R.id.iv_icon);
        nameView = findViewById(R.id.tv_name);
        phoneView = findViewById(R.id.tv_phone);

        videoView = findViewById(R.id.ijkVideoView);
        defaultWidget = CallShowRepository.getInstance().getDefaultCallShow();
        // When the repository has a default caller show, its video path replaces the fallback URL.
        if (defaultWidget != null) {
            defaultVideoUrl = defaultWidget.videoPath;
        }
        videoView.setVideoPath(defaultVideoUrl);
        videoView.enableLooping();
        // The preview loops with sound on.
        videoView.setMuted(false);

        recyclerView = findViewById(R.id.wdigetRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        widgetAdapter = new WidgetAdapter(this);

        List<WidgetItem> data = new ArrayList<>();

        // One item per ICON_RES_IDS entry with index i; ICON_NAMES needs at least as many entries,
        // or ICON_NAMES[i] throws.
        for (int i = 0; i < WidgetItem.ICON_RES_IDS.length; i++) {
            WidgetItem item = new WidgetItem(i, WidgetItem.ICON_NAMES[i]);
            // Item 0 starts highlighted, matching selectedWidget starting as null, because
            // WidgetSelectHandler treats position 0 as no widget.
            if (i == 0) item.selected = true;
            data.add(item);
        }
        widgetAdapter.setData(data);
        widgetAdapter.setListener(new WidgetSelectHandler(this));
        recyclerView.setAdapter(widgetAdapter);

        selectPanel = findViewById(R.id.ll_select_widget);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new HidePanelListener(this));

        videoView.setOnClickListener(new TogglePanelListener(this));

        contactRadioGroup = findViewById(R.id.radiogroup_contact_select);
        contactRadioGroup.setOnCheckedChangeListener(new ContactModeListener(this));
        defaultRadio = findViewById(R.id.rb_set_default);
        contactRadio = findViewById(R.id.rb_set_contact);

        contactRadio.setOnClickListener(new PickContactListener(this));

        headImageView = findViewById(R.id.iv_head_image);
        headImageView.setOnClickListener(new PickHeadImageListener(this));

        widgetPreview = findViewById(R.id.iv_widget);

        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new SaveClickListener(this));
        // Selects the default option at startup; ContactModeListener reacts to the resulting check
        // change.
        defaultRadio.performClick();

        // With no caller shows at all, the activity posts a tab-switch MessageEvent on the default
        // EventBus and finishes.
        List<CallerShowEntity> allCallShows = CallShowRepository.getInstance().getAllCallShows();
        if(allCallShows == null ||allCallShows.size() == 0) {
            ToastUtil.showLong("来电秀列表为空，赶快设置一个来电秀吧！");
            MessageEvent messageEvent = new MessageEvent(CallShowConstants.switchTabType);
            org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
            finish();
        }
        // A saved default record restores the head image and the widget, then the preview is
        // redrawn.
        savedConfig = CallShowRepository.getInstance().getDefaultContact();
        if (savedConfig != null) {
            headPath = savedConfig.headPath;
            int headWidget = savedConfig.headWidget;
            // headWidget is an index into ICON_RES_IDS; the table is searched by resource id.
            selectedWidget = new WidgetItem(headWidget, WidgetItem.getIconName(WidgetItem.ICON_RES_IDS[headWidget]));
            widgetAdapter.selectItem(WidgetItem.findIconIndex(WidgetItem.ICON_RES_IDS[headWidget]));
            refreshPreview();
        }
    }

    /**
     * Path of the chosen head image; when it is null or empty, the built-in portrait is shown
     * instead.
     */
    String headPath;
    /**
     * Request codes that tell the two pickers apart in onActivityResult: 33 for contacts, 34 for
     * the head image.
     */
    int contactRequestCode = 33;

    /**
     * Draws only from shared fields and is called after each change of mode, contacts, head image
     * or widget. In contact mode with no contacts, the name, the phone and the radio text keep
     * their previous values.
     */
    final void refreshPreview() {
        if (useDefaultContact) {
            nameView.setText("默认来电秀");
            phoneView.setText("139 - **** - ****");
        } else {
            if (contacts != null && contacts.size() > 0) {
                ContactModel model = contacts.get(0);
                nameView.setText(model.getContactName());
                phoneView.setText(model.getNumber());

                String preText = "设定给【";
                // Lists at most three names; for example, contacts A to E give "设定给【 A B C】等联系人".
                for (int i = 0; i < contacts.size() && i < 3; i++) {
                    preText += " " + contacts.get(i).getContactName();
                }
                preText += "】等联系人";
                contactRadio.setText(preText);
            }
        }

        if (!TextUtils.isEmpty(headPath)) {
            ImageUtil.getInstance().loadCircle(this, headPath, headImageView);
            ImageUtil.getInstance().loadCircle(this, headPath, iconView);
        } else {
            iconView.setImageResource(R.drawable.icon_portrait);
            headImageView.setImageResource(R.drawable.icon_portrait);
        }
        if (selectedWidget != null) {
            widgetPreview.setVisibility(View.VISIBLE);
            // iconIndex indexes ICON_RES_IDS directly.
            widgetPreview.setImageResource(WidgetItem.ICON_RES_IDS[selectedWidget.iconIndex]);
        } else {
            // INVISIBLE rather than GONE keeps the preview's space in the layout.
            widgetPreview.setVisibility(View.INVISIBLE);
            widgetPreview.setImageBitmap(null);
        }
    }

    /**
     * Contacts returned by the picker; null until a pick succeeds, and replaced as a whole on each
     * pick.
     */
    ArrayList<ContactModel> contacts;
    int headImageRequestCode = 34;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == contactRequestCode && resultCode == RESULT_OK) {
            // The picked list arrives in the contact_select_tag extra.
            contacts = data.getParcelableArrayListExtra("contact_select_tag");
            refreshPreview();
        } else if (requestCode == headImageRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                //得到uri，后面就是将uri转化成file的过程。
                Uri uri = data.getData();
                String path = UriPathUtil.getFilePath(this, uri);
                Logger.debug("video select : " + path);
                // The resolved path replaces headPath and is loaded by refreshPreview.
                headPath = path;
                refreshPreview();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Playback resumes on each return to the foreground; onStop pauses it and onDestroy
            // stops it.
            videoView.resumePlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    // 保存挂件设置：默认来电秀或所选联系人
    final void saveHeadWidget(boolean showSuccessDialog) {
        // showSuccessDialog is true from the save button and false when TogglePanelListener closes
        // the panel. Default mode writes one record with no phone or contactId through
        // saveContact.
        if (useDefaultContact) {
            if (selectedWidget == null) {
                ToastUtil.showLong("请选择挂件");
                return;
            }
            CallerShowHeadEntity callerShowHeadEntity = new CallerShowHeadEntity();
            callerShowHeadEntity.headWidget = selectedWidget.iconIndex;
            callerShowHeadEntity.headPath = headPath;
            CallShowRepository.getInstance().saveContact(callerShowHeadEntity);
            if (showSuccessDialog) {
                ImageDialogBuilder builder = new ImageDialogBuilder(this);
                builder.setTitle("设置成功")
                        .setButton("确定", new SetSuccessConfirmListener(this))
                        .create()
                        .show();
            }
            return;
        }
        // Contact mode checks the widget before the contacts, so with neither chosen only the
        // widget toast appears.
        if (selectedWidget == null) {
            ToastUtil.showLong("请选择挂件");
            return;
        }
        if (contacts == null || contacts.size() == 0) {
            ToastUtil.showLong("请选择联系人");
            return;
        }
        // One record per contact goes through updateContact, each with the same widget and head
        // image; for example, three picked contacts give three records that differ only in phone
        // and contactId.
        for (ContactModel c : contacts) {
            String phone = c.getNumber();
            int contactId = c.getContactId();
            CallerShowHeadEntity callerShowHeadEntity = new CallerShowHeadEntity();
            callerShowHeadEntity.headWidget = selectedWidget.iconIndex;
            callerShowHeadEntity.phone = phone;
            callerShowHeadEntity.headPath = headPath;
            // contactId is stored as text.
            callerShowHeadEntity.contactId = String.valueOf(contactId);
            //保存到数据库
            CallShowRepository.getInstance().updateContact(callerShowHeadEntity);
        }
        // The confirm buttons of both dialogs dismiss the dialog and click the video view, which
        // toggles the selection panel.
        if (showSuccessDialog) {
            ImageDialogBuilder builder = new ImageDialogBuilder(this);
            builder.setTitle("设置成功")
                    .setButton("确定", new SetSuccessDialogListener(this))
                    .create()
                    .show();
        }
    }
}
