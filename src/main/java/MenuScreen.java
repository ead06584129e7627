/*
 * Main menu canvas. It draws the menu image centred on the screen and an exit button, then maps
 * taps to game actions: level select, sound settings, info, about and exit. Each action has its
 * own fixed, inclusive pixel rectangle, and the rectangles share no y range, so a tap triggers at
 * most one action.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public  class MenuScreen extends Canvas  {
    private Image menuImage=null ;
    private Image exitImage;
    private Command command=null ;
    private BalloonBlaster game;
    boolean exitRequested = false;
   
    public MenuScreen(Display display,BalloonBlaster game) {
     
        this.game=game;   
         try{
              menuImage=Image.createImage("/MENU.jpg");
              exitImage=Image.createImage("/exitbutton.png");
          } catch (IOException e1) {
              e1.printStackTrace();
    }
    }
       
    @Override
    protected void paint(Graphics g) {
        // Only the menu image is guarded; a failed exit image load leaves exitImage null.
        if(menuImage!=null){
            g.drawImage(menuImage, this.getWidth()/2, this.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
          }
         g.drawImage(exitImage, 174, 372, 0);
    }
    @Override
    protected void pointerPressed(int x, int y) {
        System.out.println("x: "+x+" Y: "+ y);
     if ((x >= 138) && (x <= 203) && (y >= 181) && (y <= 216)){
          System.out.println(x+","+y);
            startGame();
        }
     if ((x >= 36) && (x <= 110) && (y >= 237) && (y <= 270)){
          System.out.println(x+","+y);
            game.showSoundScreen();
        }  
     if ((x >= 139) && (x <= 202) && (y >= 290) && (y <= 321)){
			 System.out.println(x+","+y);
		        game.showInfo(); 
         }
    if((x>=34)&&(x<=117)&&(y>=333)&&(y<=367))
     {
        	System.out.println(x+","+y);
            game.showAbout();
        } 
       // Exit sets exitRequested and then calls exitIfRequested, which calls destroyApp(true)
       // before clearLevels.
       if ((x >= 177) && (x <= 238) && (y >= 374) && (y <= 397)){
        	 System.out.println(x+","+y);
				exitRequested = true;
				exitIfRequested();
        }
    }

   /**
    * Acts only when exitRequested is true. The flag is set just before the only call and is never
    * cleared.
    */
   private void exitIfRequested() {
        if (exitRequested) {
            game.destroyApp(true);
            game.clearLevels();
        }
    }
   
    private void startGame() {
        game.showLevelSelect();
    }
}
