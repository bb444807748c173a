package common.wheel.view.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 滚轮的数据源：按列表顺序显示。The list is kept, not copied. An index outside the list gives
 * null.
 */
public class ListWheelAdapter<T> implements WheelAdapter<T> {

    public final List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
