/*
 * Screen of four extra feature rows (local video, wallpaper, transparent call show, head widget),
 * each gated behind a rewarded video ad. Views are inflated once and cached in rootView;
 * onViewCreated hides the wallpaper row when the setting disables it, and each lock icon is shown
 * or hidden from the gate on view creation and on every resume. A click asks the gate whether the
 * reward can be skipped; if so the feature opens at once, otherwise a toast is shown and a reward
 * video is loaded with a callback that records the reward and opens the feature when the ad
 * closes.
 */
package com.melmerix.callassistant.business.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.shell.advertisement.tt.RewardVideoParams;
import com.privevia.shell.advertisement.tt.TTAdLoader;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.TransparentThemeActivity;
import com.melmerix.callassistant.business.mime.MineLocalVideoActivity;
import com.melmerix.callassistant.business.wallpaper.WallPaperActivity;
import com.melmerix.callassistant.constant.AdConstant;
import com.melmerix.callassistant.reward.RewardGate;
import com.melmerix.callassistant.util.AppSettings;

public class MoreFragment extends Fragment implements View.OnClickListener {

    /**
     * Cached root view; kept across onCreateView calls so the view tree and its listeners are
     * built only once per fragment instance.
     */
    private View rootView;
    private TextView titleView;

    private View localVideoIcon;
    private View wallPaperIcon;
    private View headWidgetIcon;
    private View transparentThemeIcon;
    /**
     * Toast text shown each time a reward video starts loading.
     */
    String lockingMessage = "正在解锁，请稍等...";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view lookup and listener set-up below runs only on the first call; later calls
        // return the cached tree unchanged.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_more, container, false);
            wallPaperIcon = rootView.findViewById(R.id.iv_lock_wall_paper);
            headWidgetIcon = rootView.findViewById(R.id.iv_lock_head_widget);
            localVideoIcon = rootView.findViewById(R.id.iv_lock_local_video);
            transparentThemeIcon = rootView.findViewById(R.id.iv_lock_transparent_theme);

            titleView = (TextView) rootView.findViewById(R.id.tv_title);
            titleView.setText("更多秀");

            // The rows are the click targets, and this fragment handles all of them in onClick by
            // switching on the row id.
            localVideoRow = rootView.findViewById(R.id.rl_local_video);
            localVideoRow.setOnClickListener(this);

            wallPaperRow = rootView.findViewById(R.id.rl_wall_paper);
            wallPaperRow.setOnClickListener(this);

            transparentCallShowRow = rootView.findViewById(R.id.rl_transparent_call_show);
            transparentCallShowRow.setOnClickListener(this);

            headWidgetRow = rootView.findViewById(R.id.rl_set_head_widget);
            headWidgetRow.setOnClickListener(this);

        }

        return rootView;
    }

    /**
     * Row containers that receive clicks; the icon fields above are the ones refreshLockStates
     * shows or hides.
     */
    private View localVideoRow;
    private View wallPaperRow;
    private View transparentCallShowRow;
    private View headWidgetRow;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the wallpaper row has a visibility switch; the other three rows keep the visibility
        // they were inflated with.
        if (AppSettings.isWallPaperEnabled()) {
            wallPaperRow.setVisibility(View.VISIBLE);
        } else {
            wallPaperRow.setVisibility(View.GONE);
        }

        refreshLockStates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerun on every resume so the icons follow any change in the gate's answers made while
        // the fragment was paused.
        refreshLockStates();
    }

    /**
     * Each lock icon is hidden when the gate says its reward can be skipped and shown otherwise.
     * These checks pass false, while onClick passes true to the same methods.
     */
    private void refreshLockStates() {
        if (RewardGate.shouldSkipTransparentThemeReward(false)) {
            transparentThemeIcon.setVisibility(View.GONE);
        } else {
            transparentThemeIcon.setVisibility(View.VISIBLE);
        }
        if (RewardGate.shouldSkipLocalVideoReward(false)) {
            localVideoIcon.setVisibility(View.GONE);
        } else {
            localVideoIcon.setVisibility(View.VISIBLE);
        }
        if (RewardGate.shouldSkipWallPaperReward(false)) {
            wallPaperIcon.setVisibility(View.GONE);
        } else {
            wallPaperIcon.setVisibility(View.VISIBLE);
        }
        if (RewardGate.shouldSkipHeadWidgetReward(false)) {
            headWidgetIcon.setVisibility(View.GONE);
        } else {
            headWidgetIcon.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Switch on the clicked row id; any id not listed falls through with no action.
        switch (v.getId()) {
            case R.id.rl_set_head_widget:
                // If the gate allows skipping, the head widget screen opens at once; otherwise the
                // toast is shown and a reward video is loaded for this position's ad id, with a
                // RewardVideoParams built from a fixed string and a callback that opens the screen
                // on close.
                if (RewardGate.shouldSkipHeadWidgetReward(true)) {
                    HeadWidgetActivity.launch(getActivity());
                } else {
                    ToastUtil.show(lockingMessage);
                    // A new loader is built per click and nothing is kept between clicks, so
                    // repeated taps each start their own load.
                    TTAdLoader ttAdLoader = new TTAdLoader(getActivity());
                    ttAdLoader.withCodeId(AdConstant.getAdId(AdConstant.Position.REWARD_VIDEO_HEADWIDGET)
                    ).loadRewardVideoAd(new RewardVideoParams("头像挂件"), new HeadWidgetRewardCallback(this));
                }
                break;
            case R.id.rl_transparent_call_show:
                // Same pattern for the transparent theme: a direct start when skipped, otherwise a
                // reward video whose callback starts TransparentThemeActivity.
                if (RewardGate.shouldSkipTransparentThemeReward(true)) {
                    TransparentThemeActivity.start(getContext());
                } else {
                    ToastUtil.show(lockingMessage);
                    TTAdLoader ttAdLoader = new TTAdLoader(getActivity());
                    ttAdLoader.withCodeId(AdConstant.getAdId(AdConstant.Position.REWARD_VIDEO_TRANSPARENT_THEME)
                    ).loadRewardVideoAd(new RewardVideoParams("透明来电秀奖励"), new TransparentThemeRewardCallback(this));
                }
                break;

            case R.id.rl_local_video:
                // Same pattern for local video, with the callback starting MineLocalVideoActivity
                // after the ad closes.
                if (RewardGate.shouldSkipLocalVideoReward(true)) {
                    MineLocalVideoActivity.start(getContext());
                } else {
                    ToastUtil.show(lockingMessage);
                    TTAdLoader ttAdLoader = new TTAdLoader(getActivity());
                    ttAdLoader.withCodeId(AdConstant.getAdId(AdConstant.Position.REWARD_VIDEO_LOCAL_VIDEO)
                    ).loadRewardVideoAd(new RewardVideoParams("本地视频奖励"), new LocalVideoRewardCallback(this));

                }
                break;

            case R.id.rl_wall_paper:
                // Same pattern for wallpaper; this row can only be clicked when onViewCreated left
                // it visible.
                if (RewardGate.shouldSkipWallPaperReward(true)) {
                    WallPaperActivity.start(getContext());
                } else {
                    ToastUtil.show(lockingMessage);
                    TTAdLoader ttAdLoader = new TTAdLoader(getActivity());
                    ttAdLoader.withCodeId(AdConstant.getAdId(AdConstant.Position.REWARD_VIDEO_WALLPAPER)
                    ).loadRewardVideoAd(new RewardVideoParams("壁纸秀"), new WallPaperRewardCallback(this));
                }
                break;
        }
    }

}
