package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface FragmentCallbacks {

    void onViewCreated(Fragment fragment, View rootView, Bundle savedInstanceState);

    void onDestroy(Fragment fragment);

}
