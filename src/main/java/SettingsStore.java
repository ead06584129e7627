/*
 * Keeps the sound setting in an RMS record store named "settings8", opened or created in the
 * constructor. Values are stored as the bytes of a string, and readRecord always reads record 1.
 * Every RMS error is printed and not rethrown, so readRecord returns "" when the read fails.
 */
import javax.microedition.rms.RecordStore;

public class SettingsStore {
   private RecordStore rs;
    private String recordstore;
    
    
    public SettingsStore() {
       recordstore = "settings8";
        try {
            rs = RecordStore.openRecordStore(recordstore, true);
            // In a new store the next ID is 1, so the default "0" is written once and gets ID 1;
            // after that the next ID is 2 or more.
            if(rs.getNextRecordID()<2){
                //if sound exists then don't add 0
                    addRecord("sound","0");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only soundVal is stored, encoded with the platform's default charset.
     */
    public void addRecord(String sound,String soundVal) {
        byte[] value = soundVal.getBytes();
        try {
            int i = rs.addRecord(value, 0, value.length);
            System.out.println("id ="+i);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public void updateRecord(String sound,String soundVal,int recordId) {
        byte[] value = soundVal.getBytes();
        
        try {
            // Replaces the whole contents of the record; if recordId does not exist, the exception
            // is printed and nothing changes.
            rs.setRecord(recordId, value, 0, value.length);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public String readRecord() {
        String msg = "";
        try {
            // Record 1 is the one written by the constructor's first addRecord.
            byte[] data = rs.getRecord(1);
            msg = new String(data);
            
            
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        return msg;
    }
    
   
}
