/*
 * Shows an ImageFont on a full-screen canvas: the first language line left-aligned, the second
 * centred, and a wrapped sample text, all in the loaded language. Each key press steps the
 * language index through 0 to 4, reloads the lines into the same font and repaints.
 */
package temp;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/* Starts the font: shows the language lines and a wrapped text; any key moves to the next language */
public class FontMIDlet extends MIDlet
{
	/**
	 * The backslash, written doubled in the source, is the font's forced line break, so the text
	 * wraps there even when the whole line would fit.
	 */
	private static final String text = "THE QUICK BROWN FOX JUMPS\\OVER THE LAZY DOG";
	private ImageFont font;
	private int lang = 0;

	protected void startApp()
	{
		font = new ImageFont(lang);
		Display.getDisplay(this).setCurrent(new Canvas() {
			protected void paint(Graphics g)
			{
				g.setColor(0x000040);
				g.fillRect(0, 0, getWidth(), getHeight());
				font.drawString(g, 4, 4, font.lines[0]);
				font.drawCentered(g, getWidth() / 2, 4 + ImageFont.lineHeight, font.lines[1]);
				// The text keeps a 4-pixel margin on each side, starts one blank line below the
				// two header lines and is drawn from its first wrapped line to its last.
				int w = getWidth() - 8;
				font.drawWrapped(g, 4, 4 + 3 * ImageFont.lineHeight, w, 1, ImageFont.countLines(w, text), text, false);
			}

			protected void keyPressed(int keyCode)
			{
				// The index wraps back to 0 after 4. The existing font reloads its lines, so paint
				// keeps reading font.lines.
				lang = (lang + 1) % 5;
				font.loadLanguage(lang);
				repaint();
			}
		});
	}

	protected void pauseApp() {}

	protected void destroyApp(boolean unconditional) {}
}
