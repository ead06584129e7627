import java.util.TimerTask;

class SplashTask extends TimerTask {
    final SplashCanvas f;
    
    SplashTask(SplashCanvas f){
        this.f = f;
    }

    /**
     * Runs on the timer thread once the splash delay ends and hands over to SplashCanvas.goToMainMenu.
     */
    public void run(){
        f.goToMainMenu();
    }
}
