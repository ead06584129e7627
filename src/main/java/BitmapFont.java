/*
 * Draws printable ASCII text from one horizontal strip image of glyphs, using a table of
 * per-character pixel widths. load must run before drawing: it builds each glyph's x offset in the
 * strip and loads the strip. stringWidth measures text by summing advances, and drawAligned uses
 * that width or the line height to move the anchor point before calling drawText. drawText places
 * glyphs one after another through drawChar, which clips to one glyph cell and shifts the strip
 * image under it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BitmapFont {

	/**
	 * Indexed by character code minus 33, so index 0 is '!' (33) and the last of the 94 entries is
	 * '~' (126).
	 */
	static byte charWidths[] = { 
		/*Characters from 33 to 87*/
		4,6,7,8,9,
		10,3,4,4,6,
		9,3,5,3,5,
		8,5,8,8,8,
		8,8,8,8,8,
		3,3,8,8,8,
		9,16,10,9,9,
		9,8,8,10,9,
		3,8,9,8,12,
		9,10,8,10,10,
		8,9,9,10,13,
		
		/*Characters from 88 to 126*/
		9,9,9,5,5,5,
		7,9,4,8,8,
		7,8,8,6,8,
		8,3,5,7,3,
		11,8,8,8,8,
		6,7,6,8,8,
		12,7,8,6,6,
		2,6,8 
	};
	
	static int lineHeight = 14;
	
	static short charOffsets[];
	static Image fontImages[];
	
	static int spaceWidth = 4;
	static int tabWidth = spaceWidth * 2;
	static int spacingX = 1;
	static int spacingY = 1;
	static int baseOffset = 0;

	public static void load() {
		charOffsets = new short[charWidths.length];
		for (int i = 1; i < charWidths.length; i++) {
			// Each offset is the sum of all earlier widths: offset[0]=0, offset[1]=4 (width of
			// '!'), offset[2]=4+6=10. The glyphs must therefore lie in the strip left to right
			// with no gaps.
			charOffsets[i] = (short) (charOffsets[i-1] + charWidths[i-1]);
		}
	
		try {
			fontImages = new Image[2];
			fontImages[0] = Image.createImage("/strip_14.png");
			// Both styles load the same strip, so style 1 and the default style look the same.
			fontImages[1] = Image.createImage("/strip_14.png");
		}
		catch (Exception ioe) {}
	}
	
	
	static int getLineHeight() {
		return lineHeight;
	}
	
	/**
	 * Returns the pixel advance: printable characters use the table, space gives 4 and tab 8
	 * (twice spaceWidth, fixed when the class initialises).
	 */
	static int charAdvance(char ch) {
		if (ch > 32 && ch < 127) 
			return charWidths[ch-33];
		else if (ch == 32) 
			return spaceWidth;
		else if (ch == 9)
			return tabWidth;
		
		return 0; // other characters, e.g. \n
	}
	
	/**
	 * For example, "A!" gives 10 for 'A' (index 32) plus 4 for '!', so 14.
	 */
	static int stringWidth(String str) {
		int w = 0;
		final int N = str.length();
		for (int i = 0; i < N; i++) {
			w += charAdvance(str.charAt(i));
		}
		return w;
	}
	
	static void drawAligned(Graphics g, String str, int x, int y, int align, int style) {
		int hAlign = 0;
		int vAlign = 0;
		
		// LEFT is tested before RIGHT and HCENTER, so it wins if several bits are set. With no
		// horizontal bit set, x stays where it is, as with LEFT.
		if ((align & Graphics.LEFT) != 0) {
			hAlign = 1;
		}
		else if ((align & Graphics.RIGHT) != 0) {
			hAlign = 2;
		}
		else if ((align & Graphics.HCENTER) != 0) {
			hAlign = 3;
		}

		if ((align & Graphics.TOP) != 0) {
			vAlign = 1;
		}
		else if ((align & Graphics.BOTTOM) != 0) {
			vAlign = 2;
		}
		else if ((align & Graphics.VCENTER) != 0) {	
			vAlign = 3;
		}
		
		switch(hAlign) {
		case 2:
			// With RIGHT, x is the right edge: "A!" anchored at x=100 starts at 86.
			x -= stringWidth(str);
			break;
		case 3:
			// The division is on integers, so a width of 15 moves x by 7.
			x -= stringWidth(str) / 2;
			break;
		default:
			break;
		}
		
		switch(vAlign) {
		case 2:
			y -= getLineHeight();
			break;
		case 3:
			y -= getLineHeight()/2;
			break;
		default:
			break;
		}
		
		drawText(g, str, x, y, style);
	}
	
	public static void drawText(Graphics g, String str, int x, int y,int style) {
		int cursorX = x;

		int len = str.length();
		for (int i = 0; i < len; i++) {
			// The cursor moves by exactly each glyph's width, with no extra gap between
			// characters.
			cursorX += drawChar(g, str.charAt(i), cursorX, y, style);
		}
		
		// Reset clip to the full 240x320 area
		g.setClip(0, 0, 240, 320);
		
	}

	static int drawChar(Graphics g, char ch, int x, int y,int style) {
		if (ch > 32 && ch < 127) {
			
			// The clip is limited to one glyph cell, then the whole strip is drawn shifted left by
			// that glyph's offset so only that glyph shows.
			g.setClip(x, y, charWidths[ch-33], getLineHeight());
			// Style 1 picks the second image, and any other value picks the first.
			switch(style){
			         case 1:
				         g.drawImage(BitmapFont.fontImages[1],  x - charOffsets[ch-33], y, Graphics.TOP | Graphics.LEFT);
				         break;
				         default:
				         g.drawImage(BitmapFont.fontImages[0],  x - charOffsets[ch-33], y, Graphics.TOP | Graphics.LEFT);
				         break;
			        }
			
			return charWidths[ch-33];
		}
		// Other characters draw nothing and leave the clip as it is, but space and tab still move
		// the cursor.
		return charAdvance(ch);
	}

}
