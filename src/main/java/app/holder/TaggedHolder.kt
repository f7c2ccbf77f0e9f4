/*
 * Bundles many unrelated callbacks in one class whose instances carry an integer tag and a single
 * untyped value. Each interface method casts value to the one type it works on, so a holder only
 * serves the roles that match how it was built, and a wrong pairing throws ClassCastException at
 * that cast. Apart from the constructors, only onApplyWindowInsets and toString branch on the tag.
 * The roles include relaying WebView messages, handling window insets, storing a header list,
 * reading paywall configuration and counting prompts, and forwarding ad events to a mediation
 * callback. The companion holds stateless helpers for elevation and expression evaluation.
 */
package app.holder

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.ViewUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.Purchase
import com.apphud.sdk.ApphudListener
import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudPlacement
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.domain.ApphudSubscription
import com.apphud.sdk.domain.ApphudUser
import com.belromex.intrace.R
import com.belromex.intrace.ui.MainActivity
import com.belromex.intrace.ui.PremiumActivity
import com.belromex.intrace.ui.RateActivity
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function
import com.yandex.div.evaluable.internal.Token
import com.yandex.div.evaluable.types.Color
import com.yandex.div.evaluable.types.DateTime
import com.yandex.div.evaluable.types.Url

import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Random
import java.util.WeakHashMap

import ads.AdConfig
import ads.AppPrefs
import util.Analytics

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import t5.I5_2

/**
 * Implements every listed interface at once, but an instance works only for the interfaces whose
 * methods cast value to the type it actually holds; calling any other interface's method fails at
 * that method's cast.
 */
