/*
 * Checks the push-notification path under Robolectric. A data message given to NotificationService
 * enqueues unique work named "promo". Running that work posts a notification with an open action
 * and a close action, and sending the close action removes it. setUp installs a WorkManager whose
 * executors run tasks on the calling thread, so each enqueue and state change is visible when the
 * call returns, and tearDown closes its database. The other tests cover the launcher activity,
 * cancelling scheduled work and rejecting a malformed time.
 */
package com.airbnb.lottie.notification.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WorkManager workManager;

    @Before
    public void setUp() {
        // WorkManager on this thread with an in-memory database (work-testing 2.7.1 is not on Maven Central).
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate comes before getInstance so that getInstance returns this inline instance
        // rather than building its own.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(Runnable::run), true));
        workManager = WorkManager.getInstance(app);
    }

    @After
    public void tearDown() {
        ((WorkManagerImpl) workManager).getWorkDatabase().close();
    }

    /**
     * Pairs up the alternating key and value arguments, delivers them to a newly created service
     * and returns every WorkInfo for the unique work "promo"; an odd number of arguments throws on
     * pairs[i + 1].
     */
    private List<WorkInfo> receive(String... pairs) throws Exception {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        Robolectric.buildService(NotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage("sender", data));
        return workManager.getWorkInfosForUniqueWork("promo").get();
    }

    @Test
    public void messageIsScheduledShownAndClosed() throws Exception {
        // The time format's separators are hidden: each character is a field, so "123" is 01:02:03.
        List<WorkInfo> work = receive("name", "promo", "timeScheduler", "123",
                "textTitle", "Title", "textButton", "Open", "isEnableClose", "true");
        // One work item exists and it is still ENQUEUED because its delay holds it back, so the
        // test starts it by hand below.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        ((WorkManagerImpl) workManager).startWork(work.get(0).getId().toString()); // as when the delay is met
        // Runs the tasks queued on the main looper before the work state and the posted
        // notification are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.get(0).getId()).get().getState());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);
        // The notification is looked up under id 1, the id the worker posts it with.
        Notification notification = notifications.getNotification(1);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        // actions[0] carries the textButton label, the content intent opens
        // ActivityNotificationLauncher, and actions[1] is the close action aimed at
        // ReceiverCloseNotification.
        assertEquals("Open", notification.actions[0].title.toString());
        assertEquals(ActivityNotificationLauncher.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        PendingIntent close = notification.actions[1].actionIntent;
        assertEquals(ReceiverCloseNotification.class.getName(), shadowOf(close).getSavedIntent().getComponent().getClassName());

        // Sending the close intent and idling delivers the broadcast, and the receiver must cancel
        // the notification so that none are left.
        close.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());
    }

    @Test
    public void launcherOpensStartScreenAndFinishes() {
        // Creating the launcher is enough: in onCreate it starts ActivityStart and finishes
        // itself, and the shadow records ActivityStart as the next started activity.
        Activity launcher = Robolectric.buildActivity(ActivityNotificationLauncher.class).create().get();
        assertEquals("com.dordevex.modsmcpe.screens.ActivityStart",
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void cancelActionCancelsWorkAndBadTimeSchedulesNothing() throws Exception {
        // By the one-character-per-field rule, "999" reads as 09:09:09, a valid time, so the work
        // is enqueued.
        List<WorkInfo> work = receive("name", "promo", "timeScheduler", "999");
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // The cancel action's name is hidden: it is the empty string.
        work = receive("action", "");
        // The same unique work now reads CANCELLED and stays listed until it is pruned.
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());

        // pruneWork removes finished work, the cancelled entry included, so the next lookup shows
        // only what the third message schedules.
        workManager.pruneWork().getResult().get();
        // "1:2" does not fit the one-character-per-field format, so nothing is scheduled and the
        // list is empty.
        assertTrue(receive("name", "promo", "timeScheduler", "1:2").isEmpty());
    }
}
