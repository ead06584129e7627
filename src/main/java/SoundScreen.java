/*
 * Sound on/off screen. A tap in the upper rectangle enables sound and the lower rectangle disables
 * it. Each choice is passed to game.setSoundEnabled and stored through settings.updateRecord under
 * "sound" as "1" or "0", and then the main menu is shown. paint draws only the background and the
 * sound image.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SoundScreen extends Canvas{
    SettingsStore settings = new SettingsStore();
     Image soundImage;
      Image background;
      Image buttonImage;
    BalloonBlaster game;
    
    public SoundScreen(Display display,BalloonBlaster game) {
   
    this.game=game;
    // A failed load is printed, and the images after it stay null.
    try{
		background = Image.createImage("/1.jpg");
        soundImage=Image.createImage("/soundscreen.png");
         buttonImage=Image.createImage("/button.jpg");
				}catch(IOException e){
			e.printStackTrace();
		}
    }
    protected void pointerPressed(int x, int y) {
        
        
    System.out.println(x+","+y);
    // The two rectangles share no y range, so one tap changes the setting at most once.
    if ((x >= 141) && (x <= 223) && (y >= 122) && (y <= 161)){
    game.setSoundEnabled(true);
    settings.updateRecord("sound","1",1);
    game.showMainMenu();
    }
    if((x >= 137) && (x <= 223) && (y >= 258) && (y <= 295)){  
        
    game.setSoundEnabled(false);
    settings.updateRecord("sound","0",1);
        game.showMainMenu();
  
    
}
    
 }
    
   protected void paint(Graphics g){
      g.drawImage(background, 0, 0, 0);
    
       g.drawImage(soundImage, 2, 0, 0);
 
}
    
}