class TaggedHolder :
    WebMessageListenerBoundaryInterface, OnApplyWindowInsetsListener, AccessibilityViewCommand, SuccessContinuation<Any?, Void?>, ContentInfoCompat.Compat, BaseAdListener, d.b_2<Any?>,
    ApphudListener, TabLayout.OnTabSelectedListener, MenuPresenter.Callback, m.m_2, p1.b_2 {

    /**
     * Fixed at construction; 1 selects the CoordinatorLayout branch of onApplyWindowInsets, 7
     * selects the ContentInfo form of toString, and 27 selects an ArrayList in the single-int
     * constructor.
     */
    @JvmField
    val tag: Int

    /**
     * Payload that every role reads through a cast to that role's type; it may be replaced after
     * construction, as onPostMessage does for the port holders it creates.
     */
    @JvmField
    var value: Any? = null

    /**
     * Leaves value null, so the caller has to assign it before any role method runs; onPostMessage
     * does this right after building its tag-5 holders.
     */
    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    /**
     * Stores obj exactly as given under the given tag; the caller chooses both, and the later
     * casts decide which roles work.
     */
    constructor(
        obj: Any?,
        tag: Int
    ) {
        this.tag = tag
        value = obj
    }

    /**
     * Uses tag 15 and builds value in stages: M0.f_2 wraps the context, an
     * androidx.emoji2.text.l_2 joins that with a c2.c_2.b result and a new V1.e_2, and the result
     * then passes through c2.c_2.b, l3.c_2 and c2.c_2.b once more.
     */
    constructor(context: Context) {
        tag = 15
        val contextHolder = M0.f_2(context)
        val sharedProvider = c2.c_2.b(b2.d_2.b)
        val plainInstance = V1.e_2()
        val combinedProvider = c2.c_2.b(androidx.emoji2.text.l_2(contextHolder, sharedProvider, plainInstance))
        value = c2.c_2.b(l3.c_2(combinedProvider))
    }

    /**
     * Tag 27 yields an ArrayList with initial capacity 20, which is the storage the header methods
     * expect; every other tag yields an empty WeakHashMap, and those holders fail the header
     * methods' ArrayList cast.
     */
    constructor(tag: Int) {
        this.tag = tag
        value = when (tag) {
            27 -> ArrayList<Any?>(20)
            else -> WeakHashMap<Any?, Any?>()
        }
    }

    /**
     * Fixes tag 6 and keeps owner as value, the L2.k_2 that then() reads; the name argument is not
     * stored.
     */
    constructor(owner: L2.k_2, name: String) {
        tag = 6
        value = owner
    }

    /**
     * Tag 25; value is the r6.l_2 built from the stream with UTF-8 as the charset.
     */
    constructor(inputStream: FileInputStream) {
        tag = 25
        value = r6.l_2(inputStream, Charsets.UTF_8)
    }

    /**
     * Tag 7 marks a ContentInfo wrapper: the four ContentInfoCompat getters read through it and
     * toString prints it.
     */
    constructor(info: ContentInfo) {
        tag = 7
        value = info
    }

    /**
     * Writes anything through an a3.e_2 bound to a StringWriter and returns the collected text.
     * The writer takes fields a to d of the a3.d_2 held in value. After h writes the object, j and
     * the flush of b both run before toString, so anything they emit is part of the result.
     */
    fun serialize(anything: Any?): String {
        val writer = StringWriter()
        try {
            // This cast sits inside the try, but a wrong value type throws ClassCastException,
            // which the IOException handler does not catch.
            val builder = value as a3.d_2
            val jsonWriter = a3.e_2(writer, builder.a, builder.b, builder.c, builder.d)
            jsonWriter.h(anything)
            jsonWriter.j()
            jsonWriter.b.flush()
        } catch (ignored: IOException) {
        }
        // After an IOException the result is whatever reached the StringWriter before the failure,
        // which may be empty.
        return writer.toString()
    }

    /**
     * EvaluableException passes through unchanged. Any other exception is wrapped in it, with a null message
     * becoming "".
     */
    fun evaluate(expr: Evaluable): Any? {
        try {
            // The holder itself is handed to eval as the evaluation context.
            return expr.eval(this)
        } catch (e: EvaluableException) {
            // Rethrown first so that the general Exception clause below cannot wrap it a second
            // time; moving this clause below that one would change the result.
            throw e
        } catch (e: Exception) {
            // Example: an exception with the message "/ by zero" becomes an EvaluableException
            // with that same message and the original exception as its cause.
            throw EvaluableException(e.message ?: "", e)
        }
    }

    // WebView message listener
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // The raw message handler goes through L6.b_2.J with the boundary interface class and is
        // cast to that interface; the cast throws if the returned object does not implement it.
        val webMessageBoundaryInterface = L6.b_2.J(
            WebMessageBoundaryInterface::class.java,
            message
        ) as WebMessageBoundaryInterface
        val messagePorts = webMessageBoundaryInterface.ports
        // Each port handler becomes a fresh tag-5 holder whose value is the port interface, kept
        // in the same order as the ports array.
        val webMessagePorts = messagePorts.map {
            TaggedHolder(5, false).apply {
                this.value = L6.b_2.J(
                    WebMessagePortBoundaryInterface::class.java,
                    it
                ) as WebMessagePortBoundaryInterface
            }
        }.toTypedArray()

        // When n_2.a.b() is true, the payload is read by its type: type 0 goes to K0.c_2 as a
        // string, type 1 goes to it as an array buffer, and any other type gives null. Otherwise
        // the message's data field is used.
        val messageData =
            if (n_2.a.b()) {
                val messageAdapter = L6.b_2.J(
                    WebMessagePayloadBoundaryInterface::class.java,
                    webMessageBoundaryInterface.messagePayload
                ) as WebMessagePayloadBoundaryInterface
                when (messageAdapter.type) {
                    0 -> {
                        K0.c_2(messageAdapter.asString)
                    }
                    1 -> {
                        K0.c_2(messageAdapter.asArrayBuffer)
                    }
                    else -> {
                        null
                    }
                }
            } else {
                K0.c_2(webMessageBoundaryInterface.data)
            }
        // A null message, such as one with an unknown payload type, is dropped without calling the
        // K0.d_2 listener held in value.
        if (messageData != null) {
            val boundaryInterface: IsomorphicObjectBoundaryInterface = L6.b_2.J(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface
            // The reply peer comes from getOrCreatePeer given a new app.holder.h built over the
            // boundary interface with 0, and it is cast to i before being passed on with the
            // message.
            val replyPeer = boundaryInterface.getOrCreatePeer(app.holder.h(boundaryInterface, 0)) as i
            (value as K0.d_2).onPostMessage(view, messageData, sourceOrigin, isMainFrame, replyPeer)
        }
    }

    /**
     * Returns the same two feature names on every call.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * A null result yields an already completed task with a null result and builds no further
     * tasks; a non-null result that is not a T2.c_2 throws at the cast. Otherwise two tasks are
     * built from field e of the L2.k_2 in value, and whenAll completes once both finish, failing
     * if either one fails.
     */
    override fun then(result: Any?): Task<Void?> {
        if ((result as T2.c_2?) == null) return Tasks.forResult<Void?>(null)
        val core = (value as L2.k_2).e
        val tasks = arrayOf<Task<*>>(L2.m_2.a(core), core.m.V(core.e.a, null))
        return Tasks.whenAll(*tasks)
    }

    /**
     * Requires value to be an X1.f_2 whose b is a Context; each call builds a new o1.d_2 from that
     * context together with n1.n_2(12) and m5.a_2(12).
     */
    override fun get(): Any {
        val context = (value as X1.f_2).b as Context
        val first = n1.n_2(12)
        val second = m5.a_2(12)
        return o1.d_2(context, first, second)
    }

    /**
     * The response code is field a of what zze.zzf returns for the returned Intent. The activity's
     * receiver, if one is set, gets that code along with the Intent's extras, which are null when
     * there is no Intent. The activity is finished on every path, after the receiver has been
     * told.
     */
    override fun e(result: Any?) {
        val activityResult = result as d.a_2
        val activity = value as ProxyBillingActivityV2
        val data: Intent? = activityResult.c
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = activity.d
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = activityResult.b
        // Logs only unusual outcomes: a result code other than -1 (Activity.RESULT_OK) or a
        // response code other than 0. Example: resultCode 0 with responseCode 0 is logged.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode +
                        " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    /**
     * getClip, getFlags and getSource each read straight from the wrapped ContentInfo, so they
     * only work for holders built from one.
     */
    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * Returns the same object that was passed to the constructor, not a copy.
     */
    override fun getWrapped(): ContentInfo {
        return value as ContentInfo
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Tag 1 handles a CoordinatorLayout; every other tag treats value as an AppCompatDelegateImpl,
     * so a holder of any other type fails here at the cast.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (tag) {
            1 -> {
                val coordinatorLayout = value as CoordinatorLayout
                // Work happens only when the insets differ from those last stored in o; equal
                // insets go straight to the return.
                if (coordinatorLayout.o != insets) {
                    coordinatorLayout.o = insets
                    // Example: a top inset of 63 sets p to true and keeps the layout drawing; a
                    // top inset of 0 with no background lets it skip drawing.
                    val drawStatusBar = insets.getSystemWindowInsetTop() > 0
                    coordinatorLayout.p = drawStatusBar
                    coordinatorLayout.setWillNotDraw(!drawStatusBar && coordinatorLayout.background == null)
                    val insetsImpl: WindowInsetsCompat.Impl = insets.impl
                    // The child walk runs only for unconsumed insets and stops at the first child
                    // that fits system windows, has a behavior, and sees the insets consumed.
                    if (!insetsImpl.isConsumed()) {
                        val childCount = coordinatorLayout.childCount
                        for (index in 0 until childCount) {
                            val child = coordinatorLayout.getChildAt(index)
                            if (child.fitsSystemWindows && (child.layoutParams as CoordinatorLayout.LayoutParams).behavior != null && insetsImpl.isConsumed()) {
                                break
                            }
                        }
                    }
                    // A new layout pass is requested after any change to the stored insets.
                    coordinatorLayout.requestLayout()
                }
                // The insets are returned exactly as received.
                return insets
            }
            else -> {
                // Kept so it can be compared with newTop at the end; when the two match, the
                // original insets object is passed on unchanged.
                val originalTop = insets.getSystemWindowInsetTop()
                val delegate = value as AppCompatDelegateImpl
                var newTop = insets.getSystemWindowInsetTop()
                var showStatusGuard: Boolean
                val subDecor = delegate.w
                // Margins and the guard view are handled only when the sub decor w exists and has
                // margin layout params; otherwise showStatusGuard is false and any existing guard
                // is hidden below.
                if (subDecor != null && subDecor.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = delegate.w.layoutParams as ViewGroup.MarginLayoutParams
                    val marginsChanged: Boolean
                    if (delegate.w.isShown) {
                        // Both rects are created together on first use and reused on later calls;
                        // a non-null d0 is taken to mean that e0 is set too.
                        if (delegate.d0 == null) {
                            delegate.d0 = Rect()
                            delegate.e0 = Rect()
                        }
                        val insetsRect = delegate.d0
                        val localInsets = delegate.e0
                        // Loads the raw system window insets so that the fit computation below can
                        // adjust them in place.
                        insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
                        val container = delegate.B
                        // API 29 and above call ViewUtils directly; older versions reach
                        // View.computeFitSystemWindows through reflection.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ViewUtils.computeFitSystemWindows(container, insetsRect, localInsets)
                        } else {
                            // Looks up View.computeFitSystemWindows once and caches it
                            if (!ViewUtils.computeFitSystemWindowsLookedUp) {
                                // The flag is set before the lookup, so a missing method is
                                // searched for only once and the cached method stays null.
                                ViewUtils.computeFitSystemWindowsLookedUp = true
                                try {
                                    ViewUtils.computeFitSystemWindowsMethod = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows",
                                        Rect::class.java,
                                        Rect::class.java
                                    )
                                    if (!ViewUtils.computeFitSystemWindowsMethod.isAccessible) {
                                        ViewUtils.computeFitSystemWindowsMethod.isAccessible = true
                                    }
                                } catch (ignored: NoSuchMethodException) {
                                }
                            }
                            // When no method was found, or when the call throws, insetsRect keeps
                            // the raw values loaded above.
                            val method: Method? = ViewUtils.computeFitSystemWindowsMethod
                            if (method != null) {
                                try {
                                    method.invoke(container, insetsRect, localInsets)
                                } catch (ignored: Exception) {
                                }
                            }
                        }
                        // These adjusted values become the sub decor's top, left and right
                        // margins.
                        val top = insetsRect.top
                        val left = insetsRect.left
                        val right = insetsRect.right
                        val rootInsets: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(delegate.B)
                        // Without root insets, the guard's side margins fall back to 0.
                        val rootLeft = if (rootInsets == null) 0 else rootInsets.getSystemWindowInsetLeft()
                        val rootRight = if (rootInsets == null) 0 else rootInsets.getSystemWindowInsetRight()
                        // The margins are written, and the layout params later reassigned, only
                        // when at least one of the three values changed.
                        if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                            layoutParams.rightMargin == right
                        ) {
                            marginsChanged = false
                        } else {
                            layoutParams.topMargin = top
                            layoutParams.leftMargin = left
                            layoutParams.rightMargin = right
                            marginsChanged = true
                        }
                        val context = delegate.l
                        // A guard is created only for a positive top margin when none exists yet.
                        // It starts GONE (8), spans the full width (-1), is as tall as the top
                        // margin, uses the root side insets, and is appended as the last child of
                        // B.
                        if (top > 0 && delegate.D == null) {
                            delegate.D = View(context)
                            delegate.D.visibility = 8
                            showStatusGuard = true
                            val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                            params.leftMargin = rootLeft
                            params.rightMargin = rootRight
                            delegate.B.addView(delegate.D, -1, params)
                        } else {
                            // showStatusGuard is also set to true here, so after the null check
                            // below it ends true exactly when a guard view exists, even when top
                            // is 0.
                            showStatusGuard = true
                            val guard = delegate.D
                            if (guard != null) {
                                val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                                val topMargin = layoutParams.topMargin
                                // Existing guard params are reassigned only when the height or a
                                // side margin differs. Example: a top margin change from 63 to 0
                                // resizes the guard to 0.
                                if (guardParams.height != topMargin || guardParams.leftMargin != rootLeft ||
                                    guardParams.rightMargin != rootRight
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = rootLeft
                                    guardParams.rightMargin = rootRight
                                    delegate.D.layoutParams = guardParams
                                }
                            }
                        }
                        val statusGuard = delegate.D
                        if (statusGuard == null) {
                            showStatusGuard = false
                        }
                        // The && keeps statusGuard from being read when it is null. The color is
                        // chosen only while the guard is not yet VISIBLE (0): the light color when
                        // bit 0x2000 of the window's system UI visibility is set, and the other
                        // color when it is clear.
                        if (showStatusGuard && statusGuard.visibility != 0) {
                            val guardView = delegate.D
                            guardView.setBackgroundColor(
                                if ((guardView.windowSystemUiVisibility and 0x2000) != 0)
                                    ContextCompat.getColor(context, R.color.colorStatusGuardLight)
                                else
                                    ContextCompat.getColor(context, R.color.colorStatusGuard)
                            )
                        }
                        if (!delegate.I && showStatusGuard) {
                            newTop = 0
                        }
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0
                        marginsChanged = true
                        showStatusGuard = false
                    } else {
                        marginsChanged = false
                        showStatusGuard = false
                    }
                    if (marginsChanged) {
                        delegate.w.layoutParams = layoutParams
                    }
                } else {
                    showStatusGuard = false
                }
                // Applies the decision: VISIBLE (0) when showStatusGuard is true and GONE (8)
                // otherwise.
                val finalGuard = delegate.D
                if (finalGuard != null) {
                    finalGuard.visibility = if (showStatusGuard) 0 else 8
                }
                // Hands the insets to the view's own inset handling, either the original ones or
                // the ones with the top replaced, and returns that result.
                return ViewCompat.onApplyWindowInsets(
                    view,
                    if (originalTop != newTop) insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) else insets
                )
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /**
     * Tab positions are used directly as page indexes of the ViewPager held in value, so its pages
     * must follow tab order.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        (value as ViewPager).setCurrentItem(position)
    }

    override fun perform(view: View): Boolean {
        // The pager always advances by one page and only while user input is enabled. The event
        // is reported as handled in every case.
        val next = (view as ViewPager2).currentItem + 1
        // The page number comes from the view argument, but the move is applied to the pager of
        // the provider held in value, with smooth scrolling requested.
        val pager = (value as ViewPager2.PageAwareAccessibilityProvider).pager
        if (pager.userInputEnabled) {
            pager.setCurrentItemInternal(next, true)
        }
        return true
    }

    /**
     * Closing a submenu first closes the root of its parent menu, passing false to close; then the
     * presenter's callback, if there is one, is told with the original arguments.
     */
    override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) menu.parentMenu.getRootMenu().close(false)
        (value as ActionMenuPresenter)
            .callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = (value as ActionMenuPresenter)
        // The presenter's own menu returns false without asking the callback.
        return if (menu == presenter.menu) {
            false
        } else {
            (menu as SubMenuBuilder).item
            presenter.callback?.onOpenSubMenu(menu) ?: false
        }
    }

    // Apphud listener
    override fun apphudDidChangeUserID(userId: String) = Unit
    override fun apphudDidReceivePurchase(purchase: Purchase) = Unit
    override fun apphudFetchProductDetails(details: List<core.ProductDetails>) = Unit
    override fun apphudNonRenewingPurchasesUpdated(purchases: List<ApphudNonRenewingPurchase>) = Unit
    override fun apphudSubscriptionsUpdated(subscriptions: List<ApphudSubscription>) = Unit
    /**
     * Picks one paywall, reads its JSON into the shared AdConfig values and product cache, and
     * then, once per MainActivity, may open the premium screen or the rate screen depending on
     * stored counters.
     */
    override fun paywallsDidFullyLoad(paywalls: List<ApphudPaywall>) {
        val credits = (value as MainActivity)
        // The key uses secondDelay as it stood before this paywall is read. Example: with
        // secondDelay 3.0 and mbuynumber 2, 2.0 equals 3.0 - 1.0, so "paywall_one" is used; with
        // mbuynumber 0 the key is "paywall_master".
        val key =
            if (Analytics.getInt(0, "mbuynumber").toDouble() == AdConfig.secondDelay - 1.0) {
                "paywall_one"
            } else {
                "paywall_master"
            }
        // Only the first paywall whose identifier matches the key, ignoring case, is read; the
        // break below ends the loop after it whether or not its JSON parsed.
        for (p in paywalls) {
            if (!p.identifier.equals(key, ignoreCase = true)) {
                continue
            }
            try {
                // Bad JSON, or any error below, is swallowed; fields assigned before the failure
                // keep their new values and the rest keep their old ones.
                val json = JSONObject(p.json)
                // Missing keys fall back to the defaults given here. Example: a paywall without
                // buyMaxRequests sets secondDelay to 3.0.
                AdConfig.firstDelay = json.optDouble("buyRequestPeriod", 5.0)
                AdConfig.secondDelay = json.optDouble("buyMaxRequests", 3.0)
                AdConfig.thirdDelay = json.optDouble("rateRequestPeriod", 4.0)
                AdConfig.fourthDelay = json.optDouble("rateMaxRequests", 3.0)
                AdConfig.fifthDelay = json.optDouble("rateThresold", 4.0)
                AdConfig.consentRequested = json.optBoolean("showPaywallAfterOnBoarding", false)
                AdConfig.initialized = json.optBoolean("showCloseHint", false)
                AdConfig.premiumKey = json.optString("productHomeId", "intrace_premium")
                // An empty productHomeId is replaced by the same default.
                if (TextUtils.isEmpty(AdConfig.premiumKey)) AdConfig.premiumKey = "intrace_premium"
                val isRandom = json.optBoolean("randomProduct", false)

                val products = p.products
                if (products != null && products.isNotEmpty()) {
                    // In random mode one product is picked. If its details exist, only they are
                    // cached, they become premiumKey, and the break leaves the paywall loop.
                    // Missing details, or an exception while picking, fall through to caching
                    // every product.
                    if (isRandom) {
                        val details = try {
                            products[Random().nextInt(products.size)].productDetails
                        } catch (ignored: Exception) {
                            null
                        }
                        if (details != null) {
                            val key3 = details.c
                            AdConfig.premiumKey = key3
                            AdConfig.cache.put(key3, details)
                            // A random product replaces the whole product list
                            break
                        }
                    }
                    // Each product with a non-empty id and non-null details is cached under its
                    // id; all other products are skipped.
                    for (product3: ApphudProduct in products) {
                        val key3 = product3.productId
                        val details = product3.productDetails
                        if (!TextUtils.isEmpty(key3) && details != null) {
                            AdConfig.cache.put(key3, details)
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
            break
        }
        // The initialized flag makes this prompt logic run once per MainActivity, even if paywalls
        // load again.
        if (!credits.initialized) {
            credits.initialized = true
            if (Analytics.isEnabled()) {
                if (AppPrefs.getInstance().prefs.getBoolean("boarding", false)) {
                    // The premium check is skipped for active premium users, but the rate check
                    // below still runs for them.
                    if (!PremiumActivity.isPremiumActive()) {
                        val premiumLimit = AdConfig.firstDelay
                        val buyLimit = AdConfig.secondDelay
                        val premiumCount = Analytics.getInt(0, "premiumCounter") + 1
                        val credit = Analytics.getInt(0, "mbuynumber")
                        val premium = AppPrefs.getInstance().prefs
                            .getBoolean("offerPremium", false)
                        // Example: firstDelay 5.0 and a stored premiumCounter of 5 give
                        // premiumCount 6. With offerPremium false and mbuynumber 1, below
                        // secondDelay 3.0, the premium screen opens, mbuynumber becomes 2, the
                        // counter resets to 0, and the return skips the rate check.
                        if (premiumCount.toDouble() > premiumLimit && !premium && credit < buyLimit) {
                            Analytics.putInt(credit + 1, "mbuynumber")
                            Analytics.putInt(0, "premiumCounter")
                            credits.startActivity(
                                Intent(credits, PremiumActivity::class.java)
                            )
                            credits.overridePendingTransition(
                                R.anim.a3_slide_in_left,
                                R.anim.a3_slide_out_right
                            )
                            return
                        }
                        // Otherwise the incremented count is saved, moving it toward the
                        // threshold.
                        Analytics.putInt(premiumCount, "premiumCounter")
                    }

                    val ratePeriod = AdConfig.thirdDelay
                    val rateCount = AdConfig.fourthDelay
                    val rateDataCount = Analytics.getInt(1, "rateCounter") + 1
                    val rateNumberCounter = Analytics.getInt(0, "mratenumber")
                    val ratePremium = AppPrefs.getInstance().prefs
                        .getBoolean("offerRate", false)
                    // Example: thirdDelay 4.0 and a stored rateCounter of 4 give 5 > 4.0. If
                    // offerRate is false and mratenumber is below fourthDelay, the rate screen
                    // opens, mratenumber rises by one and the counter resets to 0; otherwise the
                    // incremented count is stored.
                    if (rateDataCount.toDouble() > ratePeriod && !ratePremium && rateNumberCounter < rateCount) {
                        Analytics.putInt(rateNumberCounter + 1, "mratenumber")
                        Analytics.putInt(0, "rateCounter")
                        credits.startActivity(
                            Intent(credits, RateActivity::class.java)
                        )
                        credits.overridePendingTransition(R.anim.a3_slide_in_left, R.anim.a3_slide_out_right)
                    } else {
                        Analytics.putInt(rateDataCount, "rateCounter")
                    }
                }
            }
        }
    }

    override fun placementsDidFullyLoad(placements: List<ApphudPlacement>) = Unit

    override fun userDidLoad(user: ApphudUser) = Unit

    // Vungle interstitial callbacks
    override fun onAdClicked(baseAd: BaseAd) {
        // Forwards to the callback that VungleInterstitialAdapter.j returns for the adapter held
        // in value. A click is reported as clicked and then opened, and nothing happens when there
        // is no callback.
        val adapter = value as VungleInterstitialAdapter
        val callback = VungleInterstitialAdapter.j(adapter)
        if (callback != null) {
            callback.onAdClicked(adapter)
            callback.onAdOpened(adapter)
        }
    }

    override fun onAdEnd(baseAd: BaseAd) {
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        // The Vungle error is converted to an AdError before it is passed to the callback, if
        // there is one.
        val admobError: AdError = VungleMediationAdapter.getAdError(adError)
        admobError.toString()
        val adapter = value as VungleInterstitialAdapter
        val callback = VungleInterstitialAdapter.j(adapter)
        if (callback != null) {
            callback.onAdFailedToLoad(adapter, admobError)
        }
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        // Only converts the error; no callback is told about a play failure.
        VungleMediationAdapter.getAdError(adError).toString()
    }

    override fun onAdImpression(baseAd: BaseAd) {
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val adapter = value as VungleInterstitialAdapter
        val callback = VungleInterstitialAdapter.j(adapter)
        if (callback != null) {
            callback.onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val adapter = value as VungleInterstitialAdapter
        // j is called again on every event, so the callback is not cached in this holder.
        val callback = VungleInterstitialAdapter.j(adapter)
        if (callback != null) {
            callback.onAdLoaded(adapter)
        }
    }

    override fun onAdStart(baseAd: BaseAd) {
    }

    // Header list: each name is followed by its value
    fun addHeader(name: String, value: String) {
        // t6.w_2.a runs on the name and t6.w_2.b runs on the value and name before anything is
        // stored; if either throws, the list is left unchanged.
        t6.w_2.a(name)
        t6.w_2.b(value, name)
        appendHeader(name, value)
    }

    fun addHeaderLine(headerLine: String) {
        // Splits at the first colon found from index 1 onward, so a leading colon is never a
        // separator. Example: "Accept: text/html" gives the name "Accept" and the value
        // "text/html" after trimming; ":x:y" gives the name ":x" and the value "y". An empty line
        // throws at headerLine[0].
        val index = headerLine.indexOf(':', 1)
        if (index != -1) {
            appendHeader(headerLine.substring(0, index), headerLine.substring(index + 1))
        } else if (headerLine[0] == ':') {
            // Since colon is the first character it's treated like a blank name for this header line.
            appendHeader("", headerLine.substring(1))
        } else {
            // No colon was found, the whole headerLine string is the value with an empty name.
            appendHeader("", headerLine)
        }
    }

    fun appendHeader(name: String, value: String) {
        (this.value as ArrayList<String>).apply {
            add(name)
            add(value.trim())
        }
    }

    /**
     * Matching ignores case and returns the most recently added value for the name. On an empty
     * list the range starts at -2 and is empty, so the result is null.
     */
    fun getHeaderValue(name: String): String? {
        val headers = value as ArrayList<String>
        // Names sit at even indexes; walk them from the last one back.
        for (i in headers.size - 2 downTo 0 step 2) {
            if (name.equals(headers[i], ignoreCase = true)) {
                return headers[i + 1]
            }
        }
        return null
    }

    fun getHeaders(): t6.x_2 {
        val headers = value as ArrayList<String>
        // toTypedArray copies the list, so later additions or removals do not change the t6.x_2
        // built here.
        val headersArray = headers.toTypedArray()
        return t6.x_2(headersArray)
    }

    /**
     * Removes every pair whose name matches, ignoring case. Example: removing "a" from [a, 1, B,
     * 2, A, 3] leaves [B, 2].
     */
    fun removeHeader(name: String) {
        val headers = value as ArrayList<String>
        var i = 0
        while (i < headers.size) {
            if (name.equals(headers[i], ignoreCase = true)) {
                // Remove the name and its value, then check the same index again.
                headers.removeAt(i)
                headers.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    // Picks the settings transform for the settings version
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): T2.c_2 {
        // getInt throws JSONException when settings_version is missing or cannot be read as an
        // int.
        val settingsVersion = json.getInt("settings_version")
        // Only version 3 gets V1.e_2; any other version is logged and handled by d3.d_2. Example:
        // version 2 logs the message and uses d3.d_2.
        val filter: T2.e_2 = if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $settingsVersion." +
                        " Using default settings values.",
                null
            )
            d3.d_2()
        } else {
            V1.e_2()
        }
        // Requires value to be a V1.e_2, which is passed together with the JSON to a on the chosen
        // object.
        return filter.a(value as V1.e_2, json)
    }

    override fun toString(): String {
        return when (tag) {
            // Tag 7 prints the wrapped ContentInfo inside "ContentInfoCompat{...}"; every other
            // tag uses the default Object form.
            7 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun applyElevation(view: View, shapeAppearanceModel: o4.i, shadowCompatOperation: I5_2?) {
            if (view is v4.g_2) {
                view.g(view, shapeAppearanceModel, shadowCompatOperation)
            } else {
                var z6 = 0f
                if (shadowCompatOperation != null && !L6.b_2.z0(shadowCompatOperation)) {
                    val cornerSize = shapeAppearanceModel.b
                    val dimenFunction = shadowCompatOperation.c
                    // The result of c is cast to Boolean, so a non-Boolean result throws here.
                    if (dimenFunction.a(cornerSize) as Boolean && shadowCompatOperation.d == null) {
                        z6 = view.resources.getDimension(R.dimen.status_guard_elevation)
                    }
                }
                view.elevation = z6
            }
        }

        // Turns Long values into Double where the declared argument type needs a number
        @JvmStatic
        fun coerceValueTypes(function: Function, values: ArrayList<Any?>): ArrayList<Any?> {
            val types = function.getDeclaredArgs()
            return values.mapIndexedTo(ArrayList<Any?>(values.size)) { index, value ->
                val type = types[index.coerceAtMost(types.lastIndex)].type
                val typedValue: Any = when (value) {
                    is Long -> if (type == EvaluableType.NUMBER) value.toDouble() else value
                    is Double -> value
                    is Boolean -> value
                    is String -> value
                    is DateTime -> value
                    is Color -> value
                    is Url -> value
                    is JSONObject -> value
                    is JSONArray -> value
                    null -> throw EvaluableException(null, "Unable to find type for null")
                    else -> throw EvaluableException(
                        null,
                        "Unable to find type for ${value.javaClass.name}"
                    )
                }
                typedValue
            }
        }

        /**
         * Each case compares through currentValue.compareTo(targetValue). Example: Less with 2 and
         * 5 is true, and GreaterOrEqual with 5 and 5 is true.
         */
        @JvmStatic
        fun evaluateComparison(comparison: Token.Operator.Binary.Comparison, currentValue: Comparable<Any?>, targetValue: Comparable<Any?>): Boolean {
            // Any comparison type other than these four throws NoWhenBranchMatchedException.
            return when (comparison) {
                is Token.Operator.Binary.Comparison.Less -> currentValue < targetValue
                is Token.Operator.Binary.Comparison.LessOrEqual -> currentValue <= targetValue
                is Token.Operator.Binary.Comparison.GreaterOrEqual -> currentValue >= targetValue
                is Token.Operator.Binary.Comparison.Greater -> currentValue > targetValue
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
