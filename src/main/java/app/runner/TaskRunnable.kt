/*
 * Runs one of many small jobs chosen by an integer kind, using the two untyped slots first and
 * second as inputs and casting them for each kind. Most kinds forward a result or callback: they
 * await a future, complete billing listeners with a default result, dispatch messages, apply a
 * diff to an AsyncListDiffer or release a resource after a runnable. Kind 5 drains a
 * SequentialExecutor's queue and keeps the running task in first, and kind 23 runs queued tasks in
 * batches. Kind 22 runs a TTL-stepped trace to a host on the calling thread and posts a kind 21
 * TaskRunnable for each hop, which places the hop on MainActivity's map as markers and segments.
 */
package app.runner

import android.app.Application
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.emoji2.text.l_2
import androidx.fragment.app.l0_2
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import app.actions.ActionHolder
import app.billing.BillingClientImpl
import app.billing.BillingResponses
import app.billing.BillingResult
import worker.BroadcastHandler
import app.billing.ProductDetailsListener
import app.billing.PurchaseCallback
import app.billing.PurchaseHistoryListener
import app.billing.PurchasesResponseListener
import app.callbacks.ProgressCallback
import app.compat.ActivityLifecycleCallbacks
import app.compat.ActivityRecreator
import app.concurrent.SequentialExecutor
import app.core.MultiTypeHolder
import app.core.Releasable
import app.dispatch.ErrorReporter
import app.dispatch.MessageDispatcher
import app.dispatch.ResponseMessage
import app.echo.SocketConfig
import app.errors.ErrorTags
import app.fonts.TypefaceHolder
import app.functions.Consumer
import app.futures.FutureSupport
import app.items.ListItem
import app.lambdas.ValueCallback
import app.layout.SliderHolder
import app.message.Message
import markers.MarkerHolder
import app.model.PingResult
import app.network.CommandRunner
import app.network.HttpClient
import app.ping.PingCommand
import app.queue.TaskQueue
import app.resolve.HostResolver
import app.resolve.ResolveException
import app.slider.SliderView
import app.sockets.SocketHolder
import app.state.BillingState
import handlers.MainSetupRunnable
import handlers.MapStartRunnable
import app.text.ToStringBuilder
import util.Analytics
import util.LocationInfo
import app.widgets.SliderState
import com.belromex.intrace.ui.MainActivity
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject

/**
 * kind selects the branch of run, and first and second are its inputs; first is mutable because
 * kinds 5 and 23 store the current task there.
 */
