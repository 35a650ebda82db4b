/*
 * Robolectric tests that run a SwitchTask built from a target, an argument, an extra object and a
 * kind, and check what each kind does. Kinds 0 to 11 are tested one by one, then the four-argument
 * form, then 13 as another kind. Most tests record callbacks into seen in call order.
 */
package app.task

import android.content.Intent
import android.view.*
import android.webkit.*
import androidx.fragment.app.*
import auth.*
import io.flutter.embedding.android.*
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.*
import java.util.concurrent.*
import media.Item
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import tasks.ResultSource
import transport.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class SwitchTaskTest {
    private val context = RuntimeEnvironment.getApplication()
    // Tests compare the whole list, so the order and the count of recorded calls both matter.
    private val seen = ArrayList<Any?>()
    private val source = ResultSource()
    // Both kinds of result turn each answer into one entry of seen.
    private val result = object : io.flutter.plugin.common.MethodChannel.Result, loading.LoadResult {
        override fun success(result: Any?) { seen.add("ok") }
        override fun error(code: String, message: String?, details: Any?) { seen.add(message) }
        override fun loaded(data: ByteArray) { seen.add(String(data)) }
        override fun fail(error: Throwable) { seen.add(error.message) }
    }
    // Every method returns the same Uri, so only url is read.
    private val request = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(WebResourceRequest::class.java)) { _, _, _ -> android.net.Uri.parse("https://example.org/") } as WebResourceRequest

    private fun run(target: Any?, arg: Any?, extra: Any?, kind: Int) = SwitchTask(target, arg, extra, kind).run()

    @Test fun kind0StoresTheEntryAndRedraws() {
        val view = ScreenView(context, Registry(Entries(HashMap())))
        val screen = Screen("old", view)
        // The first entry source gives null, yet the map must end up holding only "entry".
        for (entry in listOf(null, "entry")) run(Host(Binding(screen)), "new", object : EntrySource {
            override fun createEntry() = entry
            override fun entryId() = "id"
        }, 0)
        val redrawn = Shadows.shadowOf(view).wasInvalidated()
        assertEquals(listOf("new", mapOf("id" to "entry"), true), listOf(screen.name, view.registry.entries.byId, redrawn))
    }

    @Test fun kind1HandsTheRequestOver() {
        val reply = replies.Reply {}
        // The handler must get index 3, payload "p" and this very reply.
        run(calls.IndexedRequest(3, "p"), media.ItemHandler { i, p, r -> seen.addAll(listOf(i, p, r)) }, reply, 1)
        assertEquals(listOf(3, "p", reply), seen)
    }

    @Test fun kind2RemovesTheAccountOrErrs() {
        val plugin = AuthPlugin(AccountManager(AccountClient("ann")))
        // Ann is removed once, so the second run finds no account; the plugin without a client
        // answers not ready.
        for (target in listOf(plugin, plugin, AuthPlugin(AccountManager(null)))) run(target, "ann", result, 2)
        assertEquals(listOf("ok", "No such account", "removeAccount: not ready"), seen)
    }

    @Test fun kind3EndsTheTransitionAndTheEffect() {
        val child = View(context)
        // startViewTransition keeps the removed child's parent until the transition ends, so a
        // null parent shows that it ended.
        val container = android.widget.FrameLayout(context).apply { addView(child); startViewTransition(child); removeView(child) }
        val effect = e_2(EffectInfo(Operation()))
        run(container, child, effect, 3)
        assertEquals(listOf(null, listOf(effect)), listOf(child.parent, effect.c.a_3.ended))
    }

    @Test fun kind4ReadsThePickedCallback() {
        fun fragment(name: String) = D0_2(object : Fragment() {
            override val enterTransitionCallback get() = seen.add(name)
        })
        // True must read the argument fragment's callback, false the target's.
        for (o in listOf(true, false)) run(fragment("in"), fragment("out"), n_2(o), 4)
        assertEquals(listOf("out", "in"), seen)
    }

    @Test fun kind5HandsOverTheIntentAndCompletes() {
        val service = object : com.google.firebase.messaging.g_2() {
            // Records the intent, then throws: the error must pass through, yet the source must
            // still complete.
            override fun handleIntent(intent: Intent) = super.handleIntent(intent).also { error("failed") }
        }
        assertThrows(IllegalStateException::class.java) { run(service, Intent("a"), source, 5) }
        assertEquals(listOf("a", true), service.intents.map { it.action } + source.done)
    }

    @Test fun kind6LoadsTheFontOnTheExecutor() {
        val font = java.io.File(context.filesDir, "emoji.ttf").apply { writeText("font") }
        repeat(2) {
            // awaitTermination succeeds only once the run has shut this executor down.
            val executor = Executors.newFixedThreadPool(1) as ThreadPoolExecutor
            run(emoji.EmojiLoader(context), result, executor, 6)
            assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
            // Without the file, the second run must fail with the device message.
            font.delete()
        }
        assertEquals(listOf("font", "EmojiCompat font provider not available on this device."), seen)
    }

    @Test fun kind7KeepsTheHeldKey() {
        val responder = KeyEmbedderResponder()
        // A key-down stores physical key 1 as holding logical key 2.
        run(responder, KeyboardMap.KeyPair(1, 2), KeyEvent(KeyEvent.ACTION_DOWN, 29), 7)
        assertEquals(mapOf(1L to 2L), responder.pressed)
    }

    @Test fun kind8StartsTheApp() {
        val plugin = io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin()
        run(plugin, options.AppConfig("main"), source, 8)
        // The config is kept under its name, which also becomes the result.
        assertEquals(listOf(setOf("main"), "main"), listOf(plugin.apps.keys, source.result))
    }

    @Test fun kind9SubscribesToTheTopic() {
        val plugin = io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin()
        run(plugin, mapOf("topic" to "news"), source, 9)
        // The result stays null, so done is what shows completion.
        assertEquals(listOf(setOf("news"), true), listOf(plugin.topics, source.done))
    }

    @Test fun kind10KeepsTheAddress() {
        // Kind 10 goes to the compat client, 11 to the plain one.
        val client = WebViewClientCompatImpl().also { run(it, WebView(context), request, 10) }
        assertEquals(listOf(request.url), client.urls)
    }

    @Test fun kind11KeepsTheAddress() {
        val client = WebViewClientImpl().also { run(it, WebView(context), request, 11) }
        assertEquals(listOf(request.url), client.urls)
    }

    @Test fun kind12StoresTheDecoratedEventOrWarns() {
        val scheduler = scheduling.EventScheduler(backends.BackendRegistry(mapOf("cct" to factories.BackendFactory("cct"))))
        // The filter returns true, so records still reach the handlers.
        scheduling.EventScheduler.LOGGER.setFilter { seen.add(it.message) }
        for (name in listOf("cct", "none"))
            // An unregistered backend must log a warning and store nothing.
            SwitchTask(scheduler, Event(name), object : priority.ScheduleCallback {}, EventPayload("hi".toByteArray())).run()
        // These are added after the loop, so the warning comes first in seen.
        seen.addAll(scheduler.store.map { it.key.backendName + "=" + String(it.value) })
        assertEquals(listOf("Transport backend 'none' is not registered", "cct=cct:hi"), seen)
    }

    @Test fun otherKindsFollowTheNewItems() {
        val (playing, second, reading) = List(3) { Item() }
        val queue = session.PlayQueue()
        val items = mutableListOf(playing, second)
        val host = session.PlayerHost(session.Playback(session.PlayerConfig(1), queue))
        for (extra in listOf(reading, Item())) {
            // The queue's count must stay 2 after clearing, so the queue keeps its own copy.
            run(host, collect.ItemSource { items }, extra, 13)
            items.clear()
            seen.add(listOf(queue.items!!.size, queue.playing, queue.reading, queue.current, queue.period.index))
        }
        // On the empty run only the count changes; the new extra does not become reading.
        assertEquals(listOf(listOf(2, playing, reading, second, 1), listOf(0, playing, reading, second, 1)), seen)
    }
}
