package app.data;

import java.util.ArrayList;
import java.util.List;

public class DataHolder<T> {

    public int pageNumber;
    public int pageSize;
    public List<T> items;
    public T value;
    public Integer total;

    public DataHolder() {
    }

    public List<T> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public Integer getTotal() {
        return total == null ? -1 : total;
    }


    public void setValue(T value) {
        this.value = value;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public DataHolder(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
