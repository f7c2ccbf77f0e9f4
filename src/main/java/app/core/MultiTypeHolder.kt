/*
 * MultiTypeHolder is one object that plays many unrelated roles, chosen by kind, and each role
 * reads the constructor's target through a cast to the type that role expects. Its overrides pass
 * on callbacks to that target from ad SDKs, a billing result, Play Services tasks, menus and a
 * pager accessibility action. nextJobSchedulerId keeps a counter in the Preference table of a
 * WorkDatabase target. The companion's createTables and validateSchema build and check that same
 * table set without any instance state. Nothing checks that kind and target match, so a call meant
 * for another role fails at its cast.
 */
package app.core

import ads.AdLoadListener
import util.Analytics
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.ResultReceiver
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.collection.SimpleArrayMap
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.L_2
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.vungle.ads.BaseAd
import com.vungle.ads.InterstitialAdListener
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import m.f0_2
import org.json.JSONObject
import v4.D_2
import v4.F_2
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellableContinuation

// kind selects the role this instance plays; target is the object that role works on.
class MultiTypeHolder(
    target: Any?,
    val kind: Int
) : f0_2, q4.b_2, SuccessContinuation<Any?, Void?>, OnCompleteListener<Any?>, S4.j_2, InterstitialAdListener, d.b_2<Any?>, AccessibilityViewCommand, Z3.e_2, MenuBuilder.Callback, InterstitialAdEventListener {

    /**
     * Mutable and untyped. Each method casts it to the one class its role needs, so only the
     * pairing of kind and target made by the constructors keeps those casts from throwing.
     */
    var target: Any? = target

    /**
     * Leaves target null, so on such an instance only members that never read target can run, such
     * as B, the Analytics callbacks or onMenuItemSelected for a kind other than 25; any method
     * that casts target to a non-null type throws.
     */
    constructor(kind: Int, enabled: Boolean) : this(target = null, kind = kind)

    /**
     * Builds a new GestureDetector from the three arguments and stores it as the target under kind
     * 6.
     */
    constructor(context: Context, detector: D_2, handler: Handler) : this(
        target = GestureDetector(context, detector, handler),
        kind = 6
    )

    /**
     * Picks an empty container for the given kind and falls back to a fresh JSONObject for every
     * other kind. For example, kind 10 gets the SimpleArrayMap that checkTag reads, while kind 7
     * gets a JSONObject that f returns.
     */
    constructor(kind: Int) : this(
        target = when (kind) {
            10 -> SimpleArrayMap<Any?, Any?>(0)
            13 -> AtomicInteger(0)
            15 -> AtomicBoolean(false)
            19 -> WeakHashMap<Any?, Any?>()
            28 -> ConcurrentLinkedQueue<Any?>()
            else -> JSONObject()
        },
        kind = kind
    )

    // ---- kind 22 ----
    constructor(target: EditText) : this(
        target = androidx.emoji2.text.l_2(target),
        kind = 22
    )

    /**
     * Stores the b4.b_2 argument unchanged as the target under kind 20.
     */
    constructor(typefaceProvider: b4.b_2) : this(
        target = typefaceProvider,
        kind = 20
    )

    /**
     * Looks tag up in the kind 10 SimpleArrayMap and throws ClassCastException when a non-null
     * value is stored under it, so a normal return means the tag is absent or mapped to null.
     */
    fun checkTag(tag: P3.a_2, s: String?) {
        if ((target as SimpleArrayMap<Any?, Any?>).get(tag) != null) {
            throw ClassCastException()
        }
    }

    // Hands out the stored job id and advances it; an id outside 0..maxId resets the counter and yields 0.
    fun nextJobSchedulerId(maxId: Int): Int {
        var id: Int
        // Locking on the class object rather than on this serializes every instance in the
        // process, so two holders over the same database cannot both read one stored id before
        // either writes the next.
        synchronized(MultiTypeHolder::class.java) {
            val database = target as WorkDatabase
            database.beginTransaction()
            var intValue: Int
            try {
                // A missing value comes back as null and is read as 0; a stored Long beyond the
                // Int range is cut to its low 32 bits by toInt.
                val stored: Long? = database.preferenceDao().getLongValue("next_job_scheduler_id")
                id = 0
                intValue = if (stored != null) stored.toInt() else 0
                // Wrapping Int.MAX_VALUE to 0 keeps the increment from overflowing into a negative
                // id.
                val next = if (intValue == Int.MAX_VALUE) 0 else intValue + 1
                database.preferenceDao().insertPreference(Preference("next_job_scheduler_id", next))
                // Marking success inside try lets endTransaction commit; if any earlier step
                // throws, the finally block ends the transaction unmarked and the write is rolled
                // back.
                database.setTransactionSuccessful()
            } finally {
                // endTransaction runs in finally, so it runs even when the read or the write throws.
                database.endTransaction()
            }
            // The range check runs on the value read before the increment. With a stored 5 and
            // maxId 10 the table now holds 6 and 5 is returned. With a stored 11 the transaction
            // wrote 12, the else branch replaces it with 1 and 0 is returned, so the next call
            // hands out 1. This reset write happens outside the transaction but still inside the
            // class lock.
            if (intValue >= 0 && intValue <= maxId) {
                id = intValue
            } else {
                (target as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1))
            }
        }
        // id keeps the 0 set in the try block unless the range check assigned the value that was
        // read.
        return id
    }

    // ---- Interface implementations (delegated to target) ----

    override fun B(value: Any): Boolean {
        // Reports only whether value is a JSONObject; the holder's own target plays no part.
        return value is JSONObject
    }

    /**
     * The cast holds for instances built through the single-Int constructor with a kind other than
     * 10, 13, 15, 19 and 28.
     */
    override fun f(): Any? {
        return target as JSONObject
    }

    /**
     * Only this Yandex impression callback logs an event; the BaseAd impression callback below has
     * an empty body.
     */
    override fun onAdImpression(impressionData: ImpressionData?) {
        Analytics.logEvent("app_impression")
    }

    override fun onAdImpression(baseAd: BaseAd) {}

    /**
     * Reads a response code from the result's intent through zze.zzf and sends it, with the
     * intent's extras, to the activity's receiver e when one is set. It logs through zze.zzl on
     * any unexpected pair of codes and always ends by finishing the activity, so the proxy closes
     * whether or not anything received the result.
     */
    override fun e(value: Any?) {
        val result = value as d.a_2
        val activity = target as ProxyBillingActivityV2
        val data: Intent? = result.c
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = activity.e
        // A null receiver drops the result; a null intent still sends the code, with null extras.
        receiver?.send(responseCode, data?.extras)
        val resultCode = result.b
        // -1 equals Activity.RESULT_OK, so resultCode -1 with responseCode 0 is the only pair that
        // skips the log; for example, resultCode 0 with responseCode 0 is still logged.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    /**
     * A null value leaves the F_2 target's checked state as it is, and a non-Boolean value fails
     * at the cast.
     */
    override fun a(value: Any?) {
        val checked = value as Boolean?
        if (checked != null) {
            (target as F_2).setChecked(checked)
        }
    }

    /**
     * Passes the listener straight to the F_2 target.
     */
    override fun g(listener: Z3.f_2) {
        (target as F_2).setOnCheckedChangeListener(listener)
    }

    /**
     * Steps one page back by taking the view's current item minus one, so page 3 goes to 2, and
     * from page 0 it passes -1 as is. The position comes from the view argument while the change
     * goes to the pager of the target provider, so both must be the same ViewPager2 for the step
     * to be exactly one page.
     */
    override fun perform(view: View): Boolean {
        val previousItem = (view as ViewPager2).currentItem - 1
        val pager = (target as ViewPager2.PageAwareAccessibilityProvider).pager
        // The page only changes while user input is enabled, but true is returned either way, so
        // the event always counts as handled.
        if (pager.userInputEnabled) {
            pager.setCurrentItemInternal(previousItem, true)
        }
        return true
    }

    /**
     * Logs a click for this no-argument callback only; the BaseAd onAdClicked further down passes
     * the event to the Vungle adapter and logs nothing.
     */
    override fun onAdClicked() {
        Analytics.logEvent("app_click")
    }

    /**
     * Only kind 25 handles items. It returns false when the ActionMenuView's A is null, and
     * otherwise returns the boolean from H.a on the Toolbar reached through field c of L0.k_2.
     * Every other kind reports the item as not handled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        return when (kind) {
            25 -> {
                val listener = (target as ActionMenuView).A
                listener != null && ((listener as L0.k_2).c as Toolbar).H.a(menuItem)
            }
            else -> false
        }
    }

    /**
     * Kind 25 passes the change on to the ActionMenuView's v when v is set. Every other kind
     * treats the target as a Toolbar and loops over toolbar.H.b, casting each entry to L_2 and
     * calling s on its a with the menu.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (kind) {
            25 -> {
                (target as ActionMenuView).v?.onMenuModeChange(menu)
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.b.u
                // Providers are notified only when there is no presenter or its overflow menu is not
                // showing.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    for (provider in toolbar.H.b) {
                        (provider as L_2).a.s(menu)
                    }
                }
            }
        }
    }

    /**
     * Returns at once with a null Void when result is null. Otherwise it first calls the static
     * L2.m_2.a on the owner's d, then V on its m with e.a and null, and only then sets q's result,
     * so anything waiting on q sees both calls already made. On both paths the returned task is
     * already complete with null, so a chain continuing from it does not wait on q.
     */
    override fun then(result: Any?): Task<Void?> {
        if (result as T2.c_2? == null) return Tasks.forResult(null as Void?)
        val owner = target as A2.c_2
        L2.m_2.a(owner.d as L2.m_2)
        val core = owner.d as L2.m_2
        core.m.V(core.e.a, null)
        core.q.trySetResult(null as Void?)
        return Tasks.forResult(null as Void?)
    }

    /**
     * Turns a finished Task into one resume of the suspended coroutine. An exception takes
     * precedence and resumes with failure; only a task with no exception is split into cancelled
     * or successful.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = target as CancellableContinuation<Any?>
        if (exception == null) {
            // A cancelled task without an exception goes to cancel(null) instead of resuming with a
            // value.
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                // task.result is read only on this branch, where the task has neither failed nor
                // been cancelled, because getResult throws for a failed task.
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * The manager's reference is cleared before loadYandexInterstitial(false) runs, so the
     * dismissed ad is no longer held when the next load starts. Unlike onAdFailedToShow, this path
     * asks for another ad.
     */
    override fun onAdDismissed() {
        val manager = (target as AdLoadListener).manager
        manager.yandexInterstitial = null
        manager.loadYandexInterstitial(false)
    }

    /**
     * Each BaseAd callback that passes events on has the same shape. It calls
     * VungleInterstitialAdapter.k on the target and, when that is non-null, passes the event on
     * with the adapter itself as source. k is called twice, once to test and once to call, and a
     * null result drops the event.
     */
    override fun onAdLoaded(baseAd: BaseAd) {
        val baseInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(baseInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(baseInterstitialAdapter).onAdLoaded(baseInterstitialAdapter)
        }
    }

    /**
     * A shown ad only closes the loading dialog; the stored interstitial is kept.
     */
    override fun onAdShown() {
        (target as AdLoadListener).manager.dismissLoadingDialog()
    }

    /**
     * A failed show drops the stored interstitial and closes the dialog but, unlike onAdDismissed,
     * does not start another load.
     */
    override fun onAdFailedToShow(adError: com.yandex.mobile.ads.common.AdError) {
        val manager = (target as AdLoadListener).manager
        manager.yandexInterstitial = null
        manager.dismissLoadingDialog()
    }

    /**
     * The end of playback is passed on as onAdClosed.
     */
    override fun onAdEnd(baseAd: BaseAd) {
        val baseInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(baseInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(baseInterstitialAdapter).onAdClosed(
                baseInterstitialAdapter
            )
        }
    }

    /**
     * The start of playback is passed on as onAdOpened.
     */
    override fun onAdStart(baseAd: BaseAd) {
        val baseInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(baseInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(
                baseInterstitialAdapter
            ).onAdOpened(baseInterstitialAdapter)
        }
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, vungleError: VungleError) {
        VungleMediationAdapter.getAdError(vungleError).toString()
    }

    /**
     * The VungleError is converted once into a Google AdError, and that same object is passed on,
     * so the receiver gets the mapped error and not the raw one.
     */
    override fun onAdFailedToLoad(baseAd: BaseAd, vungleError: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(vungleError)
        adError.toString()
        val baseInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(baseInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(baseInterstitialAdapter)
                .onAdFailedToLoad(baseInterstitialAdapter, adError)
        }
    }

    /**
     * Leaving the app is passed on under the same name, using the null check shared by the other
     * callbacks.
     */
    override fun onAdLeftApplication(baseAd: BaseAd) {
        val baseInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(baseInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(
                baseInterstitialAdapter
            ).onAdLeftApplication(baseInterstitialAdapter)
        }
    }

    /**
     * This BaseAd click is passed to the adapter's k result, while the no-argument onAdClicked
     * above only logs.
     */
    override fun onAdClicked(baseAd: BaseAd) {
        val baseInterstitialAdapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(baseInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(
                baseInterstitialAdapter
            ).onAdClicked(baseInterstitialAdapter)
        }
    }

    /**
     * Both functions take the database as an argument and use no holder state, so they can run
     * before any instance exists.
     */
    companion object {
        /**
         * Creates seven work tables plus room_master_table. IF NOT EXISTS on every table and index
         * lets it run on a database that already has them without error. Each child table's
         * foreign key cascades updates and deletes from WorkSpec's id.
         */
        @JvmStatic
        fun createTables(db: SupportSQLiteDatabase) {
            // Dependency is created before the WorkSpec table its two keys refer to; SQLite
            // accepts a reference to a parent table that does not exist yet at creation time.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            // input_merger_class_name, required_network_type and content_uri_triggers are the only
            // columns here without NOT NULL, and validateSchema expects exactly those three as
            // nullable.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Preference, keyed by text with a nullable long_value, holds the
            // next_job_scheduler_id row that nextJobSchedulerId advances.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps a single row under its fixed id, so running createTables
            // again overwrites the stored hash instead of adding a row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }

        /**
         * Rebuilds the expected shape of each table and compares it with TableInfo.read on the
         * live database, in the order createTables creates them. The first difference returns an
         * invalid result whose message shows both forms, so later tables go unchecked. Only a full
         * match returns the valid result.
         */
        @JvmStatic
        fun validateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            val dependencyColumns = HashMap<String, TableInfo.Column>(2)
            // The leading number is the column's place in the table's PRIMARY KEY from
            // createTables: 1 and 2 here for the composite key, 0 for a column outside the key.
            // The boolean mirrors NOT NULL.
            dependencyColumns.put("work_spec_id", TableInfo.Column(1, "work_spec_id", "TEXT", null, true, 1))
            dependencyColumns.put("prerequisite_id", TableInfo.Column(2, "prerequisite_id", "TEXT", null, true, 1))
            val dependencyForeignKeys = HashSet<TableInfo.ForeignKey>(2)
            dependencyForeignKeys.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            dependencyForeignKeys.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("prerequisite_id")), Arrays.asList(*arrayOf("id"))))
            val dependencyIndices = HashSet<TableInfo.Index>(2)
            dependencyIndices.add(TableInfo.Index("index_Dependency_work_spec_id", Arrays.asList(*arrayOf("work_spec_id")), false))
            dependencyIndices.add(TableInfo.Index("index_Dependency_prerequisite_id", Arrays.asList(*arrayOf("prerequisite_id")), false))
            val expectedDependency = TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices)
            val foundDependency = TableInfo.read(db, "Dependency")
            if (expectedDependency != foundDependency) {
                return RoomOpenHelper.ValidationResult(
                    "Dependency(androidx.work.impl.model.Dependency).\n" + " Expected:\n" + expectedDependency + "\n" + " Found:\n" + foundDependency,
                    false
                )
            }
            // WorkSpec lists 25 columns, has no foreign keys and has two single-column indices;
            // only id carries key position 1.
            val workSpecColumns = HashMap<String, TableInfo.Column>(25)
            workSpecColumns.put("id", TableInfo.Column(1, "id", "TEXT", null, true, 1))
            workSpecColumns.put("state", TableInfo.Column(0, "state", "INTEGER", null, true, 1))
            workSpecColumns.put("worker_class_name", TableInfo.Column(0, "worker_class_name", "TEXT", null, true, 1))
            // false here, for required_network_type and for content_uri_triggers marks the three
            // nullable columns, matching createTables.
            workSpecColumns.put("input_merger_class_name", TableInfo.Column(0, "input_merger_class_name", "TEXT", null, false, 1))
            workSpecColumns.put("input", TableInfo.Column(0, "input", "BLOB", null, true, 1))
            workSpecColumns.put("output", TableInfo.Column(0, "output", "BLOB", null, true, 1))
            workSpecColumns.put("initial_delay", TableInfo.Column(0, "initial_delay", "INTEGER", null, true, 1))
            workSpecColumns.put("interval_duration", TableInfo.Column(0, "interval_duration", "INTEGER", null, true, 1))
            workSpecColumns.put("flex_duration", TableInfo.Column(0, "flex_duration", "INTEGER", null, true, 1))
            workSpecColumns.put("run_attempt_count", TableInfo.Column(0, "run_attempt_count", "INTEGER", null, true, 1))
            workSpecColumns.put("backoff_policy", TableInfo.Column(0, "backoff_policy", "INTEGER", null, true, 1))
            workSpecColumns.put("backoff_delay_duration", TableInfo.Column(0, "backoff_delay_duration", "INTEGER", null, true, 1))
            workSpecColumns.put("period_start_time", TableInfo.Column(0, "period_start_time", "INTEGER", null, true, 1))
            workSpecColumns.put("minimum_retention_duration", TableInfo.Column(0, "minimum_retention_duration", "INTEGER", null, true, 1))
            workSpecColumns.put("schedule_requested_at", TableInfo.Column(0, "schedule_requested_at", "INTEGER", null, true, 1))
            workSpecColumns.put("run_in_foreground", TableInfo.Column(0, "run_in_foreground", "INTEGER", null, true, 1))
            workSpecColumns.put("out_of_quota_policy", TableInfo.Column(0, "out_of_quota_policy", "INTEGER", null, true, 1))
            workSpecColumns.put("required_network_type", TableInfo.Column(0, "required_network_type", "INTEGER", null, false, 1))
            workSpecColumns.put("requires_charging", TableInfo.Column(0, "requires_charging", "INTEGER", null, true, 1))
            workSpecColumns.put("requires_device_idle", TableInfo.Column(0, "requires_device_idle", "INTEGER", null, true, 1))
            workSpecColumns.put("requires_battery_not_low", TableInfo.Column(0, "requires_battery_not_low", "INTEGER", null, true, 1))
            workSpecColumns.put("requires_storage_not_low", TableInfo.Column(0, "requires_storage_not_low", "INTEGER", null, true, 1))
            workSpecColumns.put("trigger_content_update_delay", TableInfo.Column(0, "trigger_content_update_delay", "INTEGER", null, true, 1))
            workSpecColumns.put("trigger_max_content_delay", TableInfo.Column(0, "trigger_max_content_delay", "INTEGER", null, true, 1))
            workSpecColumns.put("content_uri_triggers", TableInfo.Column(0, "content_uri_triggers", "BLOB", null, false, 1))
            val workSpecForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val workSpecIndices = HashSet<TableInfo.Index>(2)
            workSpecIndices.add(TableInfo.Index("index_WorkSpec_schedule_requested_at", Arrays.asList(*arrayOf("schedule_requested_at")), false))
            workSpecIndices.add(TableInfo.Index("index_WorkSpec_period_start_time", Arrays.asList(*arrayOf("period_start_time")), false))
            val expectedWorkSpec = TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices)
            val foundWorkSpec = TableInfo.read(db, "WorkSpec")
            if (expectedWorkSpec != foundWorkSpec) {
                return RoomOpenHelper.ValidationResult(
                    "WorkSpec(androidx.work.impl.model.WorkSpec).\n" + " Expected:\n" + expectedWorkSpec + "\n" + " Found:\n" + foundWorkSpec,
                    false
                )
            }
            // WorkTag and WorkName follow the Dependency pattern with a two-column key, one
            // foreign key to WorkSpec and one index on work_spec_id.
            val workTagColumns = HashMap<String, TableInfo.Column>(2)
            workTagColumns.put("tag", TableInfo.Column(1, "tag", "TEXT", null, true, 1))
            workTagColumns.put("work_spec_id", TableInfo.Column(2, "work_spec_id", "TEXT", null, true, 1))
            val workTagForeignKeys = HashSet<TableInfo.ForeignKey>(1)
            workTagForeignKeys.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            val workTagIndices = HashSet<TableInfo.Index>(1)
            workTagIndices.add(TableInfo.Index("index_WorkTag_work_spec_id", Arrays.asList(*arrayOf("work_spec_id")), false))
            val expectedWorkTag = TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices)
            val foundWorkTag = TableInfo.read(db, "WorkTag")
            if (expectedWorkTag != foundWorkTag) {
                return RoomOpenHelper.ValidationResult(
                    "WorkTag(androidx.work.impl.model.WorkTag).\n" + " Expected:\n" + expectedWorkTag + "\n" + " Found:\n" + foundWorkTag,
                    false
                )
            }
            val systemIdInfoColumns = HashMap<String, TableInfo.Column>(2)
            systemIdInfoColumns.put("work_spec_id", TableInfo.Column(1, "work_spec_id", "TEXT", null, true, 1))
            systemIdInfoColumns.put("system_id", TableInfo.Column(0, "system_id", "INTEGER", null, true, 1))
            val systemIdInfoForeignKeys = HashSet<TableInfo.ForeignKey>(1)
            systemIdInfoForeignKeys.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            // SystemIdInfo and WorkProgress have a single-column key and no indices, so they
            // compare against an empty index set.
            val expectedSystemIdInfo = TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, HashSet<TableInfo.Index>(0))
            val foundSystemIdInfo = TableInfo.read(db, "SystemIdInfo")
            if (expectedSystemIdInfo != foundSystemIdInfo) {
                return RoomOpenHelper.ValidationResult(
                    "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n" + " Expected:\n" + expectedSystemIdInfo + "\n" + " Found:\n" + foundSystemIdInfo,
                    false
                )
            }
            val workNameColumns = HashMap<String, TableInfo.Column>(2)
            workNameColumns.put("name", TableInfo.Column(1, "name", "TEXT", null, true, 1))
            workNameColumns.put("work_spec_id", TableInfo.Column(2, "work_spec_id", "TEXT", null, true, 1))
            val workNameForeignKeys = HashSet<TableInfo.ForeignKey>(1)
            workNameForeignKeys.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            val workNameIndices = HashSet<TableInfo.Index>(1)
            workNameIndices.add(TableInfo.Index("index_WorkName_work_spec_id", Arrays.asList(*arrayOf("work_spec_id")), false))
            val expectedWorkName = TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices)
            val foundWorkName = TableInfo.read(db, "WorkName")
            if (expectedWorkName != foundWorkName) {
                return RoomOpenHelper.ValidationResult(
                    "WorkName(androidx.work.impl.model.WorkName).\n" + " Expected:\n" + expectedWorkName + "\n" + " Found:\n" + foundWorkName,
                    false
                )
            }
            val workProgressColumns = HashMap<String, TableInfo.Column>(2)
            workProgressColumns.put("work_spec_id", TableInfo.Column(1, "work_spec_id", "TEXT", null, true, 1))
            workProgressColumns.put("progress", TableInfo.Column(0, "progress", "BLOB", null, true, 1))
            val workProgressForeignKeys = HashSet<TableInfo.ForeignKey>(1)
            workProgressForeignKeys.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            val expectedWorkProgress = TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, HashSet<TableInfo.Index>(0))
            val foundWorkProgress = TableInfo.read(db, "WorkProgress")
            if (expectedWorkProgress != foundWorkProgress) {
                return RoomOpenHelper.ValidationResult(
                    "WorkProgress(androidx.work.impl.model.WorkProgress).\n" + " Expected:\n" + expectedWorkProgress + "\n" + " Found:\n" + foundWorkProgress,
                    false
                )
            }
            // Preference has neither foreign keys nor indices, and only key is part of its primary
            // key.
            val preferenceColumns = HashMap<String, TableInfo.Column>(2)
            preferenceColumns.put("key", TableInfo.Column(1, "key", "TEXT", null, true, 1))
            preferenceColumns.put("long_value", TableInfo.Column(0, "long_value", "INTEGER", null, false, 1))
            val expectedPreference = TableInfo("Preference", preferenceColumns, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
            val foundPreference = TableInfo.read(db, "Preference")
            if (expectedPreference != foundPreference) {
                return RoomOpenHelper.ValidationResult(
                    "Preference(androidx.work.impl.model.Preference).\n" + " Expected:\n" + expectedPreference + "\n" + " Found:\n" + foundPreference,
                    false
                )
            }
            // A null message with true is the success result returned after every table has
            // matched.
            return RoomOpenHelper.ValidationResult(null as Any?, true)
        }
    }
}
