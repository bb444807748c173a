/*
 * Subclassing TypeToken keeps List<MultipleChoiceBean> available at runtime, so Gson can
 * deserialize a JSON array into that list for the problem report screen; the stored activity does
 * not affect the type.
 */
package app.workbench.callback;

import com.google.gson.reflect.TypeToken;
import com.jw.smartcloud.activity.workbench.ReportProblemActivity;
import com.jw.smartcloud.bean.MultipleChoiceBean;

import java.util.List;

/**
 * Gson type token for a list of MultipleChoiceBean.
 */
public class ReportProblemChoiceListType extends TypeToken<List<MultipleChoiceBean>> {
  public final ReportProblemActivity activity;

  public ReportProblemChoiceListType(ReportProblemActivity activity) {
    this.activity = activity;
  }
}
