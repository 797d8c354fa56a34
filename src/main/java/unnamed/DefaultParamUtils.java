package unnamed;

/**
 * A table records can be stored in.
 */
public interface DefaultParamUtils {

    void open();

    long insert(StoredRecord record);
}