class TaskRunnable(val kind: Int, var first: Any?, val second: Any?) : Runnable {
    // The flag only tells this overload apart; it takes its two objects in swapped order.
    constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) : this(kind, first, second)

    /**
     * The view is not stored; only kind, first and second are kept.
     */
    constructor(view: View, first: Any?, second: Any?, kind: Int) : this(kind, first, second)

    /**
     * Builds a kind 5 queue drainer with no running task and the executor in second.
     */
    constructor(executor: SequentialExecutor) : this(5, null, executor)

    /**
     * Builds a kind 4 runnable with the view in first and the behavior in second, so it re-posts
     * itself on that view while the behavior's helper is active.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, swapped: Boolean) : this(4, view, behavior)

    /**
     * Runs the executor's queued tasks one at a time until the queue is empty. The first pass
     * under the queue lock claims the executor by setting d to 4 and incrementing e. If d is
     * already 4, the call returns without running anything. Polling and the switch back to d = 1
     * happen under that same lock, so the empty check and the state change are atomic for other
     * holders of the lock.
     */
    fun drainQueue() {
        var started = false
        var interrupted = false
        try {
            while (true) {
                val executor = second as SequentialExecutor
                val queue = executor.c
                val shouldStop = synchronized(queue) {
                    if (!started) {
                        // Value 4 is the state that toString reports as RUNNING.
                        if (executor.d == 4) return@synchronized true
                        // Incremented once per successful claim, not once per task.
                        executor.e++
                        executor.d = 4
                        started = true
                    }
                    // The running task is kept in `first` so that toString can report it.
                    first = queue.poll() as Runnable?
                    if (first == null) {
                        // On an empty queue the executor is marked IDLE before the lock is
                        // released, so the next drainQueue call can claim it again.
                        executor.d = 1
                        return@synchronized true
                    } else {
                        return@synchronized false
                    }
                }
                if (shouldStop) break
                // Clearing the interrupt flag before each task keeps one task's interrupt from
                // reaching the next one, and the flag is remembered so it can be restored at the
                // end.
                interrupted = interrupted or Thread.interrupted()
                try {
                    (first as Runnable).run()
                } catch (e: RuntimeException) {
                    // A failing task is logged and the loop continues with the next one; Errors
                    // are not caught here and propagate to the kind 5 branch of run.
                    SequentialExecutor.g.log(Level.SEVERE, "Exception while executing runnable $first", e)
                } finally {
                    // Cleared so that toString goes back to reporting the state.
                    first = null
                }
            }
        } finally {
            // Restores any interrupt seen while draining, so the caller's thread still observes
            // it.
            if (interrupted) Thread.currentThread().interrupt()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 waits for the future and reports to the callback once, through either
                // onFailure or onSuccess.
                val callback = second as ResultCallback<Any?>
                val future = first as ResultFuture<*>
                val result: Any?
                try {
                    // An ExecutionException is unwrapped to its cause, while a RuntimeException or
                    // an Error is passed on as it is.
                    result = FutureSupport.awaitResult(future)
                } catch (ee: ExecutionException) {
                    callback.onFailure(ee.cause)
                    return
                } catch (re: RuntimeException) {
                    callback.onFailure(re)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                // onSuccess is called outside the try, so an exception thrown by the callback
                // itself is not reported back through onFailure.
                callback.onSuccess(result)
                return
            }
            1 -> {
                val a = first as ActivityLifecycleCallbacks
                // Kind 1 stores second in the callbacks object's pending field.
                a.pending = second
            }
            // Kind 2 removes the callbacks in second from the application in first.
            2 -> {
                (first as Application).unregisterActivityLifecycleCallbacks(second as ActivityLifecycleCallbacks)
            }
            3 -> {
                try {
                    // Kind 3 calls d by reflection with an extra reason string when d is set, and
                    // otherwise calls e without one; the activity is in first and the object
                    // passed as the first argument is in second.
                    val method = ActivityRecreator.d
                    val o = second
                    val activity = first
                    if (method != null) method.invoke(activity, o, false, "AppCompat recreation") else ActivityRecreator.e.invoke(activity, o, false)
                } catch (re: RuntimeException) {
                    val type = re.javaClass
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are swallowed without logging.
                    if (type == RuntimeException::class.java && re.message != null && re.message!!.startsWith("Unable to stop")) {
                        throw re
                    }
                } catch (th: Throwable) {
                    // Something failed... bail
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }
            4 -> {
                // Kind 4 posts itself again on the view's animation loop while the helper is
                // active, and stops once the helper is null or inactive.
                val b = second as SwipeDismissBehavior<*>
                val helper = b.a
                if (helper != null && helper.isActive()) {
                    (first as View).postOnAnimation(this)
                }
            }
            5 -> {
                // Kind 5 resets the executor to IDLE under the queue lock when an Error escapes,
                // then rethrows, so the next drain is not turned away by a stale RUNNING state.
                try {
                    drainQueue()
                } catch (e: Error) {
                    val f = second as SequentialExecutor
                    synchronized(f.c) {
                        f.d = 1
                    }
                    throw e
                }
            }
            6 -> {
                // Kind 6 applies the typeface only when the holder's target is set; a null target
                // is skipped.
                val holder = first as MultiTypeHolder?
                val target = holder!!.target as TypefaceHolder?
                target?.applyTypeface(second as Typeface?)
            }
            // Kind 7 hands second to the consumer in first.
            7 -> (first as Consumer<Any?>?)!!.accept(second)
            8 -> {
                // Kind 8 wraps the progress callback in a one-element array and passes it to the
                // holder's handler.
                val logger = Logger.get()
                val callbacks = arrayOf(first as ProgressCallback)
                logger.debug()
                (second as ActionHolder).handler.handle(callbacks)
            }
            9 -> {
                val list = first as ArrayList<ListItem>
                val billingState = second as BillingState
                // Kind 9 copies the billing state's value into each list item and notifies each
                // item with its own callback.
                for (item in list) {
                    item.value = billingState.value
                    item.onChanged(item.callback, item.value)
                }
            }
            10 -> {
                val r = first as Releasable?
                try {
                    (second as Runnable?)!!.run()
                } finally {
                    // Release runs in finally, so it happens after the runnable whether the
                    // runnable returns or throws.
                    r!!.release()
                }
            }
            11 -> {
                val worker = second as ConstraintTrackingWorker
                // Kind 11 completes the worker's future with Retry when constraints are unmet, and
                // otherwise makes it follow the future in first.
                synchronized(worker.lock) {
                    // The flag is read and the result is set while holding the lock.
                    if (worker.areConstraintsUnmet) {
                        val retry = ListenableWorker.Result.Retry()
                        worker.future.set(retry)
                    } else worker.future.setFuture(first as ResultFuture<Nothing>)
                }
            }
            12 -> {
                // Kinds 12, 14, 15 and 17 share one shape: the client records the default result
                // through z with a code for each kind, and the listener is then completed with
                // that result and an empty or null payload.
                val billingClientImpl = first as BillingClientImpl
                val result = BillingResponses.defaultResult
                billingClientImpl.z(24, 9, result)
                (second as PurchasesResponseListener).onQueryPurchasesResponse(result, zzco.zzl())
            }
            13 -> {
                val task = first as Future<*>
                // Kind 13 works as a timeout: a task that is neither done nor cancelled is
                // cancelled with interruption and the optional runnable in second then runs; a
                // finished task leaves that runnable unrun.
                if (!task.isDone && !task.isCancelled) {
                    task.cancel(true)
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!")
                    val runnable = second as Runnable?
                    runnable?.run()
                }
            }
            14 -> {
                val billingClientImpl2 = first as BillingClientImpl
                val result = BillingResponses.defaultResult
                // This has the same shape as kind 12, but the history listener gets null instead
                // of a list.
                billingClientImpl2.z(24, 11, result)
                (second as PurchaseHistoryListener).onPurchaseHistoryResponse(result, null)
            }
            15 -> {
                val billingClientImpl4 = first as BillingClientImpl
                val result = BillingResponses.defaultResult
                // The listener receives a new empty list of product details.
                billingClientImpl4.z(24, 7, result)
                (second as ProductDetailsListener).onProductDetailsResponse(result, ArrayList())
            }
            16 -> {
                val billingClientImpl3 = first as BillingClientImpl
                val result = second as BillingResult
                // Kind 16 forwards the result in second to the broadcast listener with no
                // purchases, or logs when no listener is set.
                val listener2 = billingClientImpl3.e.listener
                if (listener2 != null) listener2.onPurchasesUpdated(result, null) else zze.zzl("BillingClient", "No valid listener is set in BroadcastManager")
            }
            17 -> {
                val billingClientImpl5 = first as BillingClientImpl
                val result = BillingResponses.defaultResult
                // Only the result is passed to the purchase callback.
                billingClientImpl5.z(24, 3, result)
                (second as PurchaseCallback).onPurchase(result)
            }
            18 -> {
                // Kind 18 has the message in first and the dispatcher in second; kind 20 uses the
                // opposite order.
                val dispatcher = second as MessageDispatcher<ResponseMessage>
                val message = first as ResponseMessage
                dispatcher.dispatch(message)
            }
            19 -> {
                val obj = second as l0_2
                val differ = obj.differ as AsyncListDiffer
                // The new list is applied only while the differ's latest generation is this one;
                // otherwise the result is dropped. The old list is kept so it can be passed along with the runnable.
                if (differ.maxScheduledGeneration == obj.generation) {
                    // Captured before the swap, so onCurrentListChanged receives the previous
                    // list.
                    val list2 = differ.readOnlyList
                    differ.list = obj.newList
                    // readOnlyList is rebuilt as an unmodifiable view of the new list before
                    // updates are dispatched, so it matches list when the adapter is notified.
                    differ.readOnlyList = Collections.unmodifiableList(differ.list)
                    (first as DiffUtil.DiffResult).dispatchUpdatesTo(differ.adapter)
                    differ.onCurrentListChanged(list2, obj.commitCallback as Runnable?)
                }
            }
            20 -> {
                val dispatcher2 = first as MessageDispatcher<Message<*>>
                val message2 = second as Message<*>
                dispatcher2.dispatch(message2)
            }
            21 -> {
                val mainActivity = second as MainActivity
                // Kind 21 does nothing until the map exists, so hops that arrive earlier are
                // dropped and never added to hops.
                if (mainActivity.map != null) {
                    val locationInfo = first as LocationInfo
                    val latitude = locationInfo.latitude
                    val longitude = locationInfo.longitude
                    var latLng = LatLng(latitude, longitude)
                    // The hop is added before the marker lookup, so hops.size - 1 is this hop's
                    // index in every later step.
                    mainActivity.hops.add(locationInfo)
                    // A hop without coordinates is placed on the previous marker.
                    if (latLng.latitude == 0.0 && latLng.longitude == 0.0 && !mainActivity.markerHolders.isEmpty()) {
                        latLng = mainActivity.markerHolders[mainActivity.markerHolders.size - 1].marker!!.position
                    }
                    for (markerHolder in mainActivity.markerHolders) {
                        // A marker at the same position collects this hop's index. Once it holds
                        // more than one, it is replaced by a marker labelled with the range, and
                        // the method returns without drawing a segment or adding a new marker.
                        if (markerHolder.marker!!.position == latLng) {
                            markerHolder.hopIndices.add(mainActivity.hops.size - 1)
                            if (markerHolder.hopIndices.size > 1) {
                                val firstIndex = markerHolder.hopIndices[0]
                                val lastIndex = markerHolder.hopIndices[markerHolder.hopIndices.size - 1]
                                val title = locationInfo.title
                                val pattern = Analytics.pattern
                                val locale = Locale.US
                                // Example: indices 2 and 5 give "#3..6:  " followed by this hop's
                                // title, because the numbers shown start at one.
                                val label = "#" + (firstIndex + 1) + ".." + (lastIndex + 1) + ":  " + title
                                markerHolder.marker!!.remove()
                                markerHolder.marker = mainActivity.addMarker(latLng, label, locationInfo.subtitle)
                                markerHolder.marker!!.showInfoWindow()
                                return
                            }
                        }
                    }
                    // The segment runs from the last marker to this hop, so the drawn path follows
                    // the order of the hops.
                    if (mainActivity.markerHolders.isNotEmpty()) {
                        // Segments to hops whose subtitle is "* * *" are drawn with lostHopColor; all
                        // others use hopColor.
                        if (locationInfo.subtitle.equals("* * *", ignoreCase = true)) mainActivity.drawSegment(mainActivity.markerHolders[mainActivity.markerHolders.size - 1].marker!!.position, latLng, mainActivity.lostHopColor) else mainActivity.drawSegment(mainActivity.markerHolders[mainActivity.markerHolders.size - 1].marker!!.position, latLng, mainActivity.hopColor)
                    }
                    val size = mainActivity.hops.size
                    val title = locationInfo.title
                    val pattern = Analytics.pattern
                    val locale = Locale.US
                    // Example: the fourth hop with title "host" is labelled "#4: host".
                    val label = "#$size: $title"
                    var snippet = locationInfo.subtitle
                    try {
                        // Snippets longer than 20 characters are cut to 20 with a trailing "...".
                        // If the cut fails, the snippet is kept as it is.
                        if (snippet.length > 20) {
                            // Example: a 26-character subtitle becomes its first 20 characters
                            // plus "...", 23 characters in all.
                            snippet = "${snippet.substring(0, 20)}..."
                        }
                    } catch (ignored: Exception) {
                    }
                    val addMarker = mainActivity.addMarker(latLng, label, snippet)
                    addMarker.showInfoWindow()
                    val markerHolder2 = MarkerHolder(addMarker)
                    markerHolder2.hopIndices.add(mainActivity.hops.size - 1)
                    // The new holder starts with this hop's index and becomes the last holder,
                    // which later 0,0 hops and segments anchor to.
                    mainActivity.markerHolders.add(markerHolder2)
                }
            }
            22 -> {
                // Kind 22 runs the whole trace on the current thread; second holds the activity in
                // d and the broadcast handler in c, and first is the target host.
                val mainActivity = (second as l_2).d as MainActivity
                // Posts the setup step before any hop is posted.
                BroadcastHandler.post(mainActivity, MainSetupRunnable(mainActivity, 2))
                // Placeholder used for silent hops until a real hop has been resolved; it has only
                // the "* * *" subtitle.
                var hopInfo: LocationInfo? = LocationInfo().apply { this.subtitle = "* * *" }
                val host = Analytics.normalize(first as String)
                // Caches hop info by responding address, so an address seen again skips the name
                // and location lookups.
                val concurrentHashMap = ConcurrentHashMap<String?, LocationInfo>()
                // pingCommand is reissued each round with count set to the loop value, while
                // pingCommand2 is pointed at the address that answered.
                val pingCommand = PingCommand(host)
                val pingCommand2 = PingCommand(host)
                // One probe per TTL, up to 32 hops or until the target answers.
                for (ttl in 1..32) {
                    val handler = (second as l_2).c as BroadcastHandler
                    // The active flag is read under the handler's lock; once it is false the trace
                    // returns without posting the final map step.
                    val active = synchronized(handler) { handler.active }
                    if (!active) {
                        return
                    }
                    pingCommand.count = ttl
                    var host2 = pingCommand.host
                    if (!Analytics.isValid(host2)) {
                        host2 = Analytics.normalize(host2)
                        pingCommand.host = host2
                    }
                    val execute = CommandRunner.execute(pingCommand)
                    // subtitle is whatever ToStringBuilder derives from the host and the command
                    // output, or from the host alone when the output is empty.
                    val subtitle = (if (!TextUtils.isEmpty(execute)) ToStringBuilder(host2, execute) else ToStringBuilder(host2, null)).value as String?
                    val stringBuilder: StringBuilder
                    if (Analytics.isValid(subtitle)) {
                        pingCommand2.host = subtitle
                        var sep = ""
                        stringBuilder = StringBuilder()
                        // Each hop gets three timing attempts, with the results joined by " / ",
                        // for example "12.34 ms / 11.02 ms / * * *" when the third attempt times
                        // out.
                        for (attempt in 0..2) {
                            var host3 = pingCommand2.host
                            if (!Analytics.isValid(host3)) {
                                host3 = Analytics.normalize(host3)
                                pingCommand2.host = host3
                            }
                            val execute2 = CommandRunner.execute(pingCommand2)
                            // Output containing "% packet loss" is taken as a parsed ping result;
                            // otherwise the hop is timed by reachability and then by a TCP
                            // connection.
                            val pingResult = if (!TextUtils.isEmpty(execute2) && execute2!!.contains("% packet loss")) {
                                PingResult(host3, execute2)
                            } else {
                                val pingResult2 = PingResult(host3, null)
                                val currentTimeMillis = System.currentTimeMillis()
                                var jTime: Long = -1
                                try {
                                    // isReachable is given 5000 ms and the elapsed wall time
                                    // becomes the round trip; any exception leaves -1.
                                    jTime = if (InetAddress.getByName(host3).isReachable(5000)) {
                                        System.currentTimeMillis() - currentTimeMillis
                                    } else {
                                        -1
                                    }
                                } catch (ignored: Exception) {
                                }
                                if (jTime < 0) {
                                    // Falls back to a TCP connection on the echo port.
                                    val currentTimeMillis2 = System.currentTimeMillis()
                                    try {
                                        // The later assignments override the earlier 60000 and 0,
                                        // so socketTimeout and connectTimeout both end at 5000 ms.
                                        val httpClient = SocketConfig()
                                        httpClient.socketTimeout = 60000
                                        Charset.defaultCharset()
                                        httpClient.socket = null
                                        httpClient.input = null
                                        httpClient.output = null
                                        httpClient.connectTimeout = 0
                                        httpClient.factory = SocketHolder.defaultFactory
                                        httpClient.port = 7
                                        httpClient.socketTimeout = 5000
                                        httpClient.connectTimeout = 5000
                                        httpClient.connect(host3)
                                        // Only a connected socket counts; the time is taken before
                                        // the socket and streams are closed, and each close
                                        // failure is ignored on its own.
                                        if (httpClient.socket?.isConnected == true) {
                                            jTime = System.currentTimeMillis() - currentTimeMillis2
                                            try {
                                                httpClient.socket?.close()
                                            } catch (ignored: IOException) {
                                            }
                                            try {
                                                httpClient.input?.close()
                                            } catch (ignored: IOException) {
                                            }
                                            try {
                                                httpClient.output?.close()
                                            } catch (ignored: IOException) {
                                            }
                                            httpClient.socket = null
                                            httpClient.input = null
                                            httpClient.output = null
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }
                                // A non-negative time marks the hop OK with that time; -1 from
                                // both fallbacks marks it Timed out.
                                if (jTime >= 0) {
                                    pingResult2.time = jTime.toDouble()
                                    pingResult2.status = "OK"
                                } else {
                                    pingResult2.status = "Timed out"
                                }
                                pingResult2
                            }
                            // The check ignores case, so any casing of "OK" from a parsed result
                            // counts as an answer.
                            if (pingResult.status.equals("OK", ignoreCase = true)) {
                                stringBuilder.append(sep)
                                // Example: a time of 12.3456 is written as "12.35 ms" using the US
                                // locale.
                                stringBuilder.append(java.lang.String.format(Locale.US, "%.2f ms", *arrayOf<Any?>(pingResult.time)))
                            } else {
                                stringBuilder.append(sep)
                                stringBuilder.append("* * *")
                            }
                            sep = " / "
                        }
                        // Name and location lookups run only the first time an address is seen.
                        if (!concurrentHashMap.containsKey(subtitle)) {
                            val info = LocationInfo()
                            info.title = subtitle
                            val pattern = Analytics.pattern
                            // The resolver's result is passed to InetAddress to get a host name; a
                            // ResolveException falls back to the address itself, and an unknown
                            // host keeps the address as the name.
                            val hostName = try {
                                val resolved = try {
                                    HostResolver.resolve(subtitle)
                                } catch (ignored: ResolveException) {
                                    subtitle
                                }
                                InetAddress.getByName(resolved).hostName
                            } catch (ignored: UnknownHostException) {
                                subtitle
                            }
                            info.host = hostName
                            try {
                                val locale = Locale.US
                                // The first location service is queried by address; an empty body,
                                // invalid JSON or a status other than success moves on to the
                                // second service.
                                val fetch = HttpClient.fetch("http://ip-api.com/json/$subtitle?fields=status,country,regionName,city,zip,lat,lon,timezone,isp,org,as,mobile,proxy,hosting,query")
                                val json = if (!TextUtils.isEmpty(fetch)) {
                                    try {
                                        JSONObject(fetch)
                                    } catch (ignored: JSONException) {
                                        null
                                    }
                                } else null
                                if (json != null && json.optString("status").equals("success", ignoreCase = true)) {
                                    // Example: country A, region B and city C give "A (B, C)", and
                                    // a missing key shows N/A.
                                    info.place = "${json.optString("country", "N/A")} (${json.optString("regionName", "N/A")}, ${json.optString("city", "N/A")})"
                                    info.isp = "" + json.optString("isp", "N/A")
                                    val org = json.optString("org", "N/A")
                                    // Because the default is "N/A", a missing org still appends "
                                    // (N/A)"; only an empty string skips it.
                                    if (!TextUtils.isEmpty(org)) {
                                        info.isp = "${info.isp} ($org)"
                                    }
                                    info.asn = json.optString("as", "N/A")
                                    // Missing coordinates default to 0.0, which kind 21 treats as
                                    // having no location.
                                    info.latitude = json.optDouble("lat", 0.0)
                                    info.longitude = json.optDouble("lon", 0.0)
                                } else {
                                    try {
                                        val fetch2 = HttpClient.fetch("https://json.geoiplookup.io/$subtitle")
                                        val json2 = if (!TextUtils.isEmpty(fetch2)) {
                                            try {
                                                JSONObject(fetch2)
                                            } catch (ignored: JSONException) {
                                                null
                                            }
                                        } else null
                                        // The second service reports success as a boolean; if it
                                        // fails too, the info keeps only its title and host.
                                        if (json2 != null && json2.optBoolean("success")) {
                                            info.place = "${json2.optString("country_name", "N/A")} (${json2.optString("country_code", "N/A")}, ${json2.optString("city", "N/A")})"
                                            info.isp = "" + json2.optString("isp", "N/A")
                                            val asnOrg = json2.optString("asn_org", "N/A")
                                            if (!TextUtils.isEmpty(asnOrg)) {
                                                info.isp = "${info.isp} ($asnOrg)"
                                            }
                                            info.asn = json2.optString("asn", "N/A")
                                            info.latitude = json2.optDouble("latitude", 0.0)
                                            info.longitude = json2.optDouble("longitude", 0.0)
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }
                            } catch (ignored: Exception) {
                            }
                            // The entry is cached even when both lookups failed, so that address
                            // is not looked up again in later rounds.
                            concurrentHashMap[subtitle] = info
                            hopInfo = info
                        } else {
                            // Cached info is reused; the copy posted below takes this hop's
                            // timings.
                            hopInfo = concurrentHashMap[subtitle]
                        }
                    } else {
                        // hopInfo keeps what it held before, at first the placeholder, and the
                        // copy posted below takes only a new subtitle.
                        stringBuilder = StringBuilder("* * *")
                    }
                    if (hopInfo != null) {
                        // Each hop posts its own copy, so hops already on the map keep their timings.
                        hopInfo = LocationInfo(hopInfo)
                        hopInfo.subtitle = stringBuilder.toString()
                        val mainActivity2 = (second as l_2).d as MainActivity
                        if (Analytics.isActive(mainActivity2)) {
                            // Posts only while the activity passes isActive; the copy goes in
                            // first and the activity in second.
                            BroadcastHandler.post(mainActivity2, TaskRunnable(21, mainActivity2, hopInfo, false))
                        }
                    }
                    // The trace ends when the responding address equals the target, ignoring case,
                    // and otherwise stops after TTL 32.
                    if (host.equals(subtitle, ignoreCase = true)) break
                }
                val mainActivity3 = (second as l_2).d as MainActivity
                // Posted after the loop finishes or stops at the target, but not when the trace is
                // stopped by an inactive handler.
                BroadcastHandler.post(mainActivity3, MapStartRunnable(mainActivity3))
            }
            23 -> {
                val taskQueue = second as TaskQueue
                // first starts as the first task, and each later task replaces it, so a
                // rescheduled runnable resumes with the next task.
                var i4 = 0
                // Runs at most 16 queued tasks, then hands the rest back to the worker queue.
                do {
                    try {
                        (first as Runnable).run()
                    } catch (e2: Throwable) {
                        // A failing task is reported and does not stop the batch.
                        ErrorReporter.report(ErrorTags.uncaught, e2)
                    }
                    // An empty queue ends the batch without rescheduling.
                    val nextTask = taskQueue.nextTask() ?: return
                    first = nextTask
                    // Example: i4 counts handoffs, so after the 16th task runs and a 17th is
                    // fetched, this runnable is rescheduled with that 17th task in first.
                    if (i4 + 1 >= 16) {
                        val workerQueue = taskQueue.workerQueue
                        workerQueue.schedule(taskQueue, this)
                        return
                    }
                    i4 = i4 + 1
                } while (true)
            }
            24 -> {
                val sliderView = first as SliderView
                // Kind 24 adds one overlap error when the value range times the wider tick width
                // exceeds the view width; for example, range 10 with 24 px ticks needs 240 px, so
                // a 200 px slider gets the error.
                if (sliderView.activeTickMarkDrawable != null || sliderView.inactiveTickMarkDrawable != null) {
                    val max = (sliderView.maxValue - sliderView.minValue) * Math.max(if (sliderView.activeTickMarkDrawable != null) sliderView.activeTickMarkDrawable!!.intrinsicWidth else 0, if (sliderView.inactiveTickMarkDrawable != null) sliderView.inactiveTickMarkDrawable!!.intrinsicWidth else 0)
                    if (max > sliderView.width) {
                        val sliderState = second as SliderState
                        val errorList = sliderState.errors
                        if (errorList != null) {
                            var z = false
                            // The message check keeps the error from being added twice across
                            // repeated runs.
                            for (error in errorList.items) {
                                if (error.message == "Slider ticks overlap each other.") z = true
                            }
                            if (!z) {
                                val errorList2 = sliderState.errors
                                if (errorList2 != null) {
                                    errorList2.items.add(Throwable("Slider ticks overlap each other."))
                                    errorList2.notifyChanged()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The fallback branch reports the slider's length along its orientation (the width
                // when orientation is 0, otherwise the height) and stores it as lastWidth after
                // the callback.
                val sliderHolder = first as SliderHolder
                val slider = sliderHolder.slider
                val width = if (slider.getOrientation() == 0) slider.getWidth() else slider.getHeight()
                (second as ValueCallback<Int>).invoke(width)
                sliderHolder.lastWidth = width
            }
        }
    }

    /**
     * Kind 0 describes the callback through ToStringBuilder, kind 5 shows the running task or else
     * the executor's state name, and other kinds use the default.
     */
    override fun toString(): String {
        if (kind == 0) {
            val helper = ToStringBuilder(TaskRunnable::class.java.simpleName)
            val holder = l_2(11, false)
            (helper.value as l_2).d = holder
            helper.value = holder
            holder.c = second as ResultCallback<*>
            return helper.toString()
        }
        if (kind != 5) return super.toString()
        // While drainQueue runs a task, that task is in first, so it is reported ahead of the
        // state.
        if (first != null) return "SequentialExecutorWorker{running=$first}"
        return "SequentialExecutorWorker{state=" + when ((second as SequentialExecutor).d) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        } + "}"
    }
}
