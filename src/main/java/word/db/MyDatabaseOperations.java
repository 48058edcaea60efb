/*
 * Wraps one SQLite table of word and definition rows with helpers to insert, update, delete and
 * query them. open must run before any other call, because it builds the helper and stores the
 * database handle that every helper method uses. close clears that handle, so open is needed again
 * after it.
 */
package word.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class MyDatabaseOperations {
   private Context myContext;
   public static final String KEY_ROWID = "_id";
   
   private MyDatabase mydb;
   private SQLiteDatabase db;
   private String tableName;

   public MyDatabaseOperations(Context context, String databaseName) {
      this.myContext = context;
      tableName = databaseName;
   }

   public MyDatabaseOperations open(boolean isWriteable) throws SQLException
   {
      // tableName also serves as the database file name, so a name given through setTableName
      // changes which file the next open uses.
      mydb = new MyDatabase(myContext, tableName);
      if (isWriteable)
      {
      	db = mydb.getWritableDatabase();   	 
      }
      else
      {
         db = mydb.getReadableDatabase();
      }
 
      return this;
   }
   
   public void setTableName(String newTableName)
   {
      tableName = newTableName;
   }

   public void close() 
   {
      db = null;
      mydb.close();
      mydb = null;
   }

   public long insertItem(String word, String definition) { 
      ContentValues cVals = new ContentValues();
      cVals.put("word", word);
      cVals.put("definition", definition);
      
      return db.insert(tableName, null, cVals);
   }

   public boolean updateItem(String word, String definition, long rowid, boolean userowid) 
   {
      ContentValues cVals = new ContentValues();
      cVals.put("word", word);
      cVals.put("definition", definition);

      boolean b;
      
      // With userowid set, the row id picks the row and its word is overwritten too. Otherwise
      // every row whose word equals word gets the new definition, duplicates included. The method
      // returns true when at least one row changed.
      if (userowid) b = (db.update(tableName, cVals, KEY_ROWID + "=" + rowid, null) > 0);
      else b = (db.update(tableName, cVals, "word" + "=?", new String[] {String.valueOf(word)}) > 0);
      
      return b;
   }

   public boolean deleteItem(String name, long rowid, boolean userowid) 
   {
   	boolean b;
      // Deletes by row id or by every row whose word equals name, matching updateItem's choice,
      // and returns true when any row was removed.
      if (userowid) b = (db.delete(tableName, KEY_ROWID + "=" + rowid, null) > 0);
      else b = (db.delete(tableName, "word" + "=?", new String[] {String.valueOf(name)}) > 0);
      
      return b;
   }

   public boolean deleteAllItem() 
   {
      return db.delete(tableName, null, null) > 0;
   }

   public Cursor getItem(String name) 
   {
      // A distinct query over id, word and definition. An empty cursor means no row matched.
      return db.query(true, tableName, new String[] {KEY_ROWID, "word", "definition"}, 
                            "word" + "=?", 
                            new String[] {String.valueOf(name)}, null, null, null, null);
   }

   public Cursor getAllItems() 
   {
      return db.query(tableName, new String[] {KEY_ROWID, "word", "definition"}, 
                   null, null, null, null, null);
   }
   
   public long getrowid(Cursor c)
   {
      // Reads the current row's id, so the cursor must already be positioned on a row.
      return c.getLong(c.getColumnIndex(KEY_ROWID));
   }
}
