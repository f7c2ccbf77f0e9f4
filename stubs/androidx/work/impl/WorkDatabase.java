// Stand-in for the WorkManager database (outside code, no registry serves it), over a real SQLite database.
package androidx.work.impl;

import android.database.Cursor;

public class WorkDatabase {
    public final B0.b_2 db;
    private final PreferenceDao preferences;

    // Opening makes sure the Preference table exists, as the real database does on creation.
    public WorkDatabase(B0.b_2 db) {
        this.db = db;
        db.h("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        this.preferences = new PreferenceDao(db);
    }

    // Begins a transaction.
    public void c() {
        db.db.beginTransaction();
    }

    // Marks the current transaction successful.
    public void h() {
        db.db.setTransactionSuccessful();
    }

    // Ends the current transaction (commits it only when it was marked successful).
    public void f() {
        db.db.endTransaction();
    }

    public PreferenceDao j() {
        return preferences;
    }

    // Reads and writes rows of the Preference table.
    public static class PreferenceDao {
        private final B0.b_2 db;

        public PreferenceDao(B0.b_2 db) {
            this.db = db;
        }

        // The long value stored under the key, or null when there is no row or the value is NULL.
        public Long n(String key) {
            try (Cursor cursor = db.query("SELECT `long_value` FROM `Preference` WHERE `key` = ?", key)) {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getLong(0);
                }
                return null;
            }
        }

        // Inserts the row, or replaces the one with the same key.
        public void q(U0.c_2 preference) {
            db.db.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (?, ?)",
                    new Object[] {preference.a, preference.b});
        }
    }
}
