package unnamed;

import org.greenrobot.greendao.database.Database;

import java.lang.reflect.Method;

/**
 * Creates the table of a greenDAO entity when it is missing, through the static
 * createTable(Database, boolean) of the entity's generated DAO (the entity's class name + "Dao").
 */
public class TableHelper {

    public static void createTable(Database db, Class<?> entityClass) {
        try {
            Class<?> daoClass = Class.forName(entityClass.getName() + "Dao");
            Method createTable = daoClass.getMethod("createTable", Database.class, boolean.class);
            createTable.invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no greenDAO DAO for " + entityClass.getName(), e);
        }
    }
}
