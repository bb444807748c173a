package app.main.core.event;

import java.util.List;

/**
 * 表单页收到的行事件：哪一行（position）、哪种字段（type）、带回的数据（data），以及发起请求的页面标记
 * （getTag）。The events are posted as app.data.DataHolder, which extends this class and keeps these
 * fields in step with its own pageNumber, pageSize and value when they are set through its
 * constructor or setters.
 */
public abstract class ItemEvent {

    public int position;

    public int type;

    public Object data;

    public abstract int getTag();

    public abstract List<?> getData();
}
