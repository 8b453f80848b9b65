/*
 * Exercises the background form of a send under Robolectric on SDK 35. A send through
 * TransferManager schedules a user-initiated job, the test starts TransferJobService as the system
 * would, and a PeerReceiver plays the receiving device. The JobNotification shadow keeps the job's
 * latest notification and also posts it to NotificationManager, so assertions read either that
 * field or what the manager holds under PROGRESS_ID. awaitOnMain idles the main looper while
 * polling, since the service's collectors run there. Each test starts from freshProcess and ends
 * by cancelling any transfer still running.
 */
package pro.norravan.app

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.PersistableBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobService
import pro.norravan.app.core.TransferManager
import pro.norravan.app.notif.TransferNotifications
import pro.norravan.app.service.TransferDataSyncService
import pro.norravan.app.service.TransferJobService
import kotlin.random.Random

/**
 * A transfer in the background (API 34+): the user-initiated job that TransferExecution schedules,
 * run as the system runs it (TransferJobService.onStartJob), keeping its notification current and
 * posting the result when the transfer ends.
 * Below API 34 the same loop runs in the data-sync foreground service; SDK 33 is not in the local
 * Robolectric repository, so that service is started here directly, on SDK 35.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BackgroundTransferTest.JobNotification::class])
class BackgroundTransferTest {
    /** The system shows a user-initiated job's notification (Robolectric's JobService drops it). */
    @Implements(JobService::class)
    class JobNotification : ShadowJobService() {
        /**
         * Volatile: written by setNotification and read by the polling loop on the test thread.
         */
        @Volatile var shown: Notification? = null

        /**
         * minSdk 34 because JobService.setNotification exists only from API 34.
         */
        @Implementation(minSdk = 34)
        public override fun setNotification(params: JobParameters, id: Int, notification: Notification, policy: Int) {
            // The job must use the progress notification's id, so the result posted later replaces
            // it in place.
            assertEquals(TransferNotifications.PROGRESS_ID, id)
            shown = notification
            // Posting it too makes the manager's copy match what the system would show; the tests
            // read it under PROGRESS_ID.
            app.getSystemService(NotificationManager::class.java)!!.notify(id, notification)
        }
    }

    @get:Rule val tmp = TemporaryFolder()
    private val jobs get() = app.getSystemService(JobScheduler::class.java)!!
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Rebinds Prefs and History and clears TransferManager state; the permission lets
     * notifications be posted on API 33 and above.
     */
    @Before
    fun newProcess() {
        freshProcess()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Cancels a transfer left running at the end of a test.
     */
    @After
    fun cancel() { TransferManager.cancel() }

    private fun text(id: Int) = app.getString(id)
    private fun Notification?.title() = this?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private fun Notification?.body() = this?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * Returns the share code and the file's byte length; the length is compared with the job's
     * estimated upload bytes.
     */
    private fun send(size: Int): Pair<String, Long> {
        val file = tmp.newFile("report.pdf").apply { writeBytes(Random.nextBytes(size)) }
        return TransferManager.send(app, listOf(file.path)) to file.length()
    }

    /** What the system hands the user-initiated job 1001. */
    private val params = JobParameters(null, null, JOB_ID, PersistableBundle(), Bundle(), null, 0, false, false, true, null, null, null)

    /** The system starts the scheduled job. */
    private fun startJob(): Pair<TransferJobService, JobNotification> {
        // create() runs onCreate; onStartJob is then called directly, with the params the system
        // would hand the job.
        val service = Robolectric.buildService(TransferJobService::class.java).create().get()
        // true means the job keeps working after onStartJob returns, as a transfer needs.
        assertTrue("job keeps running", service.onStartJob(params))
        // Shadow.extract returns the JobNotification shadow registered in @Config, which holds the
        // last notification the job set.
        return service to Shadow.extract(service)
    }

    @Test
    fun aSendRunsAsAUserInitiatedJobThatFollowsItAndPostsTheResult() {
        val (code, size) = send(200_000)
        val job = jobs.getPendingJob(JOB_ID)
        assertNotNull("job scheduled", job)
        // The job is user-initiated, targets TransferJobService, and its estimated upload equals
        // the file's size.
        assertTrue(job!!.isUserInitiated)
        assertEquals(ComponentName(app, TransferJobService::class.java), job.service)
        assertEquals(size, job.estimatedNetworkUploadBytes)

        val (_, shadow) = startJob()
        // Before any peer joins, the job's notification carries the waiting title.
        assertEquals(text(R.string.mobile_notif_waiting), shadow.shown.title())

        // A receiver joins; once the codes are confirmed the job's notification says so.
        val peer = PeerReceiver(code, tmp.newFolder(), auto = false)
        // confirmPendingSas runs on every poll, since the SAS question may arrive at any
        // iteration.
        assertTrue("sending shown", awaitOnMain { confirmPendingSas(); shadow.shown.title() == text(R.string.mobile_notif_sending) })

        // The peer was built with auto = false, so the download starts only now, after the sending
        // state has been seen.
        peer.download()
        // The job ends by itself and does not ask to be rescheduled.
        assertTrue("job finished", awaitOnMain { shadow.isJobFinished })
        assertFalse(shadow.isRescheduleNeeded)
        // The result replaces the progress notification, and the job is no longer scheduled.
        val result = { notifications.getNotification(TransferNotifications.PROGRESS_ID) }
        // Polled as one condition: the result title, its summary and the unscheduled job may
        // arrive in any order.
        assertTrue("result posted", awaitOnMain {
            result().title() == text(R.string.mobile_transfer_complete) &&
                result().body() == (TransferManager.phase.value as? TransferManager.Phase.Done)?.summary &&
                jobs.getPendingJob(JOB_ID) == null
        })
        // Without FLAG_ONGOING_EVENT the result can be dismissed by the user.
        assertTrue("not ongoing", result().flags and Notification.FLAG_ONGOING_EVENT == 0)
    }

    @Test
    fun stoppedWhileTheSendWaitsTheJobAsksToRunAgainAndKeepsItsNotification() {
        send(1_000)
        val (service, _) = startJob()
        // A send nobody has joined yet is still waiting, so onStopJob returns true to ask the
        // system to run the job again.
        assertTrue("reschedule", service.onStopJob(params))
        // Stopping leaves the waiting notification in place under PROGRESS_ID.
        assertEquals(text(R.string.mobile_notif_waiting), notifications.getNotification(TransferNotifications.PROGRESS_ID).title())
    }

    @Test
    fun theForegroundServiceFormFollowsTheTransferThenLeavesTheForeground() {
        val (code, _) = send(200_000)
        // startCommand(0, 1) passes flags 0 and startId 1 to onStartCommand, which puts the
        // service in the foreground.
        val service = Robolectric.buildService(TransferDataSyncService::class.java).create().startCommand(0, 1).get()
        val shadow = shadowOf(service)
        // Foreground with the progress id and the data-sync type, first showing the waiting title.
        assertEquals(TransferNotifications.PROGRESS_ID, shadow.lastForegroundNotificationId)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.foregroundServiceType)
        assertEquals(text(R.string.mobile_notif_waiting), shadow.lastForegroundNotification.title())

        val peer = PeerReceiver(code, tmp.newFolder(), auto = false)
        val shown = { notifications.getNotification(TransferNotifications.PROGRESS_ID) }
        assertTrue("sending shown", awaitOnMain { confirmPendingSas(); shown().title() == text(R.string.mobile_notif_sending) })

        peer.download()
        // When the transfer ends the service stops itself and leaves the foreground.
        assertTrue("stopped", awaitOnMain { shadow.isStoppedBySelf && shadow.isForegroundStopped })
        assertTrue("result posted", awaitOnMain { shown().title() == text(R.string.mobile_transfer_complete) })
    }

    private companion object {
        /**
         * The id shared by params and getPendingJob; the scheduled job is expected under it.
         */
        const val JOB_ID = 1001
    }
}
