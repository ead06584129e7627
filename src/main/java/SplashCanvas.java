import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas {
    private Timer timer;
    private Image splashImage;

    private Command command;
    private BalloonBlaster game;

    public SplashCanvas(Display display, final BalloonBlaster game) {	
		timer = new Timer();
		splashImage = null;
		
		command = null;
		
		this.game = game;
        try {
        	 
            splashImage = Image.createImage("/SPLASH.jpg");  
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
        }
        
    }

	//Draw the splash image in the centre of the screen
	protected void paint(final Graphics g) {
		
		if(splashImage != null) {
    		g.drawImage(splashImage, this.getWidth()/2, this.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
		}	
	}
	   
    /**
     * Runs on the timer thread after the splash delay. The cancelled timer accepts no new tasks
     * afterwards.
     */
    void goToMainMenu() {
        timer.cancel();
         game.showMainMenu();
    }
    
    protected void showNotify() {
        // The splash stays up for 5000 ms. The timer is cancelled in goToMainMenu and cannot take new
        // tasks afterwards, so this works once per canvas.
        timer.schedule(new  SplashTask(this), 5000);
    }

    
   
}
