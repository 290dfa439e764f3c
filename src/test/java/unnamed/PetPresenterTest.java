package unnamed;

import static org.junit.Assert.assertEquals;

import com.dalritro.pipi.wallpaper.pet.PetBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PetPresenterTest {

    @Test
    public void aPagedLoadThatFailsTellsTheCallback() {
        List<Integer> errors = new ArrayList<>();
        PetsCallback callback = new PetsCallback() {
            @Override
            public void onPetsLoaded(ArrayList<PetBean> pets) {
            }

            @Override
            public void showError(int code) {
                errors.add(code);
            }
        };
        // no server address is set: the request fails with code -1
        new PetPresenter().attachView(callback).loadPets(1, 10);
        assertEquals(List.of(-1), errors);
    }
}
