package com.belromex.intrace;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ShapeDrawable;
import android.os.RemoteException;

import app.billing.*;
import app.concurrent.SequentialExecutor;
import app.core.MultiTypeHolder;
import app.layout.SliderHolder;
import app.lambdas.ValueCallback;
import app.queue.TaskQueue;
import app.runner.ResultCallback;
import app.runner.ResultFuture;
import app.runner.TaskRunnable;
import app.slider.SliderView;
import app.widgets.SliderState;
import androidx.work.impl.WorkDatabase;
import com.belromex.xshell.ui.XShellInputView;
import com.belromex.xshell.ui.XShellOutputView;
import com.google.android.gms.tasks.TaskCompletionSource;
import integrity.*;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    static class F<V> extends FutureTask<V> implements ResultFuture<V> {
        F(Callable<V> c) { super(c); run(); }
    }

    @Test
    public void xshellViewsDropTextHooks() {
        XShellInputView in = new XShellInputView(ctx, null);
        List<CharSequence> seen = new ArrayList<>();
        in.setTextListener(seen::add);
        in.setText("ls -l");
        in.textListener = seen::add;
        in.setText("pwd");
        in.setSelection(2);
        assertEquals(Collections.emptyList(), seen);
        assertEquals(2, in.getSelectionStart());
        XShellOutputView out = new XShellOutputView(ctx, null);
        out.setText("done");
        assertEquals("done", out.getText().toString());
    }

    @Test
    public void doubleCheckProviderCachesAndReportsRecursion() {
        int[] n = {0, 0, 0};
        DoubleCheckProvider p = DoubleCheckProvider.of(() -> "v" + n[0]++);
        assertEquals("v0", p.get());
        assertEquals("v0", p.get());
        assertSame(p, DoubleCheckProvider.of(p));
        DoubleCheckProvider[] r = new DoubleCheckProvider[2];
        r[0] = DoubleCheckProvider.of(() -> n[1]++ == 0 ? r[0].get() + "x" : "in");
        IllegalStateException e = assertThrows(IllegalStateException.class, r[0]::get);
        assertTrue(e.getMessage().startsWith("Scoped provider was invoked recursively"));
        r[1] = DoubleCheckProvider.of(() -> n[2]++ == 0 ? r[1].get() : "same");
        assertEquals("same", r[1].get());
        assertEquals(2, n[2]);
    }

    @Test
    public void binderDeathFailsAndClearsPending() {
        IntegrityService s = new IntegrityService(ctx, PhoneskyUtils.LOGGER, new Intent(), null);
        List<Exception> got = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            s.pendingRequests.add(new FailureCallback() {
                public void run() { }
                public void onFailure(Exception e) { got.add(e); }
            });
        }
        TaskCompletionSource<Object> open = new TaskCompletionSource<>(), done = new TaskCompletionSource<>();
        done.setResult("ok");
        s.pendingTasks.add(open);
        s.pendingTasks.add(done);
        new BinderDeathHandler(s).binderDied();
        assertEquals(2, got.size());
        assertNotSame(got.get(0), got.get(1));
        for (Exception e : got) assertEquals("IntegrityService : Binder has died.", ((RemoteException) e).getMessage());
        assertEquals("IntegrityService : Binder has died.", ((RemoteException) open.getTask().getException()).getMessage());
        assertEquals("ok", done.getTask().getResult());
        assertTrue(s.pendingRequests.isEmpty() && s.pendingTasks.isEmpty());
        assertEquals("PhoneskyVerificationUtils", PhoneskyUtils.LOGGER.tag);
    }

    @Test
    public void workStoreIdsAndSchema() {
        B0.b_2 db = new B0.b_2(SQLiteDatabase.create(null));
        MultiTypeHolder h = new MultiTypeHolder(new WorkDatabase(db), 0);
        assertEquals(0, h.nextJobSchedulerId(10));
        assertEquals(1, h.nextJobSchedulerId(10));
        db.h("UPDATE Preference SET long_value = 12 WHERE `key` = 'next_job_scheduler_id'");
        assertEquals(0, h.nextJobSchedulerId(10));
        assertEquals(1, h.nextJobSchedulerId(1));
        assertEquals(0, h.nextJobSchedulerId(1));
        MultiTypeHolder.createTables(db);
        E1.d_2 ok = MultiTypeHolder.validateSchema(db);
        assertTrue(ok.ok);
        assertNull(ok.message);
        B0.b_2 bad = new B0.b_2(SQLiteDatabase.create(null));
        bad.h("CREATE TABLE `Preference` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))");
        MultiTypeHolder.createTables(bad);
        E1.d_2 r = MultiTypeHolder.validateSchema(bad);
        assertFalse(r.ok);
        assertTrue(r.message, r.message.startsWith("Preference("));
    }

    @Test
    public void futureCallbackAndSequentialQueue() {
        List<Object> log = new ArrayList<>();
        ResultCallback<Object> cb = new ResultCallback<Object>() {
            public void onSuccess(Object r) { log.add(r); }
            public void onFailure(Throwable t) { log.add(t); }
        };
        IOException io = new IOException();
        TaskRunnable k0 = new TaskRunnable(0, new F<>(() -> "v"), cb);
        k0.run();
        new TaskRunnable(0, new F<>(() -> { throw io; }), cb).run();
        assertEquals(Arrays.asList("v", io), log);
        assertEquals("TaskRunnable{" + cb + "}", k0.toString());

        SequentialExecutor ex = new SequentialExecutor();
        TaskRunnable w = new TaskRunnable(ex);
        ex.c.add(() -> log.add(w.toString().startsWith("SequentialExecutorWorker{running=")));
        ex.c.add(() -> { throw new RuntimeException("x"); });
        ex.c.add(() -> log.add("c"));
        ex.d = 3;
        w.run();
        assertEquals(Arrays.asList("v", io, true, "c"), log);
        assertEquals(1, ex.d);
        assertEquals(1, ex.e);
        assertEquals("SequentialExecutorWorker{state=IDLE}", w.toString());
        ex.d = 4;
        ex.c.add(() -> log.add("late"));
        w.run();
        assertEquals(4, log.size());
        assertEquals("SequentialExecutorWorker{state=RUNNING}", w.toString());
    }

    @Test
    public void taskQueueRunsSixteenThenReschedules() {
        List<Runnable> later = new ArrayList<>();
        TaskQueue q = new TaskQueue(new TaskQueue.WorkerQueue(later::add));
        int[] ran = {0};
        for (int i = 0; i < 18; i++) q.tasks.add(() -> ran[0]++);
        TaskRunnable t = new TaskRunnable(23, (Runnable) () -> { throw new IllegalStateException(); }, q);
        t.run();
        assertEquals(15, ran[0]);
        assertEquals(Collections.singletonList(t), later);
        t.run();
        assertEquals(18, ran[0]);
        assertEquals(1, later.size());
    }

    @Test
    public void billingFallbacksAndListener() {
        BillingClientImpl b = new BillingClientImpl();
        BillingResult d = BillingResponses.defaultResult, res = new BillingResult(0, "");
        List<Object> got = new ArrayList<>();
        new TaskRunnable(12, b, (PurchasesResponseListener) (r, l) -> got.addAll(Arrays.asList(r, l.size()))).run();
        new TaskRunnable(14, b, (PurchaseHistoryListener) (r, l) -> got.addAll(Arrays.asList(r, l))).run();
        new TaskRunnable(15, b, (ProductDetailsListener) (r, l) -> got.addAll(Arrays.asList(r, l.size()))).run();
        new TaskRunnable(17, b, (PurchaseCallback) got::add).run();
        new TaskRunnable(16, b, res).run();
        b.e.listener = (r, l) -> got.addAll(Arrays.asList(r, l));
        new TaskRunnable(16, b, res).run();
        assertEquals(Arrays.asList(d, 0, d, null, d, 0, d, res, null), got);
        StringBuilder ops = new StringBuilder();
        for (Object[] e : b.events) ops.append(e[0]).append(':').append(e[1]).append(e[2] == d ? " " : "? ");
        assertEquals("24:9 24:11 24:7 24:3 ", ops.toString());
    }

    @Test
    public void sliderChecks() {
        SliderView s = new SliderView(ctx);
        ShapeDrawable tick = new ShapeDrawable();
        tick.setIntrinsicWidth(8);
        s.inactiveTickMarkDrawable = tick;
        s.maxValue = 10;
        SliderState.Errors errs = new SliderState.Errors();
        int[] changed = {0};
        errs.onChanged = () -> changed[0]++;
        TaskRunnable k24 = new TaskRunnable(24, s, new SliderState(errs));
        s.layout(0, 0, 80, 10);
        k24.run();
        assertEquals(0, errs.items.size());
        s.layout(0, 0, 79, 10);
        k24.run();
        k24.run();
        assertEquals(1, errs.items.size());
        assertEquals("Slider ticks overlap each other.", errs.items.get(0).getMessage());
        assertEquals(1, changed[0]);

        SliderHolder sh = new SliderHolder(s);
        List<String> got = new ArrayList<>();
        TaskRunnable last = new TaskRunnable(25, sh, (ValueCallback<Integer>) v -> got.add(v + "/" + sh.lastWidth));
        last.run();
        s.setOrientation(1);
        last.run();
        assertEquals(Arrays.asList("79/0", "10/79"), got);
        assertEquals(10, sh.lastWidth);
    }
}
