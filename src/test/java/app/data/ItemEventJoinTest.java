package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.main.core.event.ItemEvent;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The form screens post DataHolder; HandleNodeActivity reads the same objects as ItemEvent.
 */
public class ItemEventJoinTest {

    @Test
    public void rowClickCarriesPositionTypeAndTag() {
        DataHolder holder = new DataHolder<>(5, 7);
        holder.total = 2;
        ItemEvent event = holder;
        assertEquals(5, event.position);
        assertEquals(7, event.type);
        assertEquals(2, event.getTag());
    }

    @Test
    public void settersFillTheEventFields() {
        DataHolder<String> holder = new DataHolder<>();
        holder.setPageNumber(3);
        holder.setValue("picked");
        holder.setTotal(9);
        ItemEvent event = holder;
        assertEquals(3, event.position);
        assertEquals("picked", event.data);
        assertEquals(9, event.getTag());
    }

    @Test
    public void itemsAreTheEventData() {
        DataHolder<String> holder = new DataHolder<>();
        List<String> items = Arrays.asList("a", "b");
        holder.items = items;
        assertSame(items, ((ItemEvent) holder).getData());
    }

    @Test
    public void uploadResultWrittenAsDataReachesEventReaders() {
        Map<String, String> ids = new HashMap<>();
        ids.put("files", "1,2");
        DataHolder holder = new DataHolder<>();
        holder.data = ids;
        assertSame(ids, ((ItemEvent) holder).data);
    }
}
