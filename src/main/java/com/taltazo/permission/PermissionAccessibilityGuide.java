package com.taltazo.permission;

import android.accessibilityservice.AccessibilityService;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.holder.PermissionFinishedEvent;
import com.taltazo.permission.progress.FinishEvents;
import com.taltazo.permission.progress.StepItem;
import com.taltazo.permission.utils.TPBaseActivity;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.callershow.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The legacy flow's auto-fix screen. It sends the user to the system's accessibility settings;
 * once the user turns the service on, the service hands itself (EventBus) and its events
 * (setListener) to this screen, which hands them on to the device's strategy. Back on screen, it
 * walks the strategy's permissions: each step runs the permission's action, the strategy works
 * the settings page that the action opened and reports the permission done (FinishEvents), and
 * the walk goes on. A step that reports nothing within the strategy's timeout is left to the
 * user, as a row with an open button once the walk is over.
 */
public class PermissionAccessibilityGuide extends TPBaseActivity
        implements AccessibilityEventListener, Action1<PermissionAccessibilityService> {
    private static final String STEP_TOKEN = "accessibility_guide_step";

    /**
     * One a permission of the strategy, in its order; status 1 once reported done.
     */
    List<StepItem> guideItems = new ArrayList<>();
    int progress;
    TextView progressTextView;
    TextView statusTextView;
    private List<String> permissions;
    private BasePermissionGuide strategy;
    private AccessibilityService service;
    private int step = -1;
    private boolean started;
    private Subscription serviceSubscription;
    private Subscription finishSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.accessibilityGuide);
        progressTextView = findViewById(ViewIds.progressText);
        statusTextView = findViewById(ViewIds.statusText);
        // The automatic variant of the device's strategy: it acts on the pages it opens.
        strategy = PermissionGuideStrategyFactory.createPermissionGuideStrategy(this, true);
        permissions = strategy.getPermissionList();
        for (String permission : permissions) {
            StepItem item = new StepItem();
            item.title = BasePermissionGuide.permissionLabels.get(permission);
            guideItems.add(item);
        }
        showProgress(0);
        serviceSubscription = EventBus.getInstance().toObservable(PermissionAccessibilityService.class)
                .subscribe(this);
        finishSubscription = EventBus.getInstance().toObservable(PermissionFinishedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccessibilityFinishObserver(this));
        PermissionAccessibilityService.setListener(this);
        CallerShowUtils.startWaitTimer();
        startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    /**
     * The service, once the system has connected it.
     */
    @Override
    public void call(PermissionAccessibilityService connected) {
        service = connected;
        strategy.onAccessibilityServiceReady(connected);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (service != null) {
            strategy.onAccessibilityEvent(event, service);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back over the accessibility settings with the service connected: the walk starts.
        if (service != null && !started) {
            DelayedTasks.postTask(STEP_TOKEN, new AccessibilityGuideTask(this), 500L);
        }
    }

    final void resumeGuide() {
        if (!started) {
            started = true;
            nextStep();
        }
    }

    /**
     * Runs the action of the next permission, which opens its settings page, and gives the
     * strategy its timeout to report it done; after the last, shows the result.
     */
    final void nextStep() {
        DelayedTasks.cancelTasks(STEP_TOKEN);
        step++;
        if (step >= permissions.size()) {
            showResult();
            return;
        }
        DelayedTasks.postTask(STEP_TOKEN, new AccessibilityStepRunnable(this), strategy.getTimeoutMillis());
        strategy.runAction(permissions.get(step));
    }

    /**
     * A permission the strategy turned on: the step is done, and the walk goes on once the
     * strategy has gone back from the settings page.
     */
    final void onFinishEvent(PermissionFinishedEvent event) {
        if (step < 0 || step >= permissions.size() || !permissions.get(step).equals(event.getPermissionKey())
                || guideItems.get(step).status == 1) {
            return;
        }
        guideItems.get(step).status = 1;
        new ProgressUpdateRunnable(this).run();
        DelayedTasks.cancelTasks(STEP_TOKEN);
        DelayedTasks.postTask(STEP_TOKEN, new AccessibilityStepRunnable(this), 1000L);
    }

    /**
     * Everything done closes the screen (back to the checklist); otherwise the permissions left
     * are listed for the user to open.
     */
    private void showResult() {
        showProgress(FinishEvents.computeProgress(guideItems));
        if (progress == 100) {
            finish();
            return;
        }
        statusTextView.setText(StringIds.permissionsPendingTip);
        LinearLayout list = findViewById(ViewIds.itemList);
        for (int i = 0; i < guideItems.size(); i++) {
            if (guideItems.get(i).status != 1) {
                PermissionGuideItemView row = new PermissionGuideItemView(this);
                row.setStrategy(strategy);
                row.setTitle(guideItems.get(i).title, null);
                row.showOpenButton(permissions.get(i));
                list.addView(row);
            }
        }
    }

    final void showProgress(int value) {
        progress = value;
        runOnUiThread(new RepairProgressRunnable(this, value));
    }

    final void animateProgress(int target) {
        ValueAnimator animator = ValueAnimator.ofInt(progress, target);
        animator.addUpdateListener(new ProgressAnimatorListener(this));
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DelayedTasks.cancelTasks(STEP_TOKEN);
        serviceSubscription.unsubscribe();
        finishSubscription.unsubscribe();
        PermissionAccessibilityService.setListener(null);
    }
}
