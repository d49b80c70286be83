package me.torsatec.GuiStats;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * The MySQL store behind Use_MySQL: one row per player UUID in each table, one column per stat.
 * Columns and rows are added on the first write. Failures are printed and not thrown.
 */
public class SQLShit {

	/**
	 * Left null when the connect fails. Every method below then throws NullPointerException, which
	 * their SQLException handlers do not catch.
	 */
	public Connection connection;

	public SQLShit(String host, String port, String database, String username, String password) {
		try {
			connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * One stat of one player: the column of the UUID's row in the table, and the column's type.
	 */
	public class TableSlot {
		/**
		 * table and column are pasted into the SQL text rather than bound, so they must be plain
		 * identifiers. Only uuid and the values are bound.
		 */
		String table, uuid, column, type;

		public TableSlot(String table, String uuid, String column, String type) {
			this.table = table;
			this.uuid = uuid;
			this.column = column;
			this.type = type;
		}
	}

	/**
	 * Makes the table, keyed by UUID, when the database lacks it.
	 */
	public void testTable(String table, String database) {
		try {
			PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?");
			statement.setString(1, database);
			statement.setString(2, table);
			ResultSet result = statement.executeQuery();
			// COUNT(*) always yields exactly one row, so next() is not checked.
			result.next();
			if (result.getInt(1) == 0) {
				// The new table holds only the UUID key; set adds each stat column on its first
				// write.
				connection.createStatement().executeUpdate("CREATE TABLE " + table + " (UUID VARCHAR(36) NOT NULL PRIMARY KEY)");
			}
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The value in the slot, or def when the row, the column or the value is missing.
	 */
	public Object get(TableSlot slot, Object def) {
		try {
			// Every column is selected and matched by label, so a column that does not exist yet
			// yields def instead of an SQL error.
			PreparedStatement statement = connection.prepareStatement("SELECT * FROM " + slot.table + " WHERE UUID = ?");
			statement.setString(1, slot.uuid);
			ResultSet result = statement.executeQuery();
			Object value = null;
			if (result.next()) {
				ResultSetMetaData columns = result.getMetaData();
				for (int i = 1; i <= columns.getColumnCount(); i++) {
					if (columns.getColumnLabel(i).equalsIgnoreCase(slot.column)) {
						value = result.getObject(i);
					}
				}
			}
			statement.close();
			return value == null ? def : value;
		} catch (SQLException e) {
			e.printStackTrace();
			return def;
		}
	}

	/**
	 * Stores the value in the slot, first adding the column (of the slot's type, with def as its
	 * default) and the row when they are missing.
	 */
	public void set(TableSlot slot, Object value, Object def) {
		try {
			if (!hasColumn(slot)) {
				// def becomes the column default, so existing rows and rows inserted later for
				// other columns read def instead of NULL.
				PreparedStatement add = connection.prepareStatement("ALTER TABLE " + slot.table + " ADD COLUMN " + slot.column + " " + slot.type + " DEFAULT ?");
				add.setObject(1, def);
				add.executeUpdate();
				add.close();
			}
			// UUID is the primary key, so the first write for a player inserts the row. Later
			// writes update only this column and leave the others as they are.
			PreparedStatement statement = connection.prepareStatement("INSERT INTO " + slot.table + " (UUID, " + slot.column + ") VALUES (?, ?) ON DUPLICATE KEY UPDATE " + slot.column + " = VALUES(" + slot.column + ")");
			statement.setString(1, slot.uuid);
			statement.setObject(2, value);
			statement.executeUpdate();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks in DATABASE(), the connection's current schema, while testTable is given the schema
	 * name. An SQLException goes to set's handler.
	 */
	private boolean hasColumn(TableSlot slot) throws SQLException {
		PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = ? AND COLUMN_NAME = ?");
		statement.setString(1, slot.table);
		statement.setString(2, slot.column);
		ResultSet result = statement.executeQuery();
		result.next();
		boolean has = result.getInt(1) > 0;
		statement.close();
		return has;
	}
}
