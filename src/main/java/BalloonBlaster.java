/*
 * Acts as the MIDlet that owns every screen of the balloon game and switches between them on one
 * Display. The constructor reads the stored sound setting, builds the menu and information
 * screens, and shows the logo screen first. The other screens call back into the public show
 * methods to move on. Level screens are created only on demand and stay in their fields until
 * clearLevels drops them, so a level starts fresh only after that reset. A single Player plays the
 * looping sound: playSound creates it and stopSound fully releases it.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class BalloonBlaster extends MIDlet implements CommandListener  {

	private MenuCanvas levelSelectScreen;
	private GameScreen2 level1Screen;
	public MenuScreen mainMenuScreen;
	public AboutScreen aboutScreen;
	private SplashCanvas splashScreen;
	private GameScreen level2Screen;
	public ScrollScreen infoScreen = null;
	private GameScreen3 level3Screen;
	public HelpCanvas helpScreen;
	public Display display;

	/**
	 * Starts true, so sound stays on when the stored value is neither 0 nor 1. Game screens read
	 * this field before calling playSound.
	 */
	public boolean soundEnabled = true;
	public SoundScreen soundScreen;
	/**
	 * Created lazily by playSound and set back to null by stopSound, so at most one player exists
	 * at a time.
	 */
	private Player player;
	public LogoCanvas logoScreen;
	private SettingsStore configStore;

	/**
	 * Left empty because the whole start-up, including showing the first screen, already happens
	 * in the constructor.
	 */
	public void startApp(){
	}
	public BalloonBlaster(){
	try{
		configStore = new SettingsStore();
		BitmapFont.load();
		// The stored record is parsed as a number: 1 turns sound on, 0 turns it off, and any other
		// number leaves the default of on. Any exception in this block jumps to the empty catch at
		// its end, so the steps after the failing one do not run.
		int sound = Integer.parseInt(configStore.readRecord());
		if  ( sound == 1)
                    {
                        setSoundEnabled(true);
           
                        System.out.println("true");
                    }
		if( sound ==0)
                {
                    setSoundEnabled(false);
                    System.out.println("false");
                }

                // The Display is obtained before the screens are built because each screen
                // constructor receives it.
                display = Display.getDisplay(this);
                levelSelectScreen = new MenuCanvas(display, this);
                aboutScreen = new AboutScreen(display, this);
                mainMenuScreen = new MenuScreen(display, this);
                helpScreen = new HelpCanvas(display, this);
                logoScreen   = new LogoCanvas(display, this);
                soundScreen = new SoundScreen(display, this);
                splashScreen = new SplashCanvas(display, this);
		logoScreen.setFullScreenMode(true);
		// The logo screen is the first screen shown after launch.
		display.setCurrent(logoScreen);
	}
	catch(Exception e){}
	}

	/**
	 * The scroll screen is built once and then reused, but its text is set again and it is made
	 * current on every call.
	 */
	public void showInfo(){

		if (infoScreen==null)
                    infoScreen = new ScrollScreen(this, "INFO", this);
                    infoScreen.setText("Target \n Blast Maximum Balloon \n Touch Control \n Level-1 \n Get 3000 points to complete the level. " +
                                    "\n Level-2 \n Don't blast Yellow and Red \n and get 6000 Points to complete " +
                                    "the level. \n Level-3 \n  Don't blast Yellow and red\n and get 9000 Points to " +
                                    "complete the level.\n\n Privacy Policy \n what information do we collect? \n We" +
                                    " collect information from you when you complete your game we take your name " +
                                    "for displaying score by your name.\n What do we use information for?\n We use " +
                                    "information only for saving the score of user by his name \n  How do we protect" +
                                    " your information?\n  Even though we only take user’s name then too we take " +
                                    "variety of measures to protect the information of user\n Do we use cookies?\n " +
                                    "No, we do not use cookies\nDo we disclose information to outside parties?\n " +
                                    "No we don’t sell, trade or otherwise transfer to outside parties your personally " +
                                    "identifiable information.\nThis does not include trusted third parties who assist " +
                                    "us in operating our website, conducting our business, or serving you so long as those " +
                                    "parties agree to keep this information confidential.We may also release your informatio" +
                                    "n when we believe such a release is appropriate to comply with the law, enforce our company" +
                                    " policies, and protect ours or others rights, property or safety.\nHowever non personally" +
                                    " identifiable visitor information may be provided to other parties for marketing, advertising" +
                                    " or other uses.\nThird Party Links\nOccasionally, at our discretion, we may include, advertise " +
                                    "or offer third party products or services in our apps/ games. These parties have separate and " +
                                    "independent privacy policies. We therefore have no responsibility or liability for the content " +
                                    "and activities of these parties. Nonetheless, we seek to protect integrity of our site and welcome" +
                                    " any feedback about these parties.\nOnline (game/ app) privacy policy only\nThis privacy policy applie" +
                                    "s only to information collected through our games/apps and not to information collected offline or through any other source.\n" +
                                    "Terms and Conditions.\nPlease also visit our terms and conditions section establishing the use, disclaimers and limitations " +
                                    "of liability governing the use of our website at www.examplegames.example  \nYour consent\n By downloading our app/ game on your handset" +
                                    " you consent to our Privacy Policy.\nChanges to our privacy policy.\nIf we decide to change our privacy policy, we will post those changes on these pages." +
                                    "\nThese policies were last modified on 8/03/13\nContacting Us\nIf there are any questions regarding privacy policies you may contact us using the information below.\n" +
                                    "Example Games \n1st floor 1 Sample Road, Sample City.\nCont: +00- 000-0000000, 000\nEmail: info@examplegames.example\nWeb: www.examplegames.example ");
                    display.setCurrent(infoScreen);
	
	}
	/**
	 * Each show method switches its screen to full-screen mode before making it current, so the
	 * screen gets the whole display.
	 */
	public void showSoundScreen(){
             soundScreen.setFullScreenMode(true);
             display.setCurrent(soundScreen);
	}

	public void showSplash(){
		splashScreen.setFullScreenMode(true);
		display.setCurrent(splashScreen);
	}

	public void showAbout(){
		aboutScreen.setFullScreenMode(true);
		display.setCurrent(aboutScreen);
	}

	public void showMainMenu(){
		mainMenuScreen.setFullScreenMode(true);
		display.setCurrent(mainMenuScreen);
	}

	public void showLevelSelect(){
	    levelSelectScreen.setFullScreenMode(true);
            display.setCurrent(levelSelectScreen);
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}
	/**
	 * Only sound id 1 is handled, and other ids do nothing. While sound is disabled, the call does
	 * nothing at all.
	 */
	public void playSound(int sound){
	try{
            if (soundEnabled ) {
		switch (sound)
		{
                    case 1:
			// The player is built from the bundled WAV resource on first use and reused until
			// stopSound releases it.
			if(player == null){
                                player = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/dixitji.wav")),"audio/x-wav");
                            }

			// Checking the state avoids restarting a player that is already playing. A loop count
			// of -1 makes the sound repeat until it is stopped.
			if(player.getState() != Player.STARTED){
				player.setLoopCount(-1);
				player.prefetch();
				player.realize();
				player.start();
			}

			break;
		}
            }
	}
	catch (Exception e) {System.out.println("eeeeee-----"+e);}
	}


	/**
	 * Releases the player completely, so the next playSound call builds a new one. With no player
	 * present, the call does nothing.
	 */
	public void stopSound(int sound){
	try{
		switch (sound)
		{
                case 1:
			if(player != null){
				player.stop();
				player.deallocate();
				player.close();
				player = null;
				System.gc();
			}
			break;
		}
	}
	catch (Exception e) {System.out.println("eeeeee-----"+e);}
	}
         /**
          * Drops all three level screens, so the next showLevel call for each builds a new screen
          * with a fresh score and countdown. Game screens call this right after moving to their
          * next screen.
          */
         public void clearLevels(){

               level1Screen = null;
               level2Screen = null;
               level3Screen= null;

        }


    /**
     * A level screen is created and shown only when its field is null. If the screen still exists,
     * the call does nothing, so clearLevels has to run before that level can be shown again.
     */
    public void showLevel1(){
       if(level1Screen == null){
           level1Screen = new GameScreen2(display, this);
           display.setCurrent(level1Screen);
         }
    }

    /**
     * Follows the same create-once rule as showLevel1. Level 2 runs on GameScreen.
     */
    public void showLevel2(){
        if(level2Screen == null){
            level2Screen = new GameScreen(display, this);
            display.setCurrent(level2Screen);
        }
    }
    public void showLevel3(){
        if(level3Screen == null){
            level3Screen = new GameScreen3(display, this);
            display.setCurrent(level3Screen);
        }
    }

    public void pauseApp(){
	}

	/**
	 * Calls notifyDestroyed whatever the unconditional flag says, so the MIDlet ends on every
	 * call.
	 */
	public void destroyApp(boolean unconditional){
            notifyDestroyed();
	}

	/**
	 * Only EXIT commands are handled; commands of any other type are ignored.
	 */
	public void commandAction(Command command, Displayable displayable){
		if (command.getCommandType() == Command.EXIT){
			destroyApp(true);
			notifyDestroyed();
		}

	}
}
