/*
 * Shows a logo image centred on the canvas. When the canvas is shown, a one-shot task runs 2000 ms
 * later on the timer thread and calls goNext, which cancels the timer and asks the game to show
 * the splash screen.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas displaying a logo image
 */
public class LogoCanvas extends Canvas {

	private Timer timer;
    private Image logoImage;
    private Command command;
    private BalloonBlaster game;

    /**
     * Loads the logo image
     */
    public LogoCanvas(Display display, final BalloonBlaster game) {
		timer = new Timer();
		logoImage = null;
		command = null;
		
		this.game = game;
        try {
            logoImage = Image.createImage("/logo1.png");
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Draw the image in the centre of the screen 
     */
    protected void paint(final Graphics g) {
    	
    	if(logoImage != null) {
    		g.setColor(0xffffff);
    		// HCENTER|VCENTER places the centre of the image at the centre of the canvas.
    		g.drawImage(logoImage, this.getWidth()/2, this.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
    	}
    }
    
    private void goNext() {
        // After cancel, this timer accepts no more tasks.
        timer.cancel();
        game.showSplash();
    }

    protected void showNotify() {
    	/*
    	 * bind to trigger action on timer elapsed
    	 */
        class RefreshTask extends TimerTask { 
            public void run() {
                // Runs on the timer thread, not on the UI event thread.
                LogoCanvas.onTimeout(LogoCanvas.this);
            }
        }

        timer.schedule(new RefreshTask(), 2000);
    }

	static void onTimeout(LogoCanvas logo) {
		logo.goNext();
	}
    
}
