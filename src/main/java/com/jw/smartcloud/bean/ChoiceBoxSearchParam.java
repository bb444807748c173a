/*
 * Extends PageParam with a keyword string, a value string and a string-to-string map of parameter
 * values.
 */
package com.jw.smartcloud.bean;

import java.util.Map;

public class ChoiceBoxSearchParam extends PageParam {

    public String keywords;

    public Map<String, String> paramValueMap;

    public String value;

    public String getKeywords() {
        return keywords == null ? "" : keywords;
    }

    /**
     * paramValueMap has no default, so this returns null until setParamValueMap is called; after
     * that it returns the same map instance that was set.
     */
    public Map<String, String> getParamValueMap() {
        return paramValueMap;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setParamValueMap(Map<String, String> paramValueMap) {
        this.paramValueMap = paramValueMap;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
