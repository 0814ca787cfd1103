package temp;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageFont 
{
	/* 'breakchar'; Invalid character to tell :
	   Wrapped text to go to the next line
	   Used when taking text from external file */
	public static int breakChar = '\\'; // Backslash
	public String[] lines = new String[74];
	
	static {
		/* The various languages */
		String langs[] = { "ENGLISH", "FRANCAIS", "DEUTSCH", "ESPAÑOL", "ITALIANO" };
		String prompt[] = { "YOUR LANGUAGE ?", "VOTRE LANGUE ?", "IHRE SPRACHE ?", "¿ TU IDIOMA ?", "TUA LINGUA ?" };
	}
	
	private Image fontImage;
	
	public static int lineHeight = 14;
	public static int spaceWidth = 5;
	/**
	 * Negative, so neighbouring glyph cells overlap by one pixel.
	 */
	public static int letterSpacing = -1; // Additional pixels added between letters
	
	/* Thanks to (X, Y) coord, we can locate each pixel of each letter.
	   We'll have to adjust the 'write' fonction to offset each letter correctly
	   (as we draw a selected rectangle of the character from the image) */
	private static int[] charWidths = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0, 0, 0, 0, spaceWidth, 4, 7, 9, 7, 8, 7, 4, 5, 5, 8, 8, 4, 7, 3, 7, 7, 5, 7, 7, 7, 7, 7, 7, 7, 7, 4, 4, 0, 7, 0, 7, 10, 7, 7, 7, 7, 7, 7, 7, 7, 6, 7, 7, 7, 10, 7, 7, 7, 7, 7, 7, 8, 7, 7, 10, 7, 7, 7, 5, 0, 5, 0, 0, 0, 7, 7, 7, 7, 7, 6, 7, 7, 4, 5, 7, 4, 10, 7, 7, 7, 7, 7, 7, 7, 7, 7, 10, 7, 7, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 , 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 9, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 7, 7, 7, 7, 0, 7, 0, 0, 0, 7, 7, 7, 7, 6, 6, 6, 6, 0, 7, 7, 7, 7, 0, 7, 0, 0, 7, 7, 7, 7, 0, 7, 7, 7, 7, 7, 0, 7, 0, 0, 7, 7, 7, 7, 7, 4, 4, 6, 6, 0, 7, 7, 7, 7, 0, 7, 0, 9, 7, 7, 7, 7, 0, 0, 0};
	private static int[] charX = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0, 0, 0, 0, 189, 0, 4, 11, 110, 20, 28, 35, 39, 44, 49, 57, 65, 69, 76, 79, 86, 93, 98, 105, 112, 119, 126, 0, 7, 14, 21, 25, 0, 29, 0, 36, 43, 53, 60, 67, 74, 81, 88, 95, 102, 109, 115, 0, 7, 14, 24, 31, 38, 45, 52, 59, 66, 74, 81, 88, 98, 105, 112, 39, 0, 44, 0, 0, 0, 79, 86, 93, 100, 107, 0, 6, 13, 20, 24, 29, 36, 40, 50, 57, 64, 71, 78, 85, 92, 99, 106, 0, 10, 17, 24, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 , 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 119, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 9, 16, 23, 30, 0, 37, 0, 0, 0, 44, 51, 58, 65, 72, 78, 84, 90, 0, 96, 103, 0, 7, 0, 14, 0, 6, 30, 37, 44, 51, 0, 58, 65, 31, 38, 45, 36, 52, 0, 0, 72, 59, 66, 73, 80, 87, 91, 95, 101, 0, 107, 0, 7, 14, 0, 21, 0, 21, 28, 35, 42, 49, 0, 0, 0};
	/**
	 * Rows are multiples of lineHeight, so the sheet is laid out in rows of lineHeight pixels.
	 * lineHeight is static and already set when this instance field is built.
	 */
	private int[] charY = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0, 0, 0, 0, 102, 0, 0, 0, 3 * lineHeight, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, lineHeight, lineHeight, lineHeight, lineHeight, lineHeight, 0, lineHeight, 0, lineHeight, lineHeight, lineHeight, lineHeight, lineHeight, lineHeight, lineHeight, lineHeight, lineHeight, lineHeight, lineHeight, lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 2 * lineHeight, 0, 0, 0, 0, 0, 0, 4 * lineHeight, 4 * lineHeight, 4 * lineHeight, 4 * lineHeight, 4 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 5 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 , 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2 * lineHeight, 0, 0, 0, 0, 0, 0, 0, 3 * lineHeight, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 0, 0, 0, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 3 * lineHeight, 0, 3 * lineHeight, 3 * lineHeight, 4 * lineHeight, 4 * lineHeight, 4 * lineHeight, 4 * lineHeight, 0, 0, 4 * lineHeight, 4 * lineHeight, 4 * lineHeight, 4 * lineHeight, 0, 4 * lineHeight, 4 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 0, 0, 4 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 6 * lineHeight, 0, 6 * lineHeight, 7 * lineHeight, 7 * lineHeight, 7 * lineHeight, 7 * lineHeight, 7 * lineHeight, 0, 7 * lineHeight, 7 * lineHeight, 7 * lineHeight, 7 * lineHeight, 7 * lineHeight, 0, 0, 0};
    
	public ImageFont(int lang)
	{ 
		System.out.println("-1-");
		/* Load Texture */
		try {
	        fontImage = Image.createImage("/images/medium/police.png");
	      } catch (Exception e) { System.out.println("-*- Police Non Referencee -*-"); }
		System.out.println("-2-");
		/* Load Text */
	    loadLanguage(lang);
	}
	
	public final void drawChar(Graphics g, char c, int x, int y)
	{  
		// The char code indexes the width and position tables directly, so a code past the end of
		// those tables throws.
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		
		// Clip to this glyph's cell, then draw the whole font sheet shifted so the glyph's
		// top-left corner lands on (x, y). Only that cell shows, and the caller's clip is restored
		// after.
		g.clipRect(x,y,charWidths[c],lineHeight);
		g.drawImage(fontImage,(x - charX[c]), (y - charY[c]),0);
		g.setClip(clipX,clipY,clipW,clipH);
	}
	
	public static int getCharWidth(char c) { return charWidths[c]; }
	
	public final void drawCentered(Graphics g, int x, int y, String text)
	{
	    // x is taken as the centre of the text. For a width of 12, drawing starts 6 pixels left of
	    // x.
	    x = (x - getStringWidth(text)/2);
	    
        for (int i = 0; i < text.length(); i++)
        {
          drawChar(g, text.charAt(i), x, y);
          x = x + letterSpacing + charWidths[text.charAt(i)];
        }
	}
	
	public final void drawString(Graphics g, int x, int y, String text)
	{
        for (int i = 0; i < text.length(); i++)
        {
          drawChar(g, text.charAt(i), x, y);
          x = x + letterSpacing + charWidths[text.charAt(i)];
        }
	}
	
	public final void drawRange(Graphics g, int x, int y, String text, int start, int end)
	{
        for (int i = start; i < end; i++)
        {
          drawChar(g, text.charAt(i), x, y);
          x = x + letterSpacing + charWidths[text.charAt(i)];
        }
	}
    
	/**
	 * Counts letterSpacing after every character, including the last. For "AB" with widths 7 and 7
	 * this gives 7 - 1 + 7 - 1 = 12.
	 */
	public static int getStringWidth(String s)
	{
	    int w = 0;
	    
        for (int i = 0; i < s.length(); i++)
        { w = w + charWidths[s.charAt(i)] + letterSpacing; }
        
        return w;
	}
	
	/* Counts the number of lines taken by a string of text if it were word wrapped */
	public static int countLines(int w, String text)
    {
		/* Reset Params */
		int textwidth = 0;
		int lines = 0;	
		int space_char = -1;	
		int last_line = 0;
		
		/* If the string is empty */
		if (text.length()==0){return 0;}
        
        /* We loop trough the text */
        for (int i = 0; i < text.length(); i++) {			
			 
			/* We get the current character */
			char c = text.charAt(i);
			
			/* Its width */
			int cwidth = getCharWidth(c);
			
			if (c == ' ' || c == breakChar){
				space_char = i;
			}

			/* New Line if the width is bigger than the image/text area */
			
			/* Also when the break character is met */
		    if ((textwidth + cwidth) > w || c == breakChar) { 
		    	
		    	textwidth = 0; 								
		    	// After a wrap, the new line starts just after the line's last space or break
		    	// character, or, with neither on the line, at the current character. Its width is
		    	// rebuilt from there up to and including the current character.
		    	int j=space_char+1;
		    	if (space_char < last_line) { j = i; }
		    	last_line = j;
		    	
		    	/* The word after the last space moves to the new line */
		    	while(j <= i){
		    		textwidth = textwidth + getCharWidth( text.charAt( j )) + letterSpacing;
		    		j++;
		    	}
				
				lines++;
			}
			
			else {
				textwidth = textwidth + cwidth + letterSpacing; 	
			}
        }
        
        /* Total Number of Lines */
        return lines+=1;
    }
	
    /**
     * offset and clip are the first and last line numbers to draw. w is the wrap width in pixels.
     */
    public final void drawWrapped(Graphics g, int x, int y, int w, int offset, int clip, String text, boolean centered)
    {
		/* Reset Params */
	    int last_line = 0;
		int textwidth = 0;
		int lines = 1;	
		int space_char = -1;	
  	
        for (int i = 0; i < text.length(); i++)
        {	
			char c = text.charAt(i); // Current Character
			int cwidth = getCharWidth(c); // Its width
			if (c == ' ' || c == breakChar){
				space_char = i;
			}
			
			/* New Line?
			 * ie. when the total text width is bigger than the image/text area */
			if ((textwidth + cwidth) > w || c == breakChar){
				
			  textwidth = 0; 								
			  // The line ends at its last space or break character, which is not drawn. With
			  // neither on the line, it ends before the current character, which starts the next.
			  int end = space_char;
			  int j = space_char + 1;					
			  if (space_char < last_line) { end = i; j = i; }
			  
			  // Lines are numbered from 1. Only lines offset..clip are drawn, and y moves down
			  // only for drawn lines, so raising offset scrolls the text up.
			  if (lines >= offset && lines <= clip){// If we are still within the text area
						  
			    if (centered)
				  drawCentered(g, x, y, text.substring(last_line,end));
				else
				  drawRange(g, x, y, text, last_line, end); 
						  
			    y = y + lineHeight; //Next line
			  }
						
			  last_line = j;
			  lines++;
						
			  while (j <= i) { 
				textwidth = textwidth + getCharWidth(text.charAt(j)) + letterSpacing;
				j++;
			  }
			}
			
			else{
				textwidth = textwidth + cwidth + letterSpacing; // ie. adding the character width.
			}
        }
        // The remainder after the last break is the final line and follows the same offset..clip
        // rule.
        if (lines >= offset && lines <= clip){
          if(centered)
        	drawCentered(g, x, y, text.substring(last_line,text.length()));  
          else
        	drawRange(g, x, y, text, last_line, text.length()); 
        }
    }
    
    /* Load Language */
    public final void loadLanguage(int lang)
    {
      InputStream i = null;
      
      try{
      switch( lang )
      {
        case 0 : // English
          i = this.getClass().getResourceAsStream( "/lang/EN.txt" );
          break;
          
        case 1 : // French
          i = this.getClass().getResourceAsStream( "/lang/FR.txt" );
          break;
          
        case 2 : // German
          i = this.getClass().getResourceAsStream( "/lang/DE.txt" );
          break;
          
        case 3 : // Spanish
          i = this.getClass().getResourceAsStream( "/lang/ES.txt" );
          break;
          
        case 4 : // Italian
          i = this.getClass().getResourceAsStream( "/lang/IT.txt" );
          break;
      }
        
      InputStreamReader ir = new InputStreamReader(i);
      
      // Any value other than '\n' works here; it only makes the read loop run at least once.
      char c = 80;
      String line = "";
      
      // Reads exactly lines.length lines, in file order, so each line's index is its position in
      // the file.
      for( int k = 0; k < lines.length; k++ )
      {
        line = "";
        c = 80;

        while( c != '\n' )
        { 
          int r = ir.read();
          // The end of the file also ends the line; lines past it stay empty.
          c = ( r == -1 ) ? '\n' : (char)r;

          // Carriage returns and newlines are dropped, so files with either line ending give the
          // same strings.
          if( c == '\r' || c == '\n' ) { continue; }
          line = line + c;
        }
        lines[k] = line;
      }
      ir.close();
      }catch(IOException e){}
    }

}
