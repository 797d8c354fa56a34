package unnamed;

/**
 * A stored record that a table reads back from its cursor rows.
 */
public abstract class DatabaseObject extends StoredRecord {
}
