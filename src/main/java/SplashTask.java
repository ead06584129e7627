import java.util.TimerTask;

class SplashTask extends TimerTask {
    final SplashCanvas splash;
    
    SplashTask(SplashCanvas splash){
        this.splash = splash;
    }

    /**
     * Runs on the timer thread once the splash delay ends and hands over to SplashCanvas.goToMainMenu.
     */
    public void run(){
        splash.goToMainMenu();
    }
}
