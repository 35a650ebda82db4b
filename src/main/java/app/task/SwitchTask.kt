/*
 * Packs many unrelated deferred jobs into one Runnable: the three untyped slots target, arg and
 * extra carry a job's inputs, and kind picks which branch of run casts them and acts. Each branch
 * casts the slots to the types it expects, so the object must be built with the kind that matches
 * those types, or run fails with a ClassCastException. The secondary constructor fills the slots
 * for kind 12, storing the scheduler, event and payload and dropping the callback. Any kind
 * outside 0 to 12 falls through to the playback queue branch.
 */
package app.task

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.fragment.app.D0_2

import io.flutter.embedding.android.KeyEmbedderResponder
import io.flutter.embedding.android.KeyboardMap
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

import media.Item
import media.ItemHandler

import session.PlayerHost

/** A runnable whose [kind] selects which of several small jobs it performs. */
class SwitchTask(
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /** Creates the job that hands an event to its registered transport backend; the callback is not kept. */
    constructor(
        scheduler: scheduling.EventScheduler,
        event: transport.Event,
        unused: priority.ScheduleCallback,
        payload: transport.EventPayload,
    ) :
        this(scheduler, event, payload, 12)

    override fun run() {
        when (kind) {
            0 -> {
                val binding = (target as Host).binding
                val screenName = arg as String
                val screen = binding.screen as Screen
                screen.name = screenName
                val source = extra as EntrySource
                // createEntry may return null; then nothing is stored and changed keeps its old
                // value, but update below still runs, so the renamed screen is refreshed either
                // way.
                source.createEntry()?.let {
                    val view = screen.view
                    val entryId = source.entryId()
                    view.registry.entries.byId[entryId] = it
                    // The entry is stored under its id before the view is marked changed; a later
                    // run with the same id overwrites the earlier entry in the map.
                    view.changed = true
                }
                screen.view.update()
            }
            1 -> {
                val request = target as calls.IndexedRequest
                val index = request.index
                val handler = arg as ItemHandler
                val reply = extra as replies.Reply
                handler.handle(index, request.payload, reply)
            }
            2 -> {
                val manager = (target as auth.AuthPlugin).accounts
                val result = extra as MethodChannel.Result
                // When the manager is not ready, the channel result gets the not-ready report
                // tagged with the method name, and no removal is tried.
                if (!manager.isReady()) {
                    auth.AuthPlugin.reportNotReady(result, "removeAccount")
                } else {
                    // If client is null the let block is skipped, and this branch sends no reply
                    // to result.
                    manager.client?.let {
                        // The account is looked up by the name held in arg, and the callback
                        // object is built with both the manager and the channel result.
                        it.removeAccount(it.getAccount(arg as String), auth.RemoveAccountCallback(manager, result))
                    }
                }
            }
            3 -> {
                val container = target as ViewGroup
                val fragment = extra as androidx.fragment.app.e_2
                // The view transition on the container is ended before the fragment call, so the
                // view in arg leaves its transition first.
                container.endViewTransition(arg as View)
                fragment.c.a_3.c(fragment)
            }
            4 -> {
                val manager = extra as androidx.fragment.app.n_2
                val inFragment = (target as D0_2).c
                val outFragment = (arg as D0_2).c
                if (manager.o) outFragment.enterTransitionCallback
                else inFragment.enterTransitionCallback
            }
            5 -> {
                val intent = arg as Intent
                val callback = extra as tasks.ResultSource
                val service = target as com.google.firebase.messaging.g_2
                // The finally block completes the result source with null even when handleIntent
                // throws; that exception still propagates out of run after setResult.
                try {
                    service.handleIntent(intent)
                } finally {
                    callback.setResult(null)
                }
            }
            6 -> {
                val helper = target as emoji.EmojiLoader
                val callback = arg as loading.LoadResult
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null provider becomes a RuntimeException, so it reaches the same catch
                    // block as a failure during loading.
                    val provider = config.EmojiConfigs.create(helper.context)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    val fontLoader = provider.loader
                    // The executor is set while holding the loader's lock, so code that reads it
                    // under that lock sees the new executor.
                    synchronized(fontLoader.lock) { fontLoader.executor = executor }
                    provider.loader.load(font.LoaderCallback(callback, executor))
                } catch (t: Throwable) {
                    // On any failure, including a missing provider, the callback is told of the
                    // error and the executor is shut down.
                    callback.fail(t)
                    executor.shutdown()
                }
            }
            7 -> {
                val pair = arg as KeyboardMap.KeyPair
                KeyEmbedderResponder.a(target as KeyEmbedderResponder, pair, extra as KeyEvent)
            }
            8 -> {
                val callback = extra as tasks.ResultSource
                val call = target as FlutterFirebaseCorePlugin
                FlutterFirebaseCorePlugin.j(call, arg as options.AppConfig, callback)
            }
            9 -> {
                val callback = extra as tasks.ResultSource
                val call = target as FlutterFirebaseMessagingPlugin
                FlutterFirebaseMessagingPlugin.m(call, arg as Map<*, *>, callback)
            }
            10 -> {
                val client = target as WebViewClientProxyApi.WebViewClientCompatImpl
                WebViewClientProxyApi.WebViewClientCompatImpl.o(
                    client,
                    arg as WebView,
                    extra as WebResourceRequest
                )
            }
            11 -> {
                val client = target as WebViewClientProxyApi.WebViewClientImpl
                WebViewClientProxyApi.WebViewClientImpl.i(
                    client,
                    arg as WebView,
                    extra as WebResourceRequest
                )
            }
            12 -> {
                val event = arg as transport.Event
                val backend = event.backendName
                val payload = extra as transport.EventPayload
                val scheduler = target as scheduling.EventScheduler
                val logger: Logger = scheduling.EventScheduler.LOGGER
                try {
                    // lookup returns null for an unknown backend name; that case only logs a
                    // warning, and the event goes no further.
                    val factory: backends.Backend? = scheduler.backendRegistry.lookup(backend)
                    if (factory == null) {
                        val error = "Transport backend '" + backend + "' is not registered"
                        logger.warning(error)
                        // Only logged; the exception is created but not thrown.
                        IllegalArgumentException(error)
                    } else {
                        // The registry result is cast to BackendFactory, so a registered entry of
                        // another type throws ClassCastException, which the catch below logs.
                        val bytes = (factory as factories.BackendFactory).decorate(payload)
                        // The decorated bytes are wrapped in a MultiJob of kind 2, together with
                        // the scheduler and event, and that job is handed to the guard.
                        scheduler.guard.runGuarded(jobs.MultiJob(scheduler, event, bytes, 2))
                    }
                } catch (ex: Exception) {
                    // Any exception from lookup, decorate or runGuarded ends here, and only its
                    // message is logged; a null message is logged as the text "null".
                    logger.warning("Error scheduling event " + ex.message)
                }
            }
            else -> {
                val owner = target as PlayerHost
                val items = (arg as collect.ItemSource).items()
                val hub = owner.playback
                val settings = hub.config
                val state = hub.queue
                // The queue's items are replaced by a FrozenList built from the source items, and
                // this happens before playing and current are worked out.
                state.items = collect.FrozenList.copyOf(items)
                // With an empty item list, the items are still replaced, but playing and reading keep
                // their earlier values.
                if (!items.isEmpty()) {
                    // The first item becomes playing and extra becomes reading. For example, items
                    // [a, b] with extra c give playing a and reading c.
                    state.playing = items[0] as Item
                    state.reading = extra as Item
                }
                // current is built only when absent, and an existing value is kept as is.
                if (state.current == null) {
                    state.current = com.google.firebase.messaging.t_2.l(
                        settings,
                        state.items as collect.FrozenList,
                        state.playing as Item,
                        state.period
                    )
                }
                // moveTo runs on every call, after items, playing and current are settled, and it
                // gets the snapshot taken from settings at this point.
                state.moveTo(settings.snapshot())
            }
        }
    }
}
