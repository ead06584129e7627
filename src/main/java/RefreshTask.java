/*
 * Timer task that, each time it runs, hands its LogoCanvas to the static LogoCanvas.onTimeout.
 */
import java.util.TimerTask;

     class RefreshTask extends TimerTask
    {
        
         final LogoCanvas logo;
        
        RefreshTask(LogoCanvas logo)
        {
            this.logo = logo;
        }
        
         
        public void run()
        { 
    LogoCanvas.onTimeout(logo);
          
        }
    }
