/*
 * Scrollable text page laid out for a fixed 240x400 screen. setText word-wraps a string into the
 * lines array, growing it five slots at a time. paint draws the title and then as many lines, from
 * firstVisibleLine on, as fit above y = 325, and records lastVisibleLine. Taps on the arrow images
 * or the UP/DOWN keys move firstVisibleLine by one within those bounds. Soft keys forward commands
 * to the listener, and the button tap returns to the main menu. Until setText produces at least
 * one line, "No Data" is drawn.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScrollScreen extends Canvas {

    String noDataText = "No Data ";
    String title;
    String[] lines = new String[5];
    int lineCount;
    int firstVisibleLine;
    int totalLines;
    int lastVisibleLine;
    int screenWidth;
    int screenHeight;
    /**
     * Row pitch: font height plus lineSpacing. For example, a 14 px font gives 20 px per line.
     */
    int lineHeight;
    int lineSpacing = 6;
    /**
     * Fill colour used only when the background image failed to load.
     */
    int[] backgroundColor = {255, 255, 255};
    int[] textColor = {255, 255, 255};
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    Command leftCommand;
    Command rightCommand;
    CommandListener commandListener;
    Image backgroundImage;
    Image upArrow;
    Image downArrow;
    Image buttonImage;
    BalloonBlaster game;

    public ScrollScreen(CommandListener commandListener, String title, BalloonBlaster game) {

        this.game = game;
        this.title = title;
        // Layout uses these fixed 240x400 values rather than getWidth/getHeight, except where the
        // HIGH SCORE lines are centred.
        this.screenWidth = 240;
        this.screenHeight = 400;
        this.lineHeight = font.getHeight() + lineSpacing;
        this.commandListener = commandListener;
        setFullScreenMode(true);
        // Load failures are silently ignored. A null backgroundImage switches paint to a plain
        // white fill, which also skips drawing the button.
        try {
      backgroundImage = Image.createImage("/1.jpg");
      buttonImage = Image.createImage("/button.jpg");
     } catch (Exception e) {
    }
        try {
            upArrow = Image.createImage("/Up-arrow.png");
            downArrow = Image.createImage("/Down-arrow.png");
        } catch (IOException e) {
        }

    }

    /**
     * Overridden to ignore new listeners. Only the one given to the constructor is used, by
     * keyPressed for the soft keys.
     */
    @Override
    public void setCommandListener(CommandListener l) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void paint(Graphics g) {

        int y = 0;

        g.setFont(font);

                
                if(backgroundImage == null) {
        g.setColor(backgroundColor[0], backgroundColor[1], backgroundColor[2]);
    
        g.fillRect(0, y, screenWidth, screenHeight);
        }
          else {

    g.drawImage(backgroundImage,  0,  0, Graphics.TOP|Graphics.LEFT);
    g.drawImage(buttonImage, 185, 370, Graphics.TOP|Graphics.LEFT);
    }
        g.drawImage(upArrow, 125, 350, 0);
        g.drawImage(downArrow, 52, 350, 0);
      
        g.setColor(255, 255, 255);

        if(title != null) {
 BitmapFont.drawAligned(g, title, (screenWidth - font.stringWidth(title)) / 2, (y + (lineSpacing / 2)),
            Graphics.TOP|Graphics.LEFT, 1); 
          // Text rows start below the title: BitmapFont's line height plus 3, then 25 more.
          y = BitmapFont.getLineHeight() + (lineSpacing / 2);
        }

        y=y+25;
        if(lineCount != 0) {

            g.setColor(255, 255, 255);
            int i = firstVisibleLine;           
            // Draws until the next row's bottom would reach screenHeight - 75 = 325. Example: rows
            // starting at y = 40 with lineHeight 20 give rows at 40, 60 and so on up to 300, since
            // 300 + 20 < 325 but 320 + 20 is not.
            for(; (i < lineCount) && (y + lineHeight < screenHeight-75); y += lineHeight, i++) {
                System.out.println("aform" + lines[i]);
                // Lines are centred only when title is the same String object as this literal,
                // because == compares references; otherwise they start at x = 20.
                if (title=="HIGH SCORE"){
                 BitmapFont.drawAligned(g,lines[i],(getWidth())/2,y-7,Graphics.TOP|Graphics.HCENTER,1);
                }else{
                  BitmapFont.drawAligned(g,lines[i],20,y-7,Graphics.TOP|Graphics.LEFT,1);
                }
                
            }

                    
            // Index one past the last drawn row. Scrolling down compares against it, so it only
            // reflects the most recent paint.
            lastVisibleLine = i;
        } else {


            g.setColor(255, 255, 255);
            g.drawString(noDataText, (screenWidth - font.stringWidth(noDataText)) / 2 - 20, y + (lineSpacing / 2),
                    Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(0, 0, 0);

        if(leftCommand != null) {
            BitmapFont.drawAligned(g, leftCommand.getLabel(), 0, screenHeight + 1,
                    Graphics.BOTTOM | Graphics.LEFT, 1);
        }

        if(rightCommand != null) {
            BitmapFont.drawAligned(g, rightCommand.getLabel(), screenWidth - BitmapFont.stringWidth(rightCommand.getLabel()), screenHeight + 1,
                    Graphics.BOTTOM | Graphics.LEFT, 1);
        }

    }

    /**
     * A space is appended so the last word is also ended by a separator. At each space or newline,
     * the word before it is measured and added to the current line. The word starts a new line if
     * it is wider than screenWidth - lineWidth - 20. Each word then adds its width plus 10 to
     * lineWidth. Example: at lineWidth 180, a 50 px word exceeds 240 - 180 - 20 = 40, so it begins
     * a new line.
     */
    public void setText(String text) {
        int wordLength = 0;
        int wordWidth = 0;
        firstVisibleLine = 0;
        lineCount = 0;
        lines[lineCount] = "";

        int lineWidth = 0;
        char[] characters = (text + " ").toCharArray();

        for(int i = 0; i < characters.length; i++) {
            if((characters[i] == ' ') || (characters[i] == '\n')) {
                String s = String.valueOf(characters, i - wordLength, wordLength);
                wordWidth = BitmapFont.stringWidth(s);
                if(wordWidth > screenWidth - lineWidth - 20) {
                    lineWidth = 0;
                    lineCount++;
                    ensureCapacity(lineCount);
                    lines[lineCount] = "";
                }

                lines[lineCount] = lines[lineCount] + s + " ";

                wordWidth = (wordWidth + 10);
                lineWidth += wordWidth;

                // A newline ends the line after its word, even if more would fit.
                if(characters[i] == '\n') {
                    lineWidth = 0;
                    lineCount++;
                    ensureCapacity(lineCount);
                    lines[lineCount] = "";
                }

                wordLength = 0;
            } else {
                wordLength++;
            }
        }

        // The last line is counted only if something was added to it since the last break. A text
        // ending in a newline therefore leaves an empty slot that is not counted.
        if(lineWidth > 0) {
            lineCount++;
        }

        ensureCapacity(lineCount);
        totalLines = lineCount;
    }

    /**
     * Grows only when index equals the array length, so callers must raise the index by at most
     * one between calls, as setText does. Each growth adds 5 slots and copies the old entries
     * across.
     */
    public void ensureCapacity(int index) {
        if(index == lines.length) {
            String[] lines2 = new String[lines.length + 5];
            System.arraycopy(lines, 0, lines2, 0, lines.length);
            lines = null;
            lines = lines2;
            System.gc();
        }
    }

    public void pointerPressed(int x, int y) {
        System.out.println("Info X"+x+"Info Y"+y);
     if((x > 40) && (x < 95) && (y > 342) && (y < 399)) {

            if(totalLines > lastVisibleLine) {
                firstVisibleLine++;
            }

        } else if((x > 120) && (x < 170) && (y > 342) && (y < 399)) {

            if(firstVisibleLine > 0) {
                firstVisibleLine--;
            }

        } 
     // The back-button rectangle at the bottom-right does not overlap the arrow rectangles, so a
     // tap either scrolls or leaves the screen, never both.
     if((x>=202)&&(x<=240)&&(y>=366)&&(y<=400))
     {
        	System.out.println("pointerX"+x+"pointerY"+y);
            game.clearLevels();
                game.showMainMenu();

     }

        // Repaint is requested after every tap, even one outside all the rectangles, so
        // lastVisibleLine is refreshed after each scroll.
        this.repaint();
    }

    public void keyPressed(int keyCode) {
        if(this.getGameAction(keyCode) == Canvas.DOWN) {
            if(totalLines > lastVisibleLine) {
                firstVisibleLine++;
            }

        } else if(this.getGameAction(keyCode) == Canvas.UP) {
            if(firstVisibleLine > 0) {
                firstVisibleLine--;
            }
        }      else if(keyCode == -6) { // left soft key
            if(leftCommand != null) {
                commandListener.commandAction(leftCommand, this);
            }
        } else if(keyCode == -7) { // right soft key
            if(rightCommand != null) {
                commandListener.commandAction(rightCommand, this);
            }
        }

        this.repaint();
    }

   public void showNotify() {
        
        this.repaint();
    }

}
