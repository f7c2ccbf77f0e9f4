// Stand-in for the AndroidX SupportSQLiteDatabase (outside code, no registry serves it), over a real SQLiteDatabase.
package B0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase db;

    public b_2(SQLiteDatabase db) {
        this.db = db;
    }

    // Runs one SQL statement that returns no rows.
    public void h(String sql) {
        db.execSQL(sql);
    }

    // Runs a query; args are bound to its ? placeholders.
    public Cursor query(String sql, String... args) {
        return db.rawQuery(sql, args);
    }
}
