/*
 * Timer task that, on each run, counts the screen's countdown down by one, copies the value to the
 * displayed time and sets game over when it reaches zero.
 */
import java.util.TimerTask;

class CountdownTask2 extends TimerTask {
    final GameScreen3 screen;
    
    CountdownTask2(GameScreen3 screen){
        this.screen = screen;
    }
    
    public void run() {
        if(screen.countdown>0 ){
              System.out.println("Value : " + screen.countdown--);
              screen.timeLeft = screen.countdown;
            if(screen.countdown==0)
            	GameScreen3.setGameOver(screen, true);
            
        }
        else{
        	// Once the count is zero, each later run sets game over again.
        	GameScreen3.setGameOver(screen, true);
           	
            
        }
    }
}
