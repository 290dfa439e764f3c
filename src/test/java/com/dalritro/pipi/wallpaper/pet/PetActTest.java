package com.dalritro.pipi.wallpaper.pet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PetActTest {

    private static ArrayList<PetBean> fullPage(int firstId) {
        ArrayList<PetBean> pets = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            PetBean pet = new PetBean();
            pet.setId(firstId + i);
            pets.add(pet);
        }
        return pets;
    }

    @Test
    public void aFullSecondPageLeavesLoadMoreReadyForTheNextPage() {
        PetAct act = Robolectric.buildActivity(PetAct.class).setup().get();
        act.onPetsLoaded(fullPage(1));
        act.onPetsLoaded(fullPage(11));
        shadowOf(Looper.getMainLooper()).idle();
        PetListAdapter adapter = (PetListAdapter) ((RecyclerView) act.findViewById(R.id.petList)).getAdapter();
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
    }
}
