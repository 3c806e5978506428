/*
 * Robolectric tests for the rewards screen's survey wiring: a singleton binder tying the current
 * activity to stored survey listeners, state events posted from worker threads and delivered on
 * the main looper, a survey panel laid over the activity content, a shared executor, a deferred
 * task, and the equality of several value types. Before each test TestSupport.start and
 * TestSupport.offline run and the static coins field is reset to 0. Work posted to the main looper
 * runs only when a test idles that looper's shadow, which is why assertions are split around idle
 * calls.
 */
package survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrivan.ZepetoWallpaperHD4K.MainActivity;
import com.zenrivan.ZepetoWallpaperHD4K.R;
import com.zenrivan.ZepetoWallpaperHD4K.TestSupport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.SurveyCloseListener;
import api.SurveyCompleteListener;
import api.SurveyRewardListener;
import app.ui.RewardsFragment;
import core.VoidResult;
import functions.Callback;
import tasks.Task;
import ui.dispatch.ActivityBinder;
import ui.dispatch.ActivityCallbackTask;
import ui.dispatch.HandlerCallbackTask;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    @Before
    public void setUp() {
        TestSupport.start();
        TestSupport.offline();
        // coins is static and outlives a test, so it is zeroed here; the event test relies on
        // starting at 0 to expect exactly 250.
        a3.AdSettings.coins = 0;
    }

    /**
     * Idles the main looper after showing the fragment so the transaction and any posted work
     * finish before callers inspect views or the binder.
     */
    private static MainActivity openRewards() {
        MainActivity activity = TestSupport.startMain();
        activity.show(new RewardsFragment());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Looks the fragment up by the container id, so it returns whichever fragment was shown there
     * last.
     */
    private static RewardsFragment rewards(MainActivity activity) {
        return (RewardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Joins the posting thread, so the post has happened but anything it queued on the main looper
     * still waits until the caller idles.
     */
    private static void postFromAnotherThread(Object event) throws InterruptedException {
        Thread thread = new Thread(() -> ActivityBinder.instance.component.getWebConfig().getEventRegistry().post(event));
        thread.start();
        thread.join();
    }

    @Test
    public void openingRewardsAttachesTheBinderAndOpeningItAgainRebindsIt() {
        // Cleared so the first opening must create the binder rather than reuse one left by an
        // earlier test.
        ActivityBinder.instance = null;
        MainActivity first = openRewards();
        ActivityBinder binder = ActivityBinder.instance;
        assertNotNull(binder);
        assertSame(first, binder.activityRef.get());

        // Later openings keep the same binder and replace its activity reference, so after four
        // openings it points at the fourth activity, not the second.
        MainActivity second = openRewards();
        openRewards();
        MainActivity fourth = openRewards();
        assertSame(binder, ActivityBinder.instance);
        assertSame(fourth, binder.activityRef.get());
        assertNotSame(second, binder.activityRef.get());
        assertNotNull(binder.state.rewardListener);
    }

    @Test
    public void stateEventsReachTheListenersOnTheUiThread() throws InterruptedException {
        MainActivity activity = openRewards();
        RewardsFragment rewards = rewards(activity);

        // Posted off the main thread, so coins stay 0 until the looper idles; then an Errored
        // event is expected to add 250 coins, show them in coinsText and save them under key id in
        // the Settings preferences.
        postFromAnotherThread(new StateEvent.Errored(null));
        assertEquals(0, a3.AdSettings.coins);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(250, a3.AdSettings.coins);
        assertEquals("250", rewards.coinsText.getText().toString());
        assertEquals(250, activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("id", 0));

        // Made visible first so the GONE check below proves the Closed event hid it.
        rewards.surveyCard.setVisibility(View.VISIBLE);
        postFromAnotherThread(new StateEvent.Closed(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, rewards.surveyCard.getVisibility());
    }

    @Test
    public void aListenerThatThrowsClearsTheStoredListeners() {
        openRewards();
        SurveyRewardListener broken = () -> {
            throw new IllegalStateException("broken");
        };
        // Only the third listener slot is filled, with one that throws; delivery is expected to
        // drop all stored listeners by setting state to null.
        ActivityBinder.instance.state = new SurveyListeners(null, null, broken, null, null, null, null);
        // Posted on the test thread; the looper is idled next so any delivery queued there runs
        // before the check.
        ActivityBinder.instance.component.getWebConfig().getEventRegistry().post(new StateEvent.Errored(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ActivityBinder.instance.state);
    }

    /**
     * Both callbacks count the call and then throw, so calls shows how often the binder invoked
     * this activity.
     */
    public static class ThrowingActivity extends Activity implements SurveyCompleteListener, SurveyCloseListener {
        int calls;

        @Override
        public void onComplete() {
            calls++;
            throw new IllegalStateException("broken");
        }

        @Override
        public void onClose() {
            calls++;
            throw new IllegalStateException("broken");
        }
    }

    @Test
    public void anActivityThatIsAlsoTheStoredListenerIsCalledOnceEvenWhenItThrows() {
        openRewards();
        ActivityBinder binder = ActivityBinder.instance;
        ThrowingActivity activity = Robolectric.buildActivity(ThrowingActivity.class).get();
        // The activity fills the first and fourth listener slots and is also the activity given to
        // the task; run must not propagate the listener's exception, since nothing here catches
        // it.
        binder.state = new SurveyListeners(activity, null, null, activity, null, null, null);
        new ActivityCallbackTask(binder, activity, 0).run();
        // state is set again because the first task may have cleared it after the listener threw,
        // as the previous test shows for a failing listener.
        binder.state = new SurveyListeners(activity, null, null, activity, null, null, null);
        new HandlerCallbackTask(binder, null, activity, 0).run();
        // Two tasks and one call each gives 2, even though the activity fills two listener slots.
        assertEquals(2, activity.calls);
    }

    @Test
    public void tappingTheSurveyTargetShowsThePanelAndItsCloseControlDismissesIt() {
        MainActivity activity = openRewards();
        RewardsFragment rewards = rewards(activity);
        rewards.surveyCard.setVisibility(View.VISIBLE);

        // Clicking this view is expected to add a SurveyPanel as the last child of the activity's
        // content view.
        activity.findViewById(R.id.imgHover4x).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View panel = content.getChildAt(content.getChildCount() - 1);
        assertTrue(panel instanceof SurveyPanel);
        // TestSupport.withText finds a view under the panel by its text; here it is the message
        // shown when no survey is available.
        assertNotNull(TestSupport.withText(panel, "No survey is available right now."));

        // Closing is expected both to detach the panel and to hide the rewards survey card,
        // checked after idling the looper.
        TestSupport.withText(panel, "Close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(panel.getParent());
        assertEquals(View.GONE, rewards.surveyCard.getVisibility());
    }

    @Test
    public void sharedExecutorRunsTasksOffTheMainThreadOnOneWorkerAndHandsOnTheirResults() throws InterruptedException {
        List<Thread> workers = new CopyOnWriteArrayList<>();
        AtomicReference<Object> result = new AtomicReference<>();
        // Counts down once per callback, so a successful await proves both tasks ran and handed on
        // their results.
        CountDownLatch done = new CountDownLatch(2);
        Callback<TaskResult<?>, VoidResult> callback = taskResult -> {
            result.set(taskResult.value);
            done.countDown();
            return VoidResult.INSTANCE;
        };
        Task task = param -> {
            workers.add(Thread.currentThread());
            return param + " done";
        };
        // Built with ExecutorPools(2), yet both tasks are expected to run on the same worker
        // thread, never the test thread.
        SharedExecutor executor = new SharedExecutor(new ExecutorPools(2));
        executor.execute(task, "task", callback);
        executor.execute(task, "task", callback);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Both tasks turn the param task into "task done", so whichever callback ran last leaves
        // that value.
        assertEquals("task done", result.get());
        assertNotSame(Thread.currentThread(), workers.get(0));
        assertSame(workers.get(0), workers.get(1));
    }

    @Test
    public void deferredTaskPostsItsCallbackOnTheMainThread() throws InterruptedException {
        MainActivity activity = openRewards();
        AtomicReference<Thread> ran = new AtomicReference<>();
        // Run on a plain thread, the task must post the callable to the main looper rather than
        // run it in place, so nothing has run until the idle below.
        DeferredTask task = new DeferredTask(new SurveyPanel(activity, new WebConfigImpl()), () -> {
            ran.set(Thread.currentThread());
            return null;
        }, 0);
        Thread thread = new Thread(task);
        thread.start();
        thread.join();
        assertNull(ran.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get());
    }

    @Test
    public void valueObjectsCompareHashAndPrintTheirValues() {
        AdvertisingInfo info = new AdvertisingInfo("id", true);
        assertEquals(info, new AdvertisingInfo("id", true));
        assertFalse(info.equals(new AdvertisingInfo("id", false)));
        // The hash is expected to be the id's hash times 31 plus 1 for a true optOut, that is
        // "id".hashCode() * 31 + 1.
        assertEquals("id".hashCode() * 31 + 1, info.hashCode());
        assertEquals("AdvertisingInfo(id=id, optOut=true)", info.toString());

        RenderParams params = new RenderParams(false, false, false, 1, 0, false, 1);
        // These arguments are expected to hash to 0 and to print the ints 1 as TOP_LEFT and
        // NATIVE; changing padding from 0 to 4 breaks equality.
        assertEquals(0, params.hashCode());
        assertEquals(params, new RenderParams(false, false, false, 1, 0, false, 1));
        assertFalse(params.equals(new RenderParams(false, false, false, 1, 4, false, 1)));
        assertEquals("Params(releaseMode=false, rewardMode=false, offerwall=false, position=TOP_LEFT, padding=0, container=false, platform=NATIVE)", params.toString());

        SurveyConfiguration configuration = new SurveyConfiguration("key", params);
        SurveyHiddenParams hidden = new SurveyHiddenParams(configuration);
        assertEquals(hidden, new SurveyHiddenParams(configuration));
        // A second SurveyConfiguration with the same key and params must give unequal hidden
        // params, so those two configurations must not compare equal; the hidden params' hash
        // equals its configuration's.
        assertFalse(hidden.equals(new SurveyHiddenParams(new SurveyConfiguration("key", params))));
        assertEquals(configuration.hashCode(), hidden.hashCode());
        assertEquals("SurveyHiddenParams(configuration=" + configuration + ")", hidden.toString());
    }
}
