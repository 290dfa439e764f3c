package unnamed;

import java.util.ArrayList;

public class ListHandler<T> {
    public void onListUpdated(ArrayList<T> itemList, boolean flag){}
}
