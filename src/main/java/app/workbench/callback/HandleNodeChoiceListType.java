/*
 * Subclassing TypeToken keeps the generic argument List<MultipleChoiceBean> available at runtime,
 * so Gson can turn a JSON array into that list type; the stored activity plays no part in the
 * type.
 */
package app.workbench.callback;

import com.google.gson.reflect.TypeToken;
import com.jw.smartcloud.activity.workbench.HandleNodeActivity;
import com.jw.smartcloud.bean.MultipleChoiceBean;

import java.util.List;

/**
 * Gson type token for a list of MultipleChoiceBean.
 */
public class HandleNodeChoiceListType extends TypeToken<List<MultipleChoiceBean>> {
  public final HandleNodeActivity activity;

  public HandleNodeChoiceListType(HandleNodeActivity activity) {
    this.activity = activity;
  }
}
