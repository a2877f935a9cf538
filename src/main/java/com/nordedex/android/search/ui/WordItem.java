/*
 * Builds one row of a word list. It inflates the suggestion item layout, shows the word and hides
 * the divider when asked. Taps are reported back to its WordListPanel through
 * WordItemClickListener.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordedex.android.search.R;

public final class WordItem{
	
	private Context context;
    private String word;
    WordListPanel panel;
    View itemView;
    
    private boolean hideDivider = false;
    
    public WordItem(Context context, String word, WordListPanel panel, boolean displayDivider){
        this.context = context;
        this.word = word;
        this.panel = panel;
        // Stored inverted: passing false for displayDivider hides the divider below.
        this.hideDivider = !displayDivider;
        
        // Inflated with a null parent, so the root element's layout params from the XML are not
        // applied here.
        itemView = LayoutInflater.from(this.context).inflate(R.layout.ph_suggestion_item, null);
        final TextView wordTextView = (TextView) itemView.findViewById(R.id.word_text);
        wordTextView.setText(this.word);
        
        if(hideDivider) {
            LinearLayout divider = (LinearLayout) itemView.findViewById(R.id.item_divider);
            divider.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new WordItemClickListener(this));
    }       
   
    public final String getWord(){
        return word;
    }
  
}
