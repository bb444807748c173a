/*
 * One selectable option with a name, a value and a checked state, as in the JSON sample below;
 * next is an extra boolean that the sample does not include. Both booleans default to false, and
 * name and value read as "" when unset.
 */
package com.jw.smartcloud.bean;

public class MultipleChoiceBean {

    /**
     * {
     * "name": "名称",
     * "value": "值",
     * "checked": false
     * }
     */

    public String name;
    public String value;
    public boolean checked;
    public boolean next;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isNext() {
        return next;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
