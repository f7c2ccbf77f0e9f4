// Stand-in for the Room TableInfo (outside code, no registry serves it): a table's schema, declared or read back.
package androidx.room.util;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // Reads the table's schema back from the database; a missing table has no columns.
    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        return new TableInfo(tableName, readColumns(db, tableName), readForeignKeys(db, tableName), readIndices(db, tableName));
    }

    private static String quote(String identifier) {
        return "`" + identifier.replace("`", "``") + "`";
    }

    private static Map<String, Column> readColumns(SupportSQLiteDatabase db, String tableName) {
        Map<String, Column> columns = new HashMap<>();
        try (Cursor cursor = db.query("PRAGMA table_info(" + quote(tableName) + ")")) {
            int nameColumn = cursor.getColumnIndexOrThrow("name");
            int typeColumn = cursor.getColumnIndexOrThrow("type");
            int notNullColumn = cursor.getColumnIndexOrThrow("notnull");
            int defaultColumn = cursor.getColumnIndexOrThrow("dflt_value");
            int pkColumn = cursor.getColumnIndexOrThrow("pk");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameColumn);
                columns.put(name, new Column(cursor.getInt(pkColumn), name, cursor.getString(typeColumn),
                        cursor.isNull(defaultColumn) ? null : cursor.getString(defaultColumn),
                        cursor.getInt(notNullColumn) != 0, 2));
            }
        }
        return columns;
    }

    private static Set<ForeignKey> readForeignKeys(SupportSQLiteDatabase db, String tableName) {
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
        Set<ForeignKey> keys = new HashSet<>();
        for (Map.Entry<Integer, TreeMap<Integer, String[]>> entry : keyColumns.entrySet()) {
            List<String> from = new ArrayList<>();
            List<String> to = new ArrayList<>();
            for (String[] pair : entry.getValue().values()) {
                from.add(pair[0]);
                to.add(pair[1]);
            }
            String[] target = keyTargets.get(entry.getKey());
            keys.add(new ForeignKey(target[0], target[1], target[2], from, to));
        }
        return keys;
    }

    private static Set<Index> readIndices(SupportSQLiteDatabase db, String tableName) {
        List<String[]> found = new ArrayList<>();
        try (Cursor cursor = db.query("PRAGMA index_list(" + quote(tableName) + ")")) {
            int nameColumn = cursor.getColumnIndexOrThrow("name");
            int uniqueColumn = cursor.getColumnIndexOrThrow("unique");
            // Room leaves the indices null (unchecked) when index_list has no origin column; this
            // stub then keeps every index not named sqlite_autoindex.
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
        Set<Index> indices = new HashSet<>();
        for (String[] index : found) {
            TreeMap<Integer, String> columns = new TreeMap<>();
            try (Cursor cursor = db.query("PRAGMA index_info(" + quote(index[0]) + ")")) {
                int seqColumn = cursor.getColumnIndexOrThrow("seqno");
                int nameColumn = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    columns.put(cursor.getInt(seqColumn), cursor.getString(nameColumn));
                }
            }
            indices.add(new Index(index[0], new ArrayList<>(columns.values()), "1".equals(index[1])));
        }
        return indices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TableInfo)) return false;
        TableInfo table = (TableInfo) other;
        // Room counts tables equal when either side's indices are null; here null indices match
        // only null.
        return name.equals(table.name)
                && Objects.equals(columns, table.columns)
                && Objects.equals(foreignKeys, table.foreignKeys)
                && Objects.equals(indices, table.indices);
    }

    @Override
    public int hashCode() {
        // Room leaves indices out of the hash; this stub includes them.
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    // a declared or read-back column
    public static class Column {
        // place in the primary key (1-based), 0 when the column is not part of it
        public final int primaryKeyPosition;
        public final String name;
        public final String type;
        public final String defaultValue;
        public final boolean notNull;
        // 1: declared by the app, 2: read from the database
        public final int createdFrom;
        // SQLite type affinity of the declared type
        public final String affinity;

        public Column(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
            this.primaryKeyPosition = primaryKeyPosition;
            this.name = name;
            this.type = type;
            this.defaultValue = defaultValue;
            this.notNull = notNull;
            this.createdFrom = createdFrom;
            this.affinity = affinityOf(type);
        }

        // SQLite's rules for the affinity of a declared column type, applied in order.
        static String affinityOf(String type) {
            if (type == null) return "BLOB";
            String upper = type.toUpperCase(Locale.US);
            if (upper.contains("INT")) return "INTEGER";
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) return "TEXT";
            if (upper.isEmpty() || upper.contains("BLOB")) return "BLOB";
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) return "REAL";
            return "NUMERIC";
        }

        // Columns match on what the database reports back: name, key place, NOT NULL, affinity, default.
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Column)) return false;
            Column column = (Column) other;
            // Room uses createdFrom to skip the default check when an app-declared column has
            // none; this stub never reads createdFrom and needs equal defaults.
            return primaryKeyPosition == column.primaryKeyPosition
                    && notNull == column.notNull
                    && name.equals(column.name)
                    && affinity.equals(column.affinity)
                    && Objects.equals(defaultValue, column.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, primaryKeyPosition, notNull, affinity, defaultValue);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    // a foreign key
    public static class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ForeignKey)) return false;
            ForeignKey key = (ForeignKey) other;
            return referenceTable.equals(key.referenceTable)
                    && onDelete.equals(key.onDelete)
                    && onUpdate.equals(key.onUpdate)
                    && columnNames.equals(key.columnNames)
                    && referenceColumnNames.equals(key.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                    + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    // an index made with CREATE INDEX
    public static class Index {
        public final String name;
        public final List<String> columns;
        public final boolean unique;

        public Index(String name, List<String> columns, boolean unique) {
            this.name = name;
            this.columns = columns;
            this.unique = unique;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Index)) return false;
            Index index = (Index) other;
            // Room treats any two names starting with index_ as matching; this stub needs equal
            // names.
            return unique == index.unique && name.equals(index.name) && columns.equals(index.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, columns, unique);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
