/*
 * Checks a Double FIFO ring of capacity 4: after six values go in, only the newest four are kept,
 * oldest first.
 */
package com.ixvevio.data.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class FifoBufferTest {

    @Test
    public void ringKeepsTheNewestValuesOldestFirst() {
        ISciListDouble buffer = (ISciListDouble) FifoBufferFactory.factories.get(Double.class).createList(4);
        buffer.addRange(Arrays.asList(1.0, 2.0, 3.0));
        buffer.add(4.0);
        buffer.add(5.0);
        buffer.add(6.0);

        // 5 and 6 pushed out 1 and 2, so index 0 holds 3 and index 3 holds 6.
        assertEquals(4, buffer.size());
        assertEquals(3.0, buffer.get(0), 0);
        assertEquals(6.0, buffer.get(3), 0);
        // the array view is rotated so the oldest value sits in slot 0
        assertArrayEquals(new double[]{3, 4, 5, 6}, Arrays.copyOf(buffer.getItemsArray(), 4), 0);

        buffer.remove(0);
        // remove(0) drops the 3. The check goes element by element through the List equality of
        // Arrays.asList.
        assertEquals(Arrays.asList(4.0, 5.0, 6.0), buffer);
    }
}
