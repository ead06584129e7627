/*
 * Runs a timed balloon-popping level on a full-screen GameCanvas. showNotify loads the images and
 * builds six rising balloon sprites and three blast sprites. It then starts a render thread (run)
 * and a one-second Timer whose GameCountdownTask counts countdownSeconds down. Each loop pass
 * calls updateFrame to animate blasts, move the balloons and check for a win, then drawFrame to
 * paint the off-screen buffer and flush it. pointerPressed runs on the event thread: it hit-tests
 * taps, adds score and starts blasts, and on game over or a won level hands control back to game.
 * hideNotify stops the thread and timer and drops the images, so only a new showNotify can draw
 * again.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class GameScreen2 extends GameCanvas implements Runnable {

        /**
         * Copy of countdownSeconds that drawFrame shows in the top-right corner; only the timer
         * task writes it.
         */
        int remainingSeconds;
private GameCountdownTask countdownTask;
        private Timer timer;
        private Thread renderThread;
	/**
	 * Set by updateFrame once score reaches 3000. That same update sets stopped, but drawFrame
	 * still runs once more in that loop pass, so the last frame shown carries the level-complete
	 * overlay.
	 */
	private boolean levelWon = false;
	private Display display;
    /**
     * Loop flag read by run. It is set by hideNotify, by updateFrame on a win and by
     * pointerPressed on game over.
     */
    private boolean stopped;
    /**
     * Sleep in milliseconds after each frame. With 33 ms plus the update and draw time, the loop
     * runs at most about 30 frames per second.
     */
    private long frameDelay;
    private Image backgroundImage;
    private Image levelCompleteImage;
    private Image scoreImage;
    Image gameOverImage;
    private Sprite[] balloons = new Sprite[6];
    /**
     * Pool of three blast animations reused by showBlast. At most three blasts show at once; a pop
     * while all three are busy gets no blast.
     */
    private Sprite[] blasts = new Sprite[3];
    /**
     * Vertical pixels moved per frame. Each balloon uses -2, so it rises 2 px per frame, about 60
     * px per second at the 33 ms delay.
     */
    private int[] balloonSpeeds = new int[6];
    private boolean gameOver;
    static Font font;
    private BalloonBlaster game;
    private int score = 0;
    /**
     * Level length in seconds. GameCountdownTask takes one off every second, starting one second
     * after showNotify.
     */
    int countdownSeconds = 60;
    public GameScreen2(Display display,BalloonBlaster game) {
        // Passing true to GameCanvas suppresses key events for game-action keys; this level only
        // reacts to pointer taps.
        super(true);
        this.display = display;
        this.game = game;
        setFullScreenMode(true);
        // Stores the canvas graphics' default font in the static font that drawFrame sets before
        // drawing text.
        font = getGraphics().getFont();
        
        frameDelay = 33;

        gameOver = false;
    }
    protected void showNotify() {
        try {
            // Images are loaded here rather than in the constructor because hideNotify releases
            // them. If one load throws, the rest of the block is skipped, but the thread and timer
            // below are still started.
            backgroundImage = Image.createImage("/1.jpg");
            scoreImage = Image.createImage("/score.png");
            levelCompleteImage = Image.createImage("/levelcom.jpg");
           gameOverImage = Image.createImage("/game-over.jpg");
            
           
            // Balloons start above the top edge at staggered heights and move upward. Once a
            // balloon's y drops below minus its height, wrapSprite moves it to y = getHeight(),
            // the bottom edge, from where it rises into view.
            balloons[0] = new Sprite(Image.createImage("/balloon1.png"));
            balloons[0].setPosition(2 , -20);
            balloonSpeeds[0] = -2;

            balloons[1] = new Sprite(Image.createImage("/balloon2.png"));
            balloons[1].setPosition(45 , -40);
            balloonSpeeds[1] = -2;

            balloons[2] = new Sprite(Image.createImage("/balloon3.png"));
            balloons[2].setPosition(90 , -30);
            balloonSpeeds[2] = -2;

            balloons[3] = new Sprite(Image.createImage("/balloon4.png"));
            balloons[3].setPosition(130 , -10);
            balloonSpeeds[3] = -2;

            balloons[4] = new Sprite(Image.createImage("/balloon5.png"));
            balloons[4].setPosition(170 , -50);
            balloonSpeeds[4] = -2;

            balloons[5] = new Sprite(Image.createImage("/balloon6.png"));
            balloons[5].setPosition( 205 , -25);
            balloonSpeeds[5] = -2;
            
            for(int i=0; i<3; i++) {
                // The constructor slices blast.png into 32x32 frames; updateFrame plays frames 0
                // to 3.
                blasts[i] = new Sprite(Image.createImage("/blast.png"), 32, 32);
                blasts[i].setVisible(false);
            }
        }

        catch(IOException e) {
            System.err.println("Failed loading images!");
        }

        // stopped is cleared before the new thread starts, so the loop's first check passes. The
        // thread and the Timer are created fresh on every showNotify, because hideNotify ends the
        // previous ones.
        stopped = false;
        renderThread = new Thread(this);
        renderThread.start();
         startCountdown(true);
    }
    
    /**
     * The run loop and the countdown are stopped before the images are released. The interrupt
     * wakes the render thread from its sleep or from flushGraphics, which waits for this event
     * thread to paint, and the join waits for it to end.
     */
    protected void hideNotify() {
       
           stopped = true;
            timer.cancel();
            renderThread.interrupt();
            try {
                renderThread.join();
            }
            catch (InterruptedException ie) {
            }

    
        // Dropping these means the next showNotify must reload everything. It also builds a new
        // Timer there, since a cancelled java.util.Timer cannot schedule tasks again.
        backgroundImage = null;
        scoreImage = null;
        levelCompleteImage = null;
        gameOverImage = null;

        for(int i=0; i<6; i++)
            balloons[i] = null;

        for(int i=0; i<3; i++)
            blasts[i] = null;
    }
   /**
    * Does nothing when start is false. Otherwise it runs a new GameCountdownTask after 1000 ms and
    * then every 1000 ms on a new Timer thread.
    */
   private void startCountdown(boolean start) {
        if (start) {
            countdownTask = new GameCountdownTask(this);
            timer = new Timer();
            timer.schedule(countdownTask, 1000, 1000); // Every one second
            System.out.println("Countdown Begins ");
        }
    }
       public void onFinish(){
        
    }
    public void run() {
        // A GameCanvas graphics object draws into the off-screen buffer; nothing reaches the
        // screen until flushGraphics.
        Graphics g = getGraphics();

        while(!stopped) {
            updateFrame();
            drawFrame(g);

            try {
                // An interrupt from hideNotify ends this sleep early. The exception is ignored and
                // the loop re-checks stopped.
                Thread.sleep(frameDelay);
            }

            catch (InterruptedException ie) {

            }
        }
    }

    /**
     * A visible blast starts at frame 0 from showBlast. The next three updates advance it to
     * frames 1, 2 and 3, and the fourth hides it, freeing it for reuse.
     */
    private void updateFrame() {
        for(int i=0; i<3; i++) {
            if(blasts[i].isVisible()) {
                if(blasts[i].getFrame() < 3)
                    blasts[i].nextFrame();

                else blasts[i].setVisible(false);
            }
        }

        // After game over the blasts still finish animating, but the balloons freeze and the win
        // check below is skipped.
        if(gameOver)
            return;

        for(int i=0; i<6; i++) {
            balloons[i].move(0, balloonSpeeds[i]);
            wrapSprite(balloons[i], true);
        }
        
        // The timer is cancelled here so the countdown cannot also set gameOver after a win.
        // stopped ends the loop once this pass has drawn its frame.
        if(score >= 3000) {
            timer.cancel();
            levelWon = true;
            stopped = true;
        }
         
    }

    private void drawFrame(Graphics g) {

        // The full background is redrawn every frame, which erases the previous frame from the
        // buffer.
        g.drawImage(backgroundImage, 0, 0, Graphics.TOP|Graphics.LEFT);
        g.setColor(0x000000);
        g.setFont(font);
        // Red is the colour in effect for all text drawn later in this method, including the score
        // and time.
        g.setColor(255, 0, 0);

        for(int i=0; i<6; i++)
            balloons[i].paint(g);

        for(int i=0; i<3; i++)
           blasts[i].paint(g);
             
        if(gameOver) {
		
	
	  g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	 
	  g.drawString("You scored "+ score +" points.", 90, 70, Graphics.HCENTER|Graphics.TOP);
            g.drawImage(gameOverImage, 120, 130, Graphics.HCENTER|Graphics.TOP);
              g.drawString("                                                             Press On Screen to continue.." ,0,360, Graphics.HCENTER|Graphics.TOP);
        }
         if(levelWon) {
             g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.setColor(255,0,0);
		
                       // An anchor of 0 means TOP|LEFT, so the message starts at the left edge, 70
                       // px down.
                       g.drawString("Get 6000 points in next Level",0, 70, 0);
                    
                       g.drawString("                                                             Press On Screen to continue.." ,0,360, Graphics.HCENTER|Graphics.TOP);
		   g.drawImage(levelCompleteImage, 120, 130, Graphics.HCENTER|Graphics.TOP);
          } 
        // The score panel and its numbers are drawn last, so they stay on top of the balloons and
        // overlays. The score goes at (85, 25) and the seconds at (202, 25).
        g.drawImage(scoreImage, 0, 5, 0);
        g.drawString(""+score, 85, 25,  Graphics.TOP|Graphics.LEFT);
        g.drawString(""+remainingSeconds, 202, 25,  0 );

        flushGraphics();
        
    }
    /**
     * Runs on the event thread while the render loop runs on its own. The level-won and game-over
     * branches run first, but the six hit tests below still run in the same call. Each balloon is
     * tested with a fixed 30x40 box from its top-left corner, whatever its image size. One tap
     * inside overlapping boxes pops each of those balloons and adds each score.
     */
    public void pointerPressed( int x, int y) {

        System.out.println(x+y);
     int SX=balloons[0].getX();
         int SY=balloons[0].getY();
       int EX=SX+30;
       int EY=SY+40;
       
        System.out.println("value of SX "+SX);
       System.out.println("value of SY "+SY);
       System.out.println("value of EX "+EX);
       System.out.println("value of EY "+EY);
       
       
        System.out.println("value of x "+x);
       System.out.println("value of Y "+y);
      
         // On a won level the countdown is cancelled, game.clearLevels() is called, and then level
         // 2 is shown.
         if(levelWon){
            timer.cancel();
            game.clearLevels();
            game.showLevel2();
            onFinish();
           
        
        }
       // On game over the countdown is cancelled, the level select is shown, and stopped ends the
       // render loop.
       if(gameOver){
           
                 System.out.println("Timer Finished");
           timer.cancel();
            game.showLevelSelect();
            game.clearLevels();
            stopped=true;
            System.out.println("Game Finished");
        }

        // Example: balloon 0 at (2, 150) has the box x 2 to 32 and y 150 to 190. A tap at (20,
        // 170) hits it: it adds 50 and moves the balloon to (205, -125), above the screen, from
        // where wrapSprite brings it back at the bottom.
        if(x>=SX && x<=EX && y>=SY && y<=EY) {     // checks the balloon[0]                 

            if(game.soundEnabled) { // plays the popping sound if enabled
                game.playSound(1);
                game.stopSound(1);
            }

            // The blast is placed at the balloon's current position before the balloon is moved
            // away.
            showBlast(balloons[0]);

            if(balloons[0].isVisible())
                balloons[0].setPosition(205 , -125);

            score+=50;  //updates the score
        }
    // Each balloon has its own value and its own respawn point above the top edge. The values are
    // 50, 20, 30, 50, 50 and 30 for indices 0 to 5.
    int SX1=balloons[1].getX();
         int SY1=balloons[1].getY();
       int EX1=SX1+30;
       int EY1=SY1+40;
  
          if(x>=SX1 && x<=EX1 && y>=SY1 && y<=EY1) //checks the balloon[1]
          {     
          if(game.soundEnabled) {
                game.playSound(1);
                game.stopSound(1);
            }

            showBlast(balloons[1]);

            if(balloons[1].isVisible())
                balloons[1].setPosition(160, -150);

            score+=20;  
        }
      int SX2=balloons[2].getX();
         int SY2=balloons[2].getY();
       int EX2=SX2+30;
       int EY2=SY2+40;
  
         if(x>=SX2 && x<=EX2 && y>=SY2 && y<=EY2) {     // checks the balloon[2] 
                   if(game.soundEnabled) {
                game.playSound(1);
                game.stopSound(1);
            }
                
            showBlast(balloons[2]);

            if(balloons[2].isVisible())
                balloons[2].setPosition(120, -130);

            score+=30; 
          }
    int  SX3=balloons[3].getX();
         int SY3=balloons[3].getY();
       int EX3=SX3+30;
       int EY3=SY3+40;
  
          if(x>=SX3 && x<=EX3 && y>=SY3 && y<=EY3) { // checks the balloon[3]
          if(game.soundEnabled) {
                game.playSound(1);
                game.stopSound(1);
            }
                
            showBlast(balloons[3]);

            if(balloons[3].isVisible())
                balloons[3].setPosition(80, -120);

            score+=50; 
          }
    int SX4=balloons[4].getX();
         int SY4=balloons[4].getY();
       int EX4=SX4+30;
       int EY4=SY4+40;
  
          if(x>=SX4 && x<=EX4 && y>=SY4 && y<=EY4) {    // checks the balloon[4] 
          if(game.soundEnabled) {
                game.playSound(1);
                game.stopSound(1);
            }
                
            showBlast(balloons[4]);

            if(balloons[4].isVisible())
                balloons[4].setPosition(40, -80);

            score+=50; 
            
          }
     int SX5=balloons[5].getX();
         int SY5=balloons[5].getY();
       int EX5=SX5+30;
       int EY5=SY5+40;
  
          if(x>=SX5 && x<=EX5 && y>=SY5 && y<=EY5) {    // checks the balloon[5]
          if(game.soundEnabled) {
                game.playSound(1);
                game.stopSound(1);
            }
                
            showBlast(balloons[5]);

            if(balloons[5].isVisible())
                balloons[5].setPosition(2, -100);
             
            score+=30; 
          }
        
       }
   /**
    * Uses the first hidden blast in the pool. The break stops at that one, so each pop starts at
    * most one blast.
    */
   private void showBlast(Sprite balloon) {

        for(int i=0; i<3; i++) {
            if(!blasts[i].isVisible())  {
                blasts[i].setFrame(0);
                blasts[i].setPosition(balloon.getX(), balloon.getY());
                blasts[i].setVisible(true);
                break; // get out of the for loop
            }        
        }
    }
   
    /**
     * With wrap true, a sprite fully off one edge reappears at the opposite edge. With false,
     * it is clamped inside the screen. This class only passes true.
     */
    private void wrapSprite(Sprite sprite, boolean wrap) {

        if(wrap) {
            if(sprite.getX() < -sprite.getWidth())
                sprite.setPosition(getWidth(), sprite.getY());

            else if(sprite.getX() > getWidth())
                sprite.setPosition(-sprite.getWidth(), sprite.getY());

            // Example: a sprite 40 px high at y = -42 is below -40, so it moves to y =
            // getHeight(), just past the bottom edge.
            if(sprite.getY() < -sprite.getHeight())
                sprite.setPosition(sprite.getX(), getHeight());

            else if(sprite.getY() > getHeight())
                sprite.setPosition(sprite.getX(), -sprite.getHeight());
        }

        else {
            if(sprite.getX() < 0)
                sprite.setPosition(0, sprite.getY());

            else if(sprite.getX() > getWidth() - sprite.getWidth())
                sprite.setPosition(getWidth() - sprite.getWidth(), sprite.getY());

            if(sprite.getY() < 0)
                sprite.setPosition(sprite.getX(), 0);

            else if(sprite.getY() > getHeight() - sprite.getHeight())
                sprite.setPosition(sprite.getX(), getHeight() - sprite.getHeight());  
        }
    }
    /**
     * Called from the timer thread by GameCountdownTask. updateFrame and drawFrame see the flag on
     * their next pass.
     */
    static void setGameOver(GameScreen2 screen, boolean go) {
        screen.gameOver=go;
    }
    
   
    

     
}
