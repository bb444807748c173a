/*
 * Carries a paged result on top of ItemEvent. setValue, setPageNumber and the two-argument
 * constructor copy values into inherited fields: value into data, pageNumber into position and
 * pageSize into type. getTag and getData return total and items through ItemEvent's accessors.
 */
package app.data;

import app.main.core.event.ItemEvent;

import java.util.ArrayList;
import java.util.List;

public class DataHolder<T> extends ItemEvent {

    /**
     * Assigning these public fields directly skips the copies into ItemEvent's fields that the
     * setters make.
     */
    public int pageNumber;
    public int pageSize;
    public List<T> items;
    public T value;
    public Integer total;

    public DataHolder() {
    }

    public List<T> getItems() {
        // A null list yields a new empty list on each call, and that list is not stored, so adding
        // to it changes nothing here.
        return items == null ? new ArrayList<>() : items;
    }

    public Integer getTotal() {
        // A null total reads as -1, so getTag also returns -1 until a total is set.
        return total == null ? -1 : total;
    }


    public void setValue(T value) {
        this.value = value;
        this.data = value;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        this.position = pageNumber;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public DataHolder(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.position = pageNumber;
        this.type = pageSize;
    }

    /**
     * 请求标记：发送方把它放在 total 里
     */
    @Override
    public int getTag() {
        return getTotal();
    }

    @Override
    public List<T> getData() {
        return getItems();
    }
}
