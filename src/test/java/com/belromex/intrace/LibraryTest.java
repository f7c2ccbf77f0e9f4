/*
 * Robolectric tests that drive app and library helpers directly, mostly by wrapping a target in
 * TaskRunnable, MultiTypeHolder or TaggedHolder with an integer selector and checking what the
 * call leaves behind in lists, databases, views or listeners. Each test appends what it observes
 * to a local list and compares it with an expected sequence, so the order of calls inside a test
 * matters. The Apphud singleton is reset before every test so premium state does not carry over
 * between tests. Tests that post work to the main looper call idle() before asserting.
 */
package com.belromex.intrace;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ShapeDrawable;
import android.os.*;
import android.view.ContentInfo;
import android.view.View;

import ads.*;
import app.billing.*;
import app.concurrent.SequentialExecutor;
import app.core.MultiTypeHolder;
import app.holder.TaggedHolder;
import app.layout.SliderHolder;
import app.lambdas.ValueCallback;
import app.queue.TaskQueue;
import app.runner.*;
import app.slider.SliderView;
import app.widgets.SliderState;
import androidx.appcompat.widget.*;
import androidx.fragment.app.*;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.apphud.sdk.Apphud;
import com.belromex.intrace.ui.MainActivity;
import com.belromex.xshell.ui.*;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vungle.ads.*;
import com.vungle.mediation.VungleInterstitialAdapter;
import com.yandex.div.evaluable.EvaluableException;
import com.yandex.div.evaluable.EvaluableType;
import com.yandex.div.evaluable.FunctionArgument;
import com.yandex.div.evaluable.internal.Token;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import integrity.*;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Application context from Robolectric, shared by the view, slider and database tests.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * FutureTask that runs its callable inside the constructor, so it is already complete, with
     * either a value or an exception, before TaskRunnable sees it; no test ever waits on it.
     */
    static class F<V> extends FutureTask<V> implements ResultFuture<V> {
        F(Callable<V> c) { super(c); run(); }
    }

    /**
     * Returns a mutable list, unlike the fixed-size asList, so tests can append to it and compare
     * it with assertEquals.
     */
    private static ArrayList<Object> list(Object... o) { return new ArrayList<>(asList(o)); }

    /**
     * Raw Comparable casts let boxed Integer arguments reach evaluateComparison; valueRules uses
     * this to tabulate each operator.
     */
    private static boolean cmp(Token.Operator.Binary.Comparison op, Object a, Object b) {
        return TaggedHolder.evaluateComparison(op, (Comparable) a, (Comparable) b);
    }

    /**
     * Because the handler is null, send() calls onReceiveResult directly on the calling thread, so
     * results are recorded at once as the name plus the code, e.g. "e7".
     */
    private static ResultReceiver receiver(List<Object> got, String name) {
        return new ResultReceiver(null) {
            protected void onReceiveResult(int code, Bundle b) { got.add(name + code); }
        };
    }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Before
    public void reset() { Apphud.INSTANCE.resetForTest(); }

    @Test
    public void xshellViews() {
        var in = new XShellInputView(ctx, null);
        var seen = list();
        // The listener is set through the setter and also assigned to the field directly, yet
        // neither receives the programmatic setText calls; seen stays empty while the selection is
        // still applied.
        in.setTextListener(seen::add);
        in.setText("ls -l");
        in.textListener = seen::add;
        in.setText("pwd");
        in.setSelection(2);
        assertEquals(list(), seen);
        assertEquals(2, in.getSelectionStart());
        var out = new XShellOutputView(ctx, null);
        out.setText("done");
        assertEquals("done", out.getText().toString());
    }

    @Test
    public void doubleCheckProvider() {
        // n[0] counts factory calls for p; n[1] and n[2] tell the two recursive factories whether
        // this is their first entry.
        int[] n = {0, 0, 0};
        DoubleCheckProvider p = DoubleCheckProvider.of(() -> "v" + n[0]++);
        assertEquals("v0", p.get());
        assertEquals("v0", p.get());
        // Wrapping a provider that is already a DoubleCheckProvider returns the same instance
        // instead of adding a second layer.
        assertSame(p, DoubleCheckProvider.of(p));
        DoubleCheckProvider[] r = new DoubleCheckProvider[2];
        // First call: n[1] is 0, so the factory re-enters get(); the inner call returns "in", and
        // the outer call then returns "inx". Because that differs from the stored "in", the
        // provider throws.
        r[0] = DoubleCheckProvider.of(() -> n[1]++ == 0 ? r[0].get() + "x" : "in");
        assertTrue(assertThrows(IllegalStateException.class, r[0]::get).getMessage()
                .startsWith("Scoped provider was invoked recursively"));
        // Here the inner call and the outer call both produce "same", so re-entry is tolerated
        // because the two results agree.
        r[1] = DoubleCheckProvider.of(() -> n[2]++ == 0 ? r[1].get() : "same");
        assertEquals("same", r[1].get());
    }

    @Test
    public void binderDeath() {
        // The service gets two pending failure callbacks and two tasks, one still open and one
        // already completed with "ok".
        var s = new IntegrityService(ctx, PhoneskyUtils.LOGGER, new Intent(), null);
        var got = list();
        for (int i = 0; i < 2; i++) {
            s.pendingRequests.add(new FailureCallback() {
                public void run() { }
                public void onFailure(Exception e) { got.add(((RemoteException) e).getMessage()); }
            });
        }
        var open = new TaskCompletionSource<>();
        var done = new TaskCompletionSource<>();
        done.setResult("ok");
        s.pendingTasks.addAll(asList(open, done));
        // binderDied fails both requests and the open task with a RemoteException carrying the
        // same message, for three messages in total. It leaves the completed task's result
        // untouched and empties both collections.
        new BinderDeathHandler(s).binderDied();
        got.add(((RemoteException) open.getTask().getException()).getMessage());
        String died = "IntegrityService : Binder has died.";
        assertEquals(list(died, died, died), got);
        assertEquals("ok", done.getTask().getResult());
        assertTrue(s.pendingRequests.isEmpty() && s.pendingTasks.isEmpty());
        assertEquals("PhoneskyVerificationUtils", PhoneskyUtils.LOGGER.tag);
    }

    @Test
    public void workStore() {
        // create(null) gives an in-memory SQLite database, so each test starts with empty tables.
        var db = new SupportSQLiteDatabase(SQLiteDatabase.create(null));
        var h = new MultiTypeHolder(new WorkDatabase(db), 0);
        // Ids count up from 0 under the bound 10. After the stored value is forced to 12, which is
        // past the bound, the next call restarts at 0. With bound 1 the calls then give 1 and wrap
        // back to 0.
        assertEquals(0, h.nextJobSchedulerId(10));
        assertEquals(1, h.nextJobSchedulerId(10));
        db.execSQL("UPDATE Preference SET long_value = 12");
        assertEquals(0, h.nextJobSchedulerId(10));
        assertEquals(1, h.nextJobSchedulerId(1));
        assertEquals(0, h.nextJobSchedulerId(1));
        // On a database where createTables built every table, validation passes with no mismatch
        // message.
        MultiTypeHolder.createTables(db);
        var ok = MultiTypeHolder.validateSchema(db);
        assertTrue(ok.isValid);
        assertNull(ok.expectedFoundMsg);
        var bad = new SupportSQLiteDatabase(SQLiteDatabase.create(null));
        // A Preference table created beforehand with only a key column stays in place after
        // createTables, so validation fails and reports the Preference mismatch.
        bad.execSQL("CREATE TABLE `Preference` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))");
        MultiTypeHolder.createTables(bad);
        var r = MultiTypeHolder.validateSchema(bad);
        assertFalse(r.isValid);
        assertTrue(r.expectedFoundMsg.startsWith("Preference("));
    }

    @Test
    public void futureAndSequentialKinds() {
        var log = list();
        ResultCallback<Object> cb = new ResultCallback<Object>() {
            public void onSuccess(Object r) { log.add(r); }
            public void onFailure(Throwable t) { log.add(t); }
        };
        var io = new java.io.IOException();
        // Selector 0 passes the future's outcome to the callback: "v" goes to onSuccess and the
        // IOException itself goes to onFailure, unwrapped, as the log shows.
        TaskRunnable k0 = new TaskRunnable(0, new F<>(() -> "v"), cb);
        k0.run();
        new TaskRunnable(0, new F<>(() -> { throw io; }), cb).run();
        assertEquals("TaskRunnable{" + cb + "}", k0.toString());
        var ex = new SequentialExecutor();
        // A worker over the executor's queue ex.c: while running, toString reports running; the
        // second task's exception does not stop the third; when drained, toString reports IDLE.
        var w = new TaskRunnable(ex);
        ex.c.add(() -> log.add(w.toString().startsWith("SequentialExecutorWorker{running=")));
        ex.c.add(() -> { throw new RuntimeException("x"); });
        ex.c.add(() -> log.add("c"));
        ex.d = 3;
        w.run();
        assertEquals(list("v", io, true, "c"), log);
        assertEquals("SequentialExecutorWorker{state=IDLE}", w.toString());
        // With ex.d set to 4, another run leaves the queued task unexecuted, so the log stays at
        // four entries.
        ex.d = 4;
        ex.c.add(() -> log.add("late"));
        w.run();
        assertEquals(4, log.size());
    }

    @Test
    public void taskQueueBatches() {
        List<Runnable> later = new ArrayList<>();
        // The worker queue stores resubmitted runnables in later instead of running them, so
        // rescheduling can be counted.
        var q = new TaskQueue(new TaskQueue.WorkerQueue(later::add));
        int[] ran = {0};
        for (int i = 0; i < 18; i++) q.tasks.add(() -> ran[0]++);
        // With 18 queued tasks, the first run executes 15 and hands t to the worker queue once;
        // the second run executes the remaining 3 and does not resubmit.
        TaskRunnable t = new TaskRunnable(23, (Runnable) () -> { throw new IllegalStateException(); }, q);
        t.run();
        assertEquals(15, ran[0]);
        assertEquals(list(t), later);
        t.run();
        assertEquals(18, ran[0]);
        assertEquals(1, later.size());
    }

    @Test
    public void billingKinds() {
        var b = new BillingClientImpl();
        BillingResult d = BillingResponses.defaultResult, res = new BillingResult(0, "");
        var got = list();
        // Selectors 12, 14, 15 and 17 report the default result: 12 and 15 with empty lists (size
        // 0), 14 with a null history, and 17 with the result alone.
        new TaskRunnable(12, b, (PurchasesResponseListener) (r, l) -> got.addAll(asList(r, l.size()))).run();
        new TaskRunnable(14, b, (PurchaseHistoryListener) (r, l) -> got.addAll(asList(r, l))).run();
        new TaskRunnable(15, b, (ProductDetailsListener) (r, l) -> got.addAll(asList(r, l.size()))).run();
        new TaskRunnable(17, b, (PurchaseCallback) got::add).run();
        // Selector 16 records nothing until b.e.listener is set; after that it delivers res with a
        // null list.
        new TaskRunnable(16, b, res).run();
        b.e.listener = (r, l) -> got.addAll(asList(r, l));
        new TaskRunnable(16, b, res).run();
        assertEquals(list(d, 0, d, null, d, 0, d, res, null), got);
    }

    @Test
    public void sliderKinds() {
        var s = new SliderView(ctx);
        var tick = new ShapeDrawable();
        tick.setIntrinsicWidth(8);
        s.inactiveTickMarkDrawable = tick;
        s.maxValue = 10;
        var errs = new SliderState.Errors();
        TaskRunnable k24 = new TaskRunnable(24, s, new SliderState(errs));
        // With 8-pixel ticks and a max value of 10, an 80-pixel width passes but 79 reports
        // overlap. Repeated runs at 79 add the error only once.
        s.layout(0, 0, 80, 10);
        k24.run();
        assertEquals(0, errs.items.size());
        s.layout(0, 0, 79, 10);
        k24.run();
        k24.run();
        assertEquals("Slider ticks overlap each other.", errs.items.get(0).getMessage());
        assertEquals(1, errs.items.size());
        var sh = new SliderHolder(s);
        var got = list();
        // Selector 25 reports the current size and then caches it in lastWidth: first the width 79
        // with lastWidth 0, then, after setOrientation(1), the height 10 with the previous 79.
        TaskRunnable last = new TaskRunnable(25, sh, (ValueCallback<Integer>) v -> got.add(v + "/" + sh.lastWidth));
        last.run();
        s.setOrientation(1);
        last.run();
        assertEquals(list("79/0", "10/79"), got);
        assertEquals(10, sh.lastWidth);
    }

    @Test
    public void headerList() {
        var h = new TaggedHolder(27);
        // Values are trimmed (" a " becomes "a"). Names differing only in case are kept as
        // separate entries, and lookups ignore case.
        h.addHeader("Accept", " a ");
        h.addHeader("accept", "b");
        assertThrows(IllegalArgumentException.class, () -> h.addHeader("Bad Name", "v"));
        assertThrows(IllegalArgumentException.class, () -> h.addHeader("X", "a\nb"));
        // Each line splits at the first colon after position 0: ":path:/x" gives ":path" and "/x",
        // while ":only" and "plain" get an empty name.
        for (String line : new String[] {"Host: h", ":path:/x", ":only", "plain"}) h.addHeaderLine(line);
        // The snapshot taken here is unaffected by the later addHeader call.
        t6.x_2 copy = h.getHeaders();
        h.addHeader("X", "y");
        assertEquals(asList("Accept", "a", "accept", "b", "Host", "h", ":path", "/x", "", "only", "", "plain"),
                asList(copy.a));
        // The lookup returns the last matching value, "b". removeHeader then drops every
        // case-insensitive match.
        assertEquals("b", h.getHeaderValue("ACCEPT"));
        h.removeHeader("ACCEPT");
        assertNull(h.getHeaderValue("accept"));
        assertEquals(asList("Host", "h", ":path", "/x", "", "only", "", "plain", "X", "y"), asList(h.getHeaders().a));
    }

    @Test
    public void yandexEvents() {
        var a = Robolectric.buildActivity(MainActivity.class).create().get();
        idle();
        AdManager m = a.adManager;
        // onAdDismissed clears the interstitial at once and also posts a second clear that runs on
        // idle. onAdFailedToShow clears it only at once, so an ad set afterwards survives idle.
        var h = new MultiTypeHolder(new AdLoadListener(m, false, 0), 16);
        var ad = new InterstitialAd();
        m.yandexInterstitial = ad;
        h.onAdDismissed();
        assertNull(m.yandexInterstitial);
        m.yandexInterstitial = ad;
        idle();
        assertNull(m.yandexInterstitial);
        m.yandexInterstitial = ad;
        h.onAdFailedToShow(new com.yandex.mobile.ads.common.AdError("x"));
        assertNull(m.yandexInterstitial);
        m.yandexInterstitial = ad;
        idle();
        assertSame(ad, m.yandexInterstitial);
    }

    @Test
    public void vungleBillingCrashlytics() {
        var got = list();
        var ad = new VungleInterstitialAdapter();
        // A dynamic proxy records each listener method name, plus the AdError code when a second
        // argument is passed, showing which callbacks each Vungle event reaches.
        ad.listener = (MediationInterstitialListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MediationInterstitialListener.class}, (p, method, args) -> {
                    got.add(method.getName() + (args.length > 1 ? ((AdError) args[1]).getCode() : ""));
                    return null;
                });
        var h = new MultiTypeHolder(ad, 0);
        var b = new BaseAd("p");
        h.onAdLoaded(b);
        h.onAdStart(b);
        h.onAdClicked(b);
        h.onAdEnd(b);
        h.onAdFailedToPlay(b, new VungleError(5, "x"));
        h.onAdFailedToLoad(b, new VungleError(3, "x"));
        new TaggedHolder(ad, 0).onAdClicked(new BaseAd("p"));
        new MultiTypeHolder(new VungleInterstitialAdapter(), 0).onAdLoaded(b);
        assertEquals(list("onAdLoaded", "onAdOpened", "onAdClicked", "onAdClosed", "onAdFailedToLoad3",
                "onAdClicked", "onAdOpened"), got);
        got.clear();
        var act = Robolectric.buildActivity(ProxyBillingActivityV2.class).create().get();
        act.d = receiver(got, "d");
        act.e = receiver(got, "e");
        // A result of -1 whose data carries RESPONSE_CODE 7 goes to receiver e with 7 and finishes
        // the activity. A result of 0 with null data goes to receiver d with 6.
        new MultiTypeHolder(act, 0).e(new d.a_2(-1, new Intent().putExtra("RESPONSE_CODE", 7)));
        assertTrue(act.isFinishing());
        new TaggedHolder(act, 0).e(new d.a_2(0, null));
        assertEquals(list("e7", "d6"), got);
        // With a null target, then(null) returns a task that is already complete.
        assertTrue(new MultiTypeHolder(null, 0).then(null).isComplete());
    }

    @Test
    public void valueRules() {
        var f = new com.yandex.div.evaluable.Function("f", asList(new FunctionArgument(EvaluableType.INTEGER), new FunctionArgument(EvaluableType.NUMBER)));
        // Arguments are coerced to the declared types: 2 becomes 2.0 for NUMBER, the extra third
        // value is also converted to 3.0, and the string passes through unchanged.
        assertEquals(list(1L, 2.0, 3.0, "s"), TaggedHolder.coerceValueTypes(f, list(1L, 2L, 3L, "s")));
        assertEquals("Unable to find type for null",
                assertThrows(EvaluableException.class, () -> TaggedHolder.coerceValueTypes(f, list(1L, null))).getMessage());
        String s = "";
        for (Token.Operator.Binary.Comparison op : new Token.Operator.Binary.Comparison[] {new Token.Operator.Binary.Comparison.Less(), new Token.Operator.Binary.Comparison.LessOrEqual(), new Token.Operator.Binary.Comparison.GreaterOrEqual(), new Token.Operator.Binary.Comparison.Greater()}) {
            // For a = 1, 2, 3 against 2: Less gives TFF, LessOrEqual TTF, GreaterOrEqual FTT and
            // Greater FFT, which concatenate to the expected string.
            for (int a = 1; a <= 3; a++) s += cmp(op, a, 2) ? "T" : "F";
        }
        assertEquals("TFFTTFFTTFFT", s);
        // An anonymous Comparison matches none of the known operators, so the Kotlin when falls
        // through and throws.
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> cmp(new Token.Operator.Binary.Comparison() { }, 1, 2));
        var t = new TaggedHolder(0);
        // evaluate returns the holder when the block completes. An EvaluableException is rethrown
        // as is, and any other exception is wrapped with an empty message and kept as the cause.
        assertSame(t, t.evaluate(e -> e));
        var own = new EvaluableException("x", "m");
        assertSame(own, assertThrows(EvaluableException.class, () -> t.evaluate(e -> { throw own; })));
        var ise = new IllegalStateException();
        EvaluableException wrapped = assertThrows(EvaluableException.class, () -> t.evaluate(e -> { throw ise; }));
        assertEquals("", wrapped.getMessage());
        assertSame(ise, wrapped.getCause());
        var json = new a3.d_2();
        json.d = true;
        // With json.d set, an entry with a null value is omitted, which leaves an empty object.
        assertEquals("{}", new TaggedHolder(json, 0).serialize(Collections.singletonMap("n", null)));
    }

    @Test
    public void viewRoles() {
        var clip = ClipData.newPlainText("l", "t");
        var ci = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build();
        var c = new TaggedHolder(ci);
        assertSame(clip, c.getClip());
        assertEquals("ContentInfoCompat{" + ci + "}", c.toString());
        var k = new MultiTypeHolder(10);
        var tag = new P3.a_2();
        // The first check passes on an empty map; once an Integer is stored under the same tag,
        // the check fails with ClassCastException.
        k.checkTag(tag, "s");
        ((androidx.collection.SimpleArrayMap<Object, Object>) k.getTarget()).put(tag, 1);
        assertThrows(ClassCastException.class, () -> k.checkTag(tag, "s"));
        var v = new View(ctx);
        var op = new t5.I5_2("s"::equals, null);
        // With the predicate matching "s" and op.d unset, the view gets the guard elevation;
        // setting op.d to 1 resets it to 0; with op.d null again, the non-matching "t" leaves it
        // at 0.
        TaggedHolder.applyElevation(v, new o4.i("s"), op);
        assertEquals(ctx.getResources().getDimension(R.dimen.status_guard_elevation), v.getElevation(), 0);
        op.d = 1;
        TaggedHolder.applyElevation(v, new o4.i("s"), op);
        assertEquals(0, v.getElevation(), 0);
        op.d = null;
        TaggedHolder.applyElevation(v, new o4.i("s"), op);
        TaggedHolder.applyElevation(v, new o4.i("t"), op);
        assertEquals(0, v.getElevation(), 0);
        var pager = new androidx.viewpager2.widget.ViewPager2(ctx);
        // Starting from item 3, perform returns true while user input is off; after input is
        // enabled, the three page actions leave the pager on item 2.
        pager.setCurrentItemInternal(3, false);
        var acc = new androidx.viewpager2.widget.ViewPager2.PageAwareAccessibilityProvider();
        acc.pager = pager;
        assertTrue(new MultiTypeHolder(acc, 0).perform(pager));
        pager.userInputEnabled = true;
        new MultiTypeHolder(acc, 0).perform(pager);
        new MultiTypeHolder(acc, 0).perform(pager);
        assertTrue(new TaggedHolder(acc, 0).perform(pager));
        assertEquals(2, pager.getCurrentItem());
        var pager2 = new androidx.viewpager.widget.ViewPager(ctx);
        var tab = new com.google.android.material.tabs.TabLayout.Tab();
        tab.position = 2;
        // Selecting a tab moves the pager to the tab's position.
        new TaggedHolder(pager2, 0).onTabSelected(tab);
        assertEquals(2, pager2.getCurrentItem());
    }

    @Test
    public void menus() {
        var bar = new Toolbar(ctx);
        var fm = new FragmentManager();
        fm.itemListeners.add(item -> true);
        bar.H.b.add(new L_2(fm));
        var amv = new ActionMenuView(ctx);
        amv.A = new L0.k_2(bar);
        amv.v = new MultiTypeHolder(bar, 0);
        var menu = new androidx.appcompat.view.menu.MenuBuilder(ctx);
        // Selector 25 forwards the item click through the toolbar to the fragment manager's item
        // listener, which returns true; selector 0 reports false.
        assertTrue(new MultiTypeHolder(amv, 25).onMenuItemSelected(menu, new RoboMenuItem(ctx)));
        assertFalse(new MultiTypeHolder(amv, 0).onMenuItemSelected(menu, new RoboMenuItem(ctx)));
        // A menu mode change hands the menu to the fragment manager, which records it as
        // preparedMenu.
        new MultiTypeHolder(amv, 25).onMenuModeChange(menu);
        assertSame(menu, fm.preparedMenu);
    }
}
