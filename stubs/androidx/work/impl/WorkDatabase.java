// Stand-in for the WorkManager database (outside code, no registry serves it), over a real SQLite database.
package androidx.work.impl;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.Preference;

public class WorkDatabase {
    public final SupportSQLiteDatabase db;
    private final PreferenceDao preferences;

    // Opening makes sure the Preference table exists, as the real database does on creation.
    public WorkDatabase(SupportSQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        this.preferences = new PreferenceDao(db);
    }

    // Begins a transaction.
    public void beginTransaction() {
        // Room also rejects main-thread calls unless allowed and syncs its invalidation triggers
        // first; here the call goes straight to SQLite.
        db.db.beginTransaction();
    }

    // Marks the current transaction successful.
    public void setTransactionSuccessful() {
        db.db.setTransactionSuccessful();
    }

    // Ends the current transaction (commits it only when it was marked successful).
    public void endTransaction() {
        db.db.endTransaction();
    }

    public PreferenceDao preferenceDao() {
        return preferences;
    }

    // Reads and writes rows of the Preference table.
    public static class PreferenceDao {
        private final SupportSQLiteDatabase db;

        public PreferenceDao(SupportSQLiteDatabase db) {
            this.db = db;
        }

        // The long value stored under the key, or null when there is no row or the value is NULL.
        public Long getLongValue(String key) {
            try (Cursor cursor = db.query("SELECT `long_value` FROM `Preference` WHERE `key` = ?", key)) {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getLong(0);
                }
                return null;
            }
        }

        // Inserts the row, or replaces the one with the same key.
        public void insertPreference(Preference preference) {
            db.db.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (?, ?)",
                    new Object[] {preference.key, preference.value});
        }
    }
}
