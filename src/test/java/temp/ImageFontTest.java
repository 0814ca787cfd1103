/*
 * Checks ImageFont against a recording Graphics, so drawing is compared as text logs rather than
 * pixels. For each glyph the log shows the clip set to the glyph's cell, the sheet drawn offset so
 * that cell lands at the pen, and the caller's clip restored. Equal logs show that centred, ranged
 * and wrapped drawing reduce to the same glyph calls as drawString.
 */
package temp;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ImageFontTest
{
	/* Records each glyph's clip and where the sheet is drawn; the caller's clip is (1, 2, 3, 4) */
	static class Recorder extends Graphics
	{
		StringBuffer log = new StringBuffer();
		public void clipRect(int x, int y, int w, int h) { log.append("clip " + x + "," + y + "," + w + "," + h); }
		public void drawImage(Image img, int x, int y, int anchor) { log.append(" sheet " + x + "," + y); }
		public void setClip(int x, int y, int w, int h) { log.append(" set " + x + "," + y + "," + w + "," + h + "; "); }
		public int getClipX() { return 1; }
		public int getClipY() { return 2; }
		public int getClipWidth() { return 3; }
		public int getClipHeight() { return 4; }
	}

	/**
	 * JUnit builds a new test instance for each test, so one test's loadLanguage calls don't carry
	 * into another.
	 */
	private final ImageFont font = new ImageFont(2);

	@Test(timeout = 5000)
	public void loadsTheLanguageFiles()
	{
		assertEquals("DEUTSCH", font.lines[0]);
		font.loadLanguage(3);
		assertEquals("ESPAÑOL", font.lines[0]);
		assertEquals("¿ TU IDIOMA ?", font.lines[1]);
		// Lines the file doesn't supply read as empty strings, at least up to index 73.
		assertEquals("", font.lines[73]);

		// In tests, /lang/IT.txt is src/test/resources' two lines with no newline at the end
		font.loadLanguage(4);
		assertEquals("TUA LINGUA ?", font.lines[1]);
		assertEquals("", font.lines[2]);
	}

	@Test
	public void drawsEachGlyphFromItsCellAndRestoresTheClip()
	{
		Recorder g = new Recorder();
		font.drawString(g, 10, 20, "AB");
		// The sheet position is the pen minus the cell origin: 10 - (-43) and 20 - 6 put A's cell
		// at (53, 14). The pen then advances 6 while the clip is 7 wide, so neighbouring clips
		// overlap by one pixel.
		assertEquals("clip 10,20,7,14 sheet -43,6 set 1,2,3,4; clip 16,20,7,14 sheet -44,6 set 1,2,3,4; ", g.log.toString());

		Recorder centred = new Recorder();
		// Centring at 16 starts at 16 minus half of the 12-pixel width, which is 10. The range 1
		// to 3 selects "AB".
		font.drawCentered(centred, 16, 20, "AB");
		Recorder range = new Recorder();
		font.drawRange(range, 10, 20, "XABX", 1, 3);
		assertEquals(g.log.toString(), centred.log.toString());
		assertEquals(g.log.toString(), range.log.toString());
	}

	@Test
	public void takesGlyphsFromTheirSheetRows()
	{
		Recorder g = new Recorder();
		font.drawChar(g, 'J', 0, 100);
		font.drawChar(g, 'Z', 0, 100);
		font.drawChar(g, 'e', 0, 100);
		// Glyphs come from different sheet rows: J's cell is at (115, 14), Z's at (112, 28) and
		// e's at (107, 56).
		assertEquals("clip 0,100,7,14 sheet -115,86 set 1,2,3,4; clip 0,100,7,14 sheet -112,72 set 1,2,3,4; "
				+ "clip 0,100,7,14 sheet -107,44 set 1,2,3,4; ", g.log.toString());
	}

	@Test
	public void measuresText()
	{
		assertEquals(12, ImageFont.getStringWidth("AB"));
		assertEquals(5, ImageFont.getCharWidth(' '));
	}

	@Test
	public void countsWrappedLines()
	{
		// The break char after the space ends the first line, so "CD" goes on a second line
		// although both would fit in 100.
		assertEquals(0, ImageFont.countLines(100, ""));
		assertEquals(2, ImageFont.countLines(100, "AB \\CD"));
	}

	@Test
	public void drawsOnlyTheScrolledLinesBreakingAtSpacesAndTheBreakChar()
	{
		String text = "AB CD EF\\GH";
		// "AB CD" would be 29 pixels wide, so each word gets its own line at width 20, and the
		// break char starts "GH" on a fourth line.
		assertEquals(4, ImageFont.countLines(20, text));

		Recorder g = new Recorder();
		font.drawWrapped(g, 0, 0, 20, 2, 3, text, false);
		Recorder expected = new Recorder();
		font.drawString(expected, 0, 0, "CD");
		font.drawString(expected, 0, 14, "EF");
		assertEquals(expected.log.toString(), g.log.toString());

		g = new Recorder();
		// With the flag true, x is the centre of each line, as drawCentered uses it.
		font.drawWrapped(g, 50, 0, 20, 1, 1, text, true);
		expected = new Recorder();
		font.drawCentered(expected, 50, 0, "AB");
		assertEquals(expected.log.toString(), g.log.toString());

		// A word wider than the area is cut where it overflows
		assertEquals(3, ImageFont.countLines(20, "AAAAAAA"));
		g = new Recorder();
		// A last line beyond the count, here 9 of 3, just stops drawing at the end of the text.
		font.drawWrapped(g, 50, 0, 20, 1, 9, "AAAAAAA", true);
		expected = new Recorder();
		font.drawCentered(expected, 50, 0, "AAA");
		font.drawCentered(expected, 50, 14, "AAA");
		font.drawCentered(expected, 50, 28, "A");
		assertEquals(expected.log.toString(), g.log.toString());
	}

	@Test
	public void countsATextExactlyAsWideAsTheAreaAsTheOneLineItIsDrawnIn()
	{
		assertEquals(1, ImageFont.countLines(19, "AAA"));
		Recorder g = new Recorder();
		font.drawWrapped(g, 0, 0, 19, 1, 9, "AAA", false);
		Recorder expected = new Recorder();
		font.drawString(expected, 0, 0, "AAA");
		assertEquals(expected.log.toString(), g.log.toString());
	}
}
