/*
 * Builds the profile tab: the avatar and display name from stored user preferences, a permission
 * prompt shown until all caller-show permissions are granted, and rows that open caller shows,
 * wallpapers, favorites, head widgets, volume and settings. The wallpaper row appears only when
 * AppSettings enables it. onCreateView inflates once and caches rootView, and initViews reads the
 * avatar and name again on each onResume. A logged-in avatar tap requests storage access;
 * StoragePermissionCallback then opens the gallery with REQUEST_PICK_PORTRAIT, and
 * onActivityResult saves and shows the chosen image.
 */
package com.melmerix.callassistant.business.mime;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.privevia.assemble.base.BaseFragment;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.log.SpUtil;
import com.privevia.assemble.log.UriPathUtil;
import com.privevia.assemble.permission.PermissionUtil;
import com.privevia.login.ui.LoginActivity;
import com.privevia.login.user.UserPrefs;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.more.MyHeadWidgetActivity;
import com.melmerix.callassistant.business.setting.CallshowVolumeSetActivity;
import com.melmerix.callassistant.business.setting.SettingActivity;
import com.melmerix.callassistant.util.AppSettings;

public class MimeFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private TextView nameView;
    private EditText nameEdit;
    ImageView portraitView;
    private FrameLayout adLayout;
    private View permissionQuestionView;
    View callShowLayout;
    View wallPaperLayout;
    private View favoriteLayout;
    View setupView;
    private View volumeLayout;
    private View headWidgetLayout;

    // request code used when picking a portrait image from the gallery
    static final int REQUEST_PICK_PORTRAIT = 129;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and listener wiring happen only on the first call. Later calls return the
        // cached rootView, so wallpaper visibility is decided once and does not follow later
        // changes to AppSettings.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mime, container, false);

            initViews();

            permissionQuestionView = rootView.findViewById(R.id.ll_permission_question);
            permissionQuestionView.setOnClickListener(new PermissionClickListener(this));

            callShowLayout = rootView.findViewById(R.id.rl_my_call_show);
            wallPaperLayout = rootView.findViewById(R.id.rl_my_wall_paper);
            headWidgetLayout = rootView.findViewById(R.id.rl_my_head_widget);
            boolean wallPaperEnabled = AppSettings.isWallPaperEnabled();
            if (wallPaperEnabled) {
                wallPaperLayout.setVisibility(View.VISIBLE);
            } else {
                wallPaperLayout.setVisibility(View.GONE);
            }

            favoriteLayout = rootView.findViewById(R.id.rl_my_favorite);
            setupView = rootView.findViewById(R.id.iv_setup);

            adLayout = rootView.findViewById(R.id.ad_layout);

            volumeLayout = rootView.findViewById(R.id.rl_set_volume);
            volumeLayout.setOnClickListener(this);

            callShowLayout.setOnClickListener(this);
            wallPaperLayout.setOnClickListener(this);
            favoriteLayout.setOnClickListener(this);
            headWidgetLayout.setOnClickListener(this);
            setupView.setOnClickListener(this);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Permissions are checked only when the view is created, not on resume. Granting them
        // elsewhere therefore hides the prompt only once the view is built again.
        boolean suc = CallerShowUtils.checkAllPermissionDone(getActivity());
        if (!suc) {
            permissionQuestionView.setVisibility(View.VISIBLE);
        } else {
            permissionQuestionView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        portraitView = rootView.findViewById(R.id.iv_portrait);
        portraitView.setOnClickListener(this);
        // The avatar path comes from the sp_user preference file; an empty value falls back to the
        // default photo.
        String headImg = SpUtil.getString("sp_user", "sp_key_headimg", "");
        if (!TextUtils.isEmpty(headImg)) {
            ImageUtil.getInstance().loadCircle(getContext(), headImg, portraitView);
        } else {
            portraitView.setImageResource(R.drawable.img_photo_default);
        }

        nameEdit = rootView.findViewById(R.id.et_name);
        nameView = rootView.findViewById(R.id.tv_name);
        nameView.setOnClickListener(this);
        final String nickName = SpUtil.getString("sp_user", "sp_key_nick_name", "");
        String phone = SpUtil.getString("sp_user", "sp_key_phone", "");
        // The name prefers the nickname, then the phone, then the guest label "游客" (visitor). For
        // example, with no nickname and a stored phone, the phone is shown; with neither, the
        // guest label is shown.
        String name = !TextUtils.isEmpty(nickName) ? nickName : phone;
        if (TextUtils.isEmpty(name)) {
            name = "游客";
        }
        nameView.setText(name);
        // Every refresh resets editing: the edit box is hidden, the label is shown and the edit
        // box is preloaded with the shown name.
        nameEdit.setVisibility(View.GONE);
        nameView.setVisibility(View.VISIBLE);
        nameEdit.setText(nameView.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the avatar and name each time the fragment returns to the foreground; setting
        // the portrait and name click listeners again just replaces them.
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_portrait:
                // Logged-in users go through the storage permission flow to the gallery; everyone
                // else is sent to login.
                if (UserPrefs.isLoggedIn()) {
                    PermissionUtil.checkAndRequest(getContext(),
                            new StoragePermissionCallback(this),
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.tv_name:
                // A tap on the name only acts when the user is logged out.
                if (!UserPrefs.isLoggedIn()) {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.rl_my_call_show:
                MyCallerShowActivity.start(getContext());
                break;
            case R.id.rl_my_wall_paper:
                MyWallPaperActivity.start(getContext());
                break;
            case R.id.rl_my_favorite:
                MyCallerShowFavoriteActivity.start(getContext());
                break;
            case R.id.iv_setup:
                SettingActivity.start(getContext());
                break;
            case R.id.rl_local_video:
                // Opens the local video screen with a "source" extra set to "本地视频" (local video).
                Intent intent = new Intent(getContext(), MineLocalVideoActivity.class);
                intent.putExtra("source", "本地视频");
                startActivity(intent);
                break;
            case R.id.rl_my_head_widget:
                MyHeadWidgetActivity.launch(getContext());
                break;
            case R.id.rl_set_volume:
                CallshowVolumeSetActivity.start(getContext());
            default:
                break;
        }
    }

    /**
     * Handles the gallery pick that StoragePermissionCallback starts with REQUEST_PICK_PORTRAIT.
     * A cancelled pick or null data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_PORTRAIT
                && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            // The picked image's Uri is turned into a file path. That path is saved through
            // UserPrefs and loaded straight into the avatar, so the new image shows at once.
            String path = UriPathUtil.getFilePath(getContext(), selectedImage);

            UserPrefs.saveHeadImg(path);
            ImageUtil.getInstance().loadCircle(getContext(), path, portraitView);
        }
    }
}
