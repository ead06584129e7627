/*
 * Timer task for GameScreen that, on each run, decrements countdownSeconds, copies it into
 * timeLeft and marks the game over once the count reaches zero or is already zero.
 */
import java.util.TimerTask;

    class CountdownTask extends TimerTask {
        final GameScreen screen;
    CountdownTask(GameScreen screen) {
            this.screen = screen;
        }
        public void run() {
            if (screen.countdownSeconds > 0) {
               System.out.println("Value : " + screen.countdownSeconds--);
               screen.timeLeft = screen.countdownSeconds;
                if (screen.countdownSeconds==0){
                GameScreen.setGameOver(screen, true);
            }
            }
            else
                GameScreen.setGameOver(screen, true);
        }
        
        
        
    }
