/*
 * Checks the adapter's country search through its public Filter: each query is filtered, the main
 * looper is run until the results are published, and the names left in the adapter are read back
 * in order.
 */
package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.ixrevan.sns.core.common.Country;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The country search: one extra letter tolerated, prefix matches first. */
@RunWith(RobolectricTestRunner.class)
public class BitapFilterAdapterTest {

    private final BitapFilterAdapter adapter = new BitapFilterAdapter(ApplicationProvider.getApplicationContext(), 0, List.of(
            new Country("DE", "Germany"), new Country("GH", "Ghana"), new Country("ME", "Montenegro"), new Country("FR", "France")));

    /**
     * The filter works off the main thread and delivers its results through the main looper, which
     * Robolectric holds until it is idled. The loop idles it every 5 ms, at most 500 times (about
     * 2.5 s), until the listener fires. On a timeout nothing fails here: whatever items the
     * adapter holds are returned anyway.
     */
    private List<String> search(String query) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        adapter.getFilter().filter(query, count -> done.set(true));
        for (int i = 0; i < 500 && !done.get(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add(adapter.getItem(i).getCountryName());
        return names;
    }

    @Test
    public void oneExtraLetterStillMatchesAndPrefixMatchesComeFirst() throws InterruptedException {
        assertEquals(List.of("Montenegro"), search("mxontene"));
        assertEquals(List.of(), search("mxxontene"));
        assertEquals(List.of("Ghana", "Germany", "Montenegro"), search("g"));
    }
}
