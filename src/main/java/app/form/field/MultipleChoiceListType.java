/*
 * A Gson TypeToken subclass whose getType yields List<MultipleChoiceBean>; the constructor ignores
 * its provider argument.
 */
package app.form.field;

import com.google.gson.reflect.TypeToken;
import com.jw.smartcloud.bean.MultipleChoiceBean;

import java.util.List;

public class MultipleChoiceListType extends TypeToken<List<MultipleChoiceBean>> {

    public MultipleChoiceListType(MultipleChoiceBoxProvider multipleChoiceBoxProvider) {
    }
}
