/*
 * Plain holder pairing a word with its definition text.
 */
package word.db;

public class WordClass 
{
	public String word;
	public String def;
	
	public WordClass(String newWord, String newDef)
	{
		word = newWord;
		def = newDef;
	}
}
