/*
 * Keeps one process-wide binder that ties survey components to the current activity and turns
 * their state events into listener callbacks on the UI thread. The first attach builds the binder
 * and registers for events; later attaches rebind the existing one through arrangeComponents. Each
 * event is mapped to an ActivityCallbackTask or HandlerCallbackTask whose kind number picks the
 * listener to call. Only weak references to the activity are held, and callbacks are dropped once
 * it has been collected.
 */
package ui.dispatch;

import common.AdSettings;

import survey.Event;
import survey.ExecutorPools;
import survey.EventRegistry;
import survey.SdkManager;
import survey.SharedExecutor;
import survey.SurveyComponents;
import survey.SurveyConfiguration;
import survey.SurveyListeners;
import survey.SurveyParams;
import survey.Timer;
import survey.StateEvent;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

import common.ObjectUtils;

import config.SdkConfigSource;

import api.SurveyInfo;

public final class ActivityBinder {
    /**
     * Created once per binder; rebinding replaces what it holds but never the object itself.
     */
    public final SurveyComponents component;
    /**
     * Replaced or cleared by rebinding and by a throwing listener, so the tasks read it when they
     * run, not when they are posted.
     */
    public SurveyListeners state;
    public WeakReference<Activity> activityRef;
    /**
     * Every attach, first or repeated, ends by starting the component timer.
     */
    public final static void attach(Activity activity, SdkConfigSource config) {
        if (instance == null) {
            instance = new ActivityBinder(config, activity);
        } else {
            arrangeComponents(instance, config, activity);
        }

        if (instance != null) {
            instance.component.getTimer().start();
        }
    }

    public ActivityBinder(SdkConfigSource config, Activity activity) {
        this.component = new SurveyComponents(config, activity);
        // Events arrive untyped; null and anything that is not a StateEvent are ignored.
        this.component.getWebConfig().register(new EventRegistry.Listener() {
            @Override
            public void onEvent(Object value) {
                Event event = (Event) value;
                if (event == null) {
                    return;
                }
                if (event instanceof StateEvent) {
                    ActivityBinder.this.stateChanged((StateEvent) event);
                }
            }
        });
        // Only the config's reward and close listeners are kept; the other slots start null.
        this.state = new SurveyListeners(null, null, config.rewardListener, config.closeListener, null, null, null);
        this.activityRef = new WeakReference<>(activity);
    }

    private void stateChanged(StateEvent event) {

        SurveyInfo info;
        // The info is rebuilt field by field, so a null info still yields an object, with every
        // field null.
        if (event instanceof StateEvent.Errored) {
            SurveyInfo source = ((StateEvent.Errored) event).info;
            info = new SurveyInfo(source == null ? null : source.price, source == null ? null : source.incidenceRate, source == null ? null : source.duration, source == null ? null : source.category, source == null ? null : source.rewardName, source == null ? null : source.rewardValue, source == null ? null : source.remainingCount);
            Activity context = this.activityRef.get();
            if (context != null) {
                context.runOnUiThread(new HandlerCallbackTask(this, info, context, 1));
            }
        } else if (event instanceof StateEvent.Closed) {
            SurveyInfo closedInfo = ((StateEvent.Closed) event).info;
            Activity context = this.activityRef.get();
            if (context != null) {
                context.runOnUiThread(new HandlerCallbackTask(this, closedInfo, context, 0));
            }
        } else if (ObjectUtils.equal(event, StateEvent.Finished.INSTANCE)) {
            final Activity context = this.activityRef.get();
            if (context != null) {
                context.runOnUiThread(new ActivityCallbackTask(this, context, 2));
            }
        } else if (ObjectUtils.equal(event, StateEvent.Shown.INSTANCE)) {
            final Activity context = this.activityRef.get();
            if (context != null) {
                context.runOnUiThread(new ActivityCallbackTask(this, context, 1));
            }
        } else if (ObjectUtils.equal(event, StateEvent.Completed.INSTANCE)) {
            final Activity context = this.activityRef.get();
            if (context != null) {
                context.runOnUiThread(new ActivityCallbackTask(this, context, 0));
            }
        } else if (ObjectUtils.equal(event, StateEvent.Started.INSTANCE)) {
            final Activity context = this.activityRef.get();
            if (context != null) {
                context.runOnUiThread(new ActivityCallbackTask(this, context, 3));
            }
        } else if (ObjectUtils.equal(event, StateEvent.Dismissed.INSTANCE)) {
            final Activity context = this.activityRef.get();
            if (context != null) {
                context.runOnUiThread(new ActivityCallbackTask(this, context, 4));
            }
        }
    }

