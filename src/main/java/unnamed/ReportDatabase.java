package unnamed;

import android.content.Context;

public class ReportDatabase {

    public ReportDatabase(Context arg0) {
    }

    public ReportDatabase() {
    }

    public void request(int,String,String,String,String,(response)[...]; } },(error)->{[...]; } } arg0) {
        
    }
}
