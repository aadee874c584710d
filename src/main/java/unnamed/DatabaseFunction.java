/*
 * Binds an event, its destination and the store into a function that, once given an open
 * SQLiteDatabase, stores the event through SqlEventStore.storeEvent and returns that call's
 * result.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseFunction implements SqlEventStore.StoreFunction {

    public final StoredEvent event;

    public final EventDestination destination;
    public final SqlEventStore store;

    public DatabaseFunction(SqlEventStore store, EventDestination destination, StoredEvent event) {
        this.store = store;
        this.destination = destination;
        this.event = event;
    }

    public static SqlEventStore.StoreFunction create(SqlEventStore store, EventDestination destination, StoredEvent event) {
        return new DatabaseFunction(store, destination, event);
    }

    @Override
    public Object apply(Object obj) {
        // Any argument that is not a SQLiteDatabase fails here with ClassCastException.
        return SqlEventStore.storeEvent(this.store, this.destination, this.event, (SQLiteDatabase) obj);
    }
}