    /**
     * Listeners are cleared first, so callbacks that run before the last step reach only the
     * activity.
     */
    private static void arrangeComponents(ActivityBinder bindHolder, SdkConfigSource config, Activity context) {
        // reset all listeners
        bindHolder.state = null;
        bindHolder.component.getTimer().reset();
        SdkManager oldManager = bindHolder.component.sdkManager;
        // The old manager's listener and callback are detached before it is replaced, so it stops
        // receiving events.
        oldManager.owner.getEventRegistry().listeners.remove(oldManager.eventListener);
        oldManager.dispatcher.unregister(oldManager.callback);
        // stop the shared background executors
        SharedExecutor sharedExecutor = SharedExecutor.instance;
        // The shared executor is created on demand here only so its pools can be stopped; either
        // pool may be null.
        if (sharedExecutor == null) {
            sharedExecutor = new SharedExecutor(SharedExecutor.sharedPools);
            SharedExecutor.instance = sharedExecutor;
        }
        ExecutorPools pools = sharedExecutor.pools;
        ExecutorService primaryExecutor = (ExecutorService) pools.primary;
        if (primaryExecutor != null) {
            // shutdownNow interrupts running tasks and drops queued ones.
            primaryExecutor.shutdownNow();
        }
        ExecutorService secondaryExecutor = (ExecutorService) pools.secondary;
        if (secondaryExecutor != null) {
            secondaryExecutor.shutdownNow();
        }
        // create new activity reference..
        bindHolder.activityRef = new WeakReference<Activity>(context);
        // update survey component..
        SurveyComponents components = bindHolder.component;
        // The flag is true only when the app is not debuggable: with FLAG_DEBUGGABLE set, the AND
        // is nonzero and false is passed.
        SurveyParams params = AdSettings.createParams(config, (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0);
        components.getRepository().update(params);
        components.getTimer().update(params);
        SurveyConfiguration configuration = new SurveyConfiguration(params.serverConfig, params.clientConfig);
        Timer timer = components.getTimer();
        // The shared settings are updated before the new manager is built, because it takes its
        // timer and web config from them.
        AdSettings.configuration = configuration;
        AdSettings.timer = timer;
        components.refreshSession(context);
        SdkManager manager = new SdkManager(AdSettings.timer, AdSettings.webConfig);
        manager.activityRef = new WeakReference<>(context);
        manager.mode = 2;
        components.sdkManager = manager;
        // The new manager gets the binder's current activity, and listeners are rebuilt from the
        // new config.
        bindHolder.state = new SurveyListeners(null, null, config.rewardListener, config.closeListener, null, null, null);
    }

    public static final void show(ActivityBinder bindHolder) {
        // Opens the survey panel only while the bound activity is still reachable.
        Activity activity = bindHolder.activityRef.get();
        if (activity != null) {
            bindHolder.component.getTimer().show(activity);
        }
    }

    /**
     * Pauses the timer only while the bound activity has not been collected.
     */
    public static final void stopIfAttached(ActivityBinder bindHolder) {
        if (bindHolder.activityRef.get() != null) {
            bindHolder.component.getTimer().pause();
        }
    }

    /**
     * Volatile so a binder set on one thread is seen by later calls on others.
     */
    public static volatile ActivityBinder instance;
}
