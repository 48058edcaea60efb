/*
 * Robolectric tests for WordDatabaseActivity, each started through the manifest's launcher intent.
 * On an empty database the list shows ten seeded words. Later launches read those words back from
 * "mywords", and rows already stored replace the seed. The tests also check that managed cursors
 * can be requeried, that tapping a row shows a toast, and that the exit button and Back finish the
 * activity.
 */
package word.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordDatabaseActivityTest
{
   // Starts the activity that the manifest names as the launcher, as a device would
   private WordDatabaseActivity launch()
   {
      Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("word.db");
      // Fails early if the manifest names another launcher activity.
      assertEquals(WordDatabaseActivity.class.getName(), launcher.getComponent().getClassName());
      // setup() drives create, start and resume, so the list is filled before it is inspected.
      return Robolectric.buildActivity(WordDatabaseActivity.class, launcher).setup().get();
   }

   private ListView list(WordDatabaseActivity activity)
   {
      return (ListView) activity.findViewById(R.id.word_list);
   }

   @Test
   public void firstLaunchListsTheTenSeededWords()
   {
      ListView list = list(launch());
      assertEquals(10, list.getAdapter().getCount());

      // Position 9 is the last of the ten rows; a null convert view makes the adapter build a
      // fresh row.
      View row = list.getAdapter().getView(9, null, list);
      assertEquals("finished!", ((TextView) row.findViewById(R.id.wi_word_name)).getText().toString());
      assertEquals("at last we are done!", ((TextView) row.findViewById(R.id.wi_definition)).getText().toString());
   }

   @Test
   public void laterLaunchesReadTheWordsFromTheDatabase()
   {
      launch();
      // The second launch in the same test reuses the database written by the first, so the ten
      // words now come from storage.
      ListView list = list(launch());
      assertEquals(10, list.getAdapter().getCount());
      assertEquals("Pizza", ((WordClass) list.getAdapter().getItem(3)).word);
      MyDatabaseOperations mso = new MyDatabaseOperations(RuntimeEnvironment.getApplication(), "mywords").open(false);
      // Still ten rows after two launches, so the seed is written only once.
      assertEquals(10, mso.getAllItems().getCount());
   }

   @Test
   public void wordsAlreadyInTheDatabaseAreListedInsteadOfTheSeed()
   {
      MyDatabaseOperations mso = new MyDatabaseOperations(RuntimeEnvironment.getApplication(), "mywords").open(true);
      mso.insertItem("Cat", "A pet");
      // Inserting before launch leaves the table non-empty, so the activity lists this single row
      // and skips the seed.
      mso.close();

      ListView list = list(launch());
      assertEquals(1, list.getAdapter().getCount());
      assertEquals("A pet", ((WordClass) list.getAdapter().getItem(0)).def);
   }

   @Test
   public void wordsReadFromTheDatabaseLeaveNoCursorThatARestartCannotRequery()
   {
      launch();
      // A stopped activity requeries each cursor it manages when it restarts
      for (Cursor c : shadowOf(launch()).getManagedCursors())
         assertTrue(c.requery());
   }

   @Test
   public void tappingARowToastsItsWordAndDefinition()
   {
      ListView list = list(launch());
      // Position and id 4 select the fifth word; the toast joins word and definition with a
      // newline.
      list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
      assertEquals("Alex Doe\nVerb: to be amazing", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void exitButtonAndBackCloseTheActivity()
   {
      WordDatabaseActivity activity = launch();
      activity.findViewById(R.id.main_exit_button).performClick();
      assertTrue(activity.isFinishing());

      activity = launch();
      // A Back press is a key-down followed by a key-up, so both events are sent.
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      assertTrue(activity.isFinishing());
   }
}
