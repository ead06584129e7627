/*
 * Runs one timed level of the balloon game on a GameCanvas: six balloon sprites rise and wrap from
 * top to bottom while the player taps them for points. showNotify loads the images, starts a game
 * thread that repeats update, draw and a 33 ms sleep, and starts a one-second timer that counts
 * timeLeft up toward 60. hideNotify stops both before dropping the images. The game thread, the
 * timer thread and touch events all share score, gameOver, nextLevelReady and the stopped flag.
 * Reaching 6000 points ends the level, running out of time shows a game-over screen, and a later
 * touch moves on through the MIDlet.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class GameScreen extends GameCanvas implements Runnable
{

	private Display display;
	private boolean stopped;
	/**
	 * Milliseconds the game thread sleeps between frames.
	 */
	private long frameDelay;

    private int frameCount;
    private Random random;

  	private Image background;
   	private Image levelCompleteImage;
	private Image scoreImage;
        /**
         * Each of the six balloons has a matching entry in balloonSpeeds. The three blast sprites
         * form a pool that showBlast reuses.
         */
        private Sprite[] balloons = new Sprite[6];
        private Sprite[] blasts= new Sprite[3];
        /**
         * Vertical pixels each balloon moves per frame; negative values move it up.
         */
        private int[] balloonSpeeds = new int[6];

	private boolean gameOver;

	/**
	 * Seconds elapsed, counted up from 0 by CountdownTask and drawn in the score bar. It stops
	 * growing once it equals countdownSeconds.
	 */
	int timeLeft;
	private boolean countdownStarted = false;
	private CountdownTask countdownTask;
	private Timer timer;
	private Thread gameThread;
	/**
	 * Set by updateGame once the score target is reached. drawGame then shows the level-complete
	 * image, and the next touch starts level 3.
	 */
	private boolean nextLevelReady =false;

        Image gameOverImage;
        private int lives;
        private int tickCount;

        /**
         * Length of the level in seconds; CountdownTask ends the game when timeLeft reaches it.
         */
        int countdownSeconds = 60;
        static Font  font;
	static int   scoreWidth;
        static int   timeWidth;

	private BalloonBlaster midlet;


	private int score = 0;

        private static String timeText = "1:00";


	public GameScreen(Display display,  BalloonBlaster balloonBlaster)
	{
		// Passing true suppresses key events for the game keys; this screen reacts only to pointer
		// presses.
		super(true);
		this.display = display;
		this.midlet = balloonBlaster;
		setFullScreenMode(true);
                // Font metrics come from the canvas's default graphics font and are stored in
                // static fields shared by every instance.
                font = getGraphics().getFont();
			 scoreWidth = font.stringWidth ("Score: 000");
			 timeWidth  = font.stringWidth ("Time: " + timeText);
        	random = new Random();

        	// Roughly 30 FPS.
		frameDelay = 33;

		frameCount = 0;
		gameOver = false;
		lives = 3;
		tickCount = 0;
	}

	// Starts the countdown timer when enabled
  	private void startCountdown(boolean enable)
	{

		if (enable )
		{
		countdownTask = new CountdownTask();
		timer = new Timer();// Initialise Timer
		// The first tick comes after one second and then once per second after that, each on the
		// Timer's own thread.
		timer.schedule(countdownTask, 1000, 1000);// Schedule so runs every second
		System.out.println("Countdown Begins ");

		}


	}

         /**
          * Runs each time the screen becomes visible. Images are loaded again, balloons return to
          * their start positions, and a new thread and timer are started.
          */
         protected void showNotify()
	{


             try
             {
                    background = Image.createImage("/2.jpg");
		    scoreImage = Image.createImage("/score.png");
                    levelCompleteImage  = Image.createImage("/levelcom.jpg");
                    gameOverImage = Image.createImage("/game-over.jpg");

                    balloons[0] = new Sprite(Image.createImage("/balloon1.png"));
                    // A negative start y puts each balloon above the top. Moving up, it soon
                    // passes minus its height and wraps to the bottom edge, and the different
                    // offsets stagger when each balloon appears.
                    balloons[0].setPosition(2, -20);
                    balloonSpeeds[0] = -2;

		    balloons[1] = new Sprite(Image.createImage("/balloon2.png"));
		    balloons[1].setPosition(45, -40);
		    balloonSpeeds[1] = -3;

                    balloons[2] = new Sprite(Image.createImage("/balloon3.png"));
                    balloons[2].setPosition(90, -30);
                    balloonSpeeds[2] = -2;

                    balloons[3] = new Sprite(Image.createImage("/balloon4.png"));
                    balloons[3].setPosition(130, -10);
                    balloonSpeeds[3] = -3;

                    balloons[4] = new Sprite(Image.createImage("/balloon8.png"));
                    balloons[4].setPosition(170, -50);
                    balloonSpeeds[4] = -2;

		    balloons[5] = new Sprite(Image.createImage("/balloon9.png"));
		    balloons[5].setPosition(205, -25);
		    balloonSpeeds[5] = -3;

                    for (int i = 0; i < 3; i++ )
                     {
                        // blast.png is cut into 32x32 frames, and updateGame plays frames 0 to 3.
                        blasts[i] = new Sprite(Image.createImage("/blast.png"), 32, 32);
                        blasts[i].setVisible(false);
                    }

             }
             catch (IOException ex)
             {
                System.err.println("Failed loading images!");
             }

	    // The flag is reset before the thread starts; otherwise, after an earlier hideNotify, run
	    // would exit at once.
	    stopped = false;
	    gameThread = new Thread(this);
	    gameThread.start();
            startCountdown(true);
	}

	/**
	 * Runs whenever the screen is hidden, including when a touch hands control to another screen.
	 * Setting the flag and cancelling the timer halt both background sources of change to the game
	 * state.
	 */
	protected void hideNotify()
	{
	    	stopped = true;
                timer.cancel();
                // The game thread ends before the images go. The interrupt wakes it from its sleep
                // or from flushGraphics, which waits for this event thread to paint.
                gameThread.interrupt();
                try
                {
                    gameThread.join();
                }
                catch (InterruptedException ex)
                {
                }
		balloons[0] = null;
		balloons[1] = null;
                balloons[2] = null;
		balloons[3] = null;
                balloons[4] = null;
		background = null;
                scoreImage = null;
                levelCompleteImage = null;
                gameOverImage = null;
                for(int i = 0; i < 3; i++)
                {
                    blasts[i]= null;
                }
	}

	/**
	 * Sets only the flag, so the thread ends after its current frame. The timer keeps ticking
	 * until it is cancelled elsewhere.
	 */
	public void stopGame()
	{
		stopped = true;
	}

 	/**
 	 * Game loop on its own thread. Each pass updates and then draws, so a state change made by
 	 * updateGame is painted in the same pass. An interrupt during the sleep only shortens that
 	 * wait, and the loop ends once stopped is true.
 	 */
 	public void run()
	{
		Graphics g = getGraphics();

		while (!stopped)
		{
        		updateGame();
		        drawGame(g);
        		try
        		{
        	    		Thread.sleep(frameDelay);
        		}
        		catch (InterruptedException ex)
         		{
         		}
    		}
	}

	/**
	 * Blasts keep animating after game over, but the balloons stop moving then. Once the score
	 * reaches 6000, the timer is cancelled and stopped is set. The frame drawn right after this
	 * call is therefore the last one, and its level-complete overlay stays on screen.
	 */
	private void updateGame()
	{

                for (int i = 0; i < 3; i++)
		{
			// A blast started at frame 0 advances once per update until frame 3 and is hidden on
			// the following update. It is therefore shown for about four frames, roughly 130 ms.
			if (blasts[i].isVisible()) {
				// Use the frames for a short amount of time.
		        	if (blasts[i].getFrame()< 3) {
		            			blasts[i].nextFrame();
		        	} else {
		            	// Set this blast to invisible, because it is done.
		            			blasts[i].setVisible(false);
		        }
		    }
		}

		if (gameOver){
			return;
		}


		// Move the balloons
                for (int i = 0; i < 6; i++)
				{
					// Speeds are negative, so each balloon rises 2 or 3 pixels per frame, and
					// wrapping sends it from the top back to the bottom.
					balloons[i].move( 0, balloonSpeeds[i] );
					moveSpriteInBounds(balloons[i], true);
				}

                // For example, 60 hits on 100-point balloons reach the target, while hits on the
                // last two balloons subtract points.
                if(score >= 6000 )
                {
                    timer.cancel();
                    nextLevelReady = true;
                    stopped = true;
                }


	}


	/**
	 * The paint order sets the layering: background, balloons, blasts, then any end-of-level
	 * overlay, with the score bar last so nothing covers it. flushGraphics copies the off-screen
	 * buffer to the display.
	 */
	private void drawGame(Graphics g)
	{


		g.drawImage(background,0, 0, Graphics.TOP|Graphics.LEFT);

   		g.setColor(0x000000);
		g.setFont( font );
                g.setColor( 0xff0000 );
                for (int i = 0; i < 6; i++)
                {
                        balloons[i].paint(g);
                }
		for (int i = 0; i < 3; i++)
		{
		    		blasts[i].paint(g);
		}
		// Display "Game Over" when the player loses.
		if (gameOver) {

	// Use a bold font.
		    		g.setFont( Font.getFont( Font.FACE_PROPORTIONAL,Font.STYLE_BOLD, Font.SIZE_MEDIUM ) );
		    		g.drawString("You scored " + score + " points." , 90, 70, Graphics.TOP | Graphics.HCENTER);
		    		g.drawImage(gameOverImage,120, 130, Graphics.TOP | Graphics.HCENTER);
		    		g.drawString("                                                             Press On Screen to continue..", 0, 360, Graphics.TOP | Graphics.HCENTER);


		}
                if (nextLevelReady)
                   {

		    		g.setFont( Font.getFont( Font.FACE_PROPORTIONAL,Font.STYLE_BOLD, Font.SIZE_MEDIUM ) );
		    		g.setColor(0xff0000);
                                g.drawString("Get 9000 points in next Level", 0, 70, 0);
		    		g.drawString("                                                             Press On Screen to continue..", 0, 360, Graphics.TOP | Graphics.HCENTER);
		    		g.drawImage(levelCompleteImage,120, 130, Graphics.TOP | Graphics.HCENTER);


                  }

		// Draw the current score and time left.
		g.drawImage(scoreImage, 0, 5, 0);
		// The score and the seconds elapsed are drawn at fixed coordinates over the score image.
		g.drawString( "" + score,85, 25, Graphics.TOP | Graphics.LEFT);
		g.drawString( "" + timeLeft,202, 25, 0);

 		flushGraphics();

	}

	// Wraps a sprite around the screen edges, or keeps it inside the screen when wrap is false.
	private void moveSpriteInBounds(Sprite sprite, boolean wrap)
	{
		// When wrap is true the sprite wraps to the opposite edge; otherwise it is clamped inside
		// the screen. For example, with a 40-pixel-tall sprite on a 320-pixel screen, y -41 wraps
		// to 320.
		if (wrap) {
            		if (sprite.getX() < -sprite.getWidth()) {
                			sprite.setPosition(getWidth(), sprite.getY());
            		} else {
                			if (sprite.getX() > getWidth()) {
                    				sprite.setPosition(-sprite.getWidth(), sprite.getY());
                			}
            		}

		// Vertical movement.
		if (sprite.getY() < -sprite.getHeight()) {
		    // Placed at a y equal to the screen height, the sprite starts just outside the bottom
		    // edge and climbs back into view.
		    sprite.setPosition(sprite.getX(), getHeight());
		} else {
		    if (sprite.getY() > getHeight()) {
                	   	sprite.setPosition(sprite.getX(), -sprite.getHeight());
		    }
		}
	}
	else {
		// Horizontal movement.
		if (sprite.getX() < 0) {
		   	 sprite.setPosition(0, sprite.getY());
		} else {
	    		// For example, a 30-pixel-wide sprite at x 215 on a 240-pixel-wide screen is
	    		// pulled back to x 210.
	    		if (sprite.getX() > getWidth() - sprite.getWidth()) {
				sprite.setPosition(getWidth() - sprite.getWidth(), sprite.getY());
	    		}
		}

		// Vertical movement.
		if (sprite.getY() < 0) {
	    	     		sprite.setPosition(sprite.getX(),    0);
		} else {
	    		if (sprite.getY() > getHeight() - sprite.getHeight()) {
				sprite.setPosition(sprite.getX(), getHeight() - sprite.getHeight());
	    		}
	    	}
	}
	}



	/**
	 * Runs on the Timer's thread, not the game thread. It writes timeLeft and gameOver, which run
	 * and drawGame read.
	 */
	private class CountdownTask extends java.util.TimerTask
	{
		public void run()
		{
			// Each tick adds 1 until timeLeft equals 60. The tick after that, about 61 seconds
			// after the start, sets gameOver, and later ticks keep returning here without counting
			// further.
			if (timeLeft == countdownSeconds) {
			   // Time is up: show the final score until the screen is touched.
			   gameOver = true;
			   return;

			}
				timeLeft = timeLeft + 1;
		}
	}

        /**
         * Touch handler on the event thread. The end-of-level branches hand control to the MIDlet
         * first; neither returns, so the balloon hit tests below still run for the same touch.
         */
        public void pointerPressed( int x, int y )
	{
                int sx = balloons[0].getX();
 	    	int sy = balloons[0].getY();
 	   	// The hit box is 30 by 40 pixels from the sprite's top-left corner, inclusive: a balloon
 	   	// at (45, 100) is hit for x from 45 to 75 and y from 100 to 140. Every balloon is tested,
 	   	// so one touch where boxes overlap can hit several balloons.
 	   	int ex = sx + 30;
	   	int	ey = sy + 40;

                System.out.println("value of SX " +sx);
	    	System.out.println("value of SY " +sy);
	    	System.out.println("value of EX " +ex);
	    	System.out.println("value of EY " +ey);
	    	System.out.println("value of x " +x);
	   	System.out.println("value of Y " +y);

		 if( nextLevelReady )
            {

               // showLevel3 makes the new screen current. clearLevels then drops every level
               // reference, including the new level-3 screen's, which stays current on the
               // Display.
               timer.cancel();
	           midlet.showLevel3();
	           midlet.clearLevels();
	           stopGame();
	    }

	   	 if(gameOver)
                   {
			System.out.println("Timer Finished");
                        timer.cancel();
			// Returns to level selection. Hiding this screen leads to hideNotify, which stops the
			// thread and the timer.
			midlet.showLevelSelect();
                        midlet.clearLevels();
			stopped = true;



                        System.out.println("Game Finished");

		   }


			if( x >= sx  && x <=  ex && y >= sy && y <= ey )
			{
	   			// Calling stopSound right after playSound starts the looping sound and then
	   			// releases its player, so each hit builds a new player.
	   			if (midlet.soundEnabled)
	   			{
					midlet.playSound(1);
                                        midlet.stopSound(1);
	   			}
				showBlast(balloons[0]); // Set the blast animation at the balloons position.
				if(balloons[0].isVisible())
                                {
					// A hit balloon is moved to a fixed spot above the top edge. From there it
					// rises, wraps to the bottom and re-enters later.
					balloons[0].setPosition(205,-125);

				}
				// Points per balloon: indexes 0 and 2 give 50, 1 and 3 give 100, 4 takes away 50,
				// and 5 takes away 100. The score is not clamped, so it can go below zero.
				score += 50;

			}

                        int sx1 = balloons[1].getX();
			int sy1 = balloons[1].getY();


			if( x >= sx1  && x <=  sx1 + 30 && y >= sy1 && y <= sy1 + 40 )
			{

	   			if (midlet.soundEnabled)
	   			{
					midlet.playSound(1);
                                        midlet.stopSound(1);

	   			}
		             	showBlast(balloons[1]);
				if(balloons[1].isVisible())
                                {
					balloons[1].setPosition(160,-150);
				}

                                score += 100;

	     		}

			int sx2 = balloons[2].getX();
			int sy2 = balloons[2].getY();

			if( x >= sx2  && x <=  sx2 + 30 && y >= sy2 && y <= sy2 + 40 )
			{

				if (midlet.soundEnabled)
				{
					midlet.playSound(1);
                                        midlet.stopSound(1);
				}

			      	showBlast(balloons[2]);


				if(balloons[2].isVisible())
                                {
					balloons[2].setPosition(40,-130);
				}

				score += 50;
			 }

			int sx3 = balloons[3].getX();
			int sy3 = balloons[3].getY();

			if( x >= sx3  && x <=  sx3 + 30 && y >= sy3 && y <= sy3 + 40 )
           	{

	    		if (midlet.soundEnabled)
	    		{
					midlet.playSound(1);
                                        midlet.stopSound(1);
	    		}

		   		showBlast(balloons[3]);
				if(balloons[3].isVisible())
                                {
					balloons[3].setPosition(80,-120);
				}
				score += 100;
			}
                        int sx4 = balloons[4].getX();
			int sy4 = balloons[4].getY();

		   	if( x >= sx4  && x <=  sx4 + 30 && y >= sy4 && y <= sy4 + 40 )
			{

           			if (midlet.soundEnabled)
           			{
					midlet.playSound(1);
                                        midlet.stopSound(1);
           			}

					showBlast(balloons[4]);
				if(balloons[4].isVisible())
                                {
					balloons[4].setPosition(120,-180);
				}
				// This balloon and the next are the ones to avoid: a hit on either lowers the
				// score.
				score -= 50;
			}

                        int sx5 = balloons[5].getX();
			int sy5 = balloons[5].getY();

		   	if( x >= sx5  && x <=  sx5 + 30 && y >= sy5 && y <= sy5 + 40 )
			{

           			if (midlet.soundEnabled)
           			{
					midlet.playSound(1);
                                        midlet.stopSound(1);
           			}

				showBlast(balloons[5]);
				if(balloons[5].isVisible())
                                {
					balloons[5].setPosition(2,-100);
				}
				score -= 100;
			}


	}


      /**
       * Takes the first hidden blast from the pool of three and starts it at frame 0 on the
       * balloon's top-left corner. When all three are visible, no blast is shown for this hit.
       */
      private void showBlast(Sprite balloon) {
    		for (int i = 0; i < 3; i++) {
        	// Find the first available blast.
	        	if (!blasts[i].isVisible()) {
				blasts[i].setFrame(0);
				blasts[i].setPosition(balloon.getX(), balloon.getY());
				blasts[i].setVisible(true);
				break;
		    }
		}
		}


	/**
	 * Called from the top-level CountdownTask's timer thread.
	 */
	static void setGameOver(GameScreen screen, boolean go) {
		screen.gameOver = go;
	}
}
