/*
 * Shows a fixed "about" page. The constructor loads a background, a logo and a button image from
 * the JAR. paint draws them and fixed lines of text at hard-coded pixel positions. A tap inside
 * the button's rectangle returns to the main menu through game.showMainMenu(). There is no thread
 * or timer, so the page is only drawn when the platform repaints it.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutScreen  extends  Canvas{
    Image logo;
    Image background;
     Image buttonImage;
    BalloonBlaster game;
    private final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private final Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private final Font italicFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);
    
      public AboutScreen(Display display,BalloonBlaster game) {

          this.game=game;
       // The three loads share one try block, so if one throws, the images after it are never
       // loaded and stay null; the exception is only printed.
       try{
		background = Image.createImage("/1.jpg");
		logo = Image.createImage("/logo.png");
                    buttonImage=Image.createImage("/button.jpg");
				}catch(IOException e){
			e.printStackTrace();
		}
    }
    @Override
    protected void pointerPressed(int x, int y) {
        
        // The inclusive tap rectangle, x 182 to 240 and y 376 to 400, lies over the button image
        // drawn at (175, 370) in paint. Both are fixed pixel values, so moving the image means
        // moving this rectangle too.
        if ((x >= 182) && (x <= 240) && (y >= 376) && (y <= 400)){
            System.out.println(x+","+y);
                game.showMainMenu();
        }
    
    }
    @Override
     protected void paint(Graphics g) {

		// An anchor of 0 is treated by MIDP as TOP|LEFT, so every x,y passed in this method is the
		// top-left corner of the image or string.
		g.drawImage(background, 0, 0, 0);
                g.drawImage(logo,60, 98,0 );
                g.drawImage(buttonImage,  175, 370, 0);
                // setFont and setColor stay in effect until changed again, so each drawString
                // below uses the last font set: bold for headings, italic for body text, all in
                // black.
                g.setFont(boldFont);
                g.setColor(0,0,0);
                 g.drawString("Description:",5,20,0);
                g.setFont(italicFont);
                
                 g.drawString("Enjoy with the  simple but exciting",5,40,0);
                 g.drawString("game of Balloon Blaster with great",5,60,0);
                 g.drawString("fun.",5,80,0);
                 
                   
                g.setFont(boldFont);
                g.drawString("Copyright 2013",5,138,0);
                 g.drawString("Sample Studio",5,155,0);
                 
                g.setFont(italicFont);        
                 
                 g.drawString("Division of",5,178,0);
                 g.drawString("Sample Studio training,",5,194,0);
                 g.drawString("Springfield,Example",5,210,0);
                 g.drawString("For more details please contact us",5,226,0);
                 g.drawString("at contact@sample-studio.example",5,243,0);
                 g.drawString("Balloon Blaster Version 1.0.0",5,260,0);
                 g.setFont(boldFont);
                
                 g.drawString("Disclaimer:",5,280,0);
                 g.setFont(italicFont);
                 g.drawString("This application is purely for fun ",5,295,0);
                 g.drawString("& Entertainment.",5,310,0);
                 g.drawString("Any resemblances with our application",4,325,0);
                 g.drawString("should  be  considered  as  merely",5,340,0);
                 g.drawString("coincident and unintentional.",2,355,0);
       
    }
}
