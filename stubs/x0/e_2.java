// Stand-in for the Room TableInfo (outside code, no registry serves it): a table's schema, declared or read back.
package x0;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class e_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // Reads the table's schema back from the database; a missing table has no columns.
    public static e_2 a(B0.b_2 db, String tableName) {
        return new e_2(tableName, readColumns(db, tableName), readForeignKeys(db, tableName), readIndices(db, tableName));
    }

    private static String quote(String identifier) {
        return "`" + identifier.replace("`", "``") + "`";
    }

    private static Map<String, a_2> readColumns(B0.b_2 db, String tableName) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = db.query("PRAGMA table_info(" + quote(tableName) + ")")) {
            int nameColumn = cursor.getColumnIndexOrThrow("name");
            int typeColumn = cursor.getColumnIndexOrThrow("type");
            int notNullColumn = cursor.getColumnIndexOrThrow("notnull");
            int defaultColumn = cursor.getColumnIndexOrThrow("dflt_value");
            int pkColumn = cursor.getColumnIndexOrThrow("pk");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameColumn);
                columns.put(name, new a_2(cursor.getInt(pkColumn), name, cursor.getString(typeColumn),
                        cursor.isNull(defaultColumn) ? null : cursor.getString(defaultColumn),
                        cursor.getInt(notNullColumn) != 0, 2));
            }
        }
        return columns;
    }

    private static Set<b_2> readForeignKeys(B0.b_2 db, String tableName) {
        // Rows of one key share an id; seq orders its columns.
        Map<Integer, TreeMap<Integer, String[]>> keyColumns = new TreeMap<>();
        Map<Integer, String[]> keyTargets = new HashMap<>();
        try (Cursor cursor = db.query("PRAGMA foreign_key_list(" + quote(tableName) + ")")) {
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int seqColumn = cursor.getColumnIndexOrThrow("seq");
            int tableColumn = cursor.getColumnIndexOrThrow("table");
            int fromColumn = cursor.getColumnIndexOrThrow("from");
            int toColumn = cursor.getColumnIndexOrThrow("to");
            int onUpdateColumn = cursor.getColumnIndexOrThrow("on_update");
            int onDeleteColumn = cursor.getColumnIndexOrThrow("on_delete");
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                keyColumns.computeIfAbsent(id, k -> new TreeMap<>()).put(cursor.getInt(seqColumn),
                        new String[] {cursor.getString(fromColumn), cursor.getString(toColumn)});
                keyTargets.put(id, new String[] {cursor.getString(tableColumn), cursor.getString(onDeleteColumn),
                        cursor.getString(onUpdateColumn)});
            }
        }
        Set<b_2> keys = new HashSet<>();
        for (Map.Entry<Integer, TreeMap<Integer, String[]>> entry : keyColumns.entrySet()) {
            List<String> from = new ArrayList<>();
            List<String> to = new ArrayList<>();
            for (String[] pair : entry.getValue().values()) {
                from.add(pair[0]);
                to.add(pair[1]);
            }
            String[] target = keyTargets.get(entry.getKey());
            keys.add(new b_2(target[0], target[1], target[2], from, to));
        }
        return keys;
    }

    private static Set<d_2> readIndices(B0.b_2 db, String tableName) {
        List<String[]> found = new ArrayList<>();
        try (Cursor cursor = db.query("PRAGMA index_list(" + quote(tableName) + ")")) {
            int nameColumn = cursor.getColumnIndexOrThrow("name");
            int uniqueColumn = cursor.getColumnIndexOrThrow("unique");
            int originColumn = cursor.getColumnIndex("origin");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameColumn);
                // Only indices made with CREATE INDEX; those SQLite makes for keys are not declared ones.
                boolean created = originColumn >= 0
                        ? "c".equals(cursor.getString(originColumn))
                        : !name.startsWith("sqlite_autoindex");
                if (created) {
                    found.add(new String[] {name, cursor.getInt(uniqueColumn) != 0 ? "1" : "0"});
                }
            }
        }
        Set<d_2> indices = new HashSet<>();
        for (String[] index : found) {
            TreeMap<Integer, String> columns = new TreeMap<>();
            try (Cursor cursor = db.query("PRAGMA index_info(" + quote(index[0]) + ")")) {
                int seqColumn = cursor.getColumnIndexOrThrow("seqno");
                int nameColumn = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    columns.put(cursor.getInt(seqColumn), cursor.getString(nameColumn));
                }
            }
            indices.add(new d_2(index[0], new ArrayList<>(columns.values()), "1".equals(index[1])));
        }
        return indices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof e_2)) return false;
        e_2 table = (e_2) other;
        return name.equals(table.name)
                && Objects.equals(columns, table.columns)
                && Objects.equals(foreignKeys, table.foreignKeys)
                && Objects.equals(indices, table.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }
}
