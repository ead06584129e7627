/*
 * Runs one timed round of a balloon-tapping game on a full-screen canvas. showNotify loads the
 * images and sprites, starts a thread that loops on run (update, render, then sleep for
 * frameDelay) and schedules CountdownTask2, which lowers countdown once per second and sets
 * gameOver at zero. Taps in pointerPressed change score, move the hit balloon back above the
 * screen and start a blast animation that later frames play. score, timeLeft, gameOver, gameWon
 * and stopped are shared by the event thread, the frame thread and the timer thread, and
 * hideNotify stops the frame thread and the timer before it drops the images.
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

public class GameScreen3 extends GameCanvas implements Runnable {
	private Display display;
	
	private Image backgroundImage;
	private Image scoreImage;
	
	/**
	 * Index i is paired with speeds[i], and pointerPressed gives each index its own points and
	 * respawn position.
	 */
	private Sprite balloons[] = new Sprite[6];
	/**
	 * Pool of three blast animations; a hit that comes while all three are playing gets no blast.
	 */
	private Sprite blasts[] = new Sprite[3];
	/**
	 * Pixels added to a balloon's y on each frame; the negative values move balloons upward.
	 */
	private int speeds[] = new int[6];
	/**
	 * Displayed seconds, written by the countdown task after each decrement.
	 */
	int timeLeft;
	private int elapsed, score=0, lives, combo;
	
	
	private boolean started = false;
	private static String timeLabel = "1:00";
	static Font scoreFont;
	static int scoreWidth, timeWidth;
	/**
	 * Only gameWon has an initialiser here; the constructor sets gameOver to false.
	 */
	private boolean gameOver, gameWon = false;
	private boolean stopped;
	private long frameDelay;
	private BalloonBlaster game;
	
	private Random random;
	
	private CountdownTask2 countdownTask;
    private Timer timer;
    private Thread gameThread;
	
	private Image congratsImage;
	Image gameOverImage;
	/**
	 * Seconds left in the round. The task first runs 1000 ms after startCountdown and then once
	 * per second, so a full round is 120 ticks.
	 */
	int countdown = 120;

	public GameScreen3(Display display, final BalloonBlaster game) {
		super(true);
		this.display = display;
		this.game = game;
		
		setFullScreenMode(true);
		// scoreFont is static, so the widths measured from the canvas's default font are shared by
		// all instances.
		scoreFont = getGraphics().getFont();
		scoreWidth = scoreFont.stringWidth("Score: 000");
		timeWidth = scoreFont.stringWidth("Time: " + timeLabel);
		
		random = new Random();
		
		// A 33 ms sleep gives about 30 frames per second, plus the time spent updating and
		// drawing.
		frameDelay = 33;
		elapsed = 0;
		gameOver = false;
		lives = 3;
		combo = 0;
		
	}
	 private void startCountdown(boolean start) {
	       if(start){
	            countdownTask = new CountdownTask2(this);
	            timer = new Timer();
	            timer.schedule(countdownTask, 1000, 1000);
	            System.out.println("Countdown Begins ");
	        }
	    }

	protected void showNotify() {
			try {
				// Images, sprites, the frame thread and the timer are all created again each time
				// the canvas is shown.
				backgroundImage = Image.createImage("/3.jpg"); 
				scoreImage = Image.createImage("/score.png");
				congratsImage = Image.createImage("/cong.jpg"); 
				gameOverImage = Image.createImage("/game-over.jpg");
				
				balloons[0] = new Sprite(Image.createImage("/balloon1.png"));
				// Balloons start above the top edge. Because they keep moving up, keepInBounds
				// wraps each one to y = getHeight() once it is fully off the top, and from there
				// it rises across the screen.
				balloons[0].setPosition(2, -20);
				speeds[0] = -5;

				balloons[1] = new Sprite(Image.createImage("/balloon2.png"));
				balloons[1].setPosition(45, -40);
				speeds[1] = -4;

				balloons[2] = new Sprite(Image.createImage("/balloon3.png"));
				balloons[2].setPosition(90, -30);
				speeds[2] = -5;

				balloons[3] = new Sprite(Image.createImage("/balloon4.png"));
				balloons[3].setPosition(130, -10);
				speeds[3] = -5;

				balloons[4] = new Sprite(Image.createImage("/balloon8.png"));
				balloons[4].setPosition(170, -50);
				speeds[4] = -4;
				
				
				
				balloons[5] = new Sprite(Image.createImage("/balloon9.png"));
				balloons[5].setPosition(205, -25);
				speeds[5] = -4;
				
				for(int i = 0; i < 3; i++) {
					// Blast frames are 32x32 cells cut from one image; updateSprites shows frames
					// 0 to 3 and then hides the blast.
					blasts[i] = new Sprite(Image.createImage("/blast.png"), 32, 32);
					blasts[i].setVisible(false);
				}
				
				
				
			} 
			catch (IOException ioe) {
				System.err.println("Failed loading images!");
			}
			
			stopped = false;
			gameThread = new Thread(this);
			gameThread.start();
			startCountdown(true);
			
		}
		
		protected void hideNotify() {
			// Cancelling the timer stops the countdown. The interrupt wakes the game thread from
			// its sleep or from flushGraphics, which waits for this event thread to paint, so the
			// loop sees stopped and ends before the sprites go.
			stopped = true;
	        // Cancelling the timer ends its thread; the next showNotify creates a new one through
	        // startCountdown.
	        timer.cancel();
			gameThread.interrupt();
			try {
				// Waiting here keeps the frame thread from touching the sprites after the fields
				// below are cleared.
				gameThread.join();
			} catch (InterruptedException ie) {}
			balloons[0] = null;
			balloons[1] = null;
			balloons[2] = null;
			balloons[3] = null;
			balloons[4] = null;
			backgroundImage = null;
			scoreImage = null;
			congratsImage = null;
			gameOverImage = null;
			
			for(int i = 0; i < 3; i++) {
				blasts[i] = null;
			}
		}
	
	public void stop() {
		stopped = true;
	}
	
	public void run() {
		// The off-screen buffer is fetched once; render draws into it and flushGraphics copies it
		// to the display.
		Graphics g = getGraphics();
		
		// The loop ends only when stopped is set: by stop, hideNotify, a win in updateSprites or a
		// tap after the round has ended.
		while (!stopped) {
			
			updateSprites();
			
				render(g);
				
				try {
					// An interrupt only cuts the sleep short; the loop then checks stopped.
					Thread.sleep(frameDelay);
				} catch (InterruptedException ie) {}
				
			
			
			
		}
		
		
	}
	
	private void updateSprites() {
		
		// Blasts keep animating after game over, so a blast that has already started plays to the
		// end.
		for(int i = 0; i < 3; i++) {
			
			if(blasts[i].isVisible()==true) {
				// Frames 0, 1 and 2 advance, and at frame 3 the blast is hidden, so each blast
				// stays up for four frames.
				if(blasts[i].getFrame() < 3) {
					blasts[i].nextFrame();
				}
				else {
					blasts[i].setVisible(false);
				}
			}
		}
		
		// After game over the balloons stop moving and the win check is skipped.
		if(gameOver) return;
		
		//Move all balloons up
		for(int i = 0; i < 6; i++) {
			balloons[i].move(0, speeds[i]);
			keepInBounds(balloons[i], true);
		}
		
		// stopped is set before this frame's render, so exactly one more frame is drawn, and it
		// shows the congratulations image.
		if( score >= 9000)
	       {
	       timer.cancel();
	       gameWon = true;
	       stopped = true;
	       
	       
	       }
		
	}
	
	/**
	 * Drawing order is background, balloons, blasts, end-of-round overlay, and last the score bar,
	 * which keeps the bar on top.
	 */
	private void render(Graphics g) {	
		
		g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		
		g.setColor(0);
		
		g.setFont(scoreFont);
		// This red replaces the black set two lines above, so all text here is drawn in red.
		g.setColor(255, 0, 0);
		//Draw the balloon sprites
		for(int i = 0; i < 6; i++) {
			balloons[i].paint(g);
		}
		
		for(int i = 0; i < 3; i++) {
			blasts[i].paint(g);
		}

		
		if(gameOver)
		{
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			g.drawString("You scored " + score + " points." , 90, 70, Graphics.TOP | Graphics.HCENTER);
			g.drawImage(gameOverImage, 120, 130, Graphics.TOP | Graphics.HCENTER);
			g.drawString("                                                             Press On Screen to continue..", 0, 360, Graphics.TOP | Graphics.HCENTER);
		}
		if(gameWon)
		{
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			g.setColor(255, 0, 0);
			g.drawString("                                                             Press On Screen to continue..", 0, 360, Graphics.TOP | Graphics.HCENTER);
			g.drawImage(congratsImage, 120, 130, Graphics.TOP | Graphics.HCENTER);
		}
		
		// An anchor of 0 is treated by MIDP as TOP|LEFT.
		g.drawImage(scoreImage, 0, 5, 0);
		g.drawString(score + "" , 85, 25, Graphics.TOP | Graphics.LEFT);
		// The time is drawn as raw seconds, such as 120 and then 119.
		g.drawString(timeLeft + "" , 202, 25, 0);
		
		// flush completed frame to the physical screen
		flushGraphics();
	}
	
	/**
	 * Each balloon is tested against a fixed 30x40 box from its top-left corner. The six tests are
	 * independent, so one tap on overlapping balloons scores each of them. Balloons 0, 2 and 3
	 * give 100 points, balloon 1 gives 150, balloon 4 takes away 100 and balloon 5 takes away 50,
	 * so score can drop below zero.
	 */
	public void pointerPressed(int x, int y) {
		//Check if pointerPressed hit any balloons
		int sx, sy, ex, ey;

		sx = balloons[0].getX();
		sy = balloons[0].getY();
		ex = sx + 30;
		ey = sy + 40;
		
		System.out.println("value of SX "+sx);
		System.out.println("value of SY "+sy);
		System.out.println("value of EX "+ex);
		System.out.println("value of EY "+ey);
		System.out.println("value of x "+x);
		System.out.println("value of Y "+y);
        
        
        // Once the round is over, any tap leaves the screen: a win goes to the main menu, a loss to
        // level select. The hit tests below still run for this tap.
        if( gameWon)
		        {this.timer.cancel();
		        game.clearLevels();
				game.showMainMenu();
				stop();
				
		        }
				     // This check is separate from the win check above, so both branches can run
				     // for the same tap.
				     if(this.gameOver) {
				     System.out.println("Timer Finished");
						this.timer.cancel();
				         this.game.showLevelSelect();
				         this.game.clearLevels();
				        stopped = true;
					System.out.println("Game Finished");
				      } 
		if(x >= sx && x <= ex && y >= sy && y <= ey) {	
			//Hit		
			if(game.soundEnabled){  game.playSound(1);game.stopSound(1); } 
			// The blast starts at the balloon's current position, before the balloon is moved
			// away.
			spawnBlast(balloons[0]);
			
			if(balloons[0].isVisible()) {
				
				
				// The hit balloon is moved above the top edge at a fixed x, here (205, -125), and
				// comes back by wrapping to the bottom.
				balloons[0].setPosition(205, -125);
			}	
			
			score += 100;
		
		}
			
	
			sx = balloons[1].getX();
			sy = balloons[1].getY();
			ex = sx + 30;
			ey = sy + 40;
			
			if(x >= sx && x <= ex && y >= sy && y <= ey) {			
				//Hit
				
				if(game.soundEnabled){game.playSound(1);game.stopSound(1);} 
				spawnBlast(balloons[1]);
				
				if(balloons[1].isVisible()) {
					
					balloons[1].setPosition(160, -150);
					
				}
				
				score += 150;
				
				
				
				
			}
			sx = balloons[2].getX();
			sy = balloons[2].getY();
			ex = sx + 30;
			ey = sy + 40;			
			if(x >= sx && x <= ex && y >= sy && y <= ey) {
				//Hit
				if(game.soundEnabled){ game.playSound(1); game.stopSound(1);}
				spawnBlast(balloons[2]);
				
				if(balloons[2].isVisible()) {
					
					balloons[2].setPosition(120, -130);
					
				}
				
				

				score += 100;
				
				
				
				
			}
			sx = balloons[3].getX();
			sy = balloons[3].getY();
			ex = sx + 30;
			ey = sy + 40;
			
			if(x >= sx && x <= ex && y >= sy && y <= ey) {			
				//Hit
				
				if(game.soundEnabled){ game.playSound(1);game.stopSound(1);} 
				spawnBlast(balloons[3]);
				
				if(balloons[3].isVisible()) {
					
					balloons[3].setPosition(40, -120);
					
				}
				
				score += 100;
				
				
				
				
			}
			
			sx = balloons[4].getX();
			sy = balloons[4].getY();
			ex = sx + 30;
			ey = sy + 40;
					
			if(x >= sx && x <= ex && y >= sy && y <= ey) {
				//hit
				if(game.soundEnabled){ game.playSound(1); game.stopSound(1);} 
				spawnBlast(balloons[4]);
				
				if(balloons[4].isVisible()) {
					
					balloons[4].setPosition(80, -180);
					
				}
				
				// Hitting balloon 4 lowers the score.
				score -= 100;
				
				
				
			}
			
			sx = balloons[5].getX();
			sy = balloons[5].getY();
			ex = sx + 30;
			ey = sy + 40;
					
			if(x >= sx && x <= ex && y >= sy && y <= ey) {
				//hit
				if(game.soundEnabled){ game.playSound(1); game.stopSound(1);} 
				
				spawnBlast(balloons[5]);
				
				if(balloons[5].isVisible()) {
					
					balloons[5].setPosition(2, -100);
					
				}
				
				score -= 50;
				
				
				
			}	
	}
	
	/**
	 * Takes the first free slot in index order; if all three blasts are visible, nothing is
	 * started.
	 */
	private void spawnBlast(Sprite hitBalloon) {
		
		//find first invisible blast and spawn it
		for(int i = 0; i < 3; i++) {
			if(blasts[i].isVisible()==false) {
				blasts[i].setFrame(0);
				// The blast's top-left corner lines up with the balloon's top-left corner.
				blasts[i].setPosition(hitBalloon.getX(), hitBalloon.getY());
				blasts[i].setVisible(true);
				
				break;
			}
		}
		
	}
	
	/**
	 * With wrap set, a sprite that is fully off one edge reappears at the opposite edge; for
	 * example, x = -31 on a 30-pixel sprite becomes x = getWidth(). Otherwise the sprite is
	 * clamped inside the screen.
	 */
	private void keepInBounds(Sprite sprite, boolean wrap) {
		
		//apply wrap-around
		if(wrap) {
			
			if(sprite.getX() < -sprite.getWidth()) {
				sprite.setPosition(this.getWidth(), sprite.getY());
			}
			else if(sprite.getX() > this.getWidth()) {
				sprite.setPosition(-sprite.getWidth(), sprite.getY());
			}
			
			if(sprite.getY() < -sprite.getHeight()) {
				sprite.setPosition(sprite.getX(), this.getHeight());
			}
			else if(sprite.getY() > this.getHeight()) {
				sprite.setPosition(sprite.getX(), -sprite.getHeight());
			}
		}
		else {
			//clamp inside the screen
			if(sprite.getX() < 0)
				sprite.setPosition(0, sprite.getY());
			else if(sprite.getX() > this.getWidth()-sprite.getWidth())
				sprite.setPosition(this.getWidth()-sprite.getWidth(), sprite.getY());
			
			if(sprite.getY() < 0)
				sprite.setPosition(sprite.getX(), 0);
			else if(sprite.getY() > this.getHeight()-sprite.getHeight())
				sprite.setPosition(sprite.getX(), this.getHeight()-sprite.getHeight());
			
		}
	}
	
	/**
	 * Called by CountdownTask2 on the timer thread; the frame thread picks up the flag in a later
	 * updateSprites and stops moving the balloons.
	 */
	static void setGameOver(GameScreen3 screen, boolean go) {
	        screen.gameOver = go;
	    }

}
