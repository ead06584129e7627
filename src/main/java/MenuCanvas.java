/*
 * Level-select screen: paint draws a background centred on the canvas and a back button at (0,
 * 375). pointerPressed maps four fixed rectangles to level 1, 2 or 3, or to the main menu. The
 * timer gets no tasks in this class, and each level start cancels it before changing screens.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas {
	private Timer timer;
    private Image bgImage;
    private Image buttonImage;
	 
    private Command command;
    private BalloonBlaster game;

    public MenuCanvas(Display display, final BalloonBlaster game) {	
		timer = new Timer();
		bgImage = null;
		command = null;
		
		this.game = game;
        try {
            bgImage = Image.createImage("/LEVEL.jpg");  
             buttonImage = Image.createImage("/button.jpg");
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    protected void paint(final Graphics g) {
    	
    	if(bgImage != null) {
    		g.drawImage(bgImage, this.getWidth()/2, this.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
    	}
        
         // An anchor of 0 means TOP|LEFT.
         g.drawImage(buttonImage,0,375, 0);
    }
    protected void pointerPressed(int x,int y){
    System.out.println("x: "+x+" Y: "+y);
    // The four rectangles are tested independently, but none of them overlap, so a tap triggers at
    // most one action.
    if((x>=134 && x<=206) && (y>=186 && y<=216))
    {
    System.out.println(x+","+y);
    startFirstLevel();
    
    }
    if((x>=151 && x<=218) && (y>=258 && y<=296))
    {
    	System.out.println(x+","+y);
    	startSecondLevel();
    	
    	
    	
    }
    if((x>=149 && x<=217) && (y>=338 && y<=382))
    {
    	System.out.println(x+","+y);
    	startThirdLevel();
    	}
    	// This area covers the back button drawn at (0, 375), for y from 378 to 400.
    	if((x>=0 && x<=57) && (y>=378 && y<=400))
    	{
    	System.out.println(x+","+y);
    	game.showMainMenu();}
    	
    }   
    
    private void startFirstLevel() {
        // Cancelling ends the timer thread before the level screen takes over.
        timer.cancel();
        game.showLevel1();
    }
    
    private void startSecondLevel() {
        timer.cancel();
       game.showLevel2();
    }
       private void startThirdLevel() {
        timer.cancel();
        game.showLevel3();
        }
       
       
    
    
}
