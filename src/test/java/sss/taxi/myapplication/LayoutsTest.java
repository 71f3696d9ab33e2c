package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    // bind() throws on a missing view and a cast fails on a wrong type. A fresh FragmentActivity
    // per layout, since the map <fragment> of activity_main and activity_zakaz needs one and its
    // id may be inflated once per activity.
    @Test
    public void everyLayoutInflatesWithItsBinding() throws Exception {
        String[] names = new File("src/main/java/sss/taxi/myapplication/databinding").list();
        assertEquals(77, names.length);
        for (String name : names) {
            Class<?> binding = Class.forName("sss.taxi.myapplication.databinding." + name.replace(".java", ""));
            LayoutInflater inflater = Robolectric.buildActivity(FragmentActivity.class).setup().get().getLayoutInflater();
            ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, b.getRoot());
        }
    }
}
