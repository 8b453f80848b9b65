package pro.norravan.app.standin

import android.app.Application
import android.os.ParcelFileDescriptor
import java.io.File
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uniffi.norravan_ffi.*

/** The engine stand-in driven through the bindings, the way the app calls them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngineStandInTest {
    @get:Rule val tmp = TemporaryFolder()

    private val sasSeen = Collections.synchronizedList(ArrayList<SasInfoDto>())
    private val logged = Collections.synchronizedList(ArrayList<String>())
    private val tokens = HashMap<String, String>()

    private fun start(sasAnswer: Boolean = true) {
        init(MobileConfig(dataDir = tmp.newFolder().path, enforceSas = true),
            object : SasConfirmer { override suspend fun confirm(p0: SasInfoDto): Boolean { sasSeen += p0; return sasAnswer } },
            object : LogSink { override fun log(line: String) { logged += line } })
        setTokenStore(object : TokenStore {
            override fun get(key: String) = tokens[key]
            override fun put(key: String, value: String) { tokens[key] = value }
            override fun delete(key: String) { tokens.remove(key) }
        })
    }

    private class Events(val receiver: Boolean) : TransferObserver {
        val statuses = Collections.synchronizedList(ArrayList<StatusDto>())
        var client: ClientSession? = null
        var lastProgress: ProgressDto? = null
        override fun onStatus(status: StatusDto) { statuses += status }
        override fun onCatalog(entries: List<FileEntryDto>) { if (receiver) Thread { client!!.downloadAll() }.start() }
        override fun onFileDone(name: String) { if (receiver) Thread { client!!.leave() }.start() }
        override fun onProgress(info: ProgressDto) { lastProgress = info }
    }

    private fun sinkInto(dir: File) = object : SinkProvider {
        override fun openOutput(list: List<String>, value: Long): Long =
            ParcelFileDescriptor.open(File(dir, list.joinToString("/")).also { it.parentFile!!.mkdirs() },
                ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE).detachFd().toLong()
        override fun reopen(list: List<String>): Long = openOutput(list, 0)
        override fun finalize(list: List<String>) {}
        override fun discard(list: List<String>) {}
    }

    @Test fun codesAndLinks() {
        val code = generateCode(false)
        assertTrue(codeIsAcceptable(code))
        assertFalse(codeIsAcceptable("12"))
        assertEquals(DeepLinkDto(code, false), parseDeepLink("https://send.example/r#$code"))
        assertEquals(DeepLinkDto(code, true), parseDeepLink("https://app.example/r#$code&lan=1"))
        assertNull(parseDeepLink("https://send.example/other#$code"))
    }

    @Test fun transferByCodeCopiesTheBytesAfterSas() = runBlocking {
        start()
        val payload = Random.nextBytes(300_000)
        val file = tmp.newFile("photo.bin").apply { writeBytes(payload) }
        val code = generateCode(false)
        val sender = Events(false); val receiver = Events(true)
        val host = HostSession.start(listOf(file.path), code, ConnectOptionsDto(), sender)
        val out = tmp.newFolder()
        val client = ClientSession.connect(code, ConnectOptionsDto(), sinkInto(out), receiver)
        receiver.client = client
        withTimeout(20_000) { client.finished(); host.finished() }

        assertArrayEquals(payload, File(out, "photo.bin").readBytes())
        assertEquals(1L, host.deliveries())
        assertEquals(listOf("sender", "receiver"), sasSeen.map { it.roleLabel })
        val est = receiver.statuses.filterIsInstance<StatusDto.Established>().single()
        assertEquals(sasSeen[0].sas, est.sas)
        assertEquals(payload.size.toLong(), receiver.lastProgress!!.doneBytes)
        assertTrue(logged.any { "photo.bin" in it })
    }

    @Test fun rejectedSasFailsBothSidesAndMissingFileIsIo() = runBlocking {
        start(sasAnswer = false)
        try { HostSession.start(listOf("/no/such/file"), generateCode(false), ConnectOptionsDto(), Events(false)); fail() }
        catch (e: NorravanException.Io) {}
        val code = generateCode(false)
        val host = HostSession.start(listOf(tmp.newFile().path), code, ConnectOptionsDto(), Events(false))
        val client = ClientSession.connect(code, ConnectOptionsDto(), null, Events(true))
        for (wait in listOf<suspend () -> Unit>({ client.finished() }, { host.finished() })) {
            try { withTimeout(20_000) { wait() }; fail() } catch (e: NorravanException.SasRejected) {}
        }
    }

    @Test fun signInThenCloudMovesRealBytes() = runBlocking {
        start()
        val begin = beginLogin("ann@example.org", false)
        try { finishLogin(begin.handle, "no!"); fail() } catch (e: NorravanException.AuthRequired) {}
        assertEquals("ann", finishLogin(begin.handle, "auth-code-123").username)
        assertTrue(accessTokenPresent() && tokens.isNotEmpty())
        assertEquals("free", planLimit()!!.plan)

        val cloud = CloudSession()
        val payload = Random.nextBytes(200_000)
        val src = tmp.newFile().apply { writeBytes(payload) }
        val fd = ParcelFileDescriptor.open(src, ParcelFileDescriptor.MODE_READ_ONLY).detachFd().toLong()
        val done = CountDownLatch(1)
        val progress = object : CloudProgress { override fun onProgress(done0: Long, total: Long) { if (done0 == total && total > 0) done.countDown() } }
        cloud.upload(fd, payload.size.toLong(), "/docs/a.bin", progress)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(payload.size.toLong(), cloud.status().storageUsed.toLong())

        val dst = tmp.newFile()
        val out = ParcelFileDescriptor.open(dst, ParcelFileDescriptor.MODE_READ_WRITE).detachFd().toLong()
        cloud.download("/docs/a.bin", out, null)
        assertArrayEquals(payload, dst.readBytes())

        logout()
        try { cloud.list("/docs"); fail() } catch (e: NorravanException.AuthRequired) {}
    }
}
