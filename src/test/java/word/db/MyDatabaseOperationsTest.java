/*
 * Robolectric tests for MyDatabaseOperations on the "mywords" database. Before each test a fresh
 * handle is opened and two words, Cat and Dog, are inserted. The tests then check reading back,
 * updating, deleting, a table upgrade and a second table name.
 */
package word.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseOperationsTest
{
   private MyDatabaseOperations mso;
   /**
    * Row id returned for Cat, used by the tests that address a row by id rather than by word.
    */
   private long catId;

   @Before
   public void openWithTwoWords()
   {
      // open returns a MyDatabaseOperations, which is kept as mso for the inserts below and for
      // every test.
      mso = new MyDatabaseOperations(RuntimeEnvironment.getApplication(), "mywords").open(true);
      catId = mso.insertItem("Cat", "A pet");
      mso.insertItem("Dog", "Barks");
   }

   private String definitionOf(String word)
   {
      Cursor c = mso.getItem(word);
      // A word with no row gives null instead of throwing, so tests can compare a missing word
      // directly.
      return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("definition")) : null;
   }

   @Test
   public void insertedWordsAreReadBackWithTheirRowIds()
   {
      Cursor c = mso.getItem("Cat");
      c.moveToFirst();
      assertEquals("A pet", c.getString(c.getColumnIndexOrThrow("definition")));
      assertEquals(catId, mso.getrowid(c));
      assertEquals(2, mso.getAllItems().getCount());
   }

   @Test
   public void updateByRowIdOrByWord()
   {
      // The boolean picks the lookup: true matches the row id, false matches the word with id 0.
      // An absent word such as Eel updates nothing and returns false.
      assertTrue(mso.updateItem("Cat", "Meows", catId, true));
      assertTrue(mso.updateItem("Dog", "Woofs", 0, false));
      assertFalse(mso.updateItem("Eel", "Swims", 0, false));
      assertEquals("Meows", definitionOf("Cat"));
      assertEquals("Woofs", definitionOf("Dog"));
   }

   @Test
   public void deleteByRowIdByWordOrAll()
   {
      mso.insertItem("Eel", "Swims");
      assertTrue(mso.deleteItem(null, catId, true));
      // Deleting the same id twice returns false the second time, so the result reports whether a
      // row was actually removed.
      assertFalse(mso.deleteItem(null, catId, true));
      assertTrue(mso.deleteItem("Dog", 0, false));
      assertFalse(mso.deleteItem("Dog", 0, false));
      assertEquals("Swims", definitionOf("Eel"));
      assertEquals(1, mso.getAllItems().getCount());
      // Of Cat, Dog and Eel, only Eel is left at this point; deleteAllItem then empties the table.
      assertTrue(mso.deleteAllItem());
      assertEquals(0, mso.getAllItems().getCount());
   }

   @Test
   public void upgradeRecreatesTheWordTableEmpty()
   {
      MyDatabase helper = new MyDatabase(RuntimeEnvironment.getApplication(), "mywords");
      // A separate helper on the same database name runs the 1-to-2 upgrade, and mso's table then
      // reads empty, so the upgrade drops existing words.
      helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
      assertEquals(0, mso.getAllItems().getCount());
   }

   @Test
   public void anotherTableNameOpensAWordListApart()
   {
      MyDatabaseOperations other = new MyDatabaseOperations(RuntimeEnvironment.getApplication(), "mywords");
      // The table name is set before open; Owl goes only into "otherwords", and mso still counts
      // its own two words.
      other.setTableName("otherwords");
      other.open(true);
      assertEquals(0, other.getAllItems().getCount());
      other.insertItem("Owl", "Hoots");
      assertEquals(1, other.getAllItems().getCount());
      assertEquals(2, mso.getAllItems().getCount());
   }
}
