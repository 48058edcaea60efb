/*
 * Lists words with their definitions, read from the "mywords" table or, when that table is empty,
 * seeded with ten built-in pairs. The vector words is filled before the adapter is attached, and
 * both the adapter and the tap handler index into it, so list positions match vector positions.
 * Tapping an item shows a long toast. The exit button and the back key both close the activity.
 */
package word.db;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Vector;

public class WordDatabaseActivity extends Activity implements View.OnClickListener 
{
	/**
	 * Filled once by setupWords. Its order is the on-screen order.
	 */
	Vector<WordClass> words = new Vector<WordClass>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setupScreen();
	}
	
	@Override
	public void onBackPressed() 
	{		
		finish();
	}
	
	@Override
	public void onClick(View v) 
	{
		// Only the exit button registers this listener, so any click here closes the activity.
		finish();	
	}
	
	public void setupWords(){
		// Opened writable because the empty-table branch inserts seed rows.
		MyDatabaseOperations mso = new MyDatabaseOperations(this, "mywords");
	        mso.open(true);
	        Cursor c = mso.getAllItems();
	        // A non-empty table is copied into words in cursor order. An empty one takes the
	        // seeding path below.
	        if (c.getCount() > 0) 
	        {
	           if (c != null) 
	           {
	              System.out.println("Read from Database");
	              
	              // getCount is above zero here, so moveToFirst lands on a row. That first row is
	              // read before the loop because each moveToNext advances past the current one.
	              c.moveToFirst();
	              WordClass wc = new WordClass(c.getString(c.getColumnIndexOrThrow("word")), 
	              		             	   c.getString(c.getColumnIndexOrThrow("definition")));
	              words.add(wc);
	              wc = null;
		      
	              while (c.moveToNext()) {
	                 wc = new WordClass(c.getString(c.getColumnIndexOrThrow("word")), 
                   		             	   c.getString(c.getColumnIndexOrThrow("definition")));
	                 words.add(wc);
	                 wc = null; 
	              }      
	              c.close();
		  
	           }            
	        }
	        else {
	        	// Each seed pair is inserted into the table and also appended to words, so this
	        	// screen shows it without re-querying, and the next launch reads it back.
	        	c.close();
                System.out.println("Input into Database");
                WordClass wc = new WordClass("Hi", "A welcoming salutation");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);
    		
                wc = null;
                wc = new WordClass("Apple", "A fist sized fruit");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);

                wc = null;
                wc = new WordClass("Mint Chocolate Chip Ice Cream", "Amazing");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);
                
                wc = null;
                wc = new WordClass("Pizza", "Doubly Amazing stuff");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);

                wc = null;
                wc = new WordClass("Alex Doe", "Verb: to be amazing");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);
                
                wc = null;
                wc = new WordClass("Make Random Words", "my current task");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);
                
                wc = null;
                wc = new WordClass("This can be annoying", "yep");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);
                
                wc = null;
                wc = new WordClass("almost done", "finally this is the truth");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);
                
                wc = null;
                wc = new WordClass("Bathroom break", "...");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);

                wc = null;
                wc = new WordClass("finished!", "at last we are done!");
                mso.insertItem(wc.word, wc.def);
                words.add(wc);

                wc = null;
	        }
	        mso.close();
	}
	
	public void setupScreen() 
	{
		// The layout must be set before findViewById. setupWords runs before the adapter is built,
		// so the vector is full when the list first draws.
		setContentView(R.layout.main);	   
		setupWords();
		ListView parentView = findViewById(R.id.word_list);
        parentView.setTextFilterEnabled(false);
        parentView.setFastScrollEnabled(true);
        
        // Transparent cache color hint so the list background isn't blanked while scrolling
        parentView.setCacheColorHint(Color.TRANSPARENT);
        
        // Show the word and its definition when an item is tapped
        parentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position indexes words directly, which holds because the adapter wraps this same vector.
        Toast.makeText(getApplicationContext(), words.elementAt(position).word + "\n" + words.elementAt(position).def, Toast.LENGTH_LONG).show();
      }
    });
        
       // The layout id passed here is the main screen's, while getView inflates list_word_items
       // for each row.
       parentView.setAdapter(new WordListAdapter(this, R.layout.main, words));

		View buttonExit = findViewById(R.id.main_exit_button);
		buttonExit.setOnClickListener(this);
	} 
}
