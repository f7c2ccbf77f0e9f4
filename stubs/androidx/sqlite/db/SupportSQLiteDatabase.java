// Stand-in for the AndroidX SupportSQLiteDatabase (outside code, no registry serves it), over a real SQLiteDatabase.
package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SupportSQLiteDatabase {
    public final SQLiteDatabase db;

    public SupportSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    // Runs one SQL statement that returns no rows.
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    // Runs a query; args are bound to its ? placeholders.
    public Cursor query(String sql, String... args) {
        // AndroidX's query binds Object arguments; here they must be strings.
        return db.rawQuery(sql, args);
    }
}
