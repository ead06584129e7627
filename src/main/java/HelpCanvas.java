/*
 * The constructor loads a background, a button and five balloon images, and paint draws them with
 * lines of italic text at fixed coordinates, mostly centred on x = 120. pointerPressed tests one
 * rectangle around the button and, on a hit, calls game.showMainMenu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Help screen. Artwork and text are drawn at fixed pixel positions, and only one tap area, back to
 * the main menu, responds.
 */
public class HelpCanvas extends Canvas {
    Image bgImage;
    Image buttonImage;
    
     Image balloon2;
	 Image balloon8;
	 Image balloon9;
	 Image balloon1;
	 Image balloon4;
	 
     BalloonBlaster game;
    private final Font fontb = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
    private final Font font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL); 
    private final Font fonti = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_ITALIC, Font.SIZE_SMALL);
    
    public HelpCanvas(Display display, final BalloonBlaster game) {
    	
		this.game = game;
		// If a load throws, the stack trace is printed and that image and all later ones stay
		// null.
		try {
            bgImage = Image.createImage("/1.jpg"); 
             buttonImage = Image.createImage("/button.jpg");
             balloon2 = Image.createImage("/balloon2.png");
             balloon8 = Image.createImage("/balloon8.png");
             balloon9 = Image.createImage("/balloon9.png");
             balloon1 = Image.createImage("/balloon1.png");
             balloon4 = Image.createImage("/balloon4.png");
                              } 
        catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
   
    protected void pointerPressed(int x,int y){
    
    	// Together the two tests accept x from 182 to 240 and y from 376 to 400, the area of the
    	// button drawn at (182, 375). A tap at (200, 390) returns to the menu, while (200, 410)
    	// does nothing.
    	if((x>=182 && x<=240) && (y>=376 ))
    	{   if( (x>=182 && x<=240) && y<=400)
    		{
    		System.out.println(x+","+y);
    	game.showMainMenu();}
    	}
    	
    }   
    protected void paint(final Graphics g) {
		g.drawImage(bgImage,0,0,0);
         // An anchor of 0 means TOP|LEFT.
         g.drawImage(buttonImage,182,375, 0);
         g.drawImage(balloon2, 20, 50, 0);
         g.drawImage(balloon8, 180, 100, 0);
         g.drawImage(balloon9, 20, 180, 0);
         g.drawImage(balloon1, 180, 270, 0);
         g.drawImage(balloon4, 70, 360, 0);
         
         g.setFont(fonti);
         g.setColor(0, 0, 0);
         // With BASELINE|HCENTER, y is the text baseline and x is the centre of the whole string.
         g.drawString("Target", 120, 35, Graphics.BASELINE|Graphics.HCENTER); 
          g.drawString("Blast Maximum Balloon",120,70,Graphics.BASELINE|Graphics.HCENTER ); 
          g.drawString("Touch Control",125,105,Graphics.BASELINE|Graphics.HCENTER);    	
        g.drawString("Level-1",120,125,Graphics.BASELINE|Graphics.HCENTER); 
        // The leading spaces are part of the string and make it wider, so centring it on x = 10
        // places the visible words well to the right of x = 10.
        g.drawString("                                                                        Get 3000 points to complete the level.", 10,155,Graphics.BASELINE|Graphics.HCENTER);
        g.drawString("Level-2",120,195,Graphics.BASELINE|Graphics.HCENTER);
        g.drawString("                                                                         Don't blast Yellow and Red and get ",10,225,Graphics.BASELINE|Graphics.HCENTER);
        g.drawString("                                                                    6000 Points to complete the level.",10,245,Graphics.BASELINE|Graphics.HCENTER);
        g.drawString("Level-3",120,285,Graphics.BASELINE|Graphics.HCENTER);
        g.drawString("                                                                      Don't blast Yellow and red and get",10,315,Graphics.BASELINE|Graphics.HCENTER);
        g.drawString("                                                                      9000 Points to complete the level. ",10,335,Graphics.BASELINE|Graphics.HCENTER);
    }
    
    }
