/*
 * Producer that supplies the writable database from the held DatabaseHelper each time produce is
 * called; create is a static factory equal to the constructor.
 */
package unnamed;

public final class DatabaseProvider implements EventStore.Producer {
    public final DatabaseHelper databaseHelper;

    public static EventStore.Producer create(DatabaseHelper databaseHelper) {
        return new DatabaseProvider(databaseHelper);
    }

    /**
     * @param databaseHelper Database dependency required for produce() response.
     */
    public DatabaseProvider(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Override
    public Object produce() {
        return databaseHelper.getWritableDatabase();
    }

}
