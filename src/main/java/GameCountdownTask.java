/*
 * Timer task for GameScreen2 that, while countdownSeconds is positive, decrements it and mirrors
 * it into remainingSeconds; the tick after it reaches zero sets game over.
 */
import java.util.TimerTask;

    class GameCountdownTask extends TimerTask {
        final GameScreen2 screen;

        GameCountdownTask(GameScreen2 screen) {
            this.screen = screen;
        }
        public void run() {
            if (screen.countdownSeconds > 0) {
               System.out.println("Value : " + screen.countdownSeconds--);
               screen.remainingSeconds = screen.countdownSeconds;
            }
            else
                GameScreen2.setGameOver(screen, true);
        }
        
        
    }
