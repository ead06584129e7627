import java.util.TimerTask;

     /**
      * Timer task that passes its canvas to that canvas's own onTimeout on every tick.
      */
     class RefreshTask extends TimerTask
    {
        
         final LogoCanvas ticker;
        
        RefreshTask(LogoCanvas instanceOfMyTickerThread)
        {
            ticker = instanceOfMyTickerThread;
        }
        
         
        public void run()
        { 
    ticker.onTimeout(ticker);
          
        }
    }
