/*
 * Base for rows of the AuthorizationToken table, where rowId -1 means not stored. deleteFrom
 * deletes by rowid and reports success only when exactly one row went.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

public abstract class StoredRecord
{
    public long rowId;
    
    public StoredRecord() {
        this.rowId = -1L;
    }
    
    public final boolean deleteFrom(final Context context) {
        // Success resets rowId to -1; zero deleted rows leave rowId unchanged.
        final boolean b = AuthorizationTokenTable.getInstance(context).database.delete("AuthorizationToken", CommonHelpers.concatWithLong("rowid = ", this.rowId), null) == 1;
        if (b) {
            this.rowId = -1L;
        }
        return b;
    }
    
    @Override
    public String toString() {
        // Renders as "rowid = " + id + "|" + the subclass's ContentValues.
        return ViewBuilderUtils.newBuilder("rowid = ").append(this.rowId).append("|").append(this.toContentValues().toString()).toString();
    }
    
    public abstract ContentValues toContentValues();
}
