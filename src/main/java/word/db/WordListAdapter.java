package word.db;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Vector;

/**
 * Holds the caller's vector, not a copy, so rows and the activity's click positions refer to the
 * same entries.
 */
public class WordListAdapter extends ArrayAdapter<WordClass> 
{
	private Vector<WordClass> wordInfo;
	
	public WordListAdapter(Context context, int textViewResourceId,
            Vector<WordClass> wcInfo) 
	{
		super(context, textViewResourceId, wcInfo);
		wordInfo = wcInfo;	
	}
	
	public View getView(int position, View convertView, ViewGroup parent) 
      {
		View v = convertView;
         
         // Check to see if we need to make a new view (convertView is null), 
         // or if we can recycle the old one (convertView is not null)
         if (v == null) 
         {
            // We actually need to inflate a view, so lets do that.
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, layout attributes on the item's root view are not applied.
            v = vi.inflate(R.layout.list_word_items, null);
         }
         // Reads the shared vector directly; position must be below its size.
         WordClass wc = wordInfo.get(position);
         if (wc != null) 
         {
        	// These are denoted in the item layout xml
            TextView wordItem = v.findViewById(R.id.wi_word_name);
            TextView wordDef = v.findViewById(R.id.wi_definition);
            
            // Missing views are skipped, so a row layout lacking either id still renders.
            if (wordItem != null) 
            {
        	   wordItem.setText(wc.word);
            }
            
            if (wordDef != null) 
            {
        	   wordDef.setText(wc.def);            
            }         
         }
           
         return v;
    }
}
