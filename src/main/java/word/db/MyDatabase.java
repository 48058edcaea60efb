/*
 * Creates and upgrades a SQLite database whose single table has the same name as the database file
 * and holds an auto-numbered id plus non-null word and definition text.
 */
package word.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabase extends SQLiteOpenHelper {

   private String dbName; 
   private static final int DB_VERSION = 1;

   public MyDatabase(Context context, String databaseName) {
      super(context, databaseName, null, DB_VERSION);
      dbName = databaseName;
   }
 
   @Override
   public void onCreate(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE " + dbName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
               + "word TEXT NOT NULL, definition TEXT NOT NULL);");
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
      // A version increase drops the table, discarding every stored row, and onCreate rebuilds it
      // empty.
      db.execSQL("DROP TABLE IF EXISTS " + dbName);
      this.onCreate(db);
   }

}
