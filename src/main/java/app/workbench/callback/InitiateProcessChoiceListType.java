/*
 * Subclassing TypeToken keeps List<MultipleChoiceBean> available at runtime, so Gson can
 * deserialize a JSON array into that list for the process initiation screen; the stored activity
 * does not affect the type.
 */
package app.workbench.callback;

import com.google.gson.reflect.TypeToken;
import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;
import com.jw.smartcloud.bean.MultipleChoiceBean;

import java.util.List;

/**
 * Gson type token for a list of MultipleChoiceBean.
 */
public class InitiateProcessChoiceListType extends TypeToken<List<MultipleChoiceBean>> {
  public final InitiateProcessActivity activity;

  public InitiateProcessChoiceListType(InitiateProcessActivity activity) {
    this.activity = activity;
  }
}
