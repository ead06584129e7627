import java.util.TimerTask;

class CountdownTask2 extends TimerTask {
    final GameScreen3 f;
    
    CountdownTask2(GameScreen3 f){
        this.f = f;
    }
    
    public void run() {
        if(f.countdown>0 ){
              // Post-decrement prints the old value while timeLeft gets the new one; for example,
              // 120 prints 120 and shows 119.
              System.out.println("Value : " + f.countdown--);
              f.timeLeft = f.countdown;
            if(f.countdown==0)
            	f.setGameOver(f, true);
            
        }
        else{
        	f.setGameOver(f, true);
           	
            
        }
    }
}
